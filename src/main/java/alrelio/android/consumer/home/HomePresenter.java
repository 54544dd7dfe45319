/*
 * Holds the home screen's six dependencies, each set once from the constructor into a final field.
 * The fields are protected, so subclasses such as HomeScreenPresenter use them directly. This
 * class does nothing beyond storing them.
 */
package alrelio.android.consumer.home;

import android.content.Context;

import alrelio.android.consumer.base.disposable.DisposableManager;
import alrelio.android.consumer.common.error.ErrorHandler;
import alrelio.android.consumer.data.LocalDataStore;
import alrelio.android.consumer.data.source.DataRepository;
import alrelio.android.consumer.data.source.local.LocalDataSource;

/**
 * Presenter of the home screen, holding what HomeModule hands it.
 */
public class HomePresenter {
    protected final DataRepository repository;
    protected final LocalDataSource localDataSource;
    protected final DisposableManager disposableManager;
    protected final Context context;
    protected final LocalDataStore localDataStore;
    protected final ErrorHandler errorHandler;

    /**
     * Arguments are stored as given, with no null checks, so a null passed here shows up only when
     * some code later uses that field.
     */
    public HomePresenter(DataRepository repository, LocalDataSource localDataSource,
            DisposableManager disposableManager, Context context, LocalDataStore localDataStore,
            ErrorHandler errorHandler) {
        this.repository = repository;
        this.localDataSource = localDataSource;
        this.disposableManager = disposableManager;
        this.context = context;
        this.localDataStore = localDataStore;
        this.errorHandler = errorHandler;
    }
}

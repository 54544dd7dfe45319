/*
 * Subclass of HomePresenter that adds no fields or methods. Its constructor forwards all six
 * dependencies unchanged, in the same order, and it works through the protected fields it
 * inherits. Any change to HomePresenter's constructor signature must be mirrored here.
 */
package alrelio.android.consumer.home;

import android.content.Context;

import alrelio.android.consumer.base.disposable.DisposableManager;
import alrelio.android.consumer.common.error.ErrorHandler;
import alrelio.android.consumer.data.LocalDataStore;
import alrelio.android.consumer.data.source.DataRepository;
import alrelio.android.consumer.data.source.local.LocalDataSource;

/**
 * Presenter of the home screen's content, on the same dependencies as HomePresenter.
 */
public class HomeScreenPresenter extends HomePresenter {

    public HomeScreenPresenter(DataRepository repository, LocalDataSource localDataSource,
            DisposableManager disposableManager, Context context, LocalDataStore localDataStore,
            ErrorHandler errorHandler) {
        super(repository, localDataSource, disposableManager, context, localDataStore, errorHandler);
    }
}

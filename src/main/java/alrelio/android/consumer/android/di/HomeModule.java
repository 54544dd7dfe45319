/*
 * Builds the home presenters for the hand-wired graph: each method makes a new presenter from the
 * dependencies that its factory passes in.
 */
package alrelio.android.consumer.android.di;

import android.content.Context;

import alrelio.android.consumer.base.disposable.DisposableManager;
import alrelio.android.consumer.common.error.ErrorHandler;
import alrelio.android.consumer.data.LocalDataStore;
import alrelio.android.consumer.data.source.DataRepository;
import alrelio.android.consumer.data.source.local.LocalDataSource;
import alrelio.android.consumer.home.HomePresenter;
import alrelio.android.consumer.home.HomeScreenPresenter;

public class HomeModule {

    HomePresenter provideHomePresenter(DataRepository repository, LocalDataSource localDataSource,
            DisposableManager disposableManager, Context context, ErrorHandler errorHandler,
            LocalDataStore localDataStore) {
        // The store goes before the error handler, the constructor's order, although this method
        // takes them the other way round.
        return new HomePresenter(repository, localDataSource, disposableManager, context, localDataStore, errorHandler);
    }

    HomePresenter createHomePresenter(DataRepository repository, LocalDataSource localDataSource,
            DisposableManager disposableManager, Context context, LocalDataStore localDataStore,
            ErrorHandler errorHandler) {
        // Builds the same kind of presenter as provideHomePresenter; only the order of this
        // method's parameters differs.
        return new HomePresenter(repository, localDataSource, disposableManager, context, localDataStore, errorHandler);
    }

    HomeScreenPresenter provideHomeScreenPresenter(DataRepository repository,
            LocalDataSource localDataSource, DisposableManager disposableManager, Context context,
            LocalDataStore localDataStore, ErrorHandler errorHandler) {
        // Takes the same six dependencies in the same order as createHomePresenter.
        return new HomeScreenPresenter(repository, localDataSource, disposableManager, context, localDataStore, errorHandler);
    }
}

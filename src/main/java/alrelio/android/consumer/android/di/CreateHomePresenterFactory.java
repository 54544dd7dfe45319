/*
 * Builds a HomePresenter through HomeModule.createHomePresenter from six dependencies, each pulled
 * from its own Provider at the moment get is called. The constructor and create take the Providers
 * in the order repository, local data source, disposable manager, context, local data store, error
 * handler. createHomePresenter passes the resolved values to the module in that same order.
 * HomePresenterFactory builds the same presenter type through a different module method and takes
 * the last two providers in swapped order, so the two constructors are not interchangeable.
 */
package alrelio.android.consumer.android.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import alrelio.android.consumer.base.disposable.DisposableManager;
import alrelio.android.consumer.common.error.ErrorHandler;
import alrelio.android.consumer.data.LocalDataStore;
import alrelio.android.consumer.data.source.DataRepository;
import alrelio.android.consumer.data.source.local.LocalDataSource;
import alrelio.android.consumer.home.HomePresenter;

public final class CreateHomePresenterFactory implements Factory {
    /**
     * These fields are not final, but only the constructor writes them, so each instance keeps the
     * module and providers it was created with.
     */
    private HomeModule module;
    private Provider<DataRepository> repositoryProvider;
    private Provider<LocalDataSource> localDataSourceProvider;
    private Provider<DisposableManager> disposableManagerProvider;
    private Provider<Context> contextProvider;
    private Provider<LocalDataStore> localDataStoreProvider;
    private Provider<ErrorHandler> errorHandlerProvider;

    @Override
    public Object get() {
        return createHomePresenter();
    }

    public CreateHomePresenterFactory(HomeModule module,
            Provider<DataRepository> repositoryProvider,
            Provider<LocalDataSource> localDataSourceProvider,
            Provider<DisposableManager> disposableManagerProvider,
            Provider<Context> contextProvider,
            Provider<LocalDataStore> localDataStoreProvider,
            Provider<ErrorHandler> errorHandlerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.disposableManagerProvider = disposableManagerProvider;
        this.contextProvider = contextProvider;
        this.localDataStoreProvider = localDataStoreProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static CreateHomePresenterFactory create(HomeModule module,
            Provider<DataRepository> repositoryProvider,
            Provider<LocalDataSource> localDataSourceProvider,
            Provider<DisposableManager> disposableManagerProvider,
            Provider<Context> contextProvider,
            Provider<LocalDataStore> localDataStoreProvider,
            Provider<ErrorHandler> errorHandlerProvider) {
        return new CreateHomePresenterFactory(module, repositoryProvider, localDataSourceProvider, disposableManagerProvider, contextProvider, localDataStoreProvider, errorHandlerProvider);
    }

    public HomePresenter createHomePresenter() {
        // Every call resolves all six providers anew before delegating, so the presenter gets
        // whatever instances the providers return at that moment. If any provider throws,
        // construction stops before the module is called.
        return proxyCreateHomePresenter(module,
                repositoryProvider.get(),
                localDataSourceProvider.get(),
                disposableManagerProvider.get(),
                contextProvider.get(),
                localDataStoreProvider.get(),
                errorHandlerProvider.get());
    }

    public static HomePresenter proxyCreateHomePresenter(HomeModule instance,
            DataRepository repository,
            LocalDataSource localDataSource,
            DisposableManager disposableManager,
            Context context,
            LocalDataStore localDataStore,
            ErrorHandler errorHandler) {
        // A null presenter from the module raises a NullPointerException with this message rather
        // than being returned.
        return Preconditions.checkNotNull(
                instance.createHomePresenter(
                        repository, localDataSource, disposableManager, context, localDataStore, errorHandler),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

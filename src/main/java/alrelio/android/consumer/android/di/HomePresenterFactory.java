/*
 * Builds a HomePresenter through HomeModule.provideHomePresenter from six dependencies, each
 * pulled from its Provider when get runs. Its constructor and create take the error handler
 * provider before the local data store provider, the reverse of CreateHomePresenterFactory, and
 * provideHomePresenter keeps that same order when calling the module. Nothing is cached, so each
 * get returns whatever the module builds on that call.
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

public final class HomePresenterFactory implements Factory {
    /**
     * These fields are set once in the constructor and never reassigned in this class, though they
     * are not declared final.
     */
    private HomeModule module;
    private Provider<DataRepository> repositoryProvider;
    private Provider<LocalDataSource> localDataSourceProvider;
    private Provider<DisposableManager> disposableManagerProvider;
    private Provider<Context> contextProvider;
    private Provider<ErrorHandler> errorHandlerProvider;
    private Provider<LocalDataStore> localDataStoreProvider;

    @Override
    public Object get() {
        return provideHomePresenter();
    }

    /**
     * The last two parameters are Providers over different types, so swapping those arguments is a
     * compile error rather than a silent mix-up.
     */
    public HomePresenterFactory(HomeModule module,
            Provider<DataRepository> repositoryProvider,
            Provider<LocalDataSource> localDataSourceProvider,
            Provider<DisposableManager> disposableManagerProvider,
            Provider<Context> contextProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<LocalDataStore> localDataStoreProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.disposableManagerProvider = disposableManagerProvider;
        this.contextProvider = contextProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.localDataStoreProvider = localDataStoreProvider;
    }

    public static HomePresenterFactory create(HomeModule module,
            Provider<DataRepository> repositoryProvider,
            Provider<LocalDataSource> localDataSourceProvider,
            Provider<DisposableManager> disposableManagerProvider,
            Provider<Context> contextProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<LocalDataStore> localDataStoreProvider) {
        return new HomePresenterFactory(module, repositoryProvider, localDataSourceProvider, disposableManagerProvider, contextProvider, errorHandlerProvider, localDataStoreProvider);
    }

    public HomePresenter provideHomePresenter() {
        // Resolves all six providers in parameter order before the module runs. An exception from
        // any provider aborts the call without reaching the module.
        return proxyProvideHomePresenter(module,
                repositoryProvider.get(),
                localDataSourceProvider.get(),
                disposableManagerProvider.get(),
                contextProvider.get(),
                errorHandlerProvider.get(),
                localDataStoreProvider.get());
    }

    /**
     * This static form takes already-resolved values, so the presenter can be built without a
     * factory instance.
     */
    public static HomePresenter proxyProvideHomePresenter(HomeModule instance,
            DataRepository repository,
            LocalDataSource localDataSource,
            DisposableManager disposableManager,
            Context context,
            ErrorHandler errorHandler,
            LocalDataStore localDataStore) {
        // A null presenter becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideHomePresenter(
                        repository, localDataSource, disposableManager, context, errorHandler, localDataStore),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

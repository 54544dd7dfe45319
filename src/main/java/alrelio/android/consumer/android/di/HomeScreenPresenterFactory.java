/*
 * Builds a HomeScreenPresenter, a different type from the one the other two home factories return,
 * through HomeModule.provideHomeScreenPresenter. The six dependencies arrive as Providers in the
 * order repository, local data source, disposable manager, context, local data store, error
 * handler. They are resolved only inside provideHomeScreenPresenter, once per call. The module's
 * result is null-checked and returned without caching.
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
import alrelio.android.consumer.home.HomeScreenPresenter;

public final class HomeScreenPresenterFactory implements Factory {
    /**
     * Only the constructor writes these fields; they are not final, but no method here reassigns
     * them.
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
        return provideHomeScreenPresenter();
    }

    public HomeScreenPresenterFactory(HomeModule module,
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

    public static HomeScreenPresenterFactory create(HomeModule module,
            Provider<DataRepository> repositoryProvider,
            Provider<LocalDataSource> localDataSourceProvider,
            Provider<DisposableManager> disposableManagerProvider,
            Provider<Context> contextProvider,
            Provider<LocalDataStore> localDataStoreProvider,
            Provider<ErrorHandler> errorHandlerProvider) {
        // The argument order matches the constructor, which in turn matches the proxy method's
        // parameters.
        return new HomeScreenPresenterFactory(module, repositoryProvider, localDataSourceProvider, disposableManagerProvider, contextProvider, localDataStoreProvider, errorHandlerProvider);
    }

    public HomeScreenPresenter provideHomeScreenPresenter() {
        // Each call pulls a fresh value from every provider in declaration order, so repeated get
        // calls may see different instances when the providers are unscoped.
        return proxyProvideHomeScreenPresenter(module,
                repositoryProvider.get(),
                localDataSourceProvider.get(),
                disposableManagerProvider.get(),
                contextProvider.get(),
                localDataStoreProvider.get(),
                errorHandlerProvider.get());
    }

    /**
     * Takes resolved dependencies directly, so the presenter can be built from a module instance
     * without any Provider.
     */
    public static HomeScreenPresenter proxyProvideHomeScreenPresenter(HomeModule instance,
            DataRepository repository,
            LocalDataSource localDataSource,
            DisposableManager disposableManager,
            Context context,
            LocalDataStore localDataStore,
            ErrorHandler errorHandler) {
        // A null result raises NullPointerException with this message instead of reaching the
        // caller.
        return Preconditions.checkNotNull(
                instance.provideHomeScreenPresenter(
                        repository, localDataSource, disposableManager, context, localDataStore, errorHandler),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Supplies the DataRepository by resolving an ApiService and a LocalDataSource and passing them to
 * NetworkModule.provideRepository, which wraps both in a new DataRepositoryImpl. The repository
 * therefore sits on top of whatever objects back those two providers, and a new repository is
 * built on each get call.
 */
package alrelio.android.consumer.android.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import alrelio.android.consumer.data.source.DataRepository;
import alrelio.android.consumer.data.source.local.LocalDataSource;
import alrelio.android.consumer.webservice.api.ApiService;

public final class RepositoryFactory implements Factory {
    private final NetworkModule module;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<LocalDataSource> localDataSourceProvider;

    @Override
    public Object get() {
        return provideRepository();
    }

    public RepositoryFactory(NetworkModule module,
            Provider<ApiService> apiServiceProvider,
            Provider<LocalDataSource> localDataSourceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.localDataSourceProvider = localDataSourceProvider;
    }

    public DataRepository provideRepository() {
        // The ApiService is resolved first, then the LocalDataSource, matching the order of
        // DataRepositoryImpl's constructor arguments.
        return proxyProvideRepository(module, apiServiceProvider.get(), localDataSourceProvider.get());
    }

    public static RepositoryFactory create(NetworkModule module,
            Provider<ApiService> apiServiceProvider,
            Provider<LocalDataSource> localDataSourceProvider) {
        return new RepositoryFactory(module, apiServiceProvider, localDataSourceProvider);
    }

    public static DataRepository proxyProvideRepository(NetworkModule instance,
            ApiService apiService,
            LocalDataSource localDataSource) {
        // The module constructs the repository with new, which never yields null, so this check
        // does not fire.
        return Preconditions.checkNotNull(
                instance.provideRepository(apiService, localDataSource),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

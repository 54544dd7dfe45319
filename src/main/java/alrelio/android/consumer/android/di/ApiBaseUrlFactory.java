/*
 * Supplies the API base URL by reading it from the LocalDataStore through
 * NetworkModule.provideApiBaseUrl. Each get call fetches a LocalDataStore from its provider and
 * asks the module again, so the URL is not cached here.
 */
package alrelio.android.consumer.android.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import alrelio.android.consumer.data.LocalDataStore;

public final class ApiBaseUrlFactory implements Factory {
    private final NetworkModule module;
    private final Provider<LocalDataStore> localDataStoreProvider;

    @Override
    public Object get() {
        return provideApiBaseUrl();
    }

    public ApiBaseUrlFactory(NetworkModule module,
            Provider<LocalDataStore> localDataStoreProvider) {
        this.module = module;
        this.localDataStoreProvider = localDataStoreProvider;
    }

    public String provideApiBaseUrl() {
        return proxyProvideApiBaseUrl(module, localDataStoreProvider.get());
    }

    public static ApiBaseUrlFactory create(NetworkModule module,
            Provider<LocalDataStore> localDataStoreProvider) {
        return new ApiBaseUrlFactory(module, localDataStoreProvider);
    }

    public static String proxyProvideApiBaseUrl(NetworkModule instance,
            LocalDataStore localDataStore) {
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // store's getBaseUrl yields null, so callers never receive a null URL.
        return Preconditions.checkNotNull(
                instance.provideApiBaseUrl(localDataStore),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Supplies the ApiService by taking an ApiServiceProvider from its provider and handing it to
 * NetworkModule.provideApiService, which returns apiServiceProvider.getApiService(). This factory
 * adds only the null check, so whether the service is shared across calls is decided by
 * ApiServiceProvider.
 */
package alrelio.android.consumer.android.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import alrelio.android.consumer.webservice.api.ApiService;
import alrelio.android.consumer.webservice.api.ApiServiceProvider;

public final class ApiServiceFactory implements Factory {
    private final NetworkModule module;
    private final Provider<ApiServiceProvider> apiServiceProviderProvider;

    @Override
    public Object get() {
        return provideApiService();
    }

    public ApiServiceFactory(NetworkModule module,
            Provider<ApiServiceProvider> apiServiceProviderProvider) {
        this.module = module;
        this.apiServiceProviderProvider = apiServiceProviderProvider;
    }

    /**
     * Resolves the ApiServiceProvider on every call before delegating to the static proxy, so it
     * uses whatever instance the Provider hands back at that moment.
     */
    public ApiService provideApiService() {
        return proxyProvideApiService(module, apiServiceProviderProvider.get());
    }

    public static ApiServiceFactory create(NetworkModule module,
            Provider<ApiServiceProvider> apiServiceProviderProvider) {
        return new ApiServiceFactory(module, apiServiceProviderProvider);
    }

    public static ApiService proxyProvideApiService(NetworkModule instance,
            ApiServiceProvider apiServiceProvider) {
        // Throws NullPointerException with this message if getApiService returns null.
        return Preconditions.checkNotNull(
                instance.provideApiService(apiServiceProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

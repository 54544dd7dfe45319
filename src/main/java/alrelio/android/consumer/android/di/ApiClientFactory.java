/*
 * Supplies an ApiClient by passing the Context from its provider to WebModule.createApiClient.
 * Nothing is cached here: every get call goes through the module again and returns whatever the
 * module builds on that call.
 */
package alrelio.android.consumer.android.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import alrelio.android.consumer.webservice.ApiClient;

public final class ApiClientFactory implements Factory {
    private final WebModule module;
    private final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return provideApiClient();
    }

    public ApiClientFactory(WebModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public ApiClient provideApiClient() {
        return proxyProvideApiClient(module, contextProvider.get());
    }

    public static ApiClientFactory create(WebModule module, Provider<Context> contextProvider) {
        return new ApiClientFactory(module, contextProvider);
    }

    public static ApiClient proxyProvideApiClient(WebModule instance, Context context) {
        // A null from createApiClient is turned into a NullPointerException carrying this message
        // instead of being returned.
        return Preconditions.checkNotNull(
                instance.createApiClient(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Supplies a Picasso instance from WebModule.createPicasso, given an ApiClient and a Context
 * resolved from their providers on each get call. The ApiClient comes from whatever binding backs
 * apiClientProvider, so building Picasso here also pulls a client through that binding.
 */
package alrelio.android.consumer.android.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import alrelio.android.consumer.webservice.ApiClient;

public final class PicassoFactory implements Factory {
    private final WebModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return providePicasso();
    }

    public PicassoFactory(WebModule module,
            Provider<ApiClient> apiClientProvider,
            Provider<Context> contextProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.contextProvider = contextProvider;
    }

    public com.squareup.picasso.Picasso providePicasso() {
        // The ApiClient is resolved before the Context. If either provider throws, the module is
        // never called.
        return proxyProvidePicasso(module, apiClientProvider.get(), contextProvider.get());
    }

    public static PicassoFactory create(WebModule module,
            Provider<ApiClient> apiClientProvider,
            Provider<Context> contextProvider) {
        return new PicassoFactory(module, apiClientProvider, contextProvider);
    }

    public static com.squareup.picasso.Picasso proxyProvidePicasso(WebModule instance,
            ApiClient apiClient,
            Context context) {
        // A null Picasso from the module raises NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.createPicasso(apiClient, context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

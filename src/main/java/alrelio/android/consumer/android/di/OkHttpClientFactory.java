/*
 * Supplies the OkHttpClient by resolving a Context, an AuthInterceptor and an
 * HttpLoggingInterceptor and passing them to NetworkModule.provideOkHttpClient. That method reads
 * the pinned domains and keys from the Context's string resources, so the Context must be able to
 * resolve the app's resources. Every get call builds a new client with its own builder, so this
 * factory shares nothing between results.
 */
package alrelio.android.consumer.android.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import alrelio.android.consumer.webservice.api.AuthInterceptor;

public final class OkHttpClientFactory implements Factory {
    private final NetworkModule module;
    private final Provider<Context> contextProvider;
    private final Provider<AuthInterceptor> authInterceptorProvider;
    private final Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider;

    @Override
    public Object get() {
        return provideOkHttpClient();
    }

    public OkHttpClientFactory(NetworkModule module, Provider<Context> contextProvider,
            Provider<AuthInterceptor> authInterceptorProvider,
            Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.authInterceptorProvider = authInterceptorProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    public okhttp3.OkHttpClient provideOkHttpClient() {
        // Providers are resolved in the order Context, auth interceptor, logging interceptor,
        // matching the module method's parameters. Inside the module, the logging interceptor is
        // still added first.
        return proxyProvideOkHttpClient(module, contextProvider.get(), authInterceptorProvider.get(), loggingInterceptorProvider.get());
    }

    public static OkHttpClientFactory create(NetworkModule module,
            Provider<Context> contextProvider,
            Provider<AuthInterceptor> authInterceptorProvider,
            Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider) {
        return new OkHttpClientFactory(module, contextProvider, authInterceptorProvider, loggingInterceptorProvider);
    }

    public static okhttp3.OkHttpClient proxyProvideOkHttpClient(NetworkModule instance, Context context, AuthInterceptor authInterceptor, okhttp3.logging.HttpLoggingInterceptor loggingInterceptor) {
        // A null client from the module raises NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideOkHttpClient(context, authInterceptor, loggingInterceptor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Supplies an HttpLoggingInterceptor by resolving a logging level from its provider and passing it
 * to NetworkModule.provideLoggingInterceptor, which creates a new interceptor and sets that level.
 * NetworkModule.provideOkHttpClient accepts such an interceptor as its loggingInterceptor argument
 * and adds it first.
 */
package alrelio.android.consumer.android.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggingInterceptorFactory implements Factory {
    private final NetworkModule module;
    private final Provider<okhttp3.logging.HttpLoggingInterceptor.Level> levelProvider;

    @Override
    public Object get() {
        return provideLoggingInterceptor();
    }

    public LoggingInterceptorFactory(NetworkModule module,
            Provider<okhttp3.logging.HttpLoggingInterceptor.Level> levelProvider) {
        this.module = module;
        this.levelProvider = levelProvider;
    }

    public okhttp3.logging.HttpLoggingInterceptor provideLoggingInterceptor() {
        // The level is read once, when the interceptor is built, and set on the new instance; it
        // is not re-read per request.
        return proxyProvideLoggingInterceptor(module, levelProvider.get());
    }

    public static LoggingInterceptorFactory create(NetworkModule module,
            Provider<okhttp3.logging.HttpLoggingInterceptor.Level> levelProvider) {
        return new LoggingInterceptorFactory(module, levelProvider);
    }

    public static okhttp3.logging.HttpLoggingInterceptor proxyProvideLoggingInterceptor(NetworkModule instance,
            okhttp3.logging.HttpLoggingInterceptor.Level level) {
        // A null interceptor from the module raises NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideLoggingInterceptor(level),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

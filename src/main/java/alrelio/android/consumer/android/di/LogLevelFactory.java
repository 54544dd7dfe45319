/*
 * Supplies the HttpLoggingInterceptor level, which NetworkModule.provideLogLevel fixes at NONE, so
 * an interceptor built with it records no HTTP traffic.
 */
package alrelio.android.consumer.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogLevelFactory implements Factory {
    private final NetworkModule module;

    @Override
    public Object get() {
        return provideLogLevel();
    }

    public LogLevelFactory(NetworkModule module) {
        this.module = module;
    }

    public okhttp3.logging.HttpLoggingInterceptor.Level provideLogLevel() {
        return proxyProvideLogLevel(module);
    }

    public static LogLevelFactory create(NetworkModule module) {
        return new LogLevelFactory(module);
    }

    public static okhttp3.logging.HttpLoggingInterceptor.Level proxyProvideLogLevel(NetworkModule instance) {
        // The module returns a constant enum value, so this null check never throws.
        return Preconditions.checkNotNull(
                instance.provideLogLevel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

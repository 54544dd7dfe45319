/*
 * Each get call builds a new GsonConverterFactory, because NetworkModule.provideConverterFactory
 * creates a fresh GsonBuilder every time. It registers the GsonConfigurator adapters and type
 * adapters on that builder and wraps the resulting Gson.
 */
package alrelio.android.consumer.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Supplies the GsonConverterFactory returned by NetworkModule.provideConverterFactory.
 */
public final class ConverterFactory implements Factory {
    private final NetworkModule module;

    @Override
    public Object get() {
        return provideConverterFactory();
    }

    public ConverterFactory(NetworkModule module) {
        this.module = module;
    }

    public GsonConverterFactory provideConverterFactory() {
        return proxyProvideConverterFactory(module);
    }

    public static ConverterFactory create(NetworkModule module) {
        return new ConverterFactory(module);
    }

    public static GsonConverterFactory proxyProvideConverterFactory(NetworkModule instance) {
        // A null from the module is rejected with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                instance.provideConverterFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

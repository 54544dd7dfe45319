package alrelio.android.consumer.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Supplies the GsonConverterFactory returned by NetworkModule.provideRetrofitBuilder.
 */
public final class RetrofitFactory implements Factory {
    private final NetworkModule module;

    @Override
    public Object get() {
        return provideRetrofitBuilder();
    }

    public RetrofitFactory(NetworkModule module) {
        this.module = module;
    }

    /**
     * Each call registers the adapters on a new builder and creates a new converter factory.
     */
    public GsonConverterFactory provideRetrofitBuilder() {
        return proxyProvideRetrofitBuilder(module);
    }

    public static RetrofitFactory create(NetworkModule module) {
        return new RetrofitFactory(module);
    }

    public static GsonConverterFactory proxyProvideRetrofitBuilder(NetworkModule instance) {
        // Throws NullPointerException on a null result.
        return Preconditions.checkNotNull(
                instance.provideRetrofitBuilder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

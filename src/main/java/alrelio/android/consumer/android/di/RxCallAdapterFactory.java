/*
 * Supplies a RxJava2CallAdapterFactory from NetworkModule.provideRxCallAdapterFactory, which calls
 * RxJava2CallAdapterFactory.create() again on every get call. The factory has no dependencies
 * besides the module.
 */
package alrelio.android.consumer.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxCallAdapterFactory implements Factory {
    private final NetworkModule module;

    @Override
    public Object get() {
        return provideRxCallAdapterFactory();
    }

    public RxCallAdapterFactory(NetworkModule module) {
        this.module = module;
    }

    public retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory provideRxCallAdapterFactory() {
        return proxyProvideRxCallAdapterFactory(module);
    }

    public static RxCallAdapterFactory create(NetworkModule module) {
        return new RxCallAdapterFactory(module);
    }

    public static retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory proxyProvideRxCallAdapterFactory(NetworkModule instance) {
        // Any null from the module is turned into a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideRxCallAdapterFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

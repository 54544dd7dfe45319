/*
 * Supplies the Context held by AppModule and has no dependencies of its own. Each get call asks
 * the module again and rejects a null result with a NullPointerException.
 */
package alrelio.android.consumer.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextFactory implements Factory {
    private final AppModule module;

    @Override
    public Object get() {
        return provideContext();
    }

    public AppContextFactory(AppModule module) {
        this.module = module;
    }

    public Context provideContext() {
        return proxyProvideContext(module);
    }

    public static AppContextFactory create(AppModule module) {
        return new AppContextFactory(module);
    }

    public static Context proxyProvideContext(AppModule instance) {
        // AppModule.provideContext takes no arguments, so the module instance is the only input
        // and no Provider is consulted.
        return Preconditions.checkNotNull(
                instance.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

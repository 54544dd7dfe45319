/*
 * Supplies a LocalDataSource by resolving a Context and a DisposableManager and passing both to
 * NetworkModule.provideLocalDataSource, which constructs a new LocalDataSource from them. Because
 * the module calls the constructor directly, every get call produces a distinct instance unless
 * the caller caches it.
 */
package alrelio.android.consumer.android.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import alrelio.android.consumer.base.disposable.DisposableManager;
import alrelio.android.consumer.data.source.local.LocalDataSource;

public final class LocalDataSourceFactory implements Factory {
    private final NetworkModule module;
    private final Provider<Context> contextProvider;
    private final Provider<DisposableManager> disposableManagerProvider;

    @Override
    public Object get() {
        return provideLocalDataSource();
    }

    public LocalDataSourceFactory(NetworkModule module, Provider<Context> contextProvider,
            Provider<DisposableManager> disposableManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.disposableManagerProvider = disposableManagerProvider;
    }

    public LocalDataSource provideLocalDataSource() {
        // The Context is resolved before the DisposableManager, matching the parameter order of
        // the module method.
        return proxyProvideLocalDataSource(module, contextProvider.get(), disposableManagerProvider.get());
    }

    public static LocalDataSourceFactory create(NetworkModule module,
            Provider<Context> contextProvider,
            Provider<DisposableManager> disposableManagerProvider) {
        return new LocalDataSourceFactory(module, contextProvider, disposableManagerProvider);
    }

    public static LocalDataSource proxyProvideLocalDataSource(NetworkModule instance,
            Context context,
            DisposableManager disposableManager) {
        // The null check would raise NullPointerException with this message, but the module's
        // direct constructor call never returns null, so it does not fire.
        return Preconditions.checkNotNull(
                instance.provideLocalDataSource(context, disposableManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

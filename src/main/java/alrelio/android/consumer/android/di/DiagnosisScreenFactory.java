/*
 * Supplies a DiagnosisScreen by passing the current Context to
 * DiagnosisModule.createDiagnosisScreen, which pairs it with the feature stored under key 3. A
 * fresh screen object is built on every get call, since neither this factory nor the module caches
 * it.
 */
package alrelio.android.consumer.android.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import alrelio.android.consumer.diagnosis.steps.DiagnosisScreen;

public final class DiagnosisScreenFactory implements Factory {
    private final DiagnosisModule module;
    private final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return provideDiagnosisScreen();
    }

    public DiagnosisScreenFactory(DiagnosisModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public DiagnosisScreen provideDiagnosisScreen() {
        return proxyProvideDiagnosisScreen(module, contextProvider.get());
    }

    public static DiagnosisScreenFactory create(DiagnosisModule module,
            Provider<Context> contextProvider) {
        return new DiagnosisScreenFactory(module, contextProvider);
    }

    public static DiagnosisScreen proxyProvideDiagnosisScreen(DiagnosisModule instance,
            Context context) {
        // Throws NullPointerException with this message if the module returns null. A missing key
        // 3 does not trigger this check, because the screen is still constructed, just with a null
        // feature.
        return Preconditions.checkNotNull(
                instance.createDiagnosisScreen(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

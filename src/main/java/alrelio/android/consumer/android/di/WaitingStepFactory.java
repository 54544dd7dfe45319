/*
 * Supplies a WaitingStep from DiagnosisModule.createWaitingStep, which uses the feature under key
 * 10 and needs no Context, so the factory depends only on the module. Each get call builds a new
 * step.
 */
package alrelio.android.consumer.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import alrelio.android.consumer.diagnosis.steps.WaitingStep;

public final class WaitingStepFactory implements Factory {
    private final DiagnosisModule module;

    @Override
    public Object get() {
        return provideWaitingStep();
    }

    public WaitingStepFactory(DiagnosisModule module) {
        this.module = module;
    }

    public WaitingStep provideWaitingStep() {
        return proxyProvideWaitingStep(module);
    }

    public static WaitingStepFactory create(DiagnosisModule module) {
        return new WaitingStepFactory(module);
    }

    public static WaitingStep proxyProvideWaitingStep(DiagnosisModule instance) {
        // A null step raises NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.createWaitingStep(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Supplies an ErrorStep built by DiagnosisModule.createErrorStep from the Context provider's
 * current value and the feature under key 26. Each get call constructs a new step.
 */
package alrelio.android.consumer.android.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import alrelio.android.consumer.diagnosis.steps.ErrorStep;

public final class ErrorStepFactory implements Factory {
    private final DiagnosisModule module;
    private final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return provideErrorStep();
    }

    public ErrorStepFactory(DiagnosisModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * The Context is resolved on every call, so the step is tied to whichever Context the Provider
     * returns at that moment.
     */
    public ErrorStep provideErrorStep() {
        return proxyProvideErrorStep(module, contextProvider.get());
    }

    public static ErrorStepFactory create(DiagnosisModule module,
            Provider<Context> contextProvider) {
        return new ErrorStepFactory(module, contextProvider);
    }

    public static ErrorStep proxyProvideErrorStep(DiagnosisModule instance,
            Context context) {
        // Only a null step is rejected here; a null feature for key 26 passes through unchecked.
        return Preconditions.checkNotNull(
                instance.createErrorStep(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

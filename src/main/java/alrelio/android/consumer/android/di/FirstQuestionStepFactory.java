/*
 * Supplies a FirstQuestionStep from DiagnosisModule.createFirstQuestionStep, which needs no
 * Context and uses the feature under key 4. A new step is constructed on every get call, and a
 * null result raises a NullPointerException.
 */
package alrelio.android.consumer.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import alrelio.android.consumer.diagnosis.steps.FirstQuestionStep;

public final class FirstQuestionStepFactory implements Factory {
    private final DiagnosisModule module;

    @Override
    public Object get() {
        return provideFirstQuestionStep();
    }

    public FirstQuestionStepFactory(DiagnosisModule module) {
        this.module = module;
    }

    public FirstQuestionStep provideFirstQuestionStep() {
        return proxyProvideFirstQuestionStep(module);
    }

    public static FirstQuestionStepFactory create(DiagnosisModule module) {
        return new FirstQuestionStepFactory(module);
    }

    /**
     * This static form works directly on a module instance, without a factory object.
     */
    public static FirstQuestionStep proxyProvideFirstQuestionStep(DiagnosisModule instance) {
        return Preconditions.checkNotNull(
                instance.createFirstQuestionStep(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

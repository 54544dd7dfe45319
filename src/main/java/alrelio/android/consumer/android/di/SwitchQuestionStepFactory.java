/*
 * Supplies the QuestionStep built by DiagnosisModule.createSwitchQuestionStep, which pairs the
 * feature source with the feature under key 17. The factory resolves a Context for that call, and
 * a fresh step is created on each get.
 */
package alrelio.android.consumer.android.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import alrelio.android.consumer.diagnosis.steps.QuestionStep;

public final class SwitchQuestionStepFactory implements Factory {
    private final DiagnosisModule module;
    private final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return provideSwitchQuestionStep();
    }

    public SwitchQuestionStepFactory(DiagnosisModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public QuestionStep provideSwitchQuestionStep() {
        // The physical damage question returns the same QuestionStep type, so only the factory
        // used, and through it key 17, tells which question this step holds.
        return proxyProvideSwitchQuestionStep(module, contextProvider.get());
    }

    public static SwitchQuestionStepFactory create(DiagnosisModule module,
            Provider<Context> contextProvider) {
        return new SwitchQuestionStepFactory(module, contextProvider);
    }

    public static QuestionStep proxyProvideSwitchQuestionStep(DiagnosisModule instance,
            Context context) {
        return Preconditions.checkNotNull(
                instance.createSwitchQuestionStep(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

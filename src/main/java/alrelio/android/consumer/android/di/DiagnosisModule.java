/*
 * Creates each diagnosis step object by pairing the shared DiagnosisFeatureSource with the
 * DiagnosisFeature stored in the feature map under a fixed integer key chosen per step. Both
 * collaborators are handed in once through the constructor and reused by every create method, so
 * all steps built by one module see the same map and source. Steps that take a Context receive it
 * from the caller. The map is read at creation time, so it must be filled before any create method
 * runs, and entries replaced afterwards reach only steps built later.
 */
package alrelio.android.consumer.android.di;

import android.content.Context;

import java.util.LinkedHashMap;

import alrelio.android.consumer.data.LocalDataStore;
import alrelio.android.consumer.diagnosis.models.DiagnosisFeature;
import alrelio.android.consumer.diagnosis.source.DiagnosisFeatureSource;
import alrelio.android.consumer.diagnosis.steps.BackButtonTestStep;
import alrelio.android.consumer.diagnosis.steps.ChecklistStep;
import alrelio.android.consumer.diagnosis.steps.DiagnosisScreen;
import alrelio.android.consumer.diagnosis.steps.ErrorStep;
import alrelio.android.consumer.diagnosis.steps.FirstQuestionStep;
import alrelio.android.consumer.diagnosis.steps.GyroSensorStep;
import alrelio.android.consumer.diagnosis.steps.HeadsetTestStep;
import alrelio.android.consumer.diagnosis.steps.ImeiCheckStep;
import alrelio.android.consumer.diagnosis.steps.MicTestStep;
import alrelio.android.consumer.diagnosis.steps.MobileNetworkStep;
import alrelio.android.consumer.diagnosis.steps.MultiTouchTestStep;
import alrelio.android.consumer.diagnosis.steps.ProximitySensorTestStep;
import alrelio.android.consumer.diagnosis.steps.QuestionStep;
import alrelio.android.consumer.diagnosis.steps.ReceiverTestStep;
import alrelio.android.consumer.diagnosis.steps.ScreenPixelTestStep;
import alrelio.android.consumer.diagnosis.steps.SpeakerTestStep;
import alrelio.android.consumer.diagnosis.steps.SummaryStep;
import alrelio.android.consumer.diagnosis.steps.SwitchOnViewStep;
import alrelio.android.consumer.diagnosis.steps.VibratorTestStep;
import alrelio.android.consumer.diagnosis.steps.WaitingStep;
import alrelio.android.consumer.diagnosis.steps.WifiNetworkStep;

/**
 * Builds each diagnosis step with its feature, looked up in the feature map by feature id.
 */
public class DiagnosisModule {
    /**
     * Keyed by integer feature id. LinkedHashMap.get returns null for a missing key, and that null
     * is passed straight into the step constructor without any check.
     */
    private final LinkedHashMap<Integer, DiagnosisFeature> featureMap;
    private final DiagnosisFeatureSource featureSource;

    public DiagnosisModule(LinkedHashMap<Integer, DiagnosisFeature> featureMap,
                           DiagnosisFeatureSource featureSource) {
        this.featureMap = featureMap;
        this.featureSource = featureSource;
    }

    SwitchOnViewStep createSwitchOnViewStep(Context context) {
        return new SwitchOnViewStep(featureSource, featureMap.get(2), context);
    }

    DiagnosisScreen createDiagnosisScreen(Context context) {
        return new DiagnosisScreen(featureSource, featureMap.get(3), context);
    }

    /**
     * FirstQuestionStep, ScreenPixelTestStep, WaitingStep, VibratorTestStep and both QuestionStep
     * methods construct their steps from the source and feature alone.
     */
    FirstQuestionStep createFirstQuestionStep() {
        return new FirstQuestionStep(featureSource, featureMap.get(4));
    }

    /**
     * Only ChecklistStep also takes the LocalDataStore, which the caller supplies because the
     * module does not hold one.
     */
    ChecklistStep createChecklistStep(Context context, LocalDataStore localDataStore) {
        return new ChecklistStep(featureSource, featureMap.get(5), context, localDataStore);
    }

    HeadsetTestStep createHeadsetTestStep(Context context) {
        return new HeadsetTestStep(featureSource, featureMap.get(6), context);
    }

    MicTestStep createMicTestStep(Context context) {
        return new MicTestStep(featureSource, featureMap.get(7), context);
    }

    ScreenPixelTestStep createScreenPixelTestStep() {
        return new ScreenPixelTestStep(featureSource, featureMap.get(8));
    }

    SummaryStep createSummaryStep(Context context) {
        return new SummaryStep(featureSource, featureMap.get(9), context);
    }

    WaitingStep createWaitingStep() {
        return new WaitingStep(featureSource, featureMap.get(10));
    }

    ProximitySensorTestStep createProximitySensorTestStep(Context context) {
        return new ProximitySensorTestStep(featureSource, featureMap.get(11), context);
    }

    SpeakerTestStep createSpeakerTestStep(Context context) {
        return new SpeakerTestStep(featureSource, featureMap.get(12), context);
    }

    MobileNetworkStep createMobileNetworkStep(Context context) {
        return new MobileNetworkStep(featureSource, featureMap.get(13), context);
    }

    /**
     * The keys do not follow the method order: WifiNetworkStep reads key 15, while GyroSensorStep,
     * declared after it, reads key 14. When adding or moving a step, check the key rather than its
     * position.
     */
    WifiNetworkStep createWifiNetworkStep(Context context) {
        return new WifiNetworkStep(featureSource, featureMap.get(15), context);
    }

    GyroSensorStep createGyroSensorStep(Context context) {
        return new GyroSensorStep(featureSource, featureMap.get(14), context);
    }

    /**
     * createPhysicalDamageQuestionStep and createSwitchQuestionStep both build a plain
     * QuestionStep, and only the feature key, 16 versus 17, tells the two instances apart.
     */
    QuestionStep createPhysicalDamageQuestionStep(Context context) {
        return new QuestionStep(featureSource, featureMap.get(16));
    }

    QuestionStep createSwitchQuestionStep(Context context) {
        return new QuestionStep(featureSource, featureMap.get(17));
    }

    MultiTouchTestStep createMultiTouchTestStep(Context context) {
        return new MultiTouchTestStep(featureSource, featureMap.get(18), context);
    }

    BackButtonTestStep createBackButtonTestStep(Context context) {
        return new BackButtonTestStep(featureSource, featureMap.get(19), context);
    }

    ImeiCheckStep createImeiCheckStep(Context context) {
        return new ImeiCheckStep(featureSource, featureMap.get(20), context);
    }

    VibratorTestStep createVibratorTestStep() {
        return new VibratorTestStep(featureSource, featureMap.get(22));
    }

    /**
     * ReceiverTestStep reads key 29 and ErrorStep key 26. If the map lacks either key, that step
     * is built with a null feature.
     */
    ReceiverTestStep createReceiverTestStep(Context context) {
        return new ReceiverTestStep(featureSource, featureMap.get(29), context);
    }

    ErrorStep createErrorStep(Context context) {
        return new ErrorStep(featureSource, featureMap.get(26), context);
    }

}

/*
 * Diagnosis step with no context: DiagnosisStep gets its feature source and feature, and the
 * context stays null.
 */
package alrelio.android.consumer.diagnosis.steps;

import alrelio.android.consumer.diagnosis.models.DiagnosisFeature;
import alrelio.android.consumer.diagnosis.source.DiagnosisFeatureSource;

public class WaitingStep extends DiagnosisStep {

    public WaitingStep(DiagnosisFeatureSource featureSource, DiagnosisFeature feature) {
        super(featureSource, feature, null);
    }
}

/*
 * Diagnosis step built without a context; it passes its feature source and feature to
 * DiagnosisStep, and null for the context.
 */
package alrelio.android.consumer.diagnosis.steps;

import alrelio.android.consumer.diagnosis.models.DiagnosisFeature;
import alrelio.android.consumer.diagnosis.source.DiagnosisFeatureSource;

public class VibratorTestStep extends DiagnosisStep {

    public VibratorTestStep(DiagnosisFeatureSource featureSource, DiagnosisFeature feature) {
        super(featureSource, feature, null);
    }
}

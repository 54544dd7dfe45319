/*
 * Diagnosis step that takes no context; DiagnosisStep receives its feature source and feature,
 * with the context set to null.
 */
package alrelio.android.consumer.diagnosis.steps;

import alrelio.android.consumer.diagnosis.models.DiagnosisFeature;
import alrelio.android.consumer.diagnosis.source.DiagnosisFeatureSource;

public class ScreenPixelTestStep extends DiagnosisStep {

    public ScreenPixelTestStep(DiagnosisFeatureSource featureSource, DiagnosisFeature feature) {
        super(featureSource, feature, null);
    }
}

/*
 * Diagnosis step without a context: only the feature source and feature reach DiagnosisStep, and
 * the context is null.
 */
package alrelio.android.consumer.diagnosis.steps;

import alrelio.android.consumer.diagnosis.models.DiagnosisFeature;
import alrelio.android.consumer.diagnosis.source.DiagnosisFeatureSource;

public class QuestionStep extends DiagnosisStep {

    public QuestionStep(DiagnosisFeatureSource featureSource, DiagnosisFeature feature) {
        super(featureSource, feature, null);
    }
}

/*
 * Diagnosis step that forwards its feature source, feature and context unchanged to DiagnosisStep
 * and adds no fields or behaviour.
 */
package alrelio.android.consumer.diagnosis.steps;

import android.content.Context;

import alrelio.android.consumer.diagnosis.models.DiagnosisFeature;
import alrelio.android.consumer.diagnosis.source.DiagnosisFeatureSource;

public class DiagnosisScreen extends DiagnosisStep {

    public DiagnosisScreen(DiagnosisFeatureSource featureSource, DiagnosisFeature feature, Context context) {
        super(featureSource, feature, context);
    }
}

/*
 * Diagnosis step that relays feature source, feature and context to the DiagnosisStep constructor
 * and adds no fields of its own.
 */
package alrelio.android.consumer.diagnosis.steps;

import android.content.Context;

import alrelio.android.consumer.diagnosis.models.DiagnosisFeature;
import alrelio.android.consumer.diagnosis.source.DiagnosisFeatureSource;

public class SwitchOnViewStep extends DiagnosisStep {

    public SwitchOnViewStep(DiagnosisFeatureSource featureSource, DiagnosisFeature feature, Context context) {
        super(featureSource, feature, context);
    }
}

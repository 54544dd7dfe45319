/*
 * Diagnosis step that passes its feature source, feature and context to DiagnosisStep as given and
 * adds nothing else.
 */
package alrelio.android.consumer.diagnosis.steps;

import android.content.Context;

import alrelio.android.consumer.diagnosis.models.DiagnosisFeature;
import alrelio.android.consumer.diagnosis.source.DiagnosisFeatureSource;

public class ReceiverTestStep extends DiagnosisStep {

    public ReceiverTestStep(DiagnosisFeatureSource featureSource, DiagnosisFeature feature, Context context) {
        super(featureSource, feature, context);
    }
}

/*
 * Diagnosis step that stores the LocalDataStore it is given in a final field. The base
 * DiagnosisStep keeps the other three constructor arguments, so this class adds only that one
 * dependency.
 */
package alrelio.android.consumer.diagnosis.steps;

import android.content.Context;

import alrelio.android.consumer.data.LocalDataStore;
import alrelio.android.consumer.diagnosis.models.DiagnosisFeature;
import alrelio.android.consumer.diagnosis.source.DiagnosisFeatureSource;

public class ChecklistStep extends DiagnosisStep {
    private final LocalDataStore localDataStore;

    public ChecklistStep(DiagnosisFeatureSource featureSource, DiagnosisFeature feature, Context context,
            LocalDataStore localDataStore) {
        super(featureSource, feature, context);
        this.localDataStore = localDataStore;
    }
}

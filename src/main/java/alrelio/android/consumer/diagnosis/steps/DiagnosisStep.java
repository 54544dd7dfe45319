package alrelio.android.consumer.diagnosis.steps;

import android.content.Context;

import alrelio.android.consumer.diagnosis.models.DiagnosisFeature;
import alrelio.android.consumer.diagnosis.source.DiagnosisFeatureSource;

/**
 * Holds what every diagnosis step is given: the feature source, its feature (null when the map
 * lacked its id) and, for steps that take one, a context.
 */
public abstract class DiagnosisStep {
    private final DiagnosisFeatureSource featureSource;
    private final DiagnosisFeature feature;
    private final Context context;

    protected DiagnosisStep(DiagnosisFeatureSource featureSource, DiagnosisFeature feature, Context context) {
        this.featureSource = featureSource;
        this.feature = feature;
        this.context = context;
    }

    public DiagnosisFeatureSource getFeatureSource() {
        return featureSource;
    }

    public DiagnosisFeature getFeature() {
        return feature;
    }
}

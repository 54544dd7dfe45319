package alrelio.android.consumer.diagnosis.source;

/**
 * Where the diagnosis steps find their features.
 */
public class DiagnosisFeatureSource {
}

package alrelio.android.consumer.diagnosis.models;

/**
 * A feature of the device that a diagnosis step checks, by its id.
 */
public class DiagnosisFeature {
    private final int id;

    public DiagnosisFeature(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}

/*
 * Builds the intent that opens the diagnosis selection screen, packing the caller's choices into
 * extras.
 */
package alrelio.android.consumer.diagnosis;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * The screen where the user picks the diagnoses to run.
 */
public class DiagnosisSelectionActivity extends AppCompatActivity {

    /**
     * Each argument goes in under its own fixed key string. The screen must read back exactly
     * these keys; if a key changes on either side, that read returns only its default.
     */
    public static Intent createIntent(Context context, ArrayList<String> selectedDiagnoses,
            int sourceKey, int diagnosisType, String sourceTag, String sourceName) {
        Intent intent = new Intent(context, DiagnosisSelectionActivity.class);
        intent.putExtra("selected_diagnosis_array", selectedDiagnoses);
        intent.putExtra("diagnosisSourceKey", sourceKey);
        intent.putExtra("diagnosisType", diagnosisType);
        intent.putExtra("sourceTag", sourceTag);
        intent.putExtra("sourceName", sourceName);
        return intent;
    }
}

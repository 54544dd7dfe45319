/*
 * Opens BottomSheetActivity under Robolectric with two diagnosis names, a source key of 2 and a
 * type of 1, and checks the prompt dialog it shows on start. Accepting must start the diagnosis
 * selection screen, passing those values on, and finish. Declining must finish without starting
 * anything.
 */
package alrelio.android.consumer.common.bottomSheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import alrelio.android.consumer.R;
import alrelio.android.consumer.diagnosis.DiagnosisSelectionActivity;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetActivityTest {
    private final ArrayList<String> diagnoses = new ArrayList<>(Arrays.asList("battery", "screen"));

    private BottomSheetActivity open() {
        // The values 2 and 1 come back as the intent extras checked below, which shows which
        // argument feeds which key.
        Intent intent = BottomSheetActivity.createIntent(RuntimeEnvironment.getApplication(), diagnoses, 2, 1);
        return Robolectric.buildActivity(BottomSheetActivity.class, intent).setup().get();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void promptStartsDiagnosisOrCloses() {
        BottomSheetActivity activity = open();
        // The prompt is the latest dialog shown during setup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Alrelio Diagnosis", text(dialog, R.id.tvDialogTitle));
        assertEquals("Would you like to start the diagnosis of your device?", text(dialog, R.id.tvDialogMessage));
        assertEquals("Sure", text(dialog, R.id.tvDialogPositive));
        assertEquals("No", text(dialog, R.id.tvDialogNegative));

        // Back is pressed while the prompt is up and must not finish the activity, so only the two
        // buttons end it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        dialog.findViewById(R.id.tvDialogPositive).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiagnosisSelectionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(diagnoses, started.getStringArrayListExtra("selected_diagnosis_array"));
        // getIntExtra falls back to 0 here, so a missing extra can't pass for 2 or 1.
        assertEquals(2, started.getIntExtra("diagnosisSourceKey", 0));
        assertEquals(1, started.getIntExtra("diagnosisType", 0));
        // The started screen gets this activity's TAG as the source of the request.
        assertEquals(BottomSheetActivity.TAG, started.getStringExtra("sourceTag"));
        assertTrue(activity.isFinishing());

        // A second instance is opened so the decline path starts from a fresh prompt.
        BottomSheetActivity declined = open();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogNegative).performClick();
        assertTrue(declined.isFinishing());
        // No intent was started, so the queue of started activities is empty.
        assertEquals(null, shadowOf(declined).getNextStartedActivity());
    }
}

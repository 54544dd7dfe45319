/*
 * Shows a non-cancellable dialog asking whether to start a diagnosis, on a screen whose toolbar is
 * hidden. The selected diagnoses, source key and diagnosis type arrive as intent extras and are
 * read in onCreate. On the positive button they are forwarded to DiagnosisSelectionActivity before
 * this screen finishes, while the negative button only finishes. Back presses are ignored, so the
 * dialog buttons are the only way out, and both entry and exit fade.
 */
package alrelio.android.consumer.common.bottomSheet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import alrelio.android.consumer.AppComponent;
import alrelio.android.consumer.R;
import alrelio.android.consumer.base.activity.BaseActivity;
import alrelio.android.consumer.base.contract.BaseView;
import alrelio.android.consumer.common.bottomSheet.config.BottomSheetConfig;
import alrelio.android.consumer.diagnosis.DiagnosisSelectionActivity;
import alrelio.android.consumer.util.CommonUtils;
import alrelio.android.consumer.util.dialog.DialogCallbacks;

public class BottomSheetActivity extends BaseActivity {

    public static final String TAG = "BottomSheetActivity";

    private ArrayList<String> selectedDiagnoses;
    private Context context;
    private int sourceKey;
    private int diagnosisType;
    private DialogCallbacks.DialogCallbackListener dialogListener;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context.
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of this screen in
     * the task.
     */
    public static Intent createIntent(final Context context, ArrayList<String> selectedDiagnosis, int diagnosisSourceKey, int diagnosisType) {
        Intent intent = new Intent(context, BottomSheetActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("selected_diagnosis_array", selectedDiagnosis);
        intent.putExtra("diagnosisSourceKey", diagnosisSourceKey);
        intent.putExtra("diagnosisType", diagnosisType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_general_bottom_sheet);
        baseToolbar.setVisibility(View.GONE);
        // Extras are read here, before the dialog exists, because its positive button forwards
        // them through openDiagnosisSelection.
        readExtras();

        overridePendingTransition(R.anim.fadein, R.anim.fadeout);

        BottomSheetConfig bottomSheetConfig = new BottomSheetConfig();
        bottomSheetConfig.setTitle(getString(R.string.app_name) + " " + getString(R.string.diagnosis));
        bottomSheetConfig.setMessage(getString(R.string.like_to_start_diagnosis));
        bottomSheetConfig.setPositiveButtonText(getString(R.string.sure));
        bottomSheetConfig.setNegativeButtonText(getString(R.string.no));

        // This must run before createDialog, which receives dialogListener. Otherwise the dialog
        // would get null.
        createDialogListener();

        Dialog bottomSheetDialog = CommonUtils.createDialog(this, null, bottomSheetConfig, true, dialogListener);
        bottomSheetDialog.show();
        // With cancelable set to false, neither back nor a touch outside dismisses the dialog,
        // which matches the ignored back press below.
        bottomSheetDialog.setCancelable(false);
    }

    @Override
    protected BaseView getToolbarConfig() {
        return null;
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void readExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectedDiagnoses = bundle.getStringArrayList("selected_diagnosis_array");
            // The defaults 2 and 1 apply only when extras exist but lack the key. With no extras
            // at all, sourceKey and diagnosisType stay at the int default 0 and selectedDiagnoses
            // stays null.
            sourceKey = bundle.getInt("diagnosisSourceKey", 2);
            diagnosisType = bundle.getInt("diagnosisType", 1);
        }
    }

    private void openDiagnosisSelection() {
        // context is this activity, set in onCreate. The extras read earlier are passed on
        // unchanged.
        Intent intent = DiagnosisSelectionActivity.createIntent(context, selectedDiagnoses, sourceKey, diagnosisType, TAG, "Bottomsheet");
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored; the dialog buttons close this screen.
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish, so leaving the screen plays a fade-out with no entry
        // animation for the screen below.
        overridePendingTransition(0, R.anim.fadeout);
    }

    private void createDialogListener() {
        dialogListener = new DialogCallbacks.DialogCallbackListener() {
            @Override
            public void onPositiveClick(Object dialogResult) {
                // The next screen is started before finish, so it opens while this one fades out.
                openDiagnosisSelection();
                finish();
            }

            @Override
            public void onNegativeClick(Object dialogResult) {
                finish();
            }
        };
    }

}

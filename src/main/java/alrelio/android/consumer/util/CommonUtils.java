package alrelio.android.consumer.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

import alrelio.android.consumer.R;
import alrelio.android.consumer.common.adapters.ItemWrapper;
import alrelio.android.consumer.common.bottomSheet.config.BottomSheetConfig;
import alrelio.android.consumer.data.LocalDataStore;
import alrelio.android.consumer.util.dialog.DialogCallbacks;

public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * Someone is signed in while their token is stored.
     */
    public static boolean isUserLoggedIn(Context context) {
        return Hawk.contains(LocalDataStore.AUTH_TOKEN);
    }

    /**
     * A context that is gone, or an activity that is finishing, can't be used.
     */
    public static boolean isAvailable(Context context) {
        return context != null && !(context instanceof Activity && ((Activity) context).isFinishing());
    }

    public static ItemWrapper wrapItem(Object item) {
        return new ItemWrapper(item);
    }

    /**
     * A dialog with the config's title, message and two buttons. Each button closes it and hands
     * dialogResult to the listener. With atBottom it stands at the bottom of the screen, full
     * width.
     */
    public static Dialog createDialog(Activity activity, final Object dialogResult, BottomSheetConfig config,
            boolean atBottom, final DialogCallbacks.DialogCallbackListener listener) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bottom_sheet);
        ((TextView) dialog.findViewById(R.id.tvDialogTitle)).setText(config.getTitle());
        ((TextView) dialog.findViewById(R.id.tvDialogMessage)).setText(config.getMessage());
        TextView positive = dialog.findViewById(R.id.tvDialogPositive);
        positive.setText(config.getPositiveButtonText());
        positive.setOnClickListener(view -> {
            dialog.dismiss();
            listener.onPositiveClick(dialogResult);
        });
        TextView negative = dialog.findViewById(R.id.tvDialogNegative);
        negative.setText(config.getNegativeButtonText());
        negative.setOnClickListener(view -> {
            dialog.dismiss();
            listener.onNegativeClick(dialogResult);
        });
        Window window = dialog.getWindow();
        if (atBottom && window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}

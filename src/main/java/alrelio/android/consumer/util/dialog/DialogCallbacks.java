/*
 * Non-instantiable holder of the listener interface that reports which dialog button was pressed.
 */
package alrelio.android.consumer.util.dialog;

public final class DialogCallbacks {

    private DialogCallbacks() {
    }

    public interface DialogCallbackListener {

        void onPositiveClick(Object dialogResult);

        void onNegativeClick(Object dialogResult);
    }
}

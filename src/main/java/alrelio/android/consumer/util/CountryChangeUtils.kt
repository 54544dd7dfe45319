/*
 * Kotlin helpers, called through the companion object, that detect when the device's country code
 * differs from a stored code and tell the user in a dialog.
 */
package alrelio.android.consumer.util

import android.app.Activity
import android.content.Context
import android.app.AlertDialog
import alrelio.android.consumer.R

class CountryChangeUtils {
    companion object {
        /**
         * Nothing has changed until both codes are known.
         */
        fun hasCountryChanged(currentCode: String?, storedCode: String?, activity: Activity?): Boolean {
            // A null activity or a null or empty code counts as no change. Codes compare ignoring
            // case, so "us" and "US" match and return false.
            if (activity == null || currentCode.isNullOrEmpty() || storedCode.isNullOrEmpty()) return false
            return !currentCode.equals(storedCode, ignoreCase = true)
        }

        /**
         * Tells the user that the country changed; onDone runs when the dialog closes.
         */
        fun showCountryChangeDialog(activity: Activity, cancelable: Boolean, onDone: Runnable, context: Context?) {
            // The OK button has no handler of its own, so pressing it just closes the dialog and
            // fires the dismiss listener. Cancelling a cancelable dialog also dismisses it, so
            // onDone runs then too.
            AlertDialog.Builder(activity)
                    .setTitle(R.string.country_changed)
                    .setMessage(R.string.country_changed_message)
                    .setCancelable(cancelable)
                    .setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener { onDone.run() }
                    .show()
        }
    }
}

/*
 * Holds the four texts of a bottom sheet dialog: title, message and the two button labels, each
 * set on its own.
 */
package alrelio.android.consumer.common.bottomSheet.config;

/**
 * The texts of a bottom sheet dialog.
 */
public class BottomSheetConfig {
    /**
     * Every text is null until its setter is called, and the setters accept null.
     */
    private String title;
    private String message;
    private String positiveButtonText;
    private String negativeButtonText;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public void setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
    }
}

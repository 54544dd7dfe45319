/*
 * Mutable description of one form input: its key, current value, label and placeholder texts, an
 * input type string, and its editing and validation rules. Each field has a plain getter and
 * setter with no checks, and the strings read null until set.
 */
package alrelio.android.consumer.ownership.models;

/**
 * One field of a form: its key, value, texts, input type and rules.
 */
public class DeviceDetailField {
    private String field;
    private String value;
    private String displayText;
    private String placeHolderText;
    private String type;
    /**
     * Both booleans default to false, so a new field is neither editable nor mandatory until set.
     * Their setters drop the "is" prefix while the getters keep it.
     */
    private boolean isEditable;
    private boolean isMandatory;
    private String validationErrorMsg;
    /**
     * displayOrder and validLength are primitives and read 0 until set. This class neither sorts
     * by displayOrder nor enforces validLength.
     */
    private int displayOrder;
    private int validLength;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getValue() {
        return value;
    }

    /**
     * The value is stored as given and is not checked against type, validLength or isMandatory.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getPlaceHolderText() {
        return placeHolderText;
    }

    public void setPlaceHolderText(String placeHolderText) {
        this.placeHolderText = placeHolderText;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }

    public String getValidationErrorMsg() {
        return validationErrorMsg;
    }

    public void setValidationErrorMsg(String validationErrorMsg) {
        this.validationErrorMsg = validationErrorMsg;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getValidLength() {
        return validLength;
    }

    public void setValidLength(int validLength) {
        this.validLength = validLength;
    }
}

/*
 * Read-only settings for one address form field, listed in a CountryWrapper.CountryConfig's
 * addressFields. No setter or constructor here assigns its values.
 */
package alrelio.android.consumer.data.models;

/**
 * One field of the address form, as a country's config describes it.
 */
public class AddressField {
    private String keyName;
    private String label;
    /**
     * Boxed types, so display, mandatory, displayOrder and length can be null, and unboxing a null
     * throws NullPointerException.
     */
    private Boolean display;
    private Boolean mandatory;
    private Integer displayOrder;
    private String regexFunc;
    private Integer length;

    public String getKeyName() {
        return keyName;
    }

    public String getLabel() {
        return label;
    }

    public Boolean getDisplay() {
        return display;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public String getRegexFunc() {
        return regexFunc;
    }

    public Integer getLength() {
        return length;
    }
}

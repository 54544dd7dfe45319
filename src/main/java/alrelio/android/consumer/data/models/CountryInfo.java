package alrelio.android.consumer.data.models;

/**
 * The country that the device is in.
 */
public class CountryInfo {
    private final String countryCode;

    public CountryInfo(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}

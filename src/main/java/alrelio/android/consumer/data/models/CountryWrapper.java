package alrelio.android.consumer.data.models;

import java.util.ArrayList;

/**
 * The countries that the API returns, each with its config when asked for.
 */
public class CountryWrapper {
    private ArrayList<Country> countries;

    public ArrayList<Country> getCountries() {
        return countries;
    }

    public static class Country {
        private CountryConfig countryConfig;

        public CountryConfig getCountryConfig() {
            return countryConfig;
        }
    }

    public static class CountryConfig {
        private ArrayList<AddressField> addressFields;

        public ArrayList<AddressField> getAddressFields() {
            return addressFields;
        }
    }
}

package alrelio.android.consumer.util;

import com.orhanobut.hawk.Hawk;

/**
 * The user's stored preferences.
 */
public final class AppPrefs {
    public static final String COUNTRY_ID = "countryId";

    private AppPrefs() {
    }

    /**
     * The id of the user's country, 0 until one is stored.
     */
    public static int getCountryId() {
        return Hawk.get(COUNTRY_ID, 0);
    }
}

/*
 * Works out the device's country as an upper-case code. It prefers the mobile network's country
 * and falls back to the device locale.
 */
package alrelio.android.consumer.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

import alrelio.android.consumer.data.models.CountryInfo;

public final class CountryInfoUtils {

    private CountryInfoUtils() {
    }

    /**
     * The network's country where there is one, else the locale's.
     */
    public static CountryInfo getCountryInfo(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = telephony == null ? null : telephony.getNetworkCountryIso();
        // With no telephony service, or an empty network ISO code, the locale's country is used
        // instead; that value can itself be empty.
        if (code == null || code.isEmpty()) {
            code = context.getResources().getConfiguration().locale.getCountry();
        }
        // Locale.ROOT makes the upper-casing independent of the user's language, so "us" always
        // becomes "US".
        return new CountryInfo(code.toUpperCase(Locale.ROOT));
    }

    public static String getCountryCode(CountryInfo countryInfo) {
        // A null CountryInfo gives a null code rather than throwing.
        return countryInfo == null ? null : countryInfo.getCountryCode();
    }
}

/*
 * Works out the device language and the upper-cased country code once, when the class is first
 * used. ReportTask reads these static fields for its lang and user_country query values. Country
 * uses the same SIM-then-locale order as AnalyticsReporter.addCommonParams, and any failure leaves
 * it empty.
 */
package app.analytics;

import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.core.AppContext;

import java.util.Locale;

public final class RegionInfo {
    public static String countryCode;

    public static String language;

    static {
        countryCode = "";
        language = "";
        // Uses the locale of the app's resource configuration. Class initialisation fails if
        // AppContext.context is still null at first access.
        String localeLanguage = AppContext.context.getResources().getConfiguration().locale.getLanguage();
        language = localeLanguage;
        if (TextUtils.isEmpty(localeLanguage)) {
            language = "";
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) AppContext.context.getSystemService("phone");
            if (telephonyManager != null) {
                String simCountry = telephonyManager.getSimCountryIso().toUpperCase();
                countryCode = simCountry;
                if (TextUtils.isEmpty(simCountry)) {
                    countryCode = Locale.getDefault().getCountry().toUpperCase();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

/*
 * Sends one analytics event to the statistics server as a single GET request and reports whether
 * it succeeded, so StatisticsDispatcher can drop the task or keep it for a retry. send builds a
 * URL-encoded query from the event fields plus device, app, region and attribution values. It
 * encrypts that query with DES, Base64-encodes the result into the data parameter of serverUrl,
 * and calls the URL through the shared OkHttpClient held in NetworkHelpers. When saveState is set,
 * the outcome is also written to PrefsHelper's preferences, and the type and action decide how.
 * The constructor used decides whether date or params goes into the query.
 */
package app.analytics;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.activity.AudienceHelpers;
import androidx.activity.NetworkHelpers;

import com.norvetra.light.led.light.tools.utils.AttributionUtils;
import com.norvetra.light.led.light.tools.utils.MidUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.logging.Logger;

import prefs.AppPrefs;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class ReportTask extends StatTask {
    /**
     * Can be overridden by the stats.server.url system property, which is read once when the class
     * loads. An empty value makes send return false without making any request.
     */
    public static String serverUrl = System.getProperty("stats.server.url", "https://s.stats.example/cleaner");
    public final String action;
    /**
     * Set only by the constructor that takes a String in third place, which is how sendEvent's
     * single extra arrives here. For action service it is also parsed as yyyy-MM-dd for the stored
     * timestamps.
     */
    public String date;
    /**
     * When true, send records its outcome in preferences; AnalyticsReporter passes isAppEnvEvent
     * for it.
     */
    public final boolean saveState;
    /**
     * Set by the array constructor used by trackEventWithParams. It is appended only when date is
     * empty.
     */
    public String[] params;
    public final String type;

    public ReportTask(String action, String type, boolean saveState) {
        this.action = action;
        this.type = type;
        this.saveState = saveState;
    }

    public ReportTask(String action, String type, String date, boolean saveState) {
        this.action = action;
        this.type = type;
        this.date = date;
        this.saveState = saveState;
    }

    public ReportTask(String action, String type, String[] params, boolean saveState) {
        this.action = action;
        this.type = type;
        this.saveState = saveState;
        this.params = params;
    }

    /**
     * Returns true only for a 2xx response; the dispatcher removes the task on true and keeps it
     * on false.
     */
    @Override
    public final boolean send() {
        String[] expandParams = this.params;
        String reportType = this.type;
        String reportAction = this.action;
        String reportDate = this.date;
        Response response = null;
        String query = null;
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("action=");
            builder.append(URLEncoder.encode(reportAction, "UTF-8"));
            builder.append("&appver=");
            builder.append(URLEncoder.encode("8", "UTF-8"));
            builder.append("&brand=");
            builder.append(URLEncoder.encode(Build.BRAND, "UTF-8"));
            builder.append("&channel=");
            builder.append(URLEncoder.encode("flashpopads", "UTF-8"));
            builder.append("&mid=");
            builder.append(URLEncoder.encode(MidUtils.getMid(), "UTF-8"));
            builder.append("&mid2=");
            builder.append(URLEncoder.encode(AppPrefs.INSTANCE.getMid2(), "UTF-8"));
            builder.append("&model=");
            builder.append(URLEncoder.encode(Build.MODEL, "UTF-8"));
            builder.append("");
            builder.append(URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8"));
            builder.append("&sdk_int=");
            builder.append(URLEncoder.encode("" + Build.VERSION.SDK_INT, "UTF-8"));
            builder.append("&type=");
            builder.append(URLEncoder.encode(reportType, "UTF-8"));
            builder.append("&area=");
            builder.append(URLEncoder.encode("apse", "UTF-8"));
            builder.append("&lang=");
            builder.append(URLEncoder.encode(RegionInfo.language, "UTF-8"));
            builder.append("&user_country=");
            builder.append(URLEncoder.encode(RegionInfo.countryCode, "UTF-8"));
            builder.append("&attribution=");
            builder.append(URLEncoder.encode(AttributionUtils.getAttribution(), "UTF-8"));
            // date takes priority over params, so a task carrying both sends only the date.
            if (!TextUtils.isEmpty(reportDate)) {
                builder.append("");
                builder.append(URLEncoder.encode(reportDate, "UTF-8"));
            } else if (expandParams != null && expandParams.length > 0) {
                // The counter is incremented before use, so keys are numbered from 1 in array
                // order and match the numbered bundle keys in AnalyticsReporter.
                int i = 0;
                while (i < expandParams.length) {
                    i++;
                    builder.append("" + i + "=");
                    builder.append(URLEncoder.encode(expandParams[i - 1], "UTF-8"));
                }
            }
            if (!TextUtils.isEmpty(null)) {
                builder.append("&");
                builder.append((String) null);
            }
            query = builder.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The query is DES-encrypted and sent Base64-encoded as the data parameter.
        byte[] bytes = query.getBytes();
        byte[] encrypted = null;
        try {
            DESKeySpec keySpec = new DESKeySpec("".getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(keySpec);
            // ECB with PKCS5 padding pads the plaintext up to a multiple of 8 bytes, so a 100-byte
            // query becomes 104 bytes of ciphertext. A failure here leaves encrypted null and is
            // only logged.
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            encrypted = cipher.doFinal(bytes);
        } catch (Throwable th) {
            Logger.Tree logger = Logger.tree;
            logger.tag("");
            logger.debug(th.getMessage());
        }
        String encoded = "";
        try {
            // NO_WRAP keeps the output on a single line, so it can be appended to the URL
            // directly.
            encoded = Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Throwable th) {
            Logger.Tree logger = Logger.tree;
            logger.tag("");
            logger.exception(th);
        }
        String reportUrl = serverUrl;
        if (TextUtils.isEmpty(reportUrl)) {
            Logger.Tree logger = Logger.tree;
            logger.tag("NormalType");
            logger.info("打点链接为空，不打点，返回");
            reportUrl = "";
        } else {
            String fullUrl = AudienceHelpers.concat(serverUrl + "?data=", encoded);
            Logger.Tree logger = Logger.tree;
            logger.tag("NormalType");
            logger.info("NormalType url :" + fullUrl);
            reportUrl = fullUrl;
        }
        if (TextUtils.isEmpty(reportUrl)) {
            Logger.Tree logger = Logger.tree;
            logger.tag("NormalType");
            logger.info("打点链接为空，不打点，返回");
            // Returning false leaves the task in the dispatcher's queue for a later attempt.
            return false;
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(reportUrl);
        Request request = requestBuilder.build();
        try {
            // The client is created on first use and kept in NetworkHelpers for later sends.
            // execute blocks the calling thread until the response arrives.
            if (NetworkHelpers.httpClient == null) {
                NetworkHelpers.httpClient = new OkHttpClient();
            }
            response = NetworkHelpers.httpClient.newCall(request).execute();
        } catch (IOException e) {
            // An IOException leaves response null, and the next line counts that as a failure.
            e.printStackTrace();
        }
        boolean success = response != null ? response.isSuccessful() : false;
        if (this.saveState) {
            // For action service, a success stores the parsed date as the success time and resets
            // the failure time to 0, while a failure stores it as the failure time. A date that
            // does not parse leaves the current time in place.
            if (TextUtils.equals("service", reportAction)) {
                if (success) {
                    SharedPreferences.Editor successEdit = PrefsHelper.getPrefs().edit();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = new Date();
                    try {
                        date = simpleDateFormat.parse(reportDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    successEdit.putLong("sp_report_daily_notify_succ_timestamp", date.getTime());
                    successEdit.apply();
                    SharedPreferences.Editor failureEdit = PrefsHelper.getPrefs().edit();
                    failureEdit.putLong("sp_report_daily_notify_failed_timestamp", 0L);
                    failureEdit.apply();
                } else {
                    SharedPreferences.Editor failureEdit = PrefsHelper.getPrefs().edit();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = new Date();
                    try {
                        date = simpleDateFormat.parse(reportDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    failureEdit.putLong("sp_report_daily_notify_failed_timestamp", date.getTime());
                    failureEdit.apply();
                }
            } else if (!TextUtils.equals("app_env", reportType) || !TextUtils.equals("app_version_link", reportAction)) {
                String cacheKey = AudienceHelpers.concat("sp_cache_report_prefix_", reportAction);
                SharedPreferences.Editor edit = PrefsHelper.getPrefs().edit();
                edit.putBoolean(cacheKey, success);
                edit.apply();
            } else if (!success) {
                StringBuilder sb = new StringBuilder();
                for (String param : this.params) {
                    sb.append(param);
                    sb.append(";");
                }
                if (sb.length() > 0) {
                    String versions = sb.substring(0, sb.length() - 1);
                    SharedPreferences.Editor edit = PrefsHelper.getPrefs().edit();
                    edit.putString("key_version_cache", versions);
                    edit.apply();
                }
            } else {
                SharedPreferences.Editor edit = PrefsHelper.getPrefs().edit();
                edit.putString("key_version_cache", "");
                edit.apply();
            }
        }
        // Closed only when a body exists. success was read before this point, so closing cannot
        // change the returned value.
        if (!(response == null || response.body() == null)) {
            try {
                response.close();
            } catch (Throwable ignored) {
            }
        }
        return success;
    }
}

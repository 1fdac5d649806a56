/*
 * Holds process-wide SDK state in static fields that load() fills. load() uses AppContext's
 * context if set and otherwise the application's. It reads the Android ID, the http.agent property
 * and the screen size into deviceInfo, and the package version and first-install time into
 * appInfo. It then merges any JSON saved under "super_properties" into sdkState.superProperties.
 * Null values become empty strings. A failed package lookup or unreadable saved JSON is skipped,
 * leaving earlier values in place.
 */
package core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.util.DisplayMetrics;

import app.core.AppContext;

import cache.CacheStore;

import org.json.JSONObject;

import state.SdkState;

public final class SdkContext {
    public static Context context;
    public static final SdkState sdkState = new SdkState();
    public static final DeviceInfo deviceInfo = new DeviceInfo();
    public static final AppInfo appInfo = new AppInfo();

    public static final class DeviceInfo {
        public String androidId = "";
        public String oaid = "";
        public String gaid = "";
        public String userAgent = "";
        public int screenWidth;
        public int screenHeight;
    }

    public static final class AppInfo {
        public int versionCode;
        public String versionName = "";
        public String channel = "";
        public long installTime;
    }

    /**
     * Synchronized on the class, so two concurrent loads cannot interleave their writes to the
     * shared fields.
     */
    public static synchronized void load(Context application, String channel) {
        context = AppContext.context != null ? AppContext.context : application.getApplicationContext();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceInfo.androidId = androidId == null ? "" : androidId;
        String agent = System.getProperty("http.agent");
        deviceInfo.userAgent = agent == null ? "" : agent;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        deviceInfo.screenWidth = metrics.widthPixels;
        deviceInfo.screenHeight = metrics.heightPixels;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appInfo.versionCode = info.versionCode;
            appInfo.versionName = info.versionName == null ? "" : info.versionName;
            appInfo.installTime = info.firstInstallTime;
        } catch (Exception ignored) {
        }
        appInfo.channel = channel;
        try {
            String saved = CacheStore.get("super_properties");
            if (saved != null) {
                // Saved keys overwrite keys of the same name already in superProperties.
                json.JsonMerger.merge(new JSONObject(saved), sdkState.superProperties);
            }
        } catch (Exception ignored) {
        }
    }
}

/*
 * Builds the fixed set of "#"-prefixed properties attached to each reported event, then folds in
 * the stored super properties. addAllProperties is the entry point. It fills the caller's
 * JSONObject in place through putCommonProperties, which reads device, app and SDK values from
 * SdkContext, queries the connectivity service, the current locale and the time zone, and asks the
 * SiriusClient singleton for the session start time. It then passes
 * SdkContext.sdkState.superProperties and the same object to JsonMerger.merge. SdkContext must
 * already be loaded, because most values come from it.
 */
package analytics;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import core.SdkContext;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import json.JsonMerger;

import logging.SiriusLogger;

import org.json.JSONException;
import org.json.JSONObject;

import util.StringHelper;

public interface CommonProperties {
	/**
	 * Mutates the given object and returns nothing. Any exception from either step, including a
	 * JSONException from putCommonProperties, is logged and swallowed, so keys written before the
	 * failure stay in place and the caller carries on.
	 */
	static void addAllProperties(JSONObject properties) {
		try {
			putCommonProperties(properties);
			JSONObject superProperties = SdkContext.sdkState.superProperties;
			// With no super properties stored, the event carries only the common properties.
			if (superProperties != null) {
				JsonMerger.merge(superProperties, properties);
			}
		} catch (Exception e) {
			Log.e("SiriusSdk", "[event] append superProperty error");
		}
	}

	static void putCommonProperties(JSONObject properties) throws JSONException {
		// 通用属性
		final long now = System.currentTimeMillis();
		properties.put("#android_id", SdkContext.deviceInfo.androidId);
		properties.put("#data_from", "client");
		properties.put("#app_platform", "android");
		properties.put("#brand", Build.BRAND);
		properties.put("#model", Build.MODEL);
		properties.put("#oaid", SdkContext.deviceInfo.oaid);
		properties.put("#gaid", SdkContext.deviceInfo.gaid);
		properties.put("#app_version", String.valueOf(SdkContext.appInfo.versionCode));

		String networkType;
		NetworkInfo activeNetworkInfo = ((ConnectivityManager) SdkContext.context.getSystemService("connectivity"))
				.getActiveNetworkInfo();
		// An empty string is the fallback whenever there is no active, available network or the
		// cellular subtype can't be classified.
		if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
			NetworkInfo currentNetworkInfo = ((ConnectivityManager) SdkContext.context
					.getSystemService("connectivity")).getActiveNetworkInfo();
			// 网络类型 1 为 WiFi
			if (currentNetworkInfo != null && currentNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				networkType = "WiFi";
			} else {
				// 网络类型 0 为移动网络
				NetworkInfo mobileInfo = ((ConnectivityManager) SdkContext.context
						.getSystemService("connectivity")).getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				// A null result for the mobile network also yields an empty type.
				if (mobileInfo != null) {
					int subtype = mobileInfo.getSubtype();
					SiriusLogger.debug("NetworkUtil", "getCellularType()", subtype);
					// Maps the TelephonyManager subtype constant to a generation label, e.g.
					// NETWORK_TYPE_LTE gives "4G" and NETWORK_TYPE_HSPAP gives "3G"; IWLAN is
					// counted as 4G.
					switch (subtype) {
						case TelephonyManager.NETWORK_TYPE_GPRS:
						case TelephonyManager.NETWORK_TYPE_EDGE:
						case TelephonyManager.NETWORK_TYPE_CDMA:
						case TelephonyManager.NETWORK_TYPE_1xRTT:
						case TelephonyManager.NETWORK_TYPE_IDEN:
							networkType = "2G";
							break;
						case TelephonyManager.NETWORK_TYPE_UMTS:
						case TelephonyManager.NETWORK_TYPE_EVDO_0:
						case TelephonyManager.NETWORK_TYPE_EVDO_A:
						case TelephonyManager.NETWORK_TYPE_HSDPA:
						case TelephonyManager.NETWORK_TYPE_HSUPA:
						case TelephonyManager.NETWORK_TYPE_HSPA:
						case TelephonyManager.NETWORK_TYPE_EVDO_B:
						case TelephonyManager.NETWORK_TYPE_EHRPD:
						case TelephonyManager.NETWORK_TYPE_HSPAP:
						case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
							networkType = "3G";
							break;
						case TelephonyManager.NETWORK_TYPE_LTE:
						case TelephonyManager.NETWORK_TYPE_IWLAN:
							networkType = "4G";
							break;
						case TelephonyManager.NETWORK_TYPE_NR:
							networkType = "5G";
							break;
						default: {
							// Unlisted subtypes fall back to the subtype name. A case-insensitive
							// match on SCDMA, WCDMA or CDMA2000 counts as 3G; anything else,
							// including a null name, leaves the type empty.
							String subtypeName = mobileInfo.getSubtypeName();
							boolean is3g = false;
							for (String name : Arrays.asList("SCDMA", "WCDMA", "CDMA2000")) {
								if (name.equalsIgnoreCase(subtypeName)) {
									is3g = true;
									break;
								}
							}
							networkType = is3g ? "3G" : "";
							break;
						}
					}
				} else {
					networkType = "";
				}
			}
		} else {
			networkType = "";
		}
		properties.put("#network_type", networkType);

		properties.put("#sirius_data_sdk_version", "3");
		properties.put("#channel", SdkContext.appInfo.channel);
		properties.put("#process_id", String.valueOf(android.os.Process.myPid()));

		String date = "";
		try {
			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss", Locale.CHINA);
			// Formats in the default time zone, and if formatting throws, #client_local_time is
			// sent as an empty string. The same now reading later becomes #client_timestamp, so
			// both values describe one instant.
			date = formatter.format(now);
		} catch (Exception ignored) {
		}

		properties.put("#client_local_time", date);

		// 获取当前时区
		final TimeZone timeZone = TimeZone.getDefault();
		// 支持时区不一致的情况下，取到的当前时间
		final int zoneOffset = timeZone.getOffset(Calendar.getInstance(timeZone).getTimeInMillis());

		// 该时区下的偏移时间
		int hours = zoneOffset / (60 * 60 * 1000);
		// Hours truncate toward zero and minutes take the absolute remainder. An offset of
		// 19800000 ms gives 5 and 30, and -12600000 gives -3 and 30; %+d renders these as GMT+5:30
		// and GMT-3:30.
		int minutes = Math.abs(zoneOffset % (60 * 60 * 1000)) / (60 * 1000);
		// Example for a zone at +8 hours: "Asia/Shanghai,GMT+8:00".
		properties.put("#time_zones", String.format(Locale.CHINA, "%s,GMT%+d:%02d",
				timeZone.getID(), hours, minutes));

		// 时区偏移值，单位分钟
		final TimeZone defaultTimeZone = TimeZone.getDefault();
		// Recomputes the same offset as above and sends it in whole minutes, e.g. 28800000 ms
		// becomes 480.
		final int offsetMillis = defaultTimeZone.getOffset(Calendar.getInstance(defaultTimeZone).getTimeInMillis());
		properties.put("#time_zones_offset", offsetMillis / 60000);

		properties.put("#os", "Android");
		properties.put("#os_version", Build.VERSION.SDK_INT);
		properties.put("#os_version_name", Build.VERSION.RELEASE);
		properties.put("#user_agent", SdkContext.deviceInfo.userAgent);
		Locale locale = SdkContext.context.getResources().getConfiguration().locale;
		String country = locale.getCountry();
		// When the locale has no country, only the language code is sent; otherwise the value is
		// the country, a slash and the language, e.g. "US/en".
		properties.put("#system_language", TextUtils.isEmpty(country) ? locale.getLanguage()
				: StringHelper.concat(country, "/").append(locale.getLanguage()).toString());
		properties.put("#screen_width", SdkContext.deviceInfo.screenWidth);
		properties.put("#screen_height", SdkContext.deviceInfo.screenHeight);
		// Sends Configuration.orientation as a string, e.g. "1" for portrait or "2" for landscape.
		properties.put("#screen_orientation",
				String.valueOf(SdkContext.context.getResources().getConfiguration().orientation));
		properties.put("#client_timestamp", now);
		properties.put("#app_version_name", SdkContext.appInfo.versionName);
		// Uses the elapsed-realtime clock, so the tracker's startTime has to come from the same
		// clock. The difference is sent in whole seconds, truncated.
		long aliveTime = SystemClock.elapsedRealtime()
				- SiriusClient.Holder.INSTANCE.analysisHandler.sessionTracker.startTime;
		properties.put("#survival_time", aliveTime / 1000L);
		// Takes a fresh wall-clock reading rather than now, measures from appInfo.installTime, and
		// divides by 1000 to get whole seconds.
		long installMills = System.currentTimeMillis() - SdkContext.appInfo.installTime;
		properties.put("#install_time", installMills / 1000L);
	}
}

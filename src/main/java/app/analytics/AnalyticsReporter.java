/*
 * Sends each analytics event to two places: the server queue in StatisticsDispatcher, which takes
 * every event whose type and action are non-empty, and firebaseAnalytics.a, which gets only the
 * five types accepted by isAdOrSessionEvent. trackEvent handles one optional extra.
 * trackEventWithParams first drops empty extras and then branches on how many remain. Every
 * Firebase bundle is filled through addCommonParams, which reads AppContext.context, so that
 * context must be set before any call. getInstance lazily builds the one shared reporter.
 */
package app.analytics;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.activity.ViewStateHelpers;

import com.norvetra.light.led.light.tools.utils.MidUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.core.AppContext;

import app.logging.Logger;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class AnalyticsReporter {
    /**
     * Obtained once in the constructor from AppContext.context and used for every Firebase bundle
     * this instance sends.
     */
    public final FirebaseAnalytics firebaseAnalytics;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * reporter.
     */
    public static volatile AnalyticsReporter instance;

    public AnalyticsReporter() {
        // Throws NullPointerException when AppContext.context is not set yet, before
        // FirebaseAnalytics.getInstance is reached.
        Objects.requireNonNull(AppContext.context);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.context);
    }

    /**
     * Adds six device fields to the caller's bundle and overwrites any keys with the same names.
     * region is the SIM country, upper-cased, so a SIM reporting "de" gives "DE"; when the SIM
     * country is empty, the default locale's country is used instead.
     */
    public static void addCommonParams(Bundle bundle) {
        Context context = AppContext.context;
        String countryIso = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            // Without a telephony service, region stays empty, because the locale fallback is only
            // reached through a manager.
            if (telephonyManager != null) {
                countryIso = telephonyManager.getSimCountryIso().toUpperCase();
                if (TextUtils.isEmpty(countryIso)) {
                    countryIso = Locale.getDefault().getCountry().toUpperCase();
                }
            }
        } catch (Exception e) {
            // A failure, such as a null SIM country reaching toUpperCase, is only printed; region
            // then stays empty and the remaining fields are still added.
            e.printStackTrace();
        }
        bundle.putString("region", countryIso);
        bundle.putString("android_version", Build.VERSION.RELEASE);
        bundle.putInt("app_version", 8);
        bundle.putString("mid", MidUtils.getMid());
        bundle.putString("brand", Build.BRAND);
        bundle.putString("model", Build.MODEL);
    }

    /**
     * Builds a fresh five-entry list on every call and matches type exactly, case included. Null
     * or any other type gives false, and that false stops the Firebase half of every track method.
     */
    public static Boolean isAdOrSessionEvent(String type) {
        ArrayList events = new ArrayList();
        events.add("ad_impression");
        events.add("Ad_Impression_Revenue");
        events.add("Total_Ads_Revenue_001");
        events.add("first_open");
        events.add("session_start");
        return events.contains(type);
    }

    /**
     * Double-checked locking: the lock is only taken while instance is still null, and the second
     * check stops two racing threads from each building a reporter.
     */
    public static AnalyticsReporter getInstance() {
        if (instance == null) {
            synchronized (AnalyticsReporter.class) {
                if (instance == null) {
                    instance = new AnalyticsReporter();
                }
            }
        }
        return instance;
    }

    /**
     * True only for type app_env with action app_new_install, app_open or update. Callers pass the
     * result on as the saveState flag of the queued ReportTask.
     */
    public static boolean isAppEnvEvent(String type, String action) {
        return ("app_env".equals(type) && "app_new_install".equals(action)) || ("app_env".equals(type) && "app_open".equals(action)) || ("app_env".equals(type) && "update".equals(action));
    }

    /**
     * Firebase half of an event. Types outside isAdOrSessionEvent are logged as an error under tag
     * Statists and dropped. Accepted types get the common params plus action and go to
     * firebaseAnalytics.a, with type as the second argument.
     */
    public final void logBundleEvent(String type, String action, String extra) {
        if (!isAdOrSessionEvent(type).booleanValue()) {
            Logger.Tree logger = Logger.tree;
            logger.tag("Statists");
            logger.error("type为 " + type + "");
            return;
        }
        Bundle bundle = new Bundle();
        addCommonParams(bundle);
        bundle.putString("action", action);
        bundle.putString("", extra);
        this.firebaseAnalytics.a(bundle, type);
    }

    /**
     * Logs the call and rejects an empty type or action before anything is sent. It then queues a
     * server report, with the extra when it is non-empty and without it otherwise, and only after
     * that runs logBundleEvent.
     */
    public final void trackEvent(String type, String action, String extra) {
        boolean isAppEnvEvent = isAppEnvEvent(type, action);
        Logger.Tree logger = Logger.tree;
        logger.tag("Statists");
        StringBuilder sb = new StringBuilder(" type: ");
        sb.append(type);
        sb.append(" , action: ");
        sb.append(action);
        sb.append(TextUtils.isEmpty(extra) ? "" : "" + extra);
        logger.debug(sb.toString());
        // Checked after the debug log, so rejected calls still appear in the log.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(action)) {
            logger.tag("Statists");
            logger.error("type 或 action 为空，不进行打点");
            return;
        }
        if (!TextUtils.isEmpty(extra)) {
            StatisticsDispatcher.getInstance().sendEvent(type, action, extra, isAppEnvEvent);
        } else {
            StatisticsDispatcher.getInstance().sendSimpleEvent(type, action, isAppEnvEvent);
        }
        logBundleEvent(type, action, extra);
    }

    /**
     * Empty or null extras are dropped first, so ("a", "", "b") leaves [a, b] and takes the
     * multi-param branch. With none left, it queues a simple report and a bundle holding only the
     * common params and action. With exactly one left, it behaves like trackEvent with that extra.
     */
    public final void trackEventWithParams(String type, String action, String... extras) {
        Logger.Tree logger = Logger.tree;
        boolean isAppEnvEvent = isAppEnvEvent(type, action);
        ArrayList params = new ArrayList();
        for (String extra : extras) {
            if (!TextUtils.isEmpty(extra)) {
                params.add(extra);
            }
        }
        logger.tag("Statists");
        logger.debug(" type: " + type + " , action: " + action + "" + params);
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(action)) {
            logger.tag("Statists");
            logger.error("type 或 action 为空，不进行打点");
            return;
        }
        if (params.isEmpty()) {
            StatisticsDispatcher.getInstance().sendSimpleEvent(type, action, isAppEnvEvent);
            if (!isAdOrSessionEvent(type).booleanValue()) {
                logger.tag("Statists");
                logger.error("type为 " + type + "");
            } else {
                Bundle bundle = new Bundle();
                addCommonParams(bundle);
                bundle.putString("action", action);
                this.firebaseAnalytics.a(bundle, type);
            }
        } else if (params.size() == 1) {
            StatisticsDispatcher.getInstance().sendEvent(type, action, (String) params.get(0), isAppEnvEvent);
            logBundleEvent(type, action, (String) params.get(0));
        } else {
            // Copies the filtered list once, so the queued task and the numbered bundle keys see
            // the params in the same order.
            String[] expandParams = (String[]) params.toArray(new String[params.size()]);
            StatisticsDispatcher dispatcher = StatisticsDispatcher.getInstance();
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(action) && expandParams != null && expandParams.length > 0) {
                StringBuilder sb = new StringBuilder();
                for (String param : expandParams) {
                    sb.append(param);
                    sb.append(";");
                }
                // Joins the params with ';' for the debug log only, so [a, b] logs as "a;b"; the
                // task keeps the array itself.
                String joined = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
                logger.tag("Statistics");
                logger.debug(ViewStateHelpers.append(new StringBuilder("send type ").append(type).append(" action :"), action, " expand:", joined));
                // Enqueues directly on the dispatcher because sendEvent carries only one extra;
                // scheduleWork then submits the worker unless a run is already active.
                dispatcher.pendingTasks.add(new ReportTask(action, type, expandParams, isAppEnvEvent));
                dispatcher.scheduleWork();
            } else {
                logger.tag("Statistics");
                logger.error("sendNormalStatistics error!!, type:" + type + " action:" + action);
            }
            // As in logBundleEvent, types that are not accepted end here, after the server report
            // is already queued.
            if (!isAdOrSessionEvent(type).booleanValue()) {
                logger.tag("Statists");
                logger.error("type为 " + type + "");
                return;
            }
            Bundle bundle = new Bundle();
            addCommonParams(bundle);
            bundle.putString("action", action);
            // Params become bundle keys "1", "2" and so on in order, so [a, b] puts "1"=a and
            // "2"=b.
            int i = 1;
            for (String param : expandParams) {
                bundle.putString(i + "", param);
                i++;
            }
            this.firebaseAnalytics.a(bundle, type);
        }
    }
}

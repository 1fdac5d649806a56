/*
 * Routes throwables into a crash monitor. collect reports each throwable locally, then either
 * passes it to CrashMonitor or queues it until setup ends. init starts setup at most once, on a
 * background task: it reads an enable switch, builds a CrashConfig, initializes CrashMonitor, sets
 * initDone under the class lock and replays the queue. If the switch is off, initDone stays false
 * and collected throwables stay queued. Listeners in the two copy-on-write lists receive
 * occurrences and add entries to the extra info.
 */
package com.kwai.network.core;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.library.crash.model.CrashRation;
import com.kwai.network.library.crash.model.message.ExceptionMessage;
import com.kwai.network.sdk.api.SdkConfig;
import com.kwai.network.sdk.core.IKwaiAdSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 异常（崩溃）收集帮助类
 */
public class ExceptionCollectorHelper {

    /**
     * Set only by the init task, after CrashMonitor.init has run.
     */
    public static final AtomicBoolean initDone = new AtomicBoolean(false);
    /**
     * Copy-on-write, so adding listeners while another thread iterates does not throw
     * ConcurrentModificationException.
     */
    public static final List<CrashInfoProvider> crashListeners = new CopyOnWriteArrayList<>();
    public static final List<ExceptionListener> exceptionListeners = new CopyOnWriteArrayList<>();
    /**
     * Created lazily by collect. The init task clears it and sets it to null after replaying it.
     */
    public static List<Throwable> pendingCrashes;
    /**
     * Set under the lock before the task runs, so a second init returns at once even while the
     * first is still working. It is never reset.
     */
    public static boolean initStarted;

    /**
     * Only types 1, 3 and 4 are logged, but every listener receives the crash detail for any type.
     */
    public static void notifyOccurred(int crashType, final ExceptionMessage exceptionMessage) {
        if (crashType == 1 || crashType == 3 || crashType == 4) {
            AdLog.debug("AdExceptionCollectorHelper", "onOccurred crashType=" + crashType);
        }
        for (final ExceptionListener listener : exceptionListeners) {
            listener.onOccurred(crashType, exceptionMessage.crashDetail);
        }
    }

    public static synchronized void init(Context context) {
        // A null context returns before initStarted is set, so a later call with a context can
        // still start setup.
        if (context == null || initDone.get() || initStarted) {
            return;
        }
        initStarted = true;
        ThreadUtils.execute(new TimedTask() {
            @Override
            public void run() {
                ConfigStore config = ServiceManager.get(ConfigStore.class);
                // A missing config store gives null, and the check below treats null as enabled.
                Boolean enableCrashGather = config != null ? config.getBoolean(SwitchKeys.SWITCH_ENABLE_CRASH_GATHER, true) :
                        null;
                AdLog.debug("SwitchKeyConstants", "enable_crash_gather:" + enableCrashGather);
                // 未取到开关时默认开启
                if (enableCrashGather != null && !enableCrashGather) {
                    return;
                }
                AdLog.debug("AdExceptionCollectorHelper", "init");
                CrashMonitor.init(buildConfig());
                // initDone is set under the lock that collect takes, so a throwable is either queued
                // before this point and replayed below, or goes straight to CrashMonitor.
                synchronized (ExceptionCollectorHelper.class) {
                    initDone.set(true);
                }
                if (pendingCrashes != null) {
                    for (Throwable t : pendingCrashes) {
                        CrashMonitor.report(t);
                    }
                    pendingCrashes.clear();
                    pendingCrashes = null;
                }
            }
        });
    }

    @NonNull
    public static CrashConfig buildConfig() {
        Context context = ServiceManager.getContext();
        IKwaiAdSDK kwaiAdSDK = ServiceManager.get(IKwaiAdSDK.class);
        if (context == null) {
            return new CrashConfig(new CrashConfig.Builder());
        }
        File dir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
        } else {
            dir = context.getDataDir();
            if (dir == null) {
                String dataPath = Environment.getDataDirectory().getPath() + "/data/" + context.getPackageName();
                dir = new File(dataPath);
                if (!dir.exists()) {
                    dataPath = "/data/data/" + context.getPackageName();
                    dir = new File(dataPath);
                }
            }
        }
        dir = new File(dir, "kwad_ex");
        // mkdir creates only this last level, so the parent has to exist already.
        if (!dir.exists()) {
            dir.mkdir();
        }
        String logDir = dir.getAbsolutePath();

        boolean debugEnabled = true;
        if (kwaiAdSDK != null && context != null) {
            SdkConfig sdkConfig = JsonUtils.sdkConfig;
            String appId = TextUtils.isEmpty(sdkConfig.appId) ? "" : sdkConfig.appId;

            CrashConfig.Builder builder = new CrashConfig.Builder();
            builder.context = context;
            builder.nativeCrashEnabled = false;
            builder.anrEnabled = false;
            builder.debug = debugEnabled;
            builder.sdkVersion = kwaiAdSDK.getSDKVersion();
            builder.sdkVersionCode = kwaiAdSDK.getSDKVersionCode();
            builder.type = 0;

            builder.sdkPackage = "com.kwai.network";
            builder.packageName = context.getPackageName();
            builder.appId = kwaiAdSDK.getAppId();
            builder.appName = kwaiAdSDK.getAppName();
            builder.appVersion = JsonUtils.getAppVersion(context);
            String channel = EnvInfo.getChannel();
            builder.channel = TextUtils.isEmpty(channel) ? "" : channel;
            builder.sdkAppId = appId;
            builder.platform = "Android";
            builder.logDir = logDir;
            builder.reporter = new app.ads.callbacks.RequestCallback(0, kwaiAdSDK, context);
            builder.handler = new app.ads.callbacks.MultiCallbackHandler(11);

            List<String> extraHosts = new ArrayList<>();
            builder.hosts = extraHosts.toArray(new String[extraHosts.size()]);

            // CrashConstants is in this package, so the filter becomes "com.kwai.network.core". If
            // the substring step throws, the element stays null.
            String[] filterPkgs = new String[1];
            try {
                String pkg = CrashConstants.class.getName();
                filterPkgs[0] = pkg.substring(0, pkg.lastIndexOf("."));
            } catch (Throwable t) {
                AdLog.dispatchError(t);
            }
            builder.filterPackages = filterPkgs;

            String appIdKey = kwaiAdSDK.getAppId();

            // A rate for this app id wins over "default", and 1 is used when neither is present or
            // anything throws. Example: rates {"default":0.1, "123":0.5} give 0.5 for app id "123"
            // and 0.1 for any other.
            double sampleRate = 1;
            ConfigStore config = null;
            try {
                config = ServiceManager.get(ConfigStore.class);
                if (config != null) {
                    CrashRation crashRation =
                            config.getObject(SwitchKeys.SWITCH_CRASH_RATE, CrashRation.class, new CrashRation());
                    if (crashRation != null && crashRation.rates != null) {
                        HashMap<String, Double> rates = crashRation.rates;
                        Double defaultRate = rates.get("default");
                        Double appIdRate = rates.get(appIdKey);
                        if (appIdRate != null) {
                            sampleRate = appIdRate;
                        } else if (defaultRate != null) {
                            sampleRate = defaultRate;
                        }
                    }
                }
            } catch (Exception e) {
                sampleRate = 1;
            }

            builder.sampleRate = sampleRate;
            return new CrashConfig(builder);
        }

        return new CrashConfig(new CrashConfig.Builder());
    }

    /**
     * Each call puts a fresh random UUID, app and SDK details and sdkType into the info. A
     * listener's entry is added only when both its key and its info are non-null.
     */
    public static CustomInfo buildExtraInfo(IKwaiAdSDK kwaiAdSDK, Context context, int sdkType, int crashType) {
        CustomInfo extraInfo = new CustomInfo();
        extraInfo.put(CrashConstants.UUID_KEY, UUID.randomUUID().toString());
        extraInfo.put("mKsadAppId", kwaiAdSDK.getAppId());
        extraInfo.put("mKsadAppName", kwaiAdSDK.getAppName());
        extraInfo.put("mKsadAppPackageName", context.getPackageName());
        extraInfo.put("mKsadAppVersion", JsonUtils.getAppVersion(context));
        extraInfo.put("mKsadSdkName", "com.kwai.network.sdk");
        extraInfo.put("mKsadSdkVersion", "1.2.13");
        extraInfo.put("mKsadSdKVersionCode", Integer.valueOf(10213));
        extraInfo.put("mKsadSdkType", Integer.valueOf(sdkType));

        for (CrashInfoProvider listener : crashListeners) {
            String key = listener.getKey();
            JSONObject jsonObject = listener.getInfo();
            if (key != null && jsonObject != null) {
                extraInfo.put(listener.getKey(), listener.getInfo());
            }
        }

        return extraInfo;
    }

    /**
     * 本地收集异常/崩溃
     */
    public static synchronized void collect(Throwable t) {
        // 本地收集
        AdLog.report(t);
        if (!initDone.get()) {
            if (pendingCrashes == null) {
                pendingCrashes = new CopyOnWriteArrayList<>();
            }
            pendingCrashes.add(t);
            return;
        }
        CrashMonitor.report(t);
    }
}

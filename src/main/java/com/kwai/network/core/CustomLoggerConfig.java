/*
 * Holds the shared event loggers used across the SDK and sets up custom event reporting.
 * initCustomEventRation loads the event ration setting into SdkHolder and then initializes the
 * EventTracker with a ReportLogger.
 */
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.library.customLogger.intenal.CustomEventRation;

import org.json.JSONObject;

public class CustomLoggerConfig {
    public static final EventLogger adEventLogger = new AdEventLoggerImpl();
    public static final EventLogger pageEventLogger = new PageEventLogger();
    public static final EventLogger openLandPageLogger = new OpenLandPageLogger();
    public static final EventLogger downloadLogger = new DownloadLogger();
    public static final EventLogger videoLogger = new VideoLogger();
    public static final EventLogger installLogger = new InstallLogger();

    public static void initCustomEventRation() {
        try {
            ConfigStore configStore = ServiceManager.get(ConfigStore.class);
            // With no ConfigStore the ration is set to null. With one, a fresh CustomEventRation
            // is the default when the key has no value.
            SdkHolder.eventRation = configStore != null
                    ? configStore.getObject(SwitchKeys.CUSTOM_EVENT_RATION_SWITCH_KEY, CustomEventRation.class, new CustomEventRation())
                    : null;
        } catch (Exception e) {
            // A failure is only logged: eventRation keeps its earlier value and the tracker below
            // is still initialized.
            AdLog.warn("CustomLoggerConfig", "initCustomEventRation Error " + e.getMessage());
        }
        EventTracker.getInstance().initialize(new ReportLogger(), new JSONObject(), false, true);
    }
}

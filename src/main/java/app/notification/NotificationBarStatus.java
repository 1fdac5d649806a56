/*
 * Reports whether the persistent notification bar has permission by logging the result and sending
 * an analytics event marked active or inactive. The constructor looks up the system
 * NotificationManager from the shared application context.
 */
package app.notification;

import android.app.NotificationManager;
import android.content.Context;

import app.analytics.AnalyticsReporter;

import app.logging.Logger;

import com.norvetra.light.led.light.tools.utils.PermissionChecker;

import app.core.AppContext;

public final class NotificationBarStatus {
	public static NotificationBarStatus instance;
	public final NotificationManager manager;

	public NotificationBarStatus() {
		// Requires AppContext.context to be set before construction.
		this.manager = (NotificationManager) AppContext.context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public static void logStatus() {
		final boolean status = PermissionChecker.hasPermission();
		final Logger.BroadcastTree logger = Logger.broadcaster;
		logger.setTag("NotificationWorker");
		logger.verbose("常驻通知栏是否有权限：%s", Boolean.valueOf(status));
		// Both branches send the same category and action and differ only in the label.
		if (status) {
			AnalyticsReporter.getInstance().trackEvent("notification_bar", "notification_bar_status", "active");
		} else {
			AnalyticsReporter.getInstance().trackEvent("notification_bar", "notification_bar_status", "inactive");
		}
	}
}

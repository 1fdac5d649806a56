/*
 * Builds the ongoing foreground notification for the flashlight and SOS controls.
 * buildNotification creates a small and a big RemoteViews through buildRemoteViews, makes sure the
 * low-importance channel exists, and assembles a silent, ongoing, max-priority notification.
 * buildRemoteViews reads the current FlashState to pick each button's icon and wires each button
 * to a broadcast, so the notification must be rebuilt to show a state change.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.norvetra.light.led.light.tools.R;

import app.core.AppContext;
import app.flash.FlashState;

/**
 * 负责构建常驻通知栏使用的 Notification 及其小/大 RemoteViews
 */
public final class NotificationFactory {

    public static Notification buildNotification() {
        // 1) 构建小视图（默认大小）——使用 j_
        final RemoteViews contentViewSmall = buildRemoteViews(R.layout.j_);

        // 2) 构建大视图（用于展开状态）——使用 ja
        final RemoteViews bigContentView = buildRemoteViews(R.layout.ja);

        // 3) 通知渠道与 Builder
        final Context context = AppContext.context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Android ignores later changes an app makes to an existing channel's sound and
            // vibration, so edits to these settings apply only where the channel does not yet
            // exist.
            if (manager.getNotificationChannel("flash_permanent_channel") == null) {
                final NotificationChannel channel = new NotificationChannel(
                        "flash_permanent_channel",
                        "flash_permanent_channel",
                        NotificationManager.IMPORTANCE_LOW
                );
                channel.setSound(null, null);
                channel.setVibrationPattern(null);
                channel.setShowBadge(false);
                // A failure to create the channel is printed and swallowed, and the notification
                // is still built against this channel id.
                try {
                    manager.createNotificationChannel(channel);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        // The channel id must match the one created above; before Android O, NotificationCompat
        // ignores it.
        final NotificationCompat.Builder foregroundBuilder = new NotificationCompat.Builder(AppContext.getAppContext(), "flash_permanent_channel");
        foregroundBuilder.setSound(null);
        foregroundBuilder.setSmallIcon(R.mipmap.i);
        foregroundBuilder.setWhen(System.currentTimeMillis());

        // 4) 设置小/大内容视图
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ 直接使用 API 设置小/大自定义视图
            foregroundBuilder.setCustomContentView(contentViewSmall);  // 小视图
            foregroundBuilder.setCustomBigContentView(bigContentView); // 大视图
        } else {
            // Below Android 12, the big layout serves as the only content view.
            foregroundBuilder.setCustomContentView(bigContentView);
        }
        foregroundBuilder.setGroup("GROUP_FLASH");
        foregroundBuilder.setGroupSummary(false);
        foregroundBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        foregroundBuilder.setOngoing(true);
        final Notification notification = foregroundBuilder.build();
        // The foreground-service flag is OR-ed onto the built notification, which keeps the flags
        // NotificationCompat already set, such as ongoing.
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        return notification;
    }

    /**
     * 根据 layout id 构建 RemoteViews，并设置状态图标与 PendingIntent。
     * layoutResId 可以为 j_（小）或 ja（大）。
     */
    public static RemoteViews buildRemoteViews(int layoutResId) {
        // Each call builds fresh views for the given layout and reads FlashState.instance, which
        // must already be set.
        final RemoteViews views = new RemoteViews(AppContext.context.getPackageName(), layoutResId);

        // 设置手电筒图标与点击 intent
        final FlashState state = FlashState.instance;
        views.setImageViewResource(
                R.id.qt,
                state.isTorchOn() ? R.drawable.ni : R.drawable.nh
        );
        // The torch and SOS buttons use distinct request codes, 8888 and 8889, and distinct
        // actions, so their PendingIntents stay separate. FLAG_UPDATE_CURRENT replaces the extras
        // of an existing match, and Android 12 and later require an explicit mutability flag,
        // hence FLAG_IMMUTABLE there.
        views.setOnClickPendingIntent(
                R.id.qt,
                PendingIntent.getBroadcast(
                        AppContext.context,
                        8888,
                        new Intent("action_update_flash_status"),
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                                : PendingIntent.FLAG_UPDATE_CURRENT
                )
        );

        // 设置 SOS 图标 & click
        views.setImageViewResource(
                R.id.qu,
                state.isSosOn() ? R.drawable.nk : R.drawable.nj
        );
        // Same pattern as the torch button, with its own request code and action.
        views.setOnClickPendingIntent(
                R.id.qu,
                PendingIntent.getBroadcast(
                        AppContext.context,
                        8889,
                        new Intent("action_update_sos_status"),
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                                : PendingIntent.FLAG_UPDATE_CURRENT
                )
        );

        return views;
    }
}

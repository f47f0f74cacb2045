/*
 * Shows local notifications that open MainActivity when tapped. They are posted on the
 * "weldevel_channel5" channel, which sendNotification registers before each post on API 26 and
 * later. The two-argument overload forwards with Constants.NOTIFICATION_MESSAGE, and
 * testNotification goes through it with fixed text. Each notification's id is the current
 * timestamp in seconds.
 */
package com.weldevel.factory.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.weldevel.core.helper.TimeUtils;
import com.weldevel.factory.MainActivity;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.config.Constants;

public class WeldevelNotificationManager {

    private static WeldevelNotificationManager instance;

    private WeldevelNotificationManager() {
    }

    /*
     * Initialize object. If does not exist already, create
     */
    public static WeldevelNotificationManager getInstance(){

        if(instance == null){
            instance = new WeldevelNotificationManager();
        }

        return instance;
    }


    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Context context = WeldevelApp.getContext();
            CharSequence name = context.getString(R.string.notification_channel_name);
            String description = "Weldevel Workfields notification channel";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            //Create instance of NotificationChannel
            NotificationChannel channel = new NotificationChannel("weldevel_channel5", name, importance);
            channel.setDescription(description);
            //Set vibration
            channel.enableVibration(true);
            //Set vibration pattern
            channel.setVibrationPattern(new long[]{1000, 500, 1000});

            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            // The vibration pattern above is read as delay, on, off in milliseconds: wait 1000,
            // vibrate 500, pause 1000.
            notificationManager.createNotificationChannel(channel);
        }
    }


    public void testNotification() {
        String title = "Workfields testing";
        String text = "NB! This is Workfields app test notification";
        sendNotification(title, text);
    }

    public void sendNotification(String title, String text) {
        sendNotification(title, text, Constants.NOTIFICATION_MESSAGE);
    }

    public void sendNotification(String title, String text, int type) {

        // Called on every send, so the channel exists before the builder refers to its id. Below
        // API 26 it does nothing, and NotificationCompat ignores the channel id.
        createNotificationChannel();

        Context context = WeldevelApp.getContext();

        Intent intent = new Intent(context, MainActivity.class);

        // Together these flags clear any existing task, so a tap starts MainActivity fresh instead
        // of returning to the screen last shown.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Each call uses the same request code and an equal intent, so every notification resolves
        // to the same PendingIntent. FLAG_IMMUTABLE is required for apps targeting Android 12 and
        // later.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // PRIORITY_HIGH affects only versions before API 26; from API 26 on, the channel's default
        // importance applies.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "weldevel_channel5")
                .setSmallIcon(R.drawable.ic_logo_markonly)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // use time in second as id
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Two notifications sent within the same second share an id, so the later one replaces the
        // earlier one instead of stacking. For example, two calls at timestamp 1700 leave one
        // notification visible.
        notificationManager.notify(TimeUtils.getCurrentTimestamp(), builder.build());
    }
}

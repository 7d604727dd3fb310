/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications. onMessageReceived
 * drops messages that have no notification part and passes the rest, with their data map, to
 * showNotification. showNotification builds an intent to GirisSayfasi that carries the title and
 * body. It adds a big picture when the data map holds a "picture_url", creates the notification
 * channel on Android O and later, and posts the result. onNewToken only logs that a token arrived.
 */
package platform.tnts.elifba.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import platform.tnts.elifba.GirisSayfasi;
import platform.tnts.elifba.R;

/**
 * Turns each incoming push message with a notification part into a system notification that opens
 * GirisSayfasi when tapped.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived( RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Map<String, String> data = remoteMessage.getData();
        // A message with only a data payload has no notification part, so there is nothing to show.
        if (notification == null) {
            return;
        }
        Log.d("demo_user", "Notification Message Body: " + remoteMessage.getNotification().getBody());
        System.out.println("get Body" + remoteMessage.getNotification().getBody());
        Log.d("demo_user", "get From : " + remoteMessage.getFrom());

        showNotification(notification, data);
    }


    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Only a fixed message is logged; the token value is neither logged nor kept by this
        // class.
        Log.e("NEW_TOKEN ", "token received");
    }

    private void showNotification(RemoteMessage.Notification notification, Map<String, String> data) {
        // The launcher mipmap serves as both the large icon here and the small icon set on the
        // builder below.
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        System.out.println("get Body data "+data);
        Log.d("demo_user", "get From data: " + data);
        
        Intent intent = new Intent(this, GirisSayfasi.class);
        // The receiving activity must read these two extra keys to get the title and body; either
        // may be null when the push leaves that field empty.
        intent.putExtra("bodyShowNotify", notification.getBody());
        intent.putExtra("titleShowNotify", notification.getTitle());
        System.out.println("get Body" + notification.getBody());
        Log.d("demo_user", "get From : " + notification.getTitle());


        // With CLEAR_TOP, if GirisSayfasi is already in the task, the activities above it are
        // finished and it is brought forward instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Every notification uses request code 0: FLAG_UPDATE_CURRENT puts this message's extras
        // into the pending intent, and FLAG_ONE_SHOT lets it be sent only once.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        // This id must match the channel created further down for Android O and later; the channel
        // only needs to exist by the time notify is called.
        String channelId = "channel_id";
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setContentTitle(notification.getTitle())
                        .setContentText(notification.getBody())
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(contentIntent)
                        .setTicker(notification.getTitle())
                        .setLargeIcon(icon)
                        .setColor(Color.RED)
                        .setLights(Color.RED, 1000, 300)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setSmallIcon(R.mipmap.ic_launcher);

        // The picture is downloaded synchronously before the notification is posted, so a slow URL
        // delays it. Any IOException, including a malformed URL, is printed and the notification
        // is still posted, just without the big picture.
        try {
            String picture_url = data.get("picture_url");
            if (picture_url != null && !"".equals(picture_url)) {
                URL url = new URL(picture_url);

                InputStream pictureStream = url.openConnection().getInputStream();
                Bitmap bigPicture = BitmapFactory.decodeStream(pictureStream);
                pictureStream.close();

                // When the notification is expanded, the summary text repeats the body under the
                // picture.
                notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigPicture).setSummaryText(notification.getBody())
                );
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Below that, the channel id is ignored and the builder's
        // priority, sound and lights apply. Re-creating an existing channel only updates its name
        // and description, so changing the importance, lights or vibration here does not reach
        // installs that already have the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "channel_name";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("channel description");
            notificationChannel.setShowBadge(true);
            notificationChannel.canShowBadge();
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The fixed id 0 makes each new push replace the notification already shown instead of
        // adding another.
        notificationManager.notify(0, notificationBuilder.build());

    }

}

/*
 * Feeds messages to the messaging service and inspects what the notification manager received: the
 * channel, title, text, optional big picture, and the tap intent. That intent opens the home
 * screen with the message's title and body. Each receive call sets up a fresh service, expects the
 * channel named channel_id to exist, and reads the notification posted with id 0.
 */
package platform.tnts.elifba.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import platform.tnts.elifba.GirisSayfasi;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * Gives each test its own directory for the picture file, which is removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Uses a fixed title and body, so tests that only vary the data map can check against them.
     */
    private Notification receive(Map<String, String> data) {
        return receive(data, "Yeni ders", "Bugün elif");
    }

    private Notification receive(Map<String, String> data, String title, String body) {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage("sender-1", data, new RemoteMessage.Notification(title, body)));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("channel_id"));
        // Reads id 0, so when a later message is posted under the same id, that later one is
        // returned.
        return shadowOf(manager).getNotification(0);
    }

    @Test
    public void messageBecomesANotificationThatOpensHome() {
        Notification notification = receive(new HashMap<>());
        assertEquals("channel_id", notification.getChannelId());
        assertEquals("Yeni ders", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Bugün elif", notification.extras.getString(Notification.EXTRA_TEXT));
        // An empty data map has no picture_url, so no big picture is expected.
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));

        // The saved intent is the one the PendingIntent was created from, so its extras can be
        // read without sending it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(GirisSayfasi.class.getName(), tap.getComponent().getClassName());
        assertEquals("Bugün elif", tap.getStringExtra("bodyShowNotify"));
        assertEquals("Yeni ders", tap.getStringExtra("titleShowNotify"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void tapOnTheSecondOfTwoMessagesOpensWithTheSecond() throws Exception {
        receive(new HashMap<>(), "Kandil", "Kandiliniz mübarek olsun");
        Notification second = receive(new HashMap<>(), "Hatırlatma", "Oyunda 500 puanı geç");
        assertEquals("Oyunda 500 puanı geç", second.extras.getString(Notification.EXTRA_TEXT));

        // Sending the PendingIntent starts the activity on the application, so that is where the
        // started intent is read from.
        second.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GirisSayfasi.class.getName(), opened.getComponent().getClassName());
        assertEquals("Hatırlatma", opened.getStringExtra("titleShowNotify"));
        assertEquals("Oyunda 500 puanı geç", opened.getStringExtra("bodyShowNotify"));
    }

    @Test
    public void pictureUrlAddsABigPicture() throws Exception {
        File png = folder.newFile("picture.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A real 4 by 4 PNG, so the service has a decodable image at a file URI.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Map<String, String> data = new HashMap<>();
        data.put("picture_url", png.toURI().toString());
        Notification notification = receive(data);
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        // With a picture present, the body is also expected as the big-picture summary text.
        assertEquals("Bugün elif", notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
    }

    @Test
    public void aBadPictureUrlStillPostsTheNotification() {
        Map<String, String> data = new HashMap<>();
        // An unparseable URL must not stop the notification; it is posted without a picture.
        data.put("picture_url", "not a url");
        Notification notification = receive(data);
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void aDataOnlyMessagePostsNothing() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // A null notification part makes this a data-only message.
        service.onMessageReceived(new RemoteMessage("sender-1", new HashMap<>(), null));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void newTokenIsLogged() {
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-1");
        // The tag includes its trailing space, so it must be matched exactly.
        assertTrue(ShadowLog.getLogsForTag("NEW_TOKEN ").stream().anyMatch(item -> item.type == Log.ERROR));
    }
}

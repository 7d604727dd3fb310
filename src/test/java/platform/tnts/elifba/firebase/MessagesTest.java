/*
 * Fills in the saved title and message before the messages screen starts. The test then checks
 * that the screen shows them, fills a native ad template, and shares the app text through a
 * chooser.
 */
package platform.tnts.elifba.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import platform.tnts.elifba.R;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void showsTheSavedMessageANativeAdAndShares() {
        // Written before buildActivity because the screen reads these keys during setup; this is
        // the same file the home screen writes.
        RuntimeEnvironment.getApplication().getSharedPreferences("your_shared_pref_name", Context.MODE_PRIVATE).edit()
                .putString("titleForeground", "Duyuru").putString("messageForeground", "Yeni sureler eklendi").commit();
        firebaseMessages screen = Robolectric.buildActivity(firebaseMessages.class).setup().get();
        assertEquals("Duyuru", ((TextView) screen.findViewById(R.id.text1)).getText().toString());
        assertEquals("Yeni sureler eklendi", ((TextView) screen.findViewById(R.id.text2)).getText().toString());

        // The ad text appears only after posted work has run on the main looper.
        ShadowLooper.idleMainLooper();
        assertEquals("Test ad", ((TextView) screen.findViewById(R.id.my_template)).getText().toString());

        screen.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual SEND intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(screen.getString(R.string.shareApp), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}

/*
 * Starts the home activity under Robolectric and checks three things: where its buttons lead, what
 * the back-press dialog does, and which launch-intent extras it writes to shared preferences. Each
 * screen that starts is taken from the activity's queue of started intents. After each dialog
 * click the main looper is idled before its result is checked.
 */
package platform.tnts.elifba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import platform.tnts.elifba.firebase.firebaseMessages;
import platform.tnts.elifba.oyun.AnasayfaOyun;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private GirisSayfasi start(Intent intent) {
        return Robolectric.buildActivity(GirisSayfasi.class, intent).setup().get();
    }

    /**
     * The preferences file that the home screen saves notification text into, and the same one the
     * messages screen reads in MessagesTest.
     */
    private SharedPreferences saved(Context context) {
        return context.getSharedPreferences("your_shared_pref_name", Context.MODE_PRIVATE);
    }

    @Test
    public void eachButtonOpensItsSection() {
        GirisSayfasi home = start(null);
        // Parallel arrays: the button at each index must open the screen at the same index, so
        // reordering one array without the other breaks the test.
        int[] ids = {R.id.elifCalismasi, R.id.sureEzberi, R.id.elifOyunlari, R.id.aboutMe, R.id.tensurah, R.id.showNotification};
        Class<?>[] screens = {PratikAnasayfa.class, AnasayfaDualar.class, AnasayfaOyun.class, MyApps.class, SurahMainPage.class, firebaseMessages.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own launch only.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backAsksToRateOrExit() {
        GirisSayfasi home = start(null);
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's button listener runs from a posted message, so the looper is idled before
        // the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=platform.tnts.elifba", store.getDataString());
        // Rating leaves the home screen open; only the negative button below finishes it.
        assertTrue(!home.isFinishing());

        // A second back press builds a fresh dialog, and that is the one getLatestDialog now
        // returns.
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());
    }

    @Test
    public void notificationExtrasAreSaved() {
        Intent plain = new Intent().putExtra("title", "Başlık").putExtra("message", "Mesaj");
        GirisSayfasi home = start(plain);
        assertEquals("Mesaj", saved(home).getString("messageForeground", null));
        assertEquals("Başlık", saved(home).getString("titleForeground", null));

        // both sets present: the notification's own extras win
        Intent both = new Intent(plain).putExtra("titleShowNotify", "T2").putExtra("bodyShowNotify", "B2");
        // A new activity is built, but it writes to the same preferences file, so B2 and T2 must
        // overwrite the values the first start saved.
        home = start(both);
        assertEquals("B2", saved(home).getString("messageForeground", null));
        assertEquals("T2", saved(home).getString("titleForeground", null));
    }

    @Test
    public void nothingIsSavedWithoutAMessage() {
        // There is a title under each key set but a message under neither, so nothing is written,
        // not even the title.
        GirisSayfasi home = start(new Intent().putExtra("title", "Yalnız başlık").putExtra("titleShowNotify", "T"));
        assertNull(saved(home).getString("titleForeground", null));
    }
}

/*
 * Checks that the surah menu opens each of its ten surah screens. It also checks that backing out
 * of three menu screens returns home, records an ad time and finishes. The ad is detected through
 * the last_ad_time value stored in the ad_prefs preferences.
 */
package platform.tnts.elifba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import platform.tnts.elifba.oyun.AnasayfaOyun;
import platform.tnts.elifba.sureler.NasAct;
import platform.tnts.elifba.sureler.felak;
import platform.tnts.elifba.sureler.fil;
import platform.tnts.elifba.sureler.ihlas;
import platform.tnts.elifba.sureler.izaCaeNasr;
import platform.tnts.elifba.sureler.kafirun;
import platform.tnts.elifba.sureler.kevser;
import platform.tnts.elifba.sureler.kureys;
import platform.tnts.elifba.sureler.maunEraeytellezi;
import platform.tnts.elifba.sureler.tebbet;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    @Test
    public void surahMenuOpensTheTenSurahs() {
        SurahMainPage menu = Robolectric.buildActivity(SurahMainPage.class).setup().get();
        // Index i of buttons pairs with index i of surahs.
        int[] buttons = {R.id.fil, R.id.kureys, R.id.eraytellezi, R.id.kevser, R.id.kafirun, R.id.nasr, R.id.tebbet,
                R.id.ihlas, R.id.felak, R.id.nas};
        Class<?>[] surahs = {fil.class, kureys.class, maunEraeytellezi.class, kevser.class, kafirun.class,
                izaCaeNasr.class, tebbet.class, ihlas.class, felak.class, NasAct.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(surahs[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backFromAMenuGoesHomeAndShowsTheDueInterstitial() {
        Class<?>[] menus = {PratikAnasayfa.class, SurahMainPage.class, AnasayfaOyun.class};
        for (Class<?> type : menus) {
            // Clearing before each menu makes last_ad_time start at the default 0, so a time
            // stored by an earlier iteration cannot satisfy the check below.
            RuntimeEnvironment.getApplication().getSharedPreferences("ad_prefs", Context.MODE_PRIVATE).edit().clear().commit();
            Activity menu = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
            // Lets work posted during setup run before back is pressed; the second idle runs
            // whatever back posted.
            ShadowLooper.idleMainLooper();
            menu.onBackPressed();
            ShadowLooper.idleMainLooper();
            assertEquals(GirisSayfasi.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            // The class name is the failure message, so a failing iteration names its menu.
            assertTrue(type.getSimpleName(), menu.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE).getLong("last_ad_time", 0) > 0);
            assertTrue(menu.isFinishing());
        }
    }
}

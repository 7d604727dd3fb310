/*
 * Clicks each prayer button and checks the player the screen keeps in its mediaPlayer field: its
 * source recording, that it is playing, and that the player before it was released. Leaving by
 * back, or by the plain pause, stop and destroy lifecycle, must release the last player.
 */
package platform.tnts.elifba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PrayersTest {

    @Test
    public void eachButtonPlaysItsRecordingOneAtATime() {
        // Gives every data source a one-second duration so the shadow players can prepare and
        // start.
        Host.playableSounds();
        AnasayfaDualar prayers = Robolectric.buildActivity(AnasayfaDualar.class).setup().get();
        int[] buttons = {R.id.barikDuası, R.id.ayetelkursi, R.id.fatiha, R.id.subhaneke, R.id.tahiyat, R.id.salliDuasi,
                R.id.vecehtu, R.id.konut1, R.id.konut2, R.id.rabbenaAtina, R.id.rabbenagfirli, R.id.eliflammim};
        int[] recordings = {R.raw.barik, R.raw.ayetelkursi, R.raw.fatiha, R.raw.subhaneke, R.raw.tahiyat, R.raw.salli,
                R.raw.vecehtu, R.raw.kunut1, R.raw.kunut2, R.raw.amentu, R.raw.rabbena, R.raw.eliflammim};
        MediaPlayer previous = null;
        for (int i = 0; i < buttons.length; i++) {
            prayers.findViewById(buttons[i]).performClick();
            assertEquals(recordings[i], shadowOf(prayers.mediaPlayer).getSourceResId());
            assertTrue(prayers.mediaPlayer.isPlaying());
            if (previous != null) {
                // END is the released state, so each new click is expected to have released the
                // previous player.
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(previous).getState());
            }
            previous = prayers.mediaPlayer;
        }

        prayers.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(previous).getState());
        assertEquals(GirisSayfasi.class.getName(), shadowOf(prayers).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prayers.isFinishing());
    }

    @Test
    public void leavingWithoutBackReleasesThePlayer() {
        Host.playableSounds();
        ActivityController<AnasayfaDualar> screen = Robolectric.buildActivity(AnasayfaDualar.class).setup();
        screen.get().findViewById(R.id.fatiha).performClick();
        MediaPlayer player = screen.get().mediaPlayer;
        // There is no back press here, so the release must come from one of these lifecycle steps.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}

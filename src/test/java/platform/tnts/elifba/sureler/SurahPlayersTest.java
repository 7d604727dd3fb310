/*
 * Runs four listener scenarios on each screen in SCREENS, putting the class name in each assert
 * message so a failure names its screen. Rows are tapped through performItemClick with a freshly
 * built row view. The scenarios cover continuous play down the verse list, row highlighting, the
 * MediaController shown on touch, and audio focus changes sent through the listener the screen
 * registered with AudioManager. They also cover releasing the player on back and on a plain pause,
 * stop and destroy.
 */
package platform.tnts.elifba.sureler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.MediaController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;
import java.util.List;

import platform.tnts.elifba.Host;
import platform.tnts.elifba.R;

/**
 * The ten surah players, each run the way a listener would use it.
 */
@RunWith(RobolectricTestRunner.class)
public class SurahPlayersTest {
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(fil.class, kureys.class,
            maunEraeytellezi.class, kevser.class, kafirun.class, izaCaeNasr.class, tebbet.class, ihlas.class,
            felak.class, NasAct.class);

    @Before
    public void sounds() {
        Host.playableSounds();
    }

    private static MediaPlayer player(Activity screen) {
        // NasAct and felak keep their player in a field named "player"; the other eight screens
        // use "mediaPlayer".
        return ReflectionHelpers.getField(screen, screen instanceof NasAct || screen instanceof felak ? "player" : "mediaPlayer");
    }

    private static ListView list(Activity screen) {
        return screen.findViewById(R.id.lstQuran);
    }

    /**
     * Builds a fresh row view and counts any background colour other than transparent as
     * highlighted. The cast assumes rows get a ColorDrawable background.
     */
    private static boolean highlighted(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        ColorDrawable background = (ColorDrawable) adapter.getView(position, null, list).getBackground();
        return background.getColor() != Color.TRANSPARENT;
    }

    /**
     * Passes the row position as both position and id.
     */
    private static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * The tests rely on one idle of Host.SOUND_MS being long enough for a verse sound to finish
     * and its completion handling to run.
     */
    private static void playToEnd() {
        ShadowLooper.idleMainLooper(Host.SOUND_MS, TimeUnit.MILLISECONDS);
    }

    @Test
    public void tapPlaysThatVerseThenEachNextOneUntilTheLast() {
        for (Class<? extends Activity> type : SCREENS) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            ListView list = list(screen);
            // Starting at the second-to-last row keeps each pass short: one completion moves play
            // to the last row, and the next one runs past the end.
            int last = list.getAdapter().getCount() - 1;

            tap(list, last - 1);
            MediaPlayer player = player(screen);
            assertTrue(type.getSimpleName(), player.isPlaying());
            assertTrue(type.getSimpleName(), highlighted(list, last - 1));

            // After one completion the same player object must still be playing, now on the last
            // row, with the highlight moved off the row before.
            playToEnd();
            assertTrue(type.getSimpleName(), player.isPlaying());
            assertTrue(type.getSimpleName(), highlighted(list, last));
            assertFalse(type.getSimpleName(), highlighted(list, last - 1));

            // Finishing the last verse must end and clear the player and abandon the focus
            // listener that was requested. It must also leave currentIndex one past the last row,
            // e.g. 7 for a 7-row list where last is 6.
            playToEnd();
            assertEquals(type.getSimpleName(), ShadowMediaPlayer.State.END, shadowOf(player).getState());
            assertNull(type.getSimpleName(), player(screen));
            AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
            assertEquals(type.getSimpleName(), shadowOf(audio).getLastAudioFocusRequest().listener,
                    shadowOf(audio).getLastAbandonedAudioFocusListener());
            assertEquals(type.getSimpleName(), last + 1, (int) ReflectionHelpers.getField(screen, "currentIndex"));
        }
    }

    @Test
    public void touchShowsTheControllerAndFocusLossPausesOrReleases() {
        for (Class<? extends Activity> type : SCREENS) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            ListView list = list(screen);
            tap(list, 0);

            long now = SystemClock.uptimeMillis();
            // A single ACTION_DOWN at (1, 1) must be enough to bring up the controller.
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            MediaController controller = ReflectionHelpers.getField(screen, "mediaController");
            assertTrue(type.getSimpleName(), controller.isShowing());

            AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
            AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
            // A transient loss must pause the player and a later gain must resume it; a full loss
            // must release the player and null the field.
            focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
            assertFalse(type.getSimpleName(), player(screen).isPlaying());
            focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
            assertTrue(type.getSimpleName(), player(screen).isPlaying());
            focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
            assertNull(type.getSimpleName(), player(screen));

            // The controller is still on screen: its buttons must not reach the released player.
            MediaController.MediaPlayerControl buttons = (MediaController.MediaPlayerControl) screen;
            // With no player, start, seekTo and pause must not throw, and isPlaying must report
            // false.
            buttons.start();
            buttons.seekTo(0);
            buttons.pause();
            assertFalse(type.getSimpleName(), buttons.isPlaying());
        }
    }

    @Test
    public void backReleasesThePlayer() {
        for (Class<? extends Activity> type : SCREENS) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            tap(list(screen), 0);
            MediaPlayer player = player(screen);
            // Back must end the player, null the field and finish the activity.
            screen.onBackPressed();
            assertEquals(type.getSimpleName(), ShadowMediaPlayer.State.END, shadowOf(player).getState());
            assertNull(type.getSimpleName(), player(screen));
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void leavingWithoutBackReleasesThePlayer() {
        for (Class<? extends Activity> type : SCREENS) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
            tap(list(controller.get()), 0);
            MediaPlayer player = player(controller.get());
            // Pausing, stopping and destroying without pressing back must release the player in
            // the same way.
            controller.pause().stop().destroy();
            assertEquals(type.getSimpleName(), ShadowMediaPlayer.State.END, shadowOf(player).getState());
            assertNull(type.getSimpleName(), player(controller.get()));
        }
    }
}

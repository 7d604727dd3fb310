/*
 * Plays the letter-form game under Robolectric, reading private fields by reflection:
 * selectedLetter is the letter being asked and mp is the current player. Tests pick an option by
 * its tag. They then check the score text, the stored best in HIGH_SCORE_MIX, which sound plays,
 * and when the four options are enabled. Each test first makes recordings playable and idles the
 * looper after setup.
 */
package platform.tnts.elifba.oyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import platform.tnts.elifba.Host;
import platform.tnts.elifba.R;

@RunWith(RobolectricTestRunner.class)
public class LetterFormGameTest {
    /**
     * The four answer buttons; button5 is the image that replays the asked letter's sound.
     */
    private static final int[] OPTIONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};

    @Before
    public void sounds() {
        Host.playableSounds();
    }

    private static SharedPreferences best() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("HIGH_SCORE_MIX", Context.MODE_PRIVATE);
    }

    private static HarfYazilisOyun start() {
        HarfYazilisOyun game = Robolectric.buildActivity(HarfYazilisOyun.class).setup().get();
        // Runs work posted during setup, so it has finished before the test reads fields or views.
        ShadowLooper.idleMainLooper();
        return game;
    }

    private static String letter(HarfYazilisOyun game) {
        return ReflectionHelpers.getField(game, "selectedLetter");
    }

    private static Button option(HarfYazilisOyun game, boolean right) {
        for (int id : OPTIONS) {
            Button button = game.findViewById(id);
            // Tags are quoted strings; a tag matches the asked letter when it begins with a quote,
            // the letter and an underscore, so elif2 does not match elif21. Passing right=false
            // returns the first option that does not match.
            if (((String) button.getTag()).startsWith("\"" + letter(game) + "_") == right) {
                return button;
            }
        }
        // Reached only when no option has the wanted match.
        throw new AssertionError("no such option");
    }

    private static int playedSound(HarfYazilisOyun game) {
        MediaPlayer player = ReflectionHelpers.getField(game, "mp");
        return shadowOf(player).getSourceResId();
    }

    private static String text(HarfYazilisOyun game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    @Test
    public void spinnerPicksTheTableOfFourDistinctLetters() {
        HarfYazilisOyun game = start();
        ((Spinner) game.findViewById(R.id.spinner)).setSelection(1);
        ShadowLooper.idleMainLooper();
        Set<String> letters = new HashSet<>();
        for (int id : OPTIONS) {
            String tag = (String) game.findViewById(id).getTag();
            assertTrue(tag, tag.endsWith("_b\""));
            // The letter is the text between the opening quote and the first underscore, so a tag
            // such as "elif2_b" gives elif2.
            letters.add(tag.substring(1, tag.indexOf('_')));
            assertFalse(text(game, id).isEmpty());
        }
        assertEquals(4, letters.size());
        assertTrue(letters.contains(letter(game)));
        // The asked letter's name is also the name of its raw recording and of its drawable.
        int sound = game.getResources().getIdentifier(letter(game), "raw", game.getPackageName());
        assertEquals(sound, playedSound(game));
        assertEquals(game.getResources().getIdentifier(letter(game), "drawable", game.getPackageName()),
                shadowOf(((ImageButton) game.findViewById(R.id.button5)).getDrawable()).getCreatedFromResId());

        game.findViewById(R.id.button5).performClick();
        assertEquals(sound, playedSound(game));
        Host.banner(game);
    }

    @Test
    public void rightAnswerScoresTenAndIsKeptAsBest() {
        HarfYazilisOyun game = start();
        MediaPlayer letter = ReflectionHelpers.getField(game, "mp");
        option(game, true).performClick();
        // The letter's player is released once an answer is clicked.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(letter).getState());
        MediaPlayer right = ReflectionHelpers.getField(game, "mp");
        assertEquals("10", text(game, R.id.puan));
        assertEquals(10, best().getInt("HIGH_SCORE_MIX", 0));
        for (int id : OPTIONS) {
            assertFalse(game.findViewById(id).isEnabled());
        }
        // The options stay disabled until two seconds of looper time pass; then they are enabled
        // again and the right-answer player has been released.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(game.findViewById(R.id.button1).isEnabled());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(right).getState());
    }

    @Test
    public void wrongAnswerCostsThree() {
        HarfYazilisOyun game = start();
        option(game, false).performClick();
        assertEquals("-3", text(game, R.id.puan));
        assertEquals(R.raw.yanlis, playedSound(game));
        // A wrong answer does not lock the options.
        assertTrue(game.findViewById(R.id.button1).isEnabled());
    }

    @Test
    public void aLetterIsNotMatchedByALongerOne() {
        HarfYazilisOyun game = start();
        ReflectionHelpers.setField(game, "selectedLetter", "elif2");
        Button button = game.findViewById(R.id.button1);
        // This tag shares the prefix elif2 but has a 1 before the underscore, so it counts as
        // wrong.
        button.setTag("\"elif21_b\"");
        button.performClick();
        assertEquals("-3", text(game, R.id.puan));
    }

    @Test
    public void resetClearsABestOver749() {
        // A stored best of 800, written before the game starts so that it is shown at setup.
        best().edit().putInt("HIGH_SCORE_MIX", 800).commit();
        HarfYazilisOyun game = start();
        assertEquals("800", text(game, R.id.skor));
        // At this best, the success line shows the dinle4 text.
        assertEquals(game.getString(R.string.dinle4), text(game, R.id.basari));
        game.findViewById(R.id.resetScore).performClick();
        // Reset removes the key rather than writing 0, and the score view then shows 0.
        assertFalse(best().contains("HIGH_SCORE_MIX"));
        assertEquals("0", text(game, R.id.skor));
    }
}

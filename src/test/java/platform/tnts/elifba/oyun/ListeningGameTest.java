/*
 * Drives the listening game activity ElifbaOyun under Robolectric, started with a "gameName"
 * extra, and checks its rounds, scoring, stored best score, hint and reset button. The helpers
 * read the private fields correctIndex and mediaPlayer by reflection, and get the current sound's
 * source from the MediaPlayer shadow. Each option button's tag holds the letter index it shows.
 * Best scores live in a preferences file named HIGH_SCORE_ plus the upper-case game name, under a
 * key of the same name, so a test seeds it before starting the activity.
 */
package platform.tnts.elifba.oyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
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
public class ListeningGameTest {
    /**
     * The four answer buttons, in the order the helpers and tests walk them; each button's tag is
     * compared with correctIndex.
     */
    private static final int[] OPTIONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};

    @Before
    public void sounds() {
        Host.playableSounds();
    }

    /**
     * The game name must be given in upper case here, e.g. "ELIF" for the activity started with
     * "elif", because that is how the tests pair them.
     */
    private static SharedPreferences best(String game) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("HIGH_SCORE_" + game, Context.MODE_PRIVATE);
    }

    /**
     * setup() takes the activity through create, start and resume, so the first round is already
     * on screen and its sound set when the test gets the activity.
     */
    private static ElifbaOyun start(String game) {
        return Robolectric.buildActivity(ElifbaOyun.class, new Intent().putExtra("gameName", game)).setup().get();
    }

    private static String text(ElifbaOyun game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /**
     * With right true this returns the button whose tag equals correctIndex; with false, the first
     * button in OPTIONS order whose tag differs. If no button fits, it fails with an
     * AssertionError.
     */
    private static View option(ElifbaOyun game, boolean right) {
        int answer = ReflectionHelpers.getField(game, "correctIndex");
        for (int id : OPTIONS) {
            if (((int) game.findViewById(id).getTag() == answer) == right) {
                return game.findViewById(id);
            }
        }
        throw new AssertionError("no such option");
    }

    /**
     * Reads the mediaPlayer field afresh on each call, so after a click it reports whichever
     * player the activity now holds.
     */
    private static int playedSound(ElifbaOyun game) {
        MediaPlayer player = ReflectionHelpers.getField(game, "mediaPlayer");
        return shadowOf(player).getSourceResId();
    }

    @Test
    public void roundPlaysALetterAndOffersFourDistinctImages() {
        ElifbaOyun game = start("bas");
        Set<Integer> letters = new HashSet<>();
        for (int id : OPTIONS) {
            int letter = (int) game.findViewById(id).getTag();
            // Letter indexes run from 0 to 27, and drawable names are one-based: tag 0 must show
            // "bas1" and tag 27 must show "bas28".
            assertTrue(letter >= 0 && letter < 28);
            letters.add(letter);
            assertEquals(game.getResources().getIdentifier("bas" + (letter + 1), "drawable", game.getPackageName()),
                    shadowOf(((android.widget.ImageButton) game.findViewById(id)).getDrawable()).getCreatedFromResId());
        }
        // Four tags that make a set of size four prove that no letter is offered twice.
        assertEquals(4, letters.size());
        int answer = ReflectionHelpers.getField(game, "correctIndex");
        // The opening sound is the raw resource of the correct letter, also one-based:
        // correctIndex 4 gives "bas5".
        int sound = game.getResources().getIdentifier("bas" + (answer + 1), "raw", game.getPackageName());
        assertEquals(sound, playedSound(game));

        MediaPlayer first = ReflectionHelpers.getField(game, "mediaPlayer");
        // Repeat must play the same sound on a new player and release the old one, which the
        // shadow reports as END.
        game.findViewById(R.id.repeat).performClick();
        assertEquals(sound, playedSound(game));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

        Host.banner(game);
    }

    @Test
    public void rightAnswerScoresAndNextRoundComesAfterTwoSeconds() {
        ElifbaOyun game = start("elif");
        MediaPlayer letter = ReflectionHelpers.getField(game, "mediaPlayer");
        // A right click must end the letter's player and play dogru on a new one.
        option(game, true).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(letter).getState());
        MediaPlayer right = ReflectionHelpers.getField(game, "mediaPlayer");
        // From a start of 0, a right answer gives 130. With nothing stored beforehand, that score
        // is saved as the best at once.
        assertEquals("130", text(game, R.id.puan));
        assertEquals(130, best("ELIF").getInt("HIGH_SCORE_ELIF", 0));
        assertEquals(R.raw.dogru, playedSound(game));
        // All options stay disabled while the feedback plays.
        for (int id : OPTIONS) {
            assertFalse(game.findViewById(id).isEnabled());
        }
        // Advancing the main looper by two seconds runs the delayed next round: options come back,
        // a new letter sound replaces dogru, and the dogru player is released.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        for (int id : OPTIONS) {
            assertTrue(game.findViewById(id).isEnabled());
        }
        assertNotEquals(R.raw.dogru, playedSound(game));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(right).getState());
    }

    @Test
    public void wrongAnswerCostsThreeAndKeepsTheBest() {
        // commit() writes synchronously, so the best of 400 is in place before the activity reads
        // it.
        best("USTUN").edit().putInt("HIGH_SCORE_USTUN", 400).commit();
        ElifbaOyun game = start("ustun");
        option(game, false).performClick();
        // A wrong answer from 0 gives -3. The shown and stored best stay at 400, since -3 does not
        // beat it.
        assertEquals("-3", text(game, R.id.puan));
        assertEquals("400", text(game, R.id.skor));
        assertEquals(R.raw.yanlis, playedSound(game));
        // After a wrong tap the right option is still enabled, so the round goes on.
        assertTrue(option(game, true).isEnabled());
        assertEquals(400, best("USTUN").getInt("HIGH_SCORE_USTUN", 0));
    }

    @Test
    public void hintFollowsTheBestScoreBand() {
        // Pairs each stored best with the hint text and top-menu background it should produce. 248
        // and 249 straddle the first edge, and 1000 expects the same sifir background as 248 but
        // its own hint.
        int[] bests = {248, 249, 500, 750, 1000};
        int[] hints = {R.string.topla, R.string.dinle2, R.string.dinle3, R.string.dinle4, R.string.dinle5};
        int[] menus = {R.drawable.sifir, R.drawable.bir, R.drawable.iki, R.drawable.uc, R.drawable.sifir};
        for (int i = 0; i < bests.length; i++) {
            best("ESRE").edit().putInt("HIGH_SCORE_ESRE", bests[i]).commit();
            // Each pass starts a fresh activity, so the hint comes from the best stored just
            // before.
            ElifbaOyun game = start("esre");
            assertEquals(game.getString(hints[i]), text(game, R.id.basari));
            assertEquals(menus[i], shadowOf(game.findViewById(R.id.ustmenu).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void resetClearsOnlyABestOver749() {
        // A best of 749 sits just under the level where reset acts, so the click must leave it
        // stored.
        best("OTRE").edit().putInt("HIGH_SCORE_OTRE", 749).commit();
        ElifbaOyun game = start("otre");
        game.findViewById(R.id.resetScore).performClick();
        assertEquals(749, best("OTRE").getInt("HIGH_SCORE_OTRE", 0));

        best("OTRE").edit().putInt("HIGH_SCORE_OTRE", 900).commit();
        game = start("otre");
        // At 900 the button shows the reset text. A click removes the key entirely rather than
        // writing 0, then shows 0 and the topla hint.
        assertEquals(game.getString(R.string.reset), text(game, R.id.resetScore));
        game.findViewById(R.id.resetScore).performClick();
        assertFalse(best("OTRE").contains("HIGH_SCORE_OTRE"));
        assertEquals("0", text(game, R.id.skor));
        assertEquals(game.getString(R.string.topla), text(game, R.id.basari));
    }
}

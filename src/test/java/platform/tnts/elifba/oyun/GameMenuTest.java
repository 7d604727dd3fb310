/*
 * Seeds a best score for five games, then checks the background drawable each of the six level
 * views shows. It also checks that tapping a game view starts the right game activity.
 */
package platform.tnts.elifba.oyun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.tnts.elifba.R;

@RunWith(RobolectricTestRunner.class)
public class GameMenuTest {

    private static void best(String game, int score) {
        // Each game's best is stored in its own preferences file, under a key equal to the file
        // name.
        String key = "HIGH_SCORE_" + game;
        RuntimeEnvironment.getApplication().getSharedPreferences(key, Context.MODE_PRIVATE).edit().putInt(key, score).commit();
    }

    @Test
    public void levelsShowEachGamesBestScore() {
        best("BAS", 260);
        best("MIX", 520);
        best("USTUN", 749);
        best("ESRE", 750);
        best("OTRE", 5000);
        AnasayfaOyun menu = Robolectric.buildActivity(AnasayfaOyun.class).setup().get();
        int[] levels = {R.id.level1, R.id.level2, R.id.level3, R.id.level4, R.id.level5, R.id.level6};
        // The expected drawable for each level, in order; the level name is the assertion message,
        // so a failure names its level.
        int[] shown = {R.drawable.a4, R.drawable.a3, R.drawable.a2, R.drawable.a2, R.drawable.a1, R.drawable.a1};
        for (int i = 0; i < levels.length; i++) {
            assertEquals("level" + (i + 1), shown[i], shadowOf(menu.findViewById(levels[i]).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void eachGameViewOpensItsGame() {
        AnasayfaOyun menu = Robolectric.buildActivity(AnasayfaOyun.class).setup().get();
        menu.findViewById(R.id.esre).performClick();
        Intent game = shadowOf(menu).getNextStartedActivity();
        assertEquals(ElifbaOyun.class.getName(), game.getComponent().getClassName());
        // The esre view starts ElifbaOyun and passes its own name in the gameName extra; mix
        // starts a different game class, and no extra is checked for it.
        assertEquals("esre", game.getStringExtra("gameName"));

        menu.findViewById(R.id.mix).performClick();
        assertEquals(HarfYazilisOyun.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}

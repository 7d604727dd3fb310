/*
 * Checks the practice screens under Robolectric: the menu that launches each one, the two letter
 * grids that show and sound the tapped cell, and the letter-positions screen. Resources are looked
 * up by name, so the one-based naming (practice7 shows elif7) is itself under test. Each
 * activity's private mediaPlayer field is read by reflection to see which raw sound built it and
 * whether it plays.
 */
package platform.tnts.elifba.pratik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ImageButton;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import platform.tnts.elifba.Host;
import platform.tnts.elifba.PratikAnasayfa;
import platform.tnts.elifba.R;
import platform.tnts.elifba.oyun.ElifbaOyun;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    @Before
    public void sounds() {
        Host.playableSounds();
    }

    /**
     * getIdentifier gives 0 when no resource has that name, and the equality asserts then fail.
     */
    private int id(Activity activity, String name, String type) {
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    /**
     * Returns the player so that a later tap can check it was released.
     */
    private MediaPlayer assertPlays(Activity activity, String raw) {
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        assertEquals(id(activity, raw, "raw"), shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
        return player;
    }

    private void assertShows(ImageView view, Activity activity, String drawable) {
        assertEquals(id(activity, drawable, "drawable"), shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void menuOpensEachPractice() {
        PratikAnasayfa menu = Robolectric.buildActivity(PratikAnasayfa.class).setup().get();
        menu.findViewById(R.id.ElifbaHarflerim).performClick();
        // getNextStartedActivity pops the oldest recorded start, so each click is checked against
        // the intent it just caused.
        assertEquals(ElifbaAlistirma.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.BasOrtaSonHarflerim).performClick();
        assertEquals(BasOrtaSon.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // letterShape opens the same BasOrtaSon screen as BasOrtaSonHarflerim.
        menu.findViewById(R.id.letterShape).performClick();
        assertEquals(BasOrtaSon.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.esre).performClick();
        Intent lesson = shadowOf(menu).getNextStartedActivity();
        assertEquals(GeneralLetterPractice.class.getName(), lesson.getComponent().getClassName());
        assertEquals("esre", lesson.getStringExtra("gameName"));
    }

    @Test
    public void alphabetGridShowsAndPlaysTheTappedLetter() {
        ElifbaAlistirma grid = Robolectric.buildActivity(ElifbaAlistirma.class).setup().get();
        // The alphabet grid has 29 cells, and cell i shows drawable elif i.
        for (int i = 1; i <= 29; i++) {
            assertShows(grid.findViewById(id(grid, "practice" + i, "id")), grid, "elif" + i);
        }
        grid.findViewById(id(grid, "practice7", "id")).performClick();
        assertShows(grid.findViewById(R.id.buyutec), grid, "elif7");
        MediaPlayer first = assertPlays(grid, "elif7");
        grid.findViewById(id(grid, "practice8", "id")).performClick();
        // Tapping a second cell must release the first player (END) before the next sound starts.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

        grid.findViewById(R.id.game).performClick();
        Intent game = shadowOf(grid).getNextStartedActivity();
        assertEquals(ElifbaOyun.class.getName(), game.getComponent().getClassName());
        assertEquals("elif", game.getStringExtra("gameName"));
        // The game button opens ElifbaOyun with gameName "elif" and also finishes the grid.
        assertTrue(grid.isFinishing());
    }

    @Test
    public void lessonGridUsesTheLessonsSet() {
        // GeneralLetterPractice picks its images and sounds from the gameName extra; "otre" must
        // give 30 cells, otre1 to otre30.
        Intent start = new Intent().putExtra("gameName", "otre");
        GeneralLetterPractice grid = Robolectric.buildActivity(GeneralLetterPractice.class, start).setup().get();
        for (int i = 1; i <= 30; i++) {
            assertShows(grid.findViewById(id(grid, "practice" + i, "id")), grid, "otre" + i);
        }
        grid.findViewById(id(grid, "practice30", "id")).performClick();
        assertShows((ImageButton) grid.findViewById(R.id.buyutec), grid, "otre30");
        MediaPlayer first = assertPlays(grid, "otre30");
        // The same release rule holds here: the cell-30 player ends when cell 1 is tapped.
        grid.findViewById(id(grid, "practice1", "id")).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

        grid.findViewById(R.id.game).performClick();
        Intent game = shadowOf(grid).getNextStartedActivity();
        // The game intent passes on the gameName the grid was started with.
        assertEquals("otre", game.getStringExtra("gameName"));
    }

    @Test
    public void letterPositionsPlayTheirSound() {
        BasOrtaSon positions = Robolectric.buildActivity(BasOrtaSon.class).setup().get();
        // b12 plays elif12, but b28 plays elif29, so button and sound numbers are not always
        // equal; the test pins these two pairs.
        positions.findViewById(id(positions, "b12", "id")).performClick();
        MediaPlayer first = assertPlays(positions, "elif12");
        positions.findViewById(id(positions, "b28", "id")).performClick();
        MediaPlayer second = assertPlays(positions, "elif29");
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // Back must end the current player, start an activity and leave the field null.
        positions.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
        assertNotNull(shadowOf(positions).getNextStartedActivity());
        assertEquals(null, ReflectionHelpers.getField(positions, "mediaPlayer"));
    }
}

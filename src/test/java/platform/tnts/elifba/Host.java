package platform.tnts.elifba;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Assert;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part under Robolectric: players know every recording (one second long), a screen's
 * visible buttons can be read, and so can its banner.
 */
public final class Host {
    public static final int SOUND_MS = 1000;

    private Host() {
    }

    public static void playableSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SOUND_MS, 0));
    }

    public static List<String> visibleButtons(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * The one banner in the screen's ad_view_container, once the main looper has run.
     */
    public static AdView banner(Activity activity) {
        ShadowLooper.idleMainLooper();
        ViewGroup container = activity.findViewById(R.id.ad_view_container);
        Assert.assertEquals(1, container.getChildCount());
        return (AdView) container.getChildAt(0);
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof Button) {
            texts.add(((Button) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}

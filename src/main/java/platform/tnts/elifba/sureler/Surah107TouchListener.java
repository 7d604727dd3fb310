/*
 * Shows the activity's media controls on any list touch while a player exists, and returns false
 * so the list still handles the touch for clicks and scrolling.
 */
package platform.tnts.elifba.sureler;

import android.view.MotionEvent;
import android.view.View;

class Surah107TouchListener implements View.OnTouchListener {
    final Surah107ItemClickListener itemListener;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (itemListener.activity.mediaPlayer != null)
            itemListener.activity.mediaController.show();
        return false;
    }

    Surah107TouchListener(Surah107ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }
}

/*
 * Reveals the media controls when the list is touched while a player exists; returning false
 * leaves the touch to the list, so row clicks still fire.
 */
package platform.tnts.elifba.sureler;

import android.view.MotionEvent;
import android.view.View;

class Surah111TouchListener implements View.OnTouchListener {
    final Surah111ItemClickListener itemListener;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (itemListener.activity.mediaPlayer != null)
            itemListener.activity.mediaController.show();
        return false;
    }

    Surah111TouchListener(Surah111ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }
}

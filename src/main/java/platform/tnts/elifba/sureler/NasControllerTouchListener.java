/*
 * Shows the activity's media controller on any touch of the list while a player exists; returning
 * false leaves the touch to the list, so row taps still reach the item click listener.
 */
package platform.tnts.elifba.sureler;

import android.view.MotionEvent;
import android.view.View;

class NasControllerTouchListener implements View.OnTouchListener {
    final NasItemClickListener itemClickListener;

    NasControllerTouchListener(NasItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (itemClickListener.activity.player != null)
            itemClickListener.activity.mediaController.show();
        return false;
    }
}

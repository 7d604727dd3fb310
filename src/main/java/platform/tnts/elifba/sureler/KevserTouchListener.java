/*
 * Shows the playback controller when the list is touched while a player exists. It returns false
 * in both cases, so the list still handles the touch for scrolling and row clicks.
 */
package platform.tnts.elifba.sureler;

import android.view.MotionEvent;
import android.view.View;

class KevserTouchListener implements View.OnTouchListener {
    final KevserItemClickListener itemClickListener;

    KevserTouchListener(KevserItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent){
        if(this.itemClickListener.activity.mediaPlayer == null){
            return false;
        }
        this.itemClickListener.activity.mediaController.show();
        return false;
    }
}

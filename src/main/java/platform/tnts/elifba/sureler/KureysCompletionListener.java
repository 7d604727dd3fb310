/*
 * Moves playback on to the next row when a clip finishes, and keeps using the same player object.
 * It steps the activity's shared row index, loads that row's raw audio and moves the list
 * highlight. Once the index passes the last row, it releases the player instead. All the state it
 * reads comes through the click listener that built it, and that listener attaches it right after
 * a player has been started.
 */
package platform.tnts.elifba.sureler;

import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.widget.Toast;

class KureysCompletionListener implements MediaPlayer.OnCompletionListener {
    final KureysItemClickListener itemClickListener;

    KureysCompletionListener(KureysItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCompletion(MediaPlayer mediaPlayer){
        // The index is raised before the bounds check. With 5 rows, finishing row 4 gives 5, the
        // test 5 < 5 fails, and the else branch releases the player.
        this.itemClickListener.activity.currentIndex++;
        // Reset puts the player back into its idle state, so a new data source can be set on it.
        mediaPlayer.reset();

        if(this.itemClickListener.activity.currentIndex < this.itemClickListener.surahs.size()){
            try {
                // The next clip comes from rawResourceIds, not from the row's Surah. That array
                // therefore needs one id per row, in row order, or this index runs past its end.
                AssetFileDescriptor afd = this.itemClickListener.activity.getResources().openRawResourceFd(this.itemClickListener.activity.rawResourceIds[this.itemClickListener.activity.currentIndex]);
                if(afd != null){
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    // The descriptor is closed once setDataSource has returned, before the player
                    // is prepared.
                    afd.close();
                    mediaPlayer.prepare();
                    mediaPlayer.start();

                    // The highlight moves only after the new clip has started, so a failure above
                    // leaves it on the previous row.
                    this.itemClickListener.adapter.setSelectedPosition(this.itemClickListener.activity.currentIndex);

                    this.itemClickListener.adapter.notifyDataSetChanged();
                }
            } catch (Exception exception){
                // Any failure in loading or starting the clip is shown as a short toast with the
                // exception's text.
                Toast.makeText(this.itemClickListener.activity.getApplicationContext(), String.valueOf(exception), Toast.LENGTH_SHORT).show();
            }
        }else {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // Past the last row the player is released and focus is given back.
            this.itemClickListener.activity.releasePlayer();
        }
    }
}

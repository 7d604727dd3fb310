/*
 * Moves playback to the next row when a track ends, reusing the same MediaPlayer, and ends
 * playback after the last row. It reads the activity's currentIndex and rawResIds and keeps the
 * adapter's selection in step with the track that is playing.
 */
package platform.tnts.elifba.sureler;

import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.widget.Toast;

class NasPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final NasItemClickListener itemClickListener;

    NasPlaybackCompletionListener(NasItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        itemClickListener.activity.currentIndex++;
        // reset puts the player back in its idle state, the only state in which a new data source
        // can be set.
        mediaPlayer.reset();
        // With NasAct's seven rows, finishing row 6 makes the index 7, which fails this test and
        // leads to release.
        if (itemClickListener.activity.currentIndex < itemClickListener.surahs.size()) {
            try {
                // The next track comes from rawResIds at the new index, so that array must keep
                // the same order as the adapter's rows.
                AssetFileDescriptor afd = itemClickListener.activity.getResources().openRawResourceFd(itemClickListener.activity.rawResIds[itemClickListener.activity.currentIndex]);

                if (null != afd) {
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    afd.close();
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    itemClickListener.adapter.setSelectedPosition(itemClickListener.activity.currentIndex);
                    itemClickListener.adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // On failure the exception text is shown and no new track starts, so no further
                // completion call arrives.
                Toast.makeText(itemClickListener.activity.getApplicationContext(), String.valueOf(e), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // After the last row the player is released and focus is given back.
            itemClickListener.activity.stopPlayback();
        }


    }
}

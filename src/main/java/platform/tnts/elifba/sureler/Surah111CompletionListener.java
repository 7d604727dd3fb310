/*
 * Chains playback across the activity's rows. When a clip ends, onCompletion advances the shared
 * currentIndex, resets the finished player and loads the next raw resource from the activity's
 * resourceIds. It then moves the adapter's highlight to that row. When the index runs past the
 * list, the player is released through the activity, which also gives up focus. All state it
 * changes lives in the activity and adapter held by the click listener that built it.
 */
package platform.tnts.elifba.sureler;

import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.widget.Toast;

class Surah111CompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Path back to the activity, adapter and row list of the click that started this run.
     */
    final Surah111ItemClickListener itemListener;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCompletion(MediaPlayer player) {
        // The increment comes before the size check. After the sixth row the index becomes 6,
        // which equals surahs.size(), so playback ends.
        itemListener.activity.currentIndex++;

        // Returns the player to idle; setDataSource on a player that has just completed, without
        // this reset, is not allowed.
        player.reset();
        if (itemListener.activity.currentIndex< itemListener.surahs.size()) {

            try {

                // The index is used directly on resourceIds, so that array must follow the row
                // order and cover every row.
                AssetFileDescriptor afd =  itemListener.activity.getResources().openRawResourceFd( itemListener.activity.resourceIds[ itemListener.activity.currentIndex]);
                if (afd == null)
                    return;

                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());

                afd.close();
                // Synchronous prepare: the next clip is fully loaded on this thread before it
                // starts.
                player.prepare();
                player.start();
                itemListener.adapter.setSelectedPosition(itemListener.activity.currentIndex);
                itemListener.adapter.notifyDataSetChanged();

            } catch ( Exception e) {
                // A load failure only shows the exception as a toast. The player is left reset, no
                // completion follows, and the run stops.
                Toast.makeText(itemListener.activity.getApplicationContext(), String.valueOf(e), Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            // Past the last row the player is released and focus is given back.
            if (player.isPlaying())
                player.stop();
            itemListener.activity.releasePlayer();
        }
    }
    Surah111CompletionListener(Surah111ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }
}

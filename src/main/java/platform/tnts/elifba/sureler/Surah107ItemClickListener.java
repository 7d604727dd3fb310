/*
 * Starts playback when a list row is tapped. It highlights the row, drops any player already
 * running, and stores the row and its position as the activity's current item and index. It then
 * asks for transient audio focus. Only when focus is granted does it create a player for the row,
 * attach a touch listener that shows the media controls, and install the completion listener,
 * which plays the following rows in order.
 */
package platform.tnts.elifba.sureler;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.AdapterView;

import quran.Surah;
import quran.SurahAdapter;

import java.util.ArrayList;

class Surah107ItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final maunEraeytellezi activity;
    final SurahAdapter adapter;
    /**
     * Untyped list of Surah rows, cast on each read, in the same order as the activity's
     * resourceIds.
     */
    final ArrayList surahs;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();

        // Releasing first also abandons the focus held for the previous clip, so tapping a new row
        // never leaves two players alive.
        activity.releasePlayer();
        activity.currentSurah = (Surah) surahs.get(position);
        activity.currentIndex = position;
        //Request audio focus
        int result = activity.audioManager.requestAudioFocus(activity.focusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

        // If focus is refused, the row stays highlighted and the index is set, but nothing plays
        // and mediaPlayer stays null.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

            activity.listView.setOnTouchListener(new Surah107TouchListener(this));
            // create returns a player that is already prepared, so start can follow without a
            // prepare call.
            activity.mediaPlayer = MediaPlayer.create(activity, activity.currentSurah.getAudioResId());
            activity.mediaPlayer.start();
            // Play the following verses one after another
            activity.mediaPlayer.setOnCompletionListener(new Surah107CompletionListener(this));
        }
    }

    Surah107ItemClickListener(maunEraeytellezi activity, SurahAdapter adapter, ArrayList surahs) {
        this.activity = activity;
        this.adapter = adapter;
        this.surahs = surahs;
    }
}

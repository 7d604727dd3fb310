/*
 * Starts playback of a tapped row: it marks the row selected, releases any earlier player, records
 * the row as current and, once transient audio focus is granted, creates a player for that row and
 * attaches a completion listener that chains the following rows. The activity fields it writes are
 * the ones the focus, touch and completion listeners read later.
 */
package platform.tnts.elifba.sureler;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.AdapterView;

import quran.SurahAdapter;
import quran.Surah;

import java.util.ArrayList;

class NasItemClickListener implements AdapterView.OnItemClickListener {
    final SurahAdapter adapter;
    final ArrayList surahs;
    final NasAct activity;

    NasItemClickListener(NasAct activity, SurahAdapter adapter, ArrayList surahs) {
        this.activity = activity;
        this.adapter = adapter;
        this.surahs = surahs;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        // Releasing first keeps a tap during playback from leaving two players running, and gives
        // back the focus held for the previous track before it is requested again.
        activity.stopPlayback();
        activity.currentSurah = (Surah) surahs.get(position);
        // The completion listener counts on from this index, so tapping row 4 makes row 5 the next
        // track.
        activity.currentIndex = position;
        int requestAudioFocusResult = activity.audioManager.requestAudioFocus(activity.focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        //Ask for the audio focus we want and only if it is granted, we initialize the player
        if (requestAudioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            activity.listView.setOnTouchListener(new NasControllerTouchListener(NasItemClickListener.this));
            activity.player = MediaPlayer.create(activity, activity.currentSurah.getAudioResId());
            activity.player.start();
            //When a track finishes playing, the next one is started
            activity.player.setOnCompletionListener(new NasPlaybackCompletionListener(NasItemClickListener.this));
        }

    }
}

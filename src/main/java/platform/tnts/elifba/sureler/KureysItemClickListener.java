/*
 * Starts playback for a tapped list row. It moves the highlight, releases any earlier player,
 * records the row as the activity's current position and asks for transient audio focus. When
 * focus is granted, it creates a player for that row and passes the rest of the sequence to a
 * completion listener. The touch and completion listeners built here read the activity, adapter
 * and row list through this object.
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

class KureysItemClickListener implements AdapterView.OnItemClickListener {
    final kureys activity;
    final SurahAdapter adapter;
    final ArrayList surahs;

    KureysItemClickListener(kureys activity, SurahAdapter adapter, ArrayList surahs){
        this.activity = activity;
        this.adapter = adapter;
        this.surahs = surahs;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id){
        this.adapter.setSelectedPosition(position);
        this.adapter.notifyDataSetChanged();

        // Releasing first also gives up the earlier focus request, so each tap begins with no
        // player and no focus held.
        this.activity.releasePlayer();

        // The list is untyped, so every element has to be a Surah or this cast throws.
        this.activity.currentSurah = (Surah) this.surahs.get(position);
        this.activity.currentIndex = position;

        // If focus is denied, the row stays highlighted but nothing plays.
        if(this.activity.audioManager.requestAudioFocus(this.activity.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
            this.activity.listView.setOnTouchListener(new KureysTouchListener(this));

            // The first clip plays from the row's own audio id, while later clips come from the
            // activity's rawResourceIds.
            this.activity.mediaPlayer = MediaPlayer.create(this.activity, this.activity.currentSurah.getAudioResId());
            this.activity.mediaPlayer.start();

            this.activity.mediaPlayer.setOnCompletionListener(new KureysCompletionListener(this));
        }
    }
}

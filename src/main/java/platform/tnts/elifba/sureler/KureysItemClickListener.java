package platform.tnts.elifba.sureler;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.AdapterView;

import quran.Surah;
import quran.SurahAdapter;

import java.util.ArrayList;

/**
 * Starts playback from the tapped row and replaces any player that is already running.
 */
class KureysItemClickListener implements AdapterView.OnItemClickListener {
    final kureys activity;
    final SurahAdapter adapter;
    final ArrayList surahs;

    KureysItemClickListener(kureys kureysVar, SurahAdapter surahAdapter, ArrayList arrayList){
        this.activity = kureysVar;
        this.adapter = surahAdapter;
        this.surahs = arrayList;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j){
        this.adapter.setSelectedPosition(i);
        this.adapter.notifyDataSetChanged();

        // The old player is released and its focus abandoned before focus is requested for the new
        // one.
        this.activity.releasePlayer();

        this.activity.currentSurah = (Surah) this.surahs.get(i);
        this.activity.currentIndex = i;

        // 3 is STREAM_MUSIC, 2 is AUDIOFOCUS_GAIN_TRANSIENT, and a result of 1 means granted. If
        // focus is denied, the row stays highlighted but nothing plays.
        if(this.activity.audioManager.requestAudioFocus(this.activity.audioFocusListener, 3, 2) == 1){
            this.activity.listView.setOnTouchListener(new KureysTouchListener(this));

            // create() returns an already prepared player, so start() follows directly. The
            // completion listener then takes over for the later rows.
            this.activity.mediaPlayer = MediaPlayer.create(this.activity, this.activity.currentSurah.getAudioResId());
            this.activity.mediaPlayer.start();

            this.activity.mediaPlayer.setOnCompletionListener(new KureysCompletionListener(this));
        }
    }
}

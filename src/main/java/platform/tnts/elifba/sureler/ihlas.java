/*
 * Lists five fixed text entries, each tied to a raw audio resource, and plays them in sequence
 * from the tapped entry to the last. onCreate fills the list, sets up the adapter and a
 * MediaController driven by this activity, and registers SurahClickListener. Tapping releases the
 * previous player, asks for audio focus, creates a MediaPlayer for that entry and hooks up
 * CompletionListener, which resets and reloads the same player from rawResIds for each following
 * index. All the pieces share the mediaPlayer field, which releasePlayer clears while abandoning
 * focus.
 */
package platform.tnts.elifba.sureler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import platform.tnts.elifba.R;
import quran.Surah;
import quran.SurahAdapter;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ihlas extends AppCompatActivity implements MediaController.MediaPlayerControl {

    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    AudioManager audioManager;
    ListView listView;

    // Audio of each list entry, in list order; used to play the following entries one after another
    int[] rawResIds = {
            R.raw.q112a,
            R.raw.q112b,
            R.raw.q112c,
            R.raw.q112d,
            R.raw.q112e
    };

    /**
     * Set to the tapped position and advanced on each completion; playback ends once it equals the
     * list size.
     */
    int currentIndex;
    /**
     * Null when no player is loaded, so every control method null-checks it before forwarding.
     */
    MediaPlayer mediaPlayer;
    MediaController mediaController;

    Surah currentSurah;

    /**
     * A full focus loss releases the player, a transient loss pauses it, and a gain resumes it.
     */
    AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    mediaPlayer.start();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    releasePlayer();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    mediaPlayer.pause();
                    mediaPlayer.seekTo(mediaPlayer.getCurrentPosition());
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        // Reporting 0 without a player keeps the controller working after release.
        return mediaPlayer!= null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return mediaPlayer!= null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void onBackPressed() {
        // Release happens before finish so audio stops and focus is returned at once; onDestroy's
        // later call is a no-op.
        releasePlayer();
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Leaving without back, or a rotation, must not leave the player running.
        releasePlayer();
        super.onDestroy();
    }

    /**
     * Guarded by the null check, so calls from back press, focus loss, the end of the sequence and
     * onDestroy can overlap without effect; focus is abandoned only if a player was present.
     */
    final void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            audioManager.abandonAudioFocus(focusListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_quran_main);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        listView = findViewById(R.id.lstQuran);

        // Resource order here must match rawResIds: the completion handler bounds by this list's
        // size and then indexes rawResIds.
        ArrayList<Surah> surahList = new ArrayList<>();
        surahList.add(new Surah(" \u0627\u0644\u0646\u0627\u0633 ", " \u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u06ea\u064a\u0645\u0650 ", " ", R.raw.q112a));
        surahList.add(new Surah(" \u0627\u0644\u0641\u0644\u0642 ", " \u0642\u064f\u0644\u0652 \u0647\u064f\u0648\u064e \u0627\u0644\u0644\u0651\u0670\u0647\u064f \u0627\u064e\u062d\u064e\u062f\u064c\u06da \ufd3f\u0661\ufd3e ", " ", R.raw.q112b));
        surahList.add(new Surah(" \u0627\u0644\u0625\u062e\u0644\u0627\u0635 ", " \u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f \u0627\u0644\u0635\u0651\u064e\u0645\u064e\u062f\u064f\u06da \ufd3f\u0662\ufd3e ", " ", R.raw.q112c));
        surahList.add(new Surah(" \u0627\u0644\u0645\u0633\u062f ", " \u0644\u064e\u0645\u0652 \u064a\u064e\u0644\u0650\u062f\u0652 \u0648\u064e\u0644\u064e\u0645\u0652 \u064a\u064f\u0648\u0644\u064e\u062f\u0652\u06d9 \ufd3f\u0663\ufd3e ", " ", R.raw.q112d));
        surahList.add(new Surah(" \u0627\u0644\u0646\u0635\u0631 ", " \u0648\u064e\u0644\u064e\u0645\u0652 \u064a\u064e\u0643\u064f\u0646\u0652 \u0644\u064e\u0647\u064f \u0643\u064f\u0641\u064f\u0648\u0627\u064b \u0627\u064e\u062d\u064e\u062f\u064c \ufd3f\u0664\ufd3e ", " ", R.raw.q112e));

        SurahAdapter surahAdapter = new SurahAdapter(this, surahList);
        listView.setAdapter(surahAdapter);

        // The controller calls back into this activity's control methods, which act on the current
        // mediaPlayer.
        mediaController = new MediaController(this);
        mediaController.setMediaPlayer(this);
        mediaController.setAnchorView(listView);
        mediaController.setEnabled(true);

        listView.setOnItemClickListener(new SurahClickListener(this, surahAdapter, surahList));
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    @Override
    public void seekTo(int pos) {
        if (mediaPlayer != null) mediaPlayer.seekTo(pos);
    }

    @Override
    public void start() {
        if (mediaPlayer != null) mediaPlayer.start();
    }

    static class SurahClickListener implements AdapterView.OnItemClickListener {
        final ihlas activity;
        final SurahAdapter adapter;
        final ArrayList items;

        SurahClickListener(ihlas activity, SurahAdapter adapter, ArrayList items) {
            this.activity = activity;
            this.adapter = adapter;
            this.items = items;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row is highlighted even if focus is later refused.
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();

            // Releasing first keeps only one player at a time.
            activity.releasePlayer();
            activity.currentSurah = (Surah) items.get(position);
            activity.currentIndex = position;

            // With focus refused nothing plays and mediaPlayer remains null.
            if (activity.audioManager.requestAudioFocus(activity.focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

                // Installed again on every successful tap, replacing the earlier listener.
                activity.listView.setOnTouchListener(new TouchShowListener(this));

                activity.mediaPlayer = MediaPlayer.create(activity, activity.currentSurah.getAudioResId());
                activity.mediaPlayer.start();
                // CompletionListener reuses this instance for all following entries.
                activity.mediaPlayer.setOnCompletionListener(new CompletionListener(this));
            }
        }
    }

    static class TouchShowListener implements View.OnTouchListener {
        final SurahClickListener clickListener;

        TouchShowListener(SurahClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (clickListener.activity.mediaPlayer != null) {
                clickListener.activity.mediaController.show();
            }
            // Not consuming the touch keeps list scrolling and item clicks working.
            return false;
        }
    }

    static class CompletionListener implements MediaPlayer.OnCompletionListener {
        final SurahClickListener clickListener;

        CompletionListener(SurahClickListener clickListener) {
            this.clickListener = clickListener;
        }

        // Moves on to the next entry until the end of the list is reached
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Example: tapping row 1 of 5 plays 1, 2, 3 and 4; after 4 the index becomes 5 and the
            // else branch releases the player.
            clickListener.activity.currentIndex++;
            // The player must be reset to idle before it can take a new data source.
            mediaPlayer.reset();
            if (clickListener.activity.currentIndex < clickListener.items.size()) {
                try {
                    AssetFileDescriptor afd = clickListener.activity.getResources().openRawResourceFd(clickListener.activity.rawResIds[clickListener.activity.currentIndex]);
                    if (afd != null) {
                        // Offset and length are needed because the raw resource sits inside the
                        // package file.
                        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        // Once setDataSource returns, the descriptor is no longer needed and can
                        // be closed.
                        afd.close();
                        // Prepare runs synchronously before start.
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                        // The highlight moves to the entry now playing.
                        clickListener.adapter.setSelectedPosition(clickListener.activity.currentIndex);
                        clickListener.adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // A failure shows the exception text and ends the sequence at that entry.
                    Toast.makeText(clickListener.activity.getApplicationContext(), String.valueOf(e), Toast.LENGTH_SHORT).show();
                }
            } else {
                // After the last entry the player is released and focus is given back.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                // After this, mediaPlayer is null and touches stop showing the controller.
                clickListener.activity.releasePlayer();
            }
        }
    }
}

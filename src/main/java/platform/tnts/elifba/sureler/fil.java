/*
 * Shows a fixed list of six text entries, each tied to a raw audio resource, and plays them one
 * after another starting from whichever entry is tapped. onCreate builds the list and adapter,
 * connects a MediaController to this activity as its MediaPlayerControl, and installs
 * SurahClickListener. A tap releases any old player, requests audio focus, creates a new
 * MediaPlayer for that entry and attaches CompletionListener, which reuses the same player to step
 * through rawResIds until the list ends. The mediaPlayer field is the shared state: the control
 * methods, the focus listener and the nested listeners all read it, and releasePlayer sets it to
 * null and abandons focus.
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

public class fil extends AppCompatActivity implements MediaController.MediaPlayerControl {

    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    AudioManager audioManager;
    ListView listView;

    // Audio of each list entry, in list order; used to play the following entries one after another
    int[] rawResIds = {
            R.raw.q105a,
            R.raw.q105b,
            R.raw.q105c,
            R.raw.q105d,
            R.raw.q105e,
            R.raw.q105f
    };

    /**
     * Position of the entry now playing: set to the tapped row, then raised by one on each
     * completion until it reaches the list size.
     */
    int currentIndex;
    /**
     * Null whenever nothing is loaded; releasePlayer sets it back to null, which is why the
     * control methods below check it before delegating.
     */
    MediaPlayer mediaPlayer;
    MediaController mediaController;

    Surah currentSurah;

    /**
     * Handles changes to the focus requested in SurahClickListener: a full loss releases the
     * player, a transient loss pauses it, and regaining focus resumes it.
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
        // Returning 0 while no player exists lets the MediaController keep querying position and
        // duration after the player is released.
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
        // Releasing before finish stops the audio and gives up focus at once; the later call in
        // onDestroy then does nothing because mediaPlayer is already null.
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
     * The null check makes repeat calls harmless, which matters because back press, focus loss,
     * the last completion and onDestroy can each call this. Focus is abandoned only when a player
     * existed.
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
        // The no-title feature has to be requested before setContentView; the platform rejects it
        // afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_quran_main);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        listView = findViewById(R.id.lstQuran);

        // The audio resources here are in the same order as rawResIds, because CompletionListener
        // uses the list size as the bound and then looks up the next index in rawResIds.
        ArrayList<Surah> surahList = new ArrayList<>();
        surahList.add(new Surah(" \u0627\u0644\u0646\u0627\u0633 ", "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u06ea\u064a\u0645\u0650 ", "", R.raw.q105a));
        surahList.add(new Surah(" \u0627\u0644\u0641\u0644\u0642 ", " \u0627\u064e\u0644\u064e\u0645\u0652 \u062a\u064e\u0631\u064e \u0643\u064e\u064a\u0652\u0641\u064e \u0641\u064e\u0639\u064e\u0644\u064e \u0631\u064e\u0628\u0651\u064f\u0643\u064e \u0628\u0650\u0627\u064e\u0635\u0652\u062d\u064e\u0627\u0628\u0650 \u0627\u0644\u0652\u0641\u06ea\u064a\u0644\u0650\u06dc \ufd3f\u0661\ufd3e ", "", R.raw.q105b));
        surahList.add(new Surah(" \u0627\u0644\u0625\u062e\u0644\u0627\u0635 ", " \u0627\u064e\u0644\u064e\u0645\u0652 \u064a\u064e\u062c\u0652\u0639\u064e\u0644\u0652 \u0643\u064e\u064a\u0652\u062f\u064e\u0647\u064f\u0645\u0652 \u0641\u06ea\u064a \u062a\u064e\u0636\u0652\u0644\u06ea\u064a\u0644\u064d\u06d9 \ufd3f\u0662\ufd3e ", "", R.raw.q105c));
        surahList.add(new Surah(" \u0627\u0644\u0645\u0633\u062f ", " \u0648\u064e\u0627\u064e\u0631\u0652\u0633\u064e\u0644\u064e \u0639\u064e\u0644\u064e\u064a\u0652\u0647\u0650\u0645\u0652 \u0637\u064e\u064a\u0652\u0631\u0627\u064b \u0627\u064e\u0628\u064e\u0627\u0628\u06ea\u064a\u0644\u064e\u06d9 \ufd3f\u0663\ufd3e ", "", R.raw.q105d));
        surahList.add(new Surah(" \u0627\u0644\u0646\u0635\u0631 ", " \u062a\u064e\u0631\u0652\u0645\u06ea\u064a\u0647\u0650\u0645\u0652 \u0628\u0650\u062d\u0650\u062c\u064e\u0627\u0631\u064e\u0629\u064d \u0645\u0650\u0646\u0652 \u0633\u0650\u062c\u0651\u06ea\u064a\u0644\u064d\u06d6\u06d9 \ufd3f\u0664\ufd3e ", "", R.raw.q105e));
        surahList.add(new Surah(" \u0627\u0644\u0646\u0635\u0631 ", " \u0641\u064e\u062c\u064e\u0639\u064e\u0644\u064e\u0647\u064f\u0645\u0652 \u0643\u064e\u0639\u064e\u0635\u0652\u0641\u064d \u0645\u064e\u0623\u0652\u0643\u064f\u0648\u0644\u064d \ufd3f\u0665\ufd3e ", "", R.raw.q105f));

        SurahAdapter surahAdapter = new SurahAdapter(this, surahList);
        listView.setAdapter(surahAdapter);

        // The controller reads and drives playback through this activity's MediaPlayerControl
        // methods, which forward to whatever mediaPlayer is current; only TouchShowListener ever
        // shows it.
        mediaController = new MediaController(this);
        mediaController.setMediaPlayer(this);
        mediaController.setAnchorView(listView);
        mediaController.setEnabled(true);

        // Passing the activity, the adapter and the list in explicitly lets the static listener
        // classes reach the shared state.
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
        final fil activity;
        final SurahAdapter adapter;
        final ArrayList items;

        SurahClickListener(fil activity, SurahAdapter adapter, ArrayList items) {
            this.activity = activity;
            this.adapter = adapter;
            this.items = items;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The highlight moves before focus is requested, so the tapped row is marked even when
            // focus is refused and nothing plays.
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();

            // Releasing first keeps a single player alive; the new one replaces it below.
            activity.releasePlayer();
            activity.currentSurah = (Surah) items.get(position);
            activity.currentIndex = position;

            // Playback starts only if focus is granted; otherwise mediaPlayer stays null after the
            // release above.
            if (activity.audioManager.requestAudioFocus(activity.focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

                // Each successful tap installs a fresh touch listener on the list, replacing the
                // previous one.
                activity.listView.setOnTouchListener(new TouchShowListener(this));

                activity.mediaPlayer = MediaPlayer.create(activity, activity.currentSurah.getAudioResId());
                activity.mediaPlayer.start();
                // CompletionListener keeps reusing this same player instance for every later entry
                // instead of creating new ones.
                activity.mediaPlayer.setOnCompletionListener(new CompletionListener(this));
            }
        }
    }

    /**
     * Returning false leaves the touch unconsumed, so the list still scrolls and gets its item
     * clicks while the controller is shown.
     */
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
            // Example: tapping row 3 of 6 plays index 3, then 4 and 5; after 5 the index becomes
            // 6, fails the size check, and the player is released.
            clickListener.activity.currentIndex++;
            // Reset returns the finished player to the idle state, which is required before
            // setDataSource can be called on it again.
            mediaPlayer.reset();
            if (clickListener.activity.currentIndex < clickListener.items.size()) {
                try {
                    AssetFileDescriptor afd = clickListener.activity.getResources().openRawResourceFd(clickListener.activity.rawResIds[clickListener.activity.currentIndex]);
                    if (afd != null) {
                        // A raw resource lies inside the package file, so the start offset and
                        // length are passed along with the descriptor.
                        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        // The player no longer needs the descriptor once setDataSource returns, so
                        // it can be closed before prepare.
                        afd.close();
                        // Prepare blocks until the next entry is ready to start.
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                        // The highlight follows playback, so the list marks the entry being heard.
                        clickListener.adapter.setSelectedPosition(clickListener.activity.currentIndex);
                        clickListener.adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Any failure to load or start the next entry is shown as a toast with the
                    // exception text, and the sequence stops there.
                    Toast.makeText(clickListener.activity.getApplicationContext(), String.valueOf(e), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Past the last entry the player is released and focus is given back.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                // mediaPlayer becomes null here, so touches no longer show the controller until
                // another row is tapped.
                clickListener.activity.releasePlayer();
            }
        }
    }
}

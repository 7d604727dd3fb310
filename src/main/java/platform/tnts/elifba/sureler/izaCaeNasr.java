/*
 * Plays a fixed list of four audio tracks, one per row, under an on-screen media controller.
 * onCreate builds the rows, each carrying its raw audio resource, binds them to the list through a
 * SurahAdapter, and makes the activity itself the controller's MediaPlayerControl. A row click
 * highlights the row, drops any current player, requests transient audio focus and, when granted,
 * creates and starts a new player. That player's completion listener then walks trackIds, so
 * playback runs from the clicked row to the end of the list. The shared mediaPlayer field is null
 * whenever no track is loaded, and releasePlayer is the only place that clears it and gives focus
 * back.
 */
package platform.tnts.elifba.sureler;

import android.annotation.SuppressLint;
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

/**
 * Implementing MediaPlayerControl lets the controller's buttons and progress bar act on playback
 * through the methods below, which forward to mediaPlayer and check it for null first.
 */
public class izaCaeNasr extends AppCompatActivity implements MediaController.MediaPlayerControl {
    private static final ScheduledExecutorService executor =
            Executors.newSingleThreadScheduledExecutor();

    ListView listView;
    MediaController mediaController;
    Surah currentSurah;
    /**
     * Row position of the track now playing. The completion listener increments it before loading
     * the next track, so it reaches 4, the list size, when the last track ends.
     */
    int currentIndex;
    /**
     * Non-null only from a granted row click until releasePlayer runs.
     */
    MediaPlayer mediaPlayer;
    AudioManager audioManager;

    /**
     * Read by CompletionListener with currentIndex, which is bounded by the list size, so this
     * array needs the same length and order as the rows built in onCreate.
     */
    int[] trackIds = {R.raw.q110a, R.raw.q110b, R.raw.q110c, R.raw.q110d};


    /**
     * Transient loss (including the duck case) pauses in place, a later gain restarts the same
     * player, and permanent loss releases it and abandons focus.
     */
    AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        // change in audio focus -----
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                // PAUSE -----
                mediaPlayer.pause();
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition());
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                // RESUME -----
                mediaPlayer.start();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // STOP ----
                releasePlayer();
            }
        }
    };

    /**
     * Method: release the media player
     * Called from: {focusListener}, {onBackPressed}, {onDestroy}, item clicks and the end of the list
     */
    final void releasePlayer() {
        // The null check makes repeated calls harmless. For example, a back press releases the
        // player, and the onDestroy that follows finds null and does nothing.
        if (mediaPlayer != null) {                    // check: is there a mediaPlayer
            mediaPlayer.release();                      // Release player resources ----
            mediaPlayer = null;                         // Drop the player reference ----
            audioManager.abandonAudioFocus(focusListener); // Abandon audio focus
        }
    }

    public boolean canPause() {
        return true;
    }

    public boolean canSeekBackward() {
        return true;
    }

    public boolean canSeekForward() {
        return true;
    }

    public int getAudioSessionId() {
        return 0;
    }

    public int getBufferPercentage() {
        return 0;
    }

    /**
     * Gives 0 without a player, so after a release the controller shows position zero.
     */
    public int getCurrentPosition() {
        int val = 0;
        if (mediaPlayer != null) {
            val = mediaPlayer.getCurrentPosition();
        }
        return val;
    }

    /**
     * Also 0 without a player, which with the position above gives the controller an empty
     * progress bar.
     */
    public int getDuration() {
        int val = 0;
        if (mediaPlayer != null) {
            val = mediaPlayer.getDuration();
        }
        return val;
    }

    /**
     * False without a player, so the controller shows its play state.
     */
    public boolean isPlaying() {
        return (mediaPlayer != null && mediaPlayer.isPlaying());
    }

    @Override
    public void onBackPressed() {
        // Stops playback at once on back, before the activity is finished.
        releasePlayer();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Leaving without back, or a rotation, must not leave the player running.
        releasePlayer();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Has to run before setContentView below, because a window feature can't be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_quran_main);

        // [] GET AUDIO SERVICES ---------
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        listView = findViewById(R.id.lstQuran);

        // [] MAKE LIST OF QURANIC-VERSE ---------
        final ArrayList<Surah> surahList = new ArrayList<>();
        // Each row carries the raw resource that a click on it plays. Row 0 plays q110a, and the
        // order here matches trackIds, which auto-advance uses.
        surahList.add(new Surah(" \u0627\u0644\u0646\u0627\u0633 ", " \u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u06ea\u064a\u0645\u0650 ", " " , R.raw.q110a));
        surahList.add(new Surah(" \u0627\u0644\u0641\u0644\u0642 ", " \u0627\u0650\u0630\u064e\u0627 \u062c\u064e\u0653\u0627\u0621\u064e \u0646\u064e\u0635\u0652\u0631\u064f \u0627\u0644\u0644\u0651\u0670\u0647\u0650 \u0648\u064e\u0627\u0644\u0652\u0641\u064e\u062a\u0652\u062d\u064f\u06d9 \ufd3f\u0661\ufd3e ", " " , R.raw.q110b));
        surahList.add(new Surah("  \u0627\u0644\u0625\u062e\u0644\u0627\u0635 ", " \u0648\u064e\u0631\u064e\u0627\u064e\u064a\u0652\u062a\u064e \u0627\u0644\u0646\u0651\u064e\u0627\u0633\u064e \u064a\u064e\u062f\u0652\u062e\u064f\u0644\u064f\u0648\u0646\u064e \u0641\u06ea\u064a \u062f\u06ea\u064a\u0646\u0650 \u0627\u0644\u0644\u0651\u0670\u0647\u0650 \u0627\u064e\u0641\u0652\u0648\u064e\u0627\u062c\u0627\u064b\u06d9 \ufd3f\u0662\ufd3e ", " " , R.raw.q110c));
        surahList.add(new Surah(" \u0627\u0644\u0645\u0633\u062f ", " \u0641\u064e\u0633\u064e\u0628\u0651\u0650\u0640\u062d\u0652 \u0628\u0650\u062d\u064e\u0645\u0652\u062f\u0650 \u0631\u064e\u0628\u0651\u0650\u0643\u064e \u0648\u064e\u0627\u0633\u0652\u062a\u064e\u063a\u0652\u0641\u0650\u0631\u0652\u0647\u064f\u06dc \u0627\u0650\u0646\u0651\u064e\u0647\u064f \u0643\u064e\u0627\u0646\u064e \u062a\u064e\u0640\u0648\u0651\u064e\u0627\u0628\u0627\u064b \ufd3f\u0663\ufd3e ", " " , R.raw.q110d));

        // [] CREATE A SURAH ADAPTER  ------
        final SurahAdapter adapter = new SurahAdapter(this, surahList);

        // [] LINK LIST VIEW TO SURAH ADAPTER  ------ onClick listener
        listView.setAdapter(adapter);

        // [] MEDIA CONTROLLER ----------------------
        mediaController = new MediaController(this);
        // The controller reads position and duration and sends pause, seek and start through this
        // activity's methods. It is anchored to the list so it appears over it.
        mediaController.setMediaPlayer(this);
        mediaController.setAnchorView(listView);
        mediaController.setEnabled(true);

        // One listener serves every row. It holds the activity, the adapter and the same list the
        // adapter shows.
        listView.setOnItemClickListener(new ItemClickListener(this, adapter, surahList));
    }

    /**
     * pause, seekTo and start do nothing without a player; the controller is only shown by the
     * touch listener while mediaPlayer is non-null.
     */
    public void pause() {
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    public void seekTo(int pos) {
        if (mediaPlayer != null) mediaPlayer.seekTo(pos);
    }

    public void start() {
        if (mediaPlayer != null) mediaPlayer.start();
    }


    /**
     * A static nested class with an explicit activity reference. Its nested listeners reach the
     * player, adapter and list through this object.
     */
    static class ItemClickListener implements AdapterView.OnItemClickListener {
        final SurahAdapter adapter;
        final ArrayList surahs;
        final izaCaeNasr activity;

        ItemClickListener(izaCaeNasr activity, SurahAdapter adapter, ArrayList surahs) {
            this.activity = activity;
            this.adapter = adapter;
            this.surahs = surahs;
        }

        @SuppressLint("ClickableViewAccessibility")
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tapped row is highlighted even if focus is then refused.
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
            // Any previous track is released first, which also abandons its focus, so at most one
            // player exists before the new request.
            activity.releasePlayer();
            // The list is held as a raw ArrayList, so the element needs a cast.
            activity.currentSurah = (Surah) surahs.get(position);
            activity.currentIndex = position;

            //  AUDIO FOCUS ------------
            int result = activity.audioManager.requestAudioFocus(activity.focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

            // [] PLAYING MEDIA
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                // This block runs only when focus is granted; if it is refused, nothing plays and
                // mediaPlayer stays null after the release above. Each granted click installs a
                // fresh touch listener, replacing the previous one, then creates and starts a
                // player for the clicked row and hooks the completion chain to it.
                activity.listView.setOnTouchListener(new TouchListener(this));

                // [] CREATE MEDIA FILE READY FOR PLAYING  -------------
                activity.mediaPlayer = MediaPlayer.create(activity, activity.currentSurah.getAudioResId());

                // [] START PLAYING -------
                activity.mediaPlayer.start();

                // [] ON COMPLETION LISTENER --------------
                activity.mediaPlayer.setOnCompletionListener(new CompletionListener(this));
            }

        }

        /**
         * Shows the controller on any touch of the list while a player exists.
         */
        static class TouchListener implements View.OnTouchListener {
            final ItemClickListener itemListener;

            TouchListener(ItemClickListener itemListener) {
                this.itemListener = itemListener;
            }

            public boolean onTouch(View view, MotionEvent evt) {
                if (itemListener.activity.mediaPlayer != null) {
                    itemListener.activity.mediaController.show();
                }
                // Returning false leaves the touch unconsumed, so the list still scrolls and
                // handles row clicks.
                return false;
            }
        }

        /**
         * Reuses the one player object for every later track instead of creating new ones.
         */
        static class CompletionListener implements MediaPlayer.OnCompletionListener {
            final ItemClickListener itemListener;

            CompletionListener(ItemClickListener itemListener) {
                this.itemListener = itemListener;
            }

            @SuppressLint("ClickableViewAccessibility")
            public void onCompletion(MediaPlayer mediaPlayer) {
                // For example, when row 1 finishes, the index becomes 2 and trackIds[2] is loaded
                // next.
                itemListener.activity.currentIndex++;
                // Reset puts the player back in the idle state, which setDataSource requires
                // whether or not another track follows.
                mediaPlayer.reset();
                if (itemListener.activity.currentIndex < itemListener.surahs.size()) {
                    try {
                        // The descriptor covers the resource inside the app package, so its start
                        // offset and length are passed on to the player.
                        AssetFileDescriptor afd = itemListener.activity.getResources().openRawResourceFd(itemListener.activity.trackIds[itemListener.activity.currentIndex]);
                        if (afd != null) {
                            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                            // The player has taken what it needs from the descriptor once
                            // setDataSource returns, so it is closed before prepare.
                            afd.close();
                            // Synchronous prepare: the next track starts only after it returns.
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                            // The highlight moves to the row now playing.
                            itemListener.adapter.setSelectedPosition(itemListener.activity.currentIndex);
                            itemListener.adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // Any failure while opening, preparing or starting ends the chain with a
                        // short toast of the exception.
                        Toast.makeText(itemListener.activity.getApplicationContext(), String.valueOf(e), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Past the last row, e.g. index 4 with four rows, the player is stopped and
                    // released, and audio focus is given back.
                    if (mediaPlayer.isPlaying()) {
                        // Stop is only called on a player that is still playing.
                        mediaPlayer.stop();
                    }
                    // Clears mediaPlayer and abandons focus. After this the touch listener no
                    // longer shows the controller.
                    itemListener.activity.releasePlayer();
                }

            }
        }
    }
}

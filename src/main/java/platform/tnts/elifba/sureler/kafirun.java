/*
 * Plays a list of seven audio tracks, one per row, and drives them from an on-screen media
 * controller. onCreate fills the rows, each with its raw audio resource, shows them through a
 * SurahAdapter, and registers the activity as the controller's MediaPlayerControl. Clicking a row
 * highlights it, releases any player, asks for transient audio focus and, if granted, creates and
 * starts a player for that row. On each completion the same player loads the next entry of
 * trackIds, so playback continues to the last row. mediaPlayer is shared by every listener and is
 * null when nothing is loaded, and only releasePlayer sets it back to null and abandons focus.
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
 * The controller calls the MediaPlayerControl methods of this class, and each one forwards to
 * mediaPlayer when it exists.
 */
public class kafirun extends AppCompatActivity implements MediaController.MediaPlayerControl {
    private static final ScheduledExecutorService executor =
            Executors.newSingleThreadScheduledExecutor();

    ListView listView;
    MediaController mediaController;
    Surah currentSurah;
    /**
     * Position of the playing row. It is incremented before each next track is loaded, so after
     * the seventh track it holds 7, one past the last row.
     */
    int currentIndex;
    /**
     * Set by a granted row click and cleared only by releasePlayer.
     */
    MediaPlayer mediaPlayer;
    AudioManager audioManager;

    /**
     * Must hold as many entries as the rows made in onCreate and in the same order, because
     * auto-advance indexes it with currentIndex, which is checked against the row count.
     */
    int[] trackIds = {R.raw.q109a, R.raw.q109b, R.raw.q109c, R.raw.q109d, R.raw.q109e, R.raw.q109f, R.raw.q109g };


    /**
     * A short-term loss (ducking included) pauses the player where it is, regaining focus resumes
     * it, and a lasting loss releases it and gives focus back.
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
        // Safe to call twice in a row: the first call nulls the field, so the second, for example
        // from onDestroy after a back press, skips everything.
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
     * Without a player this answers 0 instead of touching a released object.
     */
    public int getCurrentPosition() {
        int val = 0;
        if (mediaPlayer != null) {
            val = mediaPlayer.getCurrentPosition();
        }
        return val;
    }

    /**
     * 0 without a player, so the controller shows no length.
     */
    public int getDuration() {
        int val = 0;
        if (mediaPlayer != null) {
            val = mediaPlayer.getDuration();
        }
        return val;
    }

    /**
     * Without a player this reports not playing.
     */
    public boolean isPlaying() {
        return (mediaPlayer != null && mediaPlayer.isPlaying());
    }

    @Override
    public void onBackPressed() {
        // The player goes before the activity finishes, so sound stops right away on back.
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

        // Window features can only be requested before content is set, hence before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_quran_main);

        // [] GET AUDIO SERVICES ---------
        audioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);

        listView = (ListView) this.findViewById(R.id.lstQuran);

        // [] MAKE LIST OF QURANIC-VERSE ---------
        final ArrayList<Surah> surahList = new ArrayList<>();
        // Row order is playback order. Row 0 plays q109a and row 6 plays q109g, the same sequence
        // trackIds lists.
        surahList.add(new Surah(" \u0627\u0644\u0646\u0627\u0633 ", " \u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u06ea\u064a\u0645\u0650 ", " " , R.raw.q109a));
        surahList.add(new Surah(" 1 ", " \u0642\u064f\u0644\u0652 \u064a\u064e\u0653\u0627 \u0627\u064e\u064a\u0651\u064f\u0647\u064e\u0627 \u0627\u0644\u0652\u0643\u064e\u0627\u0641\u0650\u0631\u064f\u0648\u0646\u064e\u06d9 \ufd3f\u0661\ufd3e ", " " , R.raw.q109b));
        surahList.add(new Surah(" 2 ", " \u0644\u064e\u0653\u0627 \u0627\u064e\u0639\u0652\u0628\u064f\u062f\u064f \u0645\u064e\u0627 \u062a\u064e\u0639\u0652\u0628\u064f\u062f\u064f\u0648\u0646\u064e\u06d9 \ufd3f\u0662\ufd3e ", " " , R.raw.q109c));
        surahList.add(new Surah(" 3 ", " \u0648\u064e\u0644\u064e\u0653\u0627 \u0627\u064e\u0646\u0652\u062a\u064f\u0645\u0652 \u0639\u064e\u0627\u0628\u0650\u062f\u064f\u0648\u0646\u064e \u0645\u064e\u0653\u0627 \u0627\u064e\u0639\u0652\u0628\u064f\u062f\u064f\u06da \ufd3f\u0663\ufd3e ", " " , R.raw.q109d));
        surahList.add(new Surah(" 4 ", " \u0648\u064e\u0644\u064e\u0653\u0627 \u0627\u064e\u0646\u064e\u0627\u06ec \u0639\u064e\u0627\u0628\u0650\u062f\u064c \u0645\u064e\u0627 \u0639\u064e\u0628\u064e\u062f\u0652\u062a\u064f\u0645\u0652\u06d9 \ufd3f\u0664\ufd3e ", " " , R.raw.q109e));
        surahList.add(new Surah(" 5 ", " \u0648\u064e\u0644\u064e\u0653\u0627 \u0627\u064e\u0646\u0652\u062a\u064f\u0645\u0652 \u0639\u064e\u0627\u0628\u0650\u062f\u064f\u0648\u0646\u064e \u0645\u064e\u0653\u0627 \u0627\u064e\u0639\u0652\u0628\u064f\u062f\u064f\u06dc \ufd3f\u0665\ufd3e ", " " , R.raw.q109f));
        surahList.add(new Surah(" 6 ", " \u0644\u064e\u0643\u064f\u0645\u0652 \u062f\u06ea\u064a\u0646\u064f\u0643\u064f\u0645\u0652 \u0648\u064e\u0644\u0650\u064a\u064e \u062f\u06ea\u064a\u0646\u0650 \ufd3f\u0666\ufd3e ", " " , R.raw.q109g));

        // [] CREATE A SURAH ADAPTER  ------
        final SurahAdapter adapter = new SurahAdapter(this, surahList);

        // [] LINK LIST VIEW TO SURAH ADAPTER  ------ onClick listener
        listView.setAdapter(adapter);

        // [] MEDIA CONTROLLER ----------------------
        mediaController = new MediaController(this);
        // The activity supplies the controller's view of playback, and the list is its anchor
        // view.
        mediaController.setMediaPlayer(this);
        mediaController.setAnchorView(listView);
        mediaController.setEnabled(true);

        // A single listener handles every row, sharing the activity, the adapter and the row list
        // the adapter displays.
        listView.setOnItemClickListener(new ItemClickListener(this, adapter, surahList));
    }

    /**
     * pause, seekTo and start do nothing without a player. The controller that calls them only
     * appears from the touch listener while mediaPlayer is non-null.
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
     * Static and holding the activity explicitly. The touch and completion listeners reach all
     * shared state through this instance.
     */
    static class ItemClickListener implements AdapterView.OnItemClickListener {
        final SurahAdapter adapter;
        final ArrayList surahs;
        final kafirun activity;

        ItemClickListener(kafirun activity, SurahAdapter adapter, ArrayList surahs) {
            this.activity = activity;
            this.adapter = adapter;
            this.surahs = surahs;
        }

        @SuppressLint("ClickableViewAccessibility")
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Highlighting happens before focus is requested, so a refused request still leaves
            // the row marked.
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
            // The earlier track is released and its focus abandoned before the new focus request,
            // keeping a single player.
            activity.releasePlayer();
            // surahs is a raw ArrayList, so the row must be cast back to Surah.
            activity.currentSurah = ((Surah) this.surahs.get(position));
            activity.currentIndex = position;

            //  AUDIO FOCUS ------------
            int result = activity.audioManager.requestAudioFocus(activity.focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

            // [] PLAYING MEDIA
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                // Only a granted request gets here; on refusal nothing starts and mediaPlayer
                // remains null after the release above. A new touch listener replaces any earlier
                // one, then a player for the row is created, started and given the completion
                // chain.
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
         * Any touch on the list brings up the controller while a player exists.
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
                // The touch is not consumed, so scrolling and row clicks still work.
                return false;
            }
        }

        /**
         * Moves the same player from track to track rather than creating a new one for each.
         */
        static class CompletionListener implements MediaPlayer.OnCompletionListener {
            final ItemClickListener itemListener;

            CompletionListener(ItemClickListener itemListener) {
                this.itemListener = itemListener;
            }

            @SuppressLint("ClickableViewAccessibility")
            public void onCompletion(MediaPlayer mediaPlayer) {
                // For example, after row 3 ends the index is 4, and trackIds[4] plays next.
                itemListener.activity.currentIndex++;
                // Reset returns the player to the idle state, which setDataSource needs and which
                // also holds after the last track.
                mediaPlayer.reset();
                if (itemListener.activity.currentIndex < itemListener.surahs.size()) {
                    try {
                        // The raw resource is read through a descriptor with its offset and length
                        // within the package.
                        AssetFileDescriptor afd = itemListener.activity.getResources().openRawResourceFd(itemListener.activity.trackIds[itemListener.activity.currentIndex]);
                        if (afd != null) {
                            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                            // Closing right after setDataSource is fine, because the player no
                            // longer needs the descriptor by then.
                            afd.close();
                            // prepare blocks until the track is ready, and start follows it.
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                            // The list highlight moves along with the track.
                            itemListener.adapter.setSelectedPosition(itemListener.activity.currentIndex);
                            itemListener.adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // Any exception from opening, preparing or starting stops the chain and
                        // shows its text in a short toast.
                        Toast.makeText(itemListener.activity.getApplicationContext(), String.valueOf(e), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // After the seventh row, index 7 is not below 7, so playback ends. The player
                    // is released and focus is given back.
                    if (mediaPlayer.isPlaying()) {
                        // stop is called only if the player is still running.
                        mediaPlayer.stop();
                    }
                    // Nulls mediaPlayer and abandons focus, so touches stop showing the
                    // controller.
                    itemListener.activity.releasePlayer();
                }

            }
        }
    }
}

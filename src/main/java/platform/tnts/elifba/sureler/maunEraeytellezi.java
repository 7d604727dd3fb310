/*
 * Screen that lists eight text rows, each tied to a raw audio clip, and plays them through one
 * MediaPlayer. onCreate builds the rows, the adapter, a MediaController that drives this activity
 * through MediaPlayerControl, and the item click listener. The click listener creates the player,
 * and the completion listener chains the following clips. The focus listener pauses, resumes or
 * releases the player. releasePlayer is the only place that frees the player and abandons focus,
 * and mediaPlayer is null whenever nothing is loaded, so every control method checks it first. The
 * fields are package-private so the listener classes can read and write them directly.
 */
package platform.tnts.elifba.sureler;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.MediaController;

import androidx.appcompat.app.AppCompatActivity;

import platform.tnts.elifba.R;
import quran.Surah;
import quran.SurahAdapter;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class maunEraeytellezi extends AppCompatActivity implements MediaController.MediaPlayerControl {

    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    ListView listView;
    /**
     * Set only by the item click listener and cleared only by releasePlayer; stays null until the
     * first row is clicked.
     */
    MediaPlayer mediaPlayer ;
    AudioManager audioManager;
    /**
     * Built in onCreate and shown by the touch listener. Its buttons call back into the
     * MediaPlayerControl methods of this class.
     */
    MediaController mediaController;
    Surah currentSurah ;
    /**
     * Row being played. It also indexes resourceIds when the completion listener picks the next
     * clip.
     */
    int currentIndex ;

    /**
     * Must match the rows built in onCreate one to one and in order. A click plays the row's own
     * resource, but each following clip is looked up here by currentIndex.
     */
    int[] resourceIds = { R.raw.q107a, R.raw.q107b, R.raw.q107c, R.raw.q107d, R.raw.q107e, R.raw.q107f, R.raw.q107g, R.raw.q107h };

    /**
     * Handles changes to the transient focus requested on each click. A gain resumes playback, a
     * permanent loss releases the player, and a transient loss or duck pauses it.
     */
    AudioManager.OnAudioFocusChangeListener focusListener  = new AudioManager.OnAudioFocusChangeListener(){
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
            }

        }
    };

    /**
     * Frees the player, nulls the field so the null checks elsewhere see no player, and abandons
     * focus. With no player it does nothing, so onBackPressed followed by onDestroy releases only
     * once.
     */
    final void releasePlayer( ) {
        if (null != mediaPlayer ) {
            mediaPlayer.release();
            mediaPlayer = null;
            audioManager.abandonAudioFocus(focusListener);
        }
    }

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
        // Fixed at zero, since the clips come from local raw resources and nothing is buffered.
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        // Returns 0 with no player, so the controller shows an empty position rather than calling
        // into a released player.
        if (null != mediaPlayer)
            return mediaPlayer.getCurrentPosition();
        return 0;
    }

    @Override
    public int getDuration() {
        if (null != mediaPlayer)
            return mediaPlayer.getDuration();
        return 0;
    }

    @Override
    public boolean isPlaying() {
        // The null test comes first, so after release this reports false without touching the
        // player.
        return (mediaPlayer != null) && mediaPlayer.isPlaying();
    }

    @Override
    public void onBackPressed() {
        // Releasing before finish stops the audio at once instead of waiting for onDestroy.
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

        // Window features have to be requested before setContentView below, so this call must stay
        // above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_quran_main);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        listView = findViewById(R.id.lstQuran);
        // Each row gets a label, its text, a further text field and its own raw clip. The clips
        // are the same ones, in the same order, as resourceIds.
        final ArrayList<Surah> surahs = new ArrayList<>();
        surahs.add(new Surah(" \u0627\u0644\u0646\u0627\u0633 "," \u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u06ea\u064a\u0645\u0650 "," ", R.raw.q107a));
        surahs.add(new Surah(" 1 "," \u0627\u064e\u0631\u064e\u0627\u064e\u064a\u0652\u062a\u064e \u0627\u0644\u0651\u064e\u0630\u06ea\u064a \u064a\u064f\u0643\u064e\u0630\u0651\u0650\u0628\u064f \u0628\u0650\u0627\u0644\u062f\u0651\u06ea\u064a\u0646\u0650\u06dc \ufd3f\u0661\ufd3e "," ", R.raw.q107b));
        surahs.add(new Surah(" 2 "," \u0641\u064e\u0630\u0670\u0644\u0650\u0643\u064e \u0627\u0644\u0651\u064e\u0630\u06ea\u064a \u064a\u064e\u062f\u064f\u0639\u0651\u064f \u0627\u0644\u0652\u064a\u064e\u062a\u06ea\u064a\u0645\u064e\u06d9 \ufd3f\u0662\ufd3e "," ", R.raw.q107c));
        surahs.add(new Surah(" 3 "," \u0648\u064e\u0644\u064e\u0627 \u064a\u064e\u062d\u064f\u0636\u0651\u064f \u0639\u064e\u0644\u0670\u0649 \u0637\u064e\u0639\u064e\u0627\u0645\u0650 \u0627\u0644\u0652\u0645\u0650\u0633\u0652\u0643\u06ea\u064a\u0646\u0650\u06dc \ufd3f\u0663\ufd3e "," ", R.raw.q107d));
        surahs.add(new Surah(" 4 "," \u0641\u064e\u0648\u064e\u064a\u0652\u0644\u064c \u0644\u0650\u0644\u0652\u0645\u064f\u0635\u064e\u0644\u0651\u06ea\u064a\u0646\u064e\u06d9 \ufd3f\u0664\ufd3e ",""  , R.raw.q107e));
        surahs.add(new Surah(" 5 "," \u0627\u064e\u0644\u0651\u064e\u0630\u06ea\u064a\u0646\u064e \u0647\u064f\u0645\u0652 \u0639\u064e\u0646\u0652 \u0635\u064e\u0644\u064e\u0627\u062a\u0650\u0647\u0650\u0645\u0652 \u0633\u064e\u0627\u0647\u064f\u0648\u0646\u064e\u06d9 \ufd3f\u0665\ufd3e ",""  , R.raw.q107f));
        surahs.add(new Surah(" 6 "," \u0627\u064e\u0644\u0651\u064e\u0630\u06ea\u064a\u0646\u064e \u0647\u064f\u0645\u0652 \u064a\u064f\u0631\u064e\u0653\u0627\u0624\u064f\u06eb\u0646\u064e\u06d9 \ufd3f\u0666\ufd3e ",""  , R.raw.q107g));
        surahs.add(new Surah(" 7 "," \u0648\u064e\u064a\u064e\u0645\u0652\u0646\u064e\u0639\u064f\u0648\u0646\u064e \u0627\u0644\u0652\u0645\u064e\u0627\u0639\u064f\u0648\u0646\u064e \ufd3f\u0667\ufd3e " ,""  , R.raw.q107h));

        final SurahAdapter adapter = new SurahAdapter(this, surahs);

        listView.setAdapter(adapter);
        // The controller uses this activity as its player control and anchors to the list, so its
        // buttons reach pause, seekTo and start at the end of this class.
        mediaController = new MediaController(this);
        mediaController.setMediaPlayer(this);
        mediaController.setAnchorView(listView);
        mediaController.setEnabled(true);

        // Playback starts only through this listener; until a row is clicked, mediaPlayer stays
        // null.
        listView.setOnItemClickListener( new Surah107ItemClickListener(this, adapter, surahs));
    }

    /**
     * Called by the controller; does nothing without a player.
     */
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
        // After the last clip the player has been released, so the controller's play button does
        // nothing until a row is clicked again.
        if (mediaPlayer != null) mediaPlayer.start();
    }

}

/*
 * Shows a list of rows, each tied to a raw audio resource, and plays the tapped row's audio,
 * moving on row by row until the list ends. onCreate builds the rows, a SurahAdapter and a
 * MediaController that drives playback through this activity's MediaPlayerControl methods, then
 * hands the list to NasItemClickListener. That listener and NasPlaybackCompletionListener share
 * this activity's player, currentIndex and rawResIds fields, while the touch listener shows the
 * controller. Audio focus is requested for each tap and given back in stopPlayback, which back,
 * destruction, permanent focus loss and the end of the list all call.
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
import quran.SurahAdapter;
import quran.Surah;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class NasAct extends AppCompatActivity implements MediaController.MediaPlayerControl {

    /**
     * Set by NasItemClickListener and cleared by stopPlayback; null means nothing is loaded, which
     * the MediaPlayerControl methods check.
     */
    MediaPlayer player;
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    MediaController mediaController;
    ListView listView;
    Surah currentSurah;
    AudioManager audioManager;

    /**
     * Row now playing; the completion listener increments it to pick the next entry of rawResIds.
     */
    int currentIndex;

    /**
     * One entry per row, in the same order as the list built in onCreate; the completion listener
     * looks up the next track here by row index, so both must change together.
     */
    int[] rawResIds = new int[]{
            R.raw.q114a, R.raw.q114b, R.raw.q114c,
            R.raw.q114d, R.raw.q114e, R.raw.q114f, R.raw.q114g};

    //Reacts to audio focus changes while the audio is playing
    AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Transient losses only pause and keep the position, so a later gain resumes from
            // there; a permanent loss releases the player through stopPlayback.
            switch (focusChange) {

                case AudioManager.AUDIOFOCUS_GAIN:
                    player.start();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    stopPlayback();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    player.pause();
                    player.seekTo(player.getCurrentPosition());
                    break;
            }
        }
    };

    /**
     * The null check makes repeat calls do nothing, so back followed by onDestroy releases the
     * player and abandons focus only once.
     */
    final void stopPlayback() {


        if (player != null) {
            player.release();
            player = null;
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

    /**
     * The controller gets 0 here and for the buffer percentage, since playback comes from local
     * raw resources rather than a stream.
     */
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
        // Reporting 0 without a player lets the controller be drawn while nothing is loaded.
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public void onBackPressed() {
        // Releasing before finish stops the audio at once instead of waiting for onDestroy.
        stopPlayback();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Leaving without back, or a rotation, must not leave the player running.
        stopPlayback();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Remove title and notification bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FEATURE_NO_TITLE has to be requested before setContentView, because the window refuses
        // feature requests once content is set; this flag hides the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //set content view AFTER ABOVE sequence
        this.setContentView(R.layout.activity_quran_main);

        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);

        listView = findViewById(R.id.lstQuran);


        //our data
        final ArrayList<Surah> surahs = new ArrayList<>();
        // Seven rows, each holding three strings and the raw audio resource it plays; the resource
        // ids match rawResIds index for index.
        surahs.add(new Surah(" \u0627\u0644\u0646\u0627\u0633 ",
                " \u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u06ea\u064a\u0645\u0650 ",
                " ", R.raw.q114a));
        surahs.add(new Surah(" 1 ",
                " \u0642\u064f\u0644\u0652 \u0627\u064e\u0639\u064f\u0648\u0630\u064f \u0628\u0650\u0631\u064e\u0628\u0651\u0650 \u0627\u0644\u0646\u0651\u064e\u0627\u0633\u0650\u06d9 \ufd3f\u0661\ufd3e ",
                "\ufd3e ", R.raw.q114b));
        surahs.add(new Surah(" 2 ",
                " \u0645\u064e\u0644\u0650\u0643\u0650 \u0627\u0644\u0646\u0651\u064e\u0627\u0633\u0650\u06d9 \ufd3f\u0662\ufd3e ",
                " ", R.raw.q114c));
        surahs.add(new Surah(" 3 ",
                " \u0627\u0650\u0644\u0670\u0647\u0650 \u0627\u0644\u0646\u0651\u064e\u0627\u0633\u0650\u06d9 \ufd3f\u0663\ufd3e ",
                " ", R.raw.q114d));
        surahs.add(new Surah(" 4 ",
                " \u0645\u0650\u0646\u0652 \u0634\u064e\u0631\u0651\u0650 \u0627\u0644\u0652\u0648\u064e\u0633\u0652\u0648\u064e\u0627\u0633\u0650 \u0627\u0644\u0652\u062e\u064e\u0646\u0651\u064e\u0627\u0633\u0650\u06d9 \ufd3f\u0664\ufd3e ",
                " ", R.raw.q114e));
        surahs.add(new Surah(" 5 ",
                " \u0627\u064e\u0644\u0651\u064e\u0630\u06ea\u064a \u064a\u064f\u0648\u064e\u0633\u0652\u0648\u0650\u0633\u064f \u0641\u06ea\u064a \u0635\u064f\u062f\u064f\u0648\u0631\u0650 \u0627\u0644\u0646\u0651\u064e\u0627\u0633\u0650\u06d9 \ufd3f\u0665\ufd3e ",
                " ", R.raw.q114f));
        surahs.add(new Surah(" 6 ",
                "  \u0645\u0650\u0646\u064e \u0627\u0644\u0652\u062c\u0650\u0646\u0651\u064e\u0629\u0650 \u0648\u064e\u0627\u0644\u0646\u0651\u064e\u0627\u0633\u0650 \ufd3f\u0666\ufd3e ",
                " ", R.raw.q114g));

        //our adapter instance
        final SurahAdapter adapter = new SurahAdapter(this, surahs);

        listView.setAdapter(adapter);
        // The controller calls back into this activity's MediaPlayerControl methods, which forward
        // to player, and it shows itself anchored to the list.
        mediaController = new MediaController(this);
        mediaController.setMediaPlayer(this);
        mediaController.setAnchorView(listView);
        mediaController.setEnabled(true);

        // Installed last, so a tap can only reach the listener once the adapter, controller and
        // audio manager above exist.
        listView.setOnItemClickListener(new NasItemClickListener(this, adapter, surahs));

    }

    /**
     * These null checks keep controller buttons harmless after stopPlayback has cleared player.
     */
    @Override
    public void pause() {
        if (player != null) player.pause();
    }

    @Override
    public void seekTo(int pos) {
        if (player != null) player.seekTo(pos);
    }

    @Override
    public void start() {
        if (player != null) player.start();
    }
}

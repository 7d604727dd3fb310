/*
 * Shows a full-screen list of rows, each with display text and a raw audio clip, and plays the
 * clips in order from the tapped row to the end. onCreate builds the rows and adapter and installs
 * a click listener. That listener, and the completion and touch listeners it creates, read and
 * write this activity's package-private player, index, focus listener and controller fields. The
 * activity also acts as the on-screen controller's MediaPlayerControl: it passes each call to the
 * current player and answers with zero, false or nothing when there is none. Leaving by Back and
 * destruction of the activity both go through releasePlayer.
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

public class kevser extends AppCompatActivity implements MediaController.MediaPlayerControl {
    private static final ScheduledExecutorService playbackExecutor = Executors.newSingleThreadScheduledExecutor();
    AudioManager audioManager;
    /**
     * Row position of the clip now playing. A tap sets it and the completion listener moves it
     * forward.
     */
    int currentIndex;
    Surah currentSurah;
    ListView listView;
    MediaController mediaController;
    MediaPlayer mediaPlayer;
    /**
     * The completion listener indexes this array by row position, so it must follow the row order
     * built in onCreate and have the same length: 4 rows, 4 ids.
     */
    int[] rawResourceIds = {R.raw.q108a, R.raw.q108b, R.raw.q108c, R.raw.q108d};
    AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        // Transient loss pauses, regained focus resumes, permanent loss releases the player.
        @Override
        public void onAudioFocusChange(int focusChange){
            if(focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK){
                kevser.this.mediaPlayer.pause();
                kevser.this.mediaPlayer.seekTo(kevser.this.mediaPlayer.getCurrentPosition());
            }else if(focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                kevser.this.mediaPlayer.start();
            }else if(focusChange == AudioManager.AUDIOFOCUS_LOSS){
                kevser.this.releasePlayer();
            }
        }
    };

    /**
     * The null check lets this be called more than once. Back followed by onDestroy calls it
     * twice, the second call does nothing, and focus is given up once per player.
     */
    final void releasePlayer(){
        if(mediaPlayer != null){
            mediaPlayer.release();
            this.mediaPlayer = null;
            this.audioManager.abandonAudioFocus(this.audioFocusListener);
        }
    }

    /**
     * Returning true from these three lets the controller offer pause and seeking.
     */
    @Override
    public boolean canPause(){
        return true;
    }

    @Override
    public boolean canSeekBackward(){
        return true;
    }

    @Override
    public boolean canSeekForward(){
        return true;
    }

    @Override
    public int getAudioSessionId(){
        // The session id and buffer percentage are fixed at 0 rather than read from the player.
        return 0;
    }

    @Override
    public int getBufferPercentage(){
        return 0;
    }

    @Override
    public int getCurrentPosition(){
        // With no player, the controller reads position and duration as 0 instead of calling into
        // a released player.
        if(mediaPlayer != null){
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public int getDuration(){
        if(mediaPlayer != null){
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public boolean isPlaying(){
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void onBackPressed(){
        // Releasing before finish stops the audio at once rather than leaving it to onDestroy.
        releasePlayer();
        finish();
    }

    @Override
    protected void onDestroy(){
        // When Back has already released the player, this call finds null and does nothing.
        releasePlayer();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_quran_main);
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        this.listView = findViewById(R.id.lstQuran);
        // Each row holds display strings and the raw audio id that plays first when it is tapped.
        // These ids repeat rawResourceIds in the same order.
        ArrayList<Surah> surahs = new ArrayList<>();
        surahs.add(new Surah(" \u0627\u0644\u0646\u0627\u0633 ", " \u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u06ea\u064a\u0645\u0650 ", " ", R.raw.q108a));
        surahs.add(new Surah(" \u0627\u0644\u0641\u0644\u0642 ", " \u0627\u0650\u0646\u0651\u064e\u0653\u0627 \u0627\u064e\u0639\u0652\u0637\u064e\u064a\u0652\u0646\u064e\u0627\u0643\u064e \u0627\u0644\u0652\u0643\u064e\u0648\u0652\u062b\u064e\u0631\u064e\u06dc \ufd3f\u0661\ufd3e ", " ", R.raw.q108b));
        surahs.add(new Surah("  \u0627\u0644\u0625\u062e\u0644\u0627\u0635 ", " \u0641\u064e\u0635\u064e\u0644\u0651\u0650 \u0644\u0650\u0631\u064e\u0628\u0651\u0650\u0643\u064e \u0648\u064e\u0627\u0646\u0652\u062d\u064e\u0631\u0652\u06dc \ufd3f\u0662\ufd3e ", " ", R.raw.q108c));
        surahs.add(new Surah(" \u0627\u0644\u0645\u0633\u062f ", " \u0627\u0650\u0646\u0651\u064e \u0634\u064e\u0627\u0646\u0650\u0626\u064e\u0643\u064e \u0647\u064f\u0648\u064e \u0627\u0644\u0652\u0627\u064e\u0628\u0652\u062a\u064e\u0631\u064f \ufd3f\u0663\ufd3e ", "", R.raw.q108d));
        SurahAdapter surahAdapter = new SurahAdapter(this, surahs);
        this.listView.setAdapter(surahAdapter);
        // The controller asks this activity for play state and position, and sends its commands
        // here. It is anchored to the list and is shown by the touch listener once playback has
        // begun.
        this.mediaController = new MediaController(this);
        this.mediaController.setMediaPlayer(this);
        this.mediaController.setAnchorView(this.listView);
        this.mediaController.setEnabled(true);
        // Nothing plays until a row is tapped.
        this.listView.setOnItemClickListener(new KevserItemClickListener(this, surahAdapter, surahs));
    }

    @Override
    public void pause(){
        // Controller commands are ignored while there is no player, such as after the last clip
        // has finished and the player has been released.
        if(this.mediaPlayer != null) this.mediaPlayer.pause();
    }

    @Override
    public void seekTo(int pos){
        if(this.mediaPlayer != null) this.mediaPlayer.seekTo(pos);
    }

    @Override
    public void start(){
        if(this.mediaPlayer != null) this.mediaPlayer.start();
    }
}

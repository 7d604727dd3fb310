/*
 * Plays recorded prayers, one per tap. Each public handler that takes a View swaps the single
 * shared MediaPlayer for one loaded from a different raw audio resource and starts it. The
 * mediaPlayer field is the only state: it holds the most recent player, and that player is
 * released before it is replaced, on back and on destroy. Back navigation returns to GirisSayfasi
 * and clears the activities above it.
 */
package platform.tnts.elifba;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

public class AnasayfaDualar extends androidx.appcompat.app.AppCompatActivity {


    /**
     * Holds the most recently created player, or null until a recording has been tapped; after a
     * release the released player stays referenced here until the next handler replaces it.
     */
    MediaPlayer mediaPlayer;


    @Override
    public void onBackPressed() {
        // Starts GirisSayfasi rather than relying on the back stack; CLEAR_TOP brings an existing
        // instance forward and removes the activities above it instead of stacking a new copy.
        Intent intent = new Intent(this, GirisSayfasi.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Stops the current recording before leaving, so the audio does not go on after this
        // screen closes.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // The home screen is launched while this one is finishing, and the default back handling
        // in super.onBackPressed runs after both.
        finish();
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // A rotation, or leaving without back, must not leave a recording playing with no screen.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anasayfa_dualar);
        Typeface.createFromAsset(this.getAssets(), "fonts/Kalam-Bold.ttf");

    }

    /**
     * Every handler follows the same pattern: release the previous player so two recordings never
     * overlap, then create and start a new one for its own raw resource.
     */
    public void barikDuası(View view) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // MediaPlayer.create returns a player that is already prepared, so start can follow at
        // once with no separate prepare step; it is built with the base context rather than the
        // activity.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.barik);
        mediaPlayer.start();
    }

    public void ayetelkursi(View view) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.ayetelkursi);
        mediaPlayer.start();
    }

    public void fatiha(View view) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.fatiha);
        mediaPlayer.start();
    }

    public void subhaneke(View view) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.subhaneke);
        mediaPlayer.start();
    }

    public void tahiyat(View view) {//tahiyat
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.tahiyat);
        mediaPlayer.start();
    }

    public void salliDuasi(View view) {//sallı duasi
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.salli);
        mediaPlayer.start();
    }

    public void vecehtu(View view) {//vecehtu
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.vecehtu);
        mediaPlayer.start();
    }

    public void konut1(View view) {//konut1
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.kunut1);
        mediaPlayer.start();
    }

    public void konut2(View view) {//konut2
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.kunut2);
        mediaPlayer.start();
    }

    public void rabbenaAtina(View view) {//rabbena atina
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.amentu);
        mediaPlayer.start();
    }

    public void rabbenagfirli(View view) {//rabbenagfirli
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.rabbena);
        mediaPlayer.start();
    }

    public void eliflammim(View view) {//eliflammim
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.eliflammim);
        mediaPlayer.start();
    }
}

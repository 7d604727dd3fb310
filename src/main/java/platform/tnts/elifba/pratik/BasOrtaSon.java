/*
 * Plays a recorded sound for whichever view is tapped, naming the raw resource from elif, the
 * digits in the view's id name, and the empty suffix. One MediaPlayer is reused and released when
 * leaving.
 */
package platform.tnts.elifba.pratik;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import platform.tnts.elifba.PratikAnasayfa;
import platform.tnts.elifba.R;

public class BasOrtaSon extends AppCompatActivity {
    private String suffix = "";
    private MediaPlayer mediaPlayer;

    /**
     * Stops the player only while it plays, then releases and nulls it, so a later call does
     * nothing.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void getItemVoice(View view) {
        // Every non-digit is stripped, so an id name like item5 gives elif5, and 28 is routed to
        // sound 29.
        String id = view.getResources().getResourceEntryName(view.getId()).replaceAll("[^0-9]", "");
        if (id.equals("28"))
            id = "29";
        String mediaName = "@raw/" + "elif" + id + suffix;
        int resID = getResources().getIdentifier(mediaName, null, getPackageName());
        if (mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(getBaseContext(), resID);
        mediaPlayer.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, PratikAnasayfa.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        releasePlayer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bas_orta_son);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }
}

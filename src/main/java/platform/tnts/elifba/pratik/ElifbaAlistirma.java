/*
 * Shows a grid of 29 letter images: tapping one shows it enlarged in buyutec and plays its sound,
 * and game opens ElifbaOyun for the elif set. Views and resources are paired by number, so button
 * practiceN shows drawable elifN, and the digits of a tapped view's id name pick drawable and raw
 * elifN. One MediaPlayer is replaced on each tap and released on back or destroy.
 */
package platform.tnts.elifba.pratik;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import platform.tnts.elifba.PratikAnasayfa;
import platform.tnts.elifba.R;
import platform.tnts.elifba.oyun.ElifbaOyun;

public class ElifbaAlistirma extends AppCompatActivity {
    MediaPlayer mediaPlayer;
    ImageView buyutec;
    int selectedIndex = 0;
    private static String prefix = "elif";

    private void releasePlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * counter is pre-incremented, so names run from 1 to 29 while array slots run from 0 to 28;
     * getIdentifier returns 0 for a missing id or drawable.
     */
    public void loadPracticeImages() {
        ImageButton[] mButtons = new ImageButton[29];
        int counter = 0;
        while (counter < 29) {
            int buttonID = getResources().getIdentifier("practice" + (++counter), "id", getPackageName());
            int resID = getResources().getIdentifier(prefix + counter, "drawable", getPackageName());
            mButtons[counter - 1] = findViewById(buttonID);
            mButtons[counter - 1].setImageDrawable(getResources().getDrawable(resID));
        }
    }

    public void game(View view) {
        Intent intent = new Intent(getApplicationContext(), ElifbaOyun.class);
        intent.putExtra("gameName", "elif");
        startActivity(intent);
        // This screen is closed, so back from the game does not return here.
        finish();
    }

    public void getItemVoice(View view) {
        // An id name like practice7 gives 7, so drawable and sound elif7.
        String id = view.getResources().getResourceEntryName(view.getId()).replaceAll("[^0-9]", "");
        String image = "@drawable/" + prefix + id;
        String mediaName = "@raw/" + prefix + id;
        int imageRES = getResources().getIdentifier(image, null, getPackageName());
        int resID = getResources().getIdentifier(mediaName, null, getPackageName());
        if (mediaPlayer != null)
            mediaPlayer.release();
        buyutec.setImageResource(imageRES);
        mediaPlayer = MediaPlayer.create(getBaseContext(), resID);
        mediaPlayer.start();
    }

    @Override
    public void onBackPressed() {
        releasePlayer();
        Intent intent = new Intent(this, PratikAnasayfa.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, so these calls come first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.elifharfler);
        buyutec = findViewById(R.id.buyutec);
        buyutec.setScaleType(ImageView.ScaleType.CENTER_CROP);
        loadPracticeImages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }
}

/*
 * Shows a grid of 30 letter images from the set named by the gameName intent extra: tapping one
 * shows it enlarged and plays its sound, and game opens ElifbaOyun with the same set. Button
 * practiceN displays drawable gameName+N, and a tapped view's id digits pick drawable and raw
 * gameName+N. One MediaPlayer is replaced on each tap and released on back or destroy.
 */
package platform.tnts.elifba.pratik;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import platform.tnts.elifba.PratikAnasayfa;
import platform.tnts.elifba.R;
import platform.tnts.elifba.oyun.ElifbaOyun;

public class GeneralLetterPractice extends AppCompatActivity {
    MediaPlayer mediaPlayer;
    ImageView letterImage;
    ImageButton previewButton;
    /**
     * Static, so its value is shared by all instances; onCreate overwrites the ustun default with
     * the intent extra before any lookup uses it.
     */
    private static String gameName = "ustun";

    private void releasePlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void animateLetterImage() {
        Animation animEnd = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.kutucuk);
        letterImage.startAnimation(animEnd);
    }

    /**
     * index is pre-incremented, so names use 1 to 30 and slots 0 to 29; every practiceN view and
     * drawable must exist for a view to be found. Each pass logs the set name, both ids and the
     * view under TAG.
     */
    public void setBoxImages() {
        ImageButton[] mButtons = new ImageButton[30];
        int index = 0;
        while (index < 30) {
            int buttonID = getResources().getIdentifier("practice" + (++index), "id", getPackageName());
            int resID = getResources().getIdentifier(gameName + index, "drawable", getPackageName());
            Log.d("TAG", "setBoxImages: gameActivityName " + gameName);
            Log.d("TAG", "setBoxImages: buttonId " + buttonID);
            Log.d("TAG", "setBoxImages: drawableId " + resID);
            mButtons[index - 1] = findViewById(buttonID);
            Log.d("TAG", "setBoxImages: buttons[i] " + mButtons[index - 1]);
            mButtons[index - 1].setImageDrawable(getResources().getDrawable(resID));
        }

    }

    /**
     * No finish here, so back from the game returns to this grid.
     */
    public void game(View view) {
        Intent intent = new Intent(getApplicationContext(), ElifbaOyun.class);
        intent.putExtra("gameName", gameName);
        startActivity(intent);
    }

    public void getItemVoice(View view) {
        String id = view.getResources().getResourceEntryName(view.getId()).replaceAll("[^0-9]", "");
        String image = "@drawable/" + gameName + id;
        String mediaName = "@raw/" + gameName + id;
        int imagerawID = getResources().getIdentifier(image, null, getPackageName());
        int resID = getResources().getIdentifier(mediaName, null, getPackageName());
        if (mediaPlayer != null)
            mediaPlayer.release();
        letterImage.setImageResource(imagerawID);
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
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ustunharfler);
        // The launching intent must supply gameName, since every image and sound name is built
        // from it.
        gameName = getIntent().getStringExtra("gameName");
        // buyutec is cast to ImageButton, so in this layout it must be one.
        letterImage = (ImageButton) findViewById(R.id.buyutec);
        letterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        previewButton = findViewById(R.id.imageButton11);
        setBoxImages();
        // The kutucuk animation plays once on the enlarged image when the screen opens.
        animateLetterImage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }
}

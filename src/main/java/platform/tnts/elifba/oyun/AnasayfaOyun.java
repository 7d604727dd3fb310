/*
 * Game menu screen. onCreate colors six level tiles from the stored high scores and preloads an
 * interstitial ad. gotoGame opens a game chosen by the tapped view's resource name. Back returns
 * to GirisSayfasi and shows the ad.
 */
package platform.tnts.elifba.oyun;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import ads.manager.InterstitialAdManager;

import data.Games;

import platform.tnts.elifba.GirisSayfasi;
import platform.tnts.elifba.R;

public class AnasayfaOyun extends AppCompatActivity {

    /**
     * Created and loaded in onCreate, and shown only from onBackPressed.
     */
    private InterstitialAdManager adHelper;

    private void setScoreLevels() {
        LinearLayout[] levelImages = new LinearLayout[6];

        for (int i = 0; i < 6; i++) {
            // ElifbaOyun builds the same "HIGH_SCORE_" plus upper-cased name string and uses it as
            // both the preferences file name and the key inside it, so the two screens must keep
            // the format in step.
            String highScoreKey = "HIGH_SCORE_" + Games.NAMES[i].toUpperCase();
            SharedPreferences sharedPreferences = getSharedPreferences(highScoreKey, MODE_PRIVATE);
            int currentScore = sharedPreferences.getInt(highScoreKey, 0);
            Log.d("TAG", "setScoreLevels: highScore " + currentScore);
            Log.d("TAG", "setScoreLevels: high_score_page " + highScoreKey);

            // The tiles are found by name, level1 through level6, so the layout must define all
            // six ids in the same order as Games.NAMES.
            int imageId = getResources().getIdentifier("level" + (i + 1), "id", getPackageName());
            levelImages[i] = findViewById(imageId);


            // Each full 250 points moves one step up, capped at 3. For example, 0–249 gives index
            // 0 (a4), 250–499 gives a3, 500–749 gives a2, and 750 or more gives a1.
            int progress = Math.min(currentScore / 250, 3);
            int[] backgroundDrawables = {R.drawable.a4, R.drawable.a3, R.drawable.a2, R.drawable.a1};
            int backgroundDrawable = backgroundDrawables[progress];
            levelImages[i].setBackgroundResource(backgroundDrawable);

        }
    }

    public void gotoGame(View view) {
        // The tapped view's id entry name becomes the game name. "mix" opens HarfYazilisOyun and
        // every other name opens ElifbaOyun, which uses the name as the prefix for its letter
        // images and sounds.
        String gameName = view.getResources().getResourceEntryName(view.getId());
        Intent intent = null;

        if (gameName.equals("mix")) {
            intent = new Intent(getApplicationContext(), HarfYazilisOyun.class);
        } else {
            intent = new Intent(getApplicationContext(), ElifbaOyun.class);
        }

        intent.putExtra("gameName", gameName);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, GirisSayfasi.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // The ad is shown after GirisSayfasi is started, and super.onBackPressed then finishes
        // this menu.
        adHelper.showAd();

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anasayfa_oyun);

        setScoreLevels();

        adHelper = new InterstitialAdManager(this);
        adHelper.loadAd();
    }

}

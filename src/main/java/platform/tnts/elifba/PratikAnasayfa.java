/*
 * Practice menu. Its public View handlers each start one practice activity. An interstitial ad is
 * loaded when the screen is created and shown when the user presses back on the way to
 * GirisSayfasi.
 */
package platform.tnts.elifba;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ads.manager.InterstitialAdManager;
import platform.tnts.elifba.pratik.BasOrtaSon;
import platform.tnts.elifba.pratik.ElifbaAlistirma;
import platform.tnts.elifba.pratik.GeneralLetterPractice;

public class PratikAnasayfa extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Assigned in onCreate, so onBackPressed depends on onCreate having run first.
     */
    private InterstitialAdManager controller;

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, GirisSayfasi.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        controller.showAd();
        super.onBackPressed();

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anasayfa_kuran);

        //Load interstitial
        controller = new InterstitialAdManager(this);
        controller.loadAd();

    }

    public void letterShape(View view) {
        Intent intent = new Intent(this, BasOrtaSon.class);
        startActivity(intent);
    }

    public void gotoLesson(View view) {
        // The tapped view's own resource ID name becomes the lesson key: a button with id alif
        // passes "alif" under gameName. Renaming an id in the layout changes which lesson it
        // opens.
        String gameName = view.getResources().getResourceEntryName(view.getId());
        Intent intent = new Intent(getApplicationContext(), GeneralLetterPractice.class);
        intent.putExtra("gameName", gameName);
        startActivity(intent);
    }


    public void ElifbaHarflerim(View view) {
        Intent intent = new Intent(getApplicationContext(), ElifbaAlistirma.class);
        startActivity(intent);

    }

    public void BasOrtaSonHarflerim(View view) {
        Intent intent = new Intent(getApplicationContext(), BasOrtaSon.class);
        startActivity(intent);
    }



}

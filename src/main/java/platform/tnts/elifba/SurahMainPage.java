/*
 * Menu of ten surah buttons, each opening its own activity from the sureler package. onCreate
 * hides the title bar and status bar, loads an interstitial ad, looks up the buttons and attaches
 * one listener per button. No listener finishes this screen, so the surah screens stack on top of
 * it. Back sends the user to GirisSayfasi with the activities above it cleared and shows the
 * interstitial before the default back handling closes this screen.
 */
package platform.tnts.elifba;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import ads.manager.InterstitialAdManager;
import platform.tnts.elifba.sureler.NasAct;
import platform.tnts.elifba.sureler.felak;
import platform.tnts.elifba.sureler.fil;
import platform.tnts.elifba.sureler.ihlas;
import platform.tnts.elifba.sureler.izaCaeNasr;
import platform.tnts.elifba.sureler.kafirun;
import platform.tnts.elifba.sureler.kevser;
import platform.tnts.elifba.sureler.kureys;
import platform.tnts.elifba.sureler.maunEraeytellezi;
import platform.tnts.elifba.sureler.tebbet;

public class SurahMainPage extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Loaded in onCreate and shown in onBackPressed; both calls go through this one instance.
     */
    private InterstitialAdManager controller;

    /**
     * Ten buttons matched by ID to the layout, each mapped to exactly one surah screen below.
     */
    Button filButton, kureysButton, eraytellezButton, kevserButton, kafirunButton,
            nasrButton, tebbetButton, ihlasButton, felakButton, nasButton;

    @Override
    public void onBackPressed() {
        // CLEAR_TOP brings an existing home screen forward and drops the activities above it, so
        // repeated menu visits do not pile up copies.
        Intent intent = new Intent(this, GirisSayfasi.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // showAd is called after the home screen has been launched and before this screen is
        // finished by super.onBackPressed.
        controller.showAd();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes before
        // the layout is inflated.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN hides the status bar for this window; like the feature request above, it
        // is applied before the content view is set.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_page);
        //Load interstitial
        controller = new InterstitialAdManager(this);
        controller.loadAd();

        // These IDs must exist in activity_main_page; otherwise findViewById returns null and the
        // setOnClickListener calls below fail.
        filButton = findViewById(R.id.fil);
        kureysButton = findViewById(R.id.kureys);
        eraytellezButton = findViewById(R.id.eraytellezi);
        kevserButton = findViewById(R.id.kevser);
        kafirunButton = findViewById(R.id.kafirun);
        nasrButton = findViewById(R.id.nasr);
        tebbetButton = findViewById(R.id.tebbet);
        ihlasButton = findViewById(R.id.ihlas);
        felakButton = findViewById(R.id.felak);
        nasButton = findViewById(R.id.nas);

        filButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SurahMainPage.this, fil.class);
                startActivity(intent);

            }
        });

        kureysButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SurahMainPage.this, kureys.class);
                startActivity(intent);

            }
        });

        eraytellezButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The class names differ from the button names for two buttons: the eraytellezi
                // button opens maunEraeytellezi here, and the nasr button below opens izaCaeNasr.
                Intent intent = new Intent(SurahMainPage.this, maunEraeytellezi.class);
                startActivity(intent);

            }
        });


        kevserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SurahMainPage.this, kevser.class);
                startActivity(intent);

            }
        });


        kafirunButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent intent = new Intent(SurahMainPage.this, kafirun.class);
                startActivity(intent);

            }
        });


        nasrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent = new Intent(SurahMainPage.this, izaCaeNasr.class);
                startActivity(intent);

            }
        });


        ihlasButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent = new Intent(SurahMainPage.this, ihlas.class);
                startActivity(intent);

            }
        });

        felakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent = new Intent(SurahMainPage.this, felak.class);
                startActivity(intent);

            }
        });

        nasButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SurahMainPage.this, NasAct.class);
                startActivity(intent);
            }
        });

        // The tebbet listener is attached last, although its field is declared before ihlas; the
        // order of attachment has no effect on behaviour.
        tebbetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent = new Intent(SurahMainPage.this, tebbet.class);
                startActivity(intent);

            }
        });
    }
}

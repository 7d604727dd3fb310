/*
 * Lists other apps. It loads a banner ad into a container view, sets a bundled font on one text
 * view, and gives three of the images click handlers that open a store listing. Each handler first
 * tries a market: URI and, on ActivityNotFoundException, falls back to the same listing over http.
 * Back returns to GirisSayfasi and clears the activities above it.
 */
package platform.tnts.elifba;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ads.manager.BannerAdManager;

public class MyApps extends androidx.appcompat.app.AppCompatActivity {

    TextView proelifText;
    ImageView link1Image, link2Image, link4Image, link5Image, link6Image;


    @Override
    public void onBackPressed() {

        // Brings the existing home screen forward and drops the activities above it; the default
        // back handling then finishes this screen.
        Intent intent = new Intent(this, GirisSayfasi.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        super.onBackPressed();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_apps);

        // The banner goes into the layout's ad_view_container, so that view must exist in
        // activity_my_apps.
        BannerAdManager.loadBanner(MyApps.this, findViewById(R.id.ad_view_container));

        link1Image = findViewById(R.id.link1);
        link2Image = findViewById(R.id.link2);
        link4Image = findViewById(R.id.link4);
        link5Image = findViewById(R.id.link5);
        link6Image = findViewById(R.id.link6);
        proelifText = findViewById(R.id.proelif);

        // Loads the font from the assets folder each time the screen is created.
        Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/Kalam-Bold.ttf");
        proelifText.setTypeface(font);

        link6Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.snatik.elif")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.snatik.elif")));
                }
            }
        });

        link2Image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=platform.tnts.animalvoices")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=platform.tnts.animalvoices")));
                }

            }
        });

        link4Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=platform.tnts.tecvidogren")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=platform.tnts.tecvidogren")));
                }
            }
        });
    }
}

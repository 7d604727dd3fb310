/*
 * Shows the last stored push title and body in two text views, loads a native ad into a template
 * view, and offers a button to share the app. onCreate binds the views before showSavedData writes
 * to them, then starts the ad load. The texts come from SharedPreferences, which this class only
 * reads.
 */
package platform.tnts.elifba.firebase;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;

import platform.tnts.elifba.R;

public class firebaseMessages extends AppCompatActivity {
    TextView messageText;
    TextView titleText;
    String shareText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firebase_messages);

        // The completion listener is empty, so nothing waits for initialization; loadNativeAd
        // issues its request right after.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // text1 holds the title and text2 the message; both must be bound before showSavedData
        // runs.
        messageText = findViewById(R.id.text2);
        titleText = findViewById(R.id.text1);

        showSavedData();
        loadNativeAd();

    }

    private void loadNativeAd() {
        ColorDrawable colorDrawable = new ColorDrawable(Color.YELLOW);

        MobileAds.initialize(this);
        // Each loaded native ad is handed to the view with id my_template. No AdListener is
        // attached, so a failed load leaves that view as the layout defines it.
        AdLoader adLoader = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000")
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        TemplateView template = findViewById(R.id.my_template);
                        template.setNativeAd(nativeAd);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void showSavedData() {
        // The file holds two title/message pairs, one under the "Data" keys and one under the
        // "Foreground" keys; a missing key reads as null.
        SharedPreferences sharedPreferences = getSharedPreferences("your_shared_pref_name", MODE_PRIVATE);
        String message = sharedPreferences.getString("messageData", null);
        String title = sharedPreferences.getString("titleData", null);

        String message_foreground = sharedPreferences.getString("messageForeground", null);
        String title_foreground = sharedPreferences.getString("titleForeground", null);
        System.out.println("data çekme messageData : " + message );
        System.out.println("data çekme titleData : " + title );
        System.out.println("data çekme messageForeground : " + message_foreground );
        System.out.println("data çekme titleForeground : " + title_foreground );


        // The title is not checked, so a stored message with no title sets the title view to empty
        // text.
        if (message != null) {
            Log.d("demo_user", " sonra messageData" + message);
            titleText.setText(title);
            messageText.setText(message);
        }

        // This check runs second, so when both pairs are stored the foreground pair overwrites the
        // texts set just above.
        if (message_foreground != null) {
            Log.d("demo_user", " sonra messageForeground" + message_foreground);
            titleText.setText(title_foreground);
            messageText.setText(message_foreground);
        }


    }
    /**
     * Sends the shareApp string as plain text through the system chooser; the null chooser title
     * leaves the system's default heading.
     */
    public void shareMyApp(View view) {
        shareText = getString(R.string.shareApp);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(intent, null));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}

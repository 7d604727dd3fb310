/*
 * Home screen with six buttons, each of which opens another screen. On creation it copies
 * notification text carried by the launching Intent into shared preferences. It reads two sources
 * in order: first the extras keyed "title" and "message", then the extras "bodyShowNotify" and
 * "titleShowNotify". Both write the same two preference keys, so when both sources carry a body
 * the second write wins. Pressing back shows a dialog offering to rate the app or to exit, instead
 * of leaving directly.
 */
package platform.tnts.elifba;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import platform.tnts.elifba.firebase.firebaseMessages;
import platform.tnts.elifba.oyun.AnasayfaOyun;

public class GirisSayfasi extends androidx.appcompat.app.AppCompatActivity {


    Button elifButton, memorizeButton, gamesButton, aboutButton, tenSurahButton, notificationButton;
    SharedPreferences prefs;
    /**
     * title and message keep their earlier values when the extras lack those keys; showTitle and
     * showBody are overwritten on every call to readNotificationIntent.
     */
    String title, message, showTitle, showBody;

    @Override
    public void onBackPressed() {

        // The dialog is cancelable, so dismissing it by back or by tapping outside leaves this
        // screen open.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(GirisSayfasi.this, R.style.MyAlertDialogStyle);
        builder.setIcon(android.R.drawable.btn_star).setTitle(R.string.cikis)
                .setMessage(R.string.oylamaYap)
                .setCancelable(true)
                .setPositiveButton(R.string.oyla, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Opens the store listing through whatever activity handles ACTION_VIEW
                        // for a web address; this screen stays open underneath.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=platform.tnts.elifba")));

                    }

                })
                .setNegativeButton(R.string.cikisyap, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Only this button actually leaves; other screens bring the home screen
                        // back with CLEAR_TOP.
                        finish();
                    }
                })
                .show();

    }

    public void storeNotificationExtras() {
        // Walks every extra key, but only "title" and "message" are picked up; all other keys are
        // ignored.
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                if (key.equals("title")) {
                    title = getIntent().getExtras().getString(key);
                    Log.d("TAG", "data çekme " + getIntent().getExtras().getString(key));
                } else if (key.equals("message")) {
                    message = getIntent().getExtras().getString(key);
                    Log.d("TAG", "data çekme: " + getIntent().getExtras().getString(key));
                }
            }
        }
        // Storing depends on message alone: a message with no title stores a null title, and a
        // title with no message writes nothing.
        if (message != null) {
            prefs = getSharedPreferences("your_shared_pref_name", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("messageForeground", message);
            editor.putString("titleForeground", title);
            // apply updates the in-memory values at once and writes to disk in the background, so
            // onCreate is not blocked.
            editor.apply();
        }
    }

    public void readNotificationIntent(){
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, so a launch without these extras
        // stores nothing here.
        showBody = intent.getStringExtra("bodyShowNotify");
        showTitle = intent.getStringExtra("titleShowNotify");

        if (showBody != null) {
            prefs = getSharedPreferences("your_shared_pref_name", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // Uses the same keys as storeNotificationExtras; because this method runs second, its
            // values replace those when both are present.
            editor.putString("messageForeground", showBody);
            editor.putString("titleForeground", showTitle);
            editor.apply();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giris_sayfasi);

        elifButton = findViewById(R.id.elifCalismasi);
        memorizeButton = findViewById(R.id.sureEzberi);
        gamesButton = findViewById(R.id.elifOyunlari);
        aboutButton = findViewById(R.id.aboutMe);
        tenSurahButton = findViewById(R.id.tensurah);
        notificationButton = findViewById(R.id.showNotification);


        // Each listener only starts its target screen and does not finish this one.
        elifButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GirisSayfasi.this, PratikAnasayfa.class);
                startActivity(intent);
            }
        });

        memorizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GirisSayfasi.this, AnasayfaDualar.class);
                startActivity(intent);
            }
        });

        gamesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GirisSayfasi.this, AnasayfaOyun.class);
                startActivity(intent);
            }
        });

        aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GirisSayfasi.this, MyApps.class);
                startActivity(intent);
            }
        });

        tenSurahButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GirisSayfasi.this, SurahMainPage.class);
                startActivity(intent);
            }
        });

        notificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GirisSayfasi.this, firebaseMessages.class);
                startActivity(intent);
            }
        });

        // The call order matters: readNotificationIntent runs last, so its body and title override
        // the title and message extras when both exist.
        storeNotificationExtras();
        readNotificationIntent();

    }




}

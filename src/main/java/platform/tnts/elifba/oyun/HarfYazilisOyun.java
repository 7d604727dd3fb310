/*
 * Runs a listening game: each round plays one letter's sound, shows its image, and labels the
 * answer buttons from four entries asked of PositionalTokenGenerator, filtered by the word
 * position chosen in the spinner. showOptions resets the buttons and fetches the entries. It then
 * lets playRandomLetter choose and play the answer before copying each entry's label and tag onto
 * a button, and clickButton compares the tapped tag with selectedLetter. A hit adds 10, locks the
 * buttons and starts nextRound two seconds later; a miss subtracts 3. updateScore keeps the best
 * score in shared preferences and picks a hint text and rank background from it, while the single
 * MediaPlayer field is released before each new sound.
 */
package platform.tnts.elifba.oyun;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import effects.WrongAnswerAnimator;

import platform.tnts.elifba.R;

import ads.manager.BannerAdManager;
import ads.manager.PositionalTokenGenerator;

import java.util.List;
import java.util.Random;

public class HarfYazilisOyun extends AppCompatActivity {

    // The same file and key that the game menu reads for "mix"
    private static final String HIGH_SCORE_KEY = "HIGH_SCORE_MIX";

    /**
     * Loaded from assets in onCreate just before bindViews applies newFont; being static, the
     * latest load is shared by every instance.
     */
    public static Typeface newFont, rancFont;
    private Button button1, button2, button3, button4;
    /**
     * button5 shows the played letter's image; ustmenu's background shows the rank drawable chosen
     * from the best score.
     */
    private ImageButton button5, ustmenu;
    private MediaPlayer mp;
    /**
     * puan shows the session score, skor the best score, basari the hint text, and resetScore a
     * label that switches to the reset prompt above 749.
     */
    private TextView basari, puan, skor, resetScore;
    /**
     * Its background flips between the success and failure drawables after each tap, and the
     * wrong-answer shake runs on it.
     */
    private ImageView yuzpuandegistir;

    /**
     * Starts at 0 in each new activity instance; only the best score is persisted.
     */
    private int score = 0;
    /**
     * Passed to PositionalTokenGenerator each round; setPositionFilter sets it to Mix, Bas, Orta
     * or Son.
     */
    private String positionType = "Mix";
    // Set once the user leaves the screen so no further round is started
    private boolean isOut = false;

    /**
     * Bands include their lower bound: under 249 shows topla and leaves the background, 249 to 499
     * dinle2 with bir, 500 to 749 dinle3 with iki, 750 to 999 dinle4 with uc, and 1000 or more
     * dinle5 with the background unchanged. For example 620 lands in the third band, giving dinle3
     * and drawable iki.
     */
    private void showHint(int scored) {
        animateBasari();
        if (scored < 249) {
            basari.setText(R.string.topla);
        } else if (scored >= 249 && scored < 500) {
            basari.setText(R.string.dinle2);
            ustmenu.setBackgroundResource(R.drawable.bir);
        } else if (scored >= 500 && scored < 750) {
            basari.setText(R.string.dinle3);
            ustmenu.setBackgroundResource(R.drawable.iki);
        } else if (scored >= 750 && scored < 1000) {
            basari.setText(R.string.dinle4);
            ustmenu.setBackgroundResource(R.drawable.uc);
        } else {
            basari.setText(R.string.dinle5);
        }
    }

    private void animateBasari() {
        Animation animEnd = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.kutucuk);
        basari.startAnimation(animEnd);
    }


    /**
     * Runs from the delayed post in scheduleNextRound while the player still holds the
     * correct-answer sound, so it is reset first; isOut, set only in onBackPressed, keeps a round
     * from starting after leaving.
     */
    private void nextRound() {
        if (mp != null) {
            mp.reset();
        }
        if (!isOut) {
            showOptions();
        }
    }

    /**
     * Called only when a new best score passes 749.
     */
    private void animateMenuIn() {
        Animation animEnd = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.modal_in);
        ustmenu.startAnimation(animEnd);
    }

    /**
     * Position 0 maps to Mix, 1 to Bas, 2 to Orta and every other position to Son. Changing the
     * filter starts a fresh round at once, dropping the current one.
     */
    private void setPositionFilter(int pos) {
        positionType = pos == 0 ? "Mix" : pos == 1 ? "Bas" : pos == 2 ? "Orta" : "Son";
        showOptions();
    }

    /**
     * HIGH_SCORE_KEY serves as both the preferences file name and the key. A new best is written
     * with apply, which finishes in the background, and the hint, rank and label follow it;
     * otherwise they follow the stored best. Example: stored 740 and session 750 give a new best,
     * dinle4, the modal_in animation and the reset label.
     */
    private void updateScore() {
        skor.setText(String.valueOf(score));

        SharedPreferences settings = getSharedPreferences(HIGH_SCORE_KEY, MODE_PRIVATE);
        int oldScore = settings.getInt(HIGH_SCORE_KEY, 0);

        if (score > oldScore) {
            skor.setText(String.valueOf(score));
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(HIGH_SCORE_KEY, score);

            showHint(score);
            if (score > 749) {
                animateMenuIn();
                resetScore.setText(R.string.reset);
            } else
                resetScore.setText(R.string.skor);
            editor.apply();
        } else {
            showHint(oldScore);
            skor.setText(String.valueOf(oldScore));
            // The reset label appears when the stored best already passed 749; otherwise the label
            // keeps its current text.
            if (oldScore > 749)
                resetScore.setText(R.string.reset);
        }

        Bundle params = new Bundle();
        params.putString(HIGH_SCORE_KEY, String.valueOf(score));
    }

    /**
     * Its order must match the positions setPositionFilter maps.
     */
    private String[] myList;

    /**
     * onCreate never calls showOptions itself; the first round starts when the spinner reports its
     * initial selection through setPositionFilter.
     */
    private void setupSpinner() {
        Spinner spinner = findViewById(R.id.spinner);
        myList = getResources().getStringArray(R.array.my_dropdown_items);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, myList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                setPositionFilter(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * All four buttons are re-enabled and restyled first, since a hit left them disabled and a
     * miss left red text and tik2. playRandomLetter picks from the same list before labelling, so
     * the answer is always one of the entries shown.
     */
    private void showOptions() {
        button1.setEnabled(true);
        button2.setEnabled(true);
        button3.setEnabled(true);
        button4.setEnabled(true);

        button1.setBackgroundResource(R.drawable.elifler);
        button2.setBackgroundResource(R.drawable.elifler);
        button3.setBackgroundResource(R.drawable.elifler);
        button4.setBackgroundResource(R.drawable.elifler);

        button1.setTextColor(getResources().getColor(R.color.gnt_blue));
        button2.setTextColor(getResources().getColor(R.color.gnt_blue));
        button3.setTextColor(getResources().getColor(R.color.gnt_blue));
        button4.setTextColor(getResources().getColor(R.color.gnt_blue));

        int numButtons = 4;
        int countWord = 0;
        Button tempButton;
        // Each entry needs at least one comma: the text before it, minus '{', becomes the tag, and
        // the text after it, minus '}' and double quotes, becomes the label. Quotes in the tag
        // stay, and clickButton's match expects one just before the letter name.
        List<String> rList = PositionalTokenGenerator.generateEntries(numButtons, positionType);
        playRandomLetter(rList);
        String[] parts;
        while (countWord < rList.size()) {
            parts = rList.get(countWord).split(",");
            String bttnTag = parts[0].trim().replace("{", "");
            String li = parts[1].trim().replace("}", "").replace("\"", "");
            // Pre-increment makes entry 0 fill button1, entry 1 button2 and so on; each such id
            // must exist and be a Button.
            tempButton = (Button) findViewById(getResources().getIdentifier("button" + (++countWord), "id", getPackageName()));
            tempButton.setText(li);
            tempButton.setTag(bttnTag);
        }

    }


    /**
     * Set by playRandomLetter, matched by clickButton and replayed by repeatSound.
     */
    private String selectedLetter;
    /**
     * getIdentifier returns 0 when no drawable has this name.
     */
    private void setLetterImage(String letterName) {
        String letterHolderName = "@drawable/" + letterName;
        int resID = getResources().getIdentifier(letterHolderName, null, getPackageName());
        button5.setImageResource(resID);
    }

    /**
     * nextInt throws on an empty list. The previous player is released before being replaced.
     */
    private void playRandomLetter(List<String> rList) {
        int rand = new Random().nextInt(rList.size());
        String str = rList.get(rand).split(",")[0];
        str = str.replace("{\"", "").trim();
        // The letter name is the text before the first underscore, so a first field of {"elif2_b"
        // gives elif2.
        String array[] = str.split("_");
        selectedLetter = array[0];
        setLetterImage(selectedLetter);
        if (mp != null) {
            mp.release();
        }
        mp = loadLetterSound(selectedLetter);

        mp.start();
    }

    /**
     * MediaPlayer.create returns null when it cannot prepare the resource, so every letter needs a
     * raw sound of the same name.
     */
    private MediaPlayer loadLetterSound(String soundName) {
        String mediaName = "@raw/" + soundName;
        int resID = getResources().getIdentifier(mediaName, null, getPackageName());
        return MediaPlayer.create(getBaseContext(), resID);
    }

    /**
     * Must follow the font loading in onCreate, since it applies newFont, and precede updateScore,
     * which writes to skor, basari, ustmenu and resetScore.
     */
    private void bindViews() {
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        button4 = findViewById(R.id.button4);
        button5 = findViewById(R.id.button5);
        ustmenu = findViewById(R.id.ustmenu);
        basari = findViewById(R.id.basari);
        puan = findViewById(R.id.puan);
        skor = findViewById(R.id.skor);
        resetScore = findViewById(R.id.resetScore);
        yuzpuandegistir = findViewById(R.id.yuzpuandegistir);
        button1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 58);
        button2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 58);
        button3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 58);
        button4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 58);
        button1.setTypeface(newFont);
        button2.setTypeface(newFont);
        button3.setTypeface(newFont);
        button4.setTypeface(newFont);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_harf_oyun);
        newFont = Typeface.createFromAsset(getAssets(), "fonts/newfont.ttf");
        rancFont = Typeface.createFromAsset(getAssets(), "fonts/Ranc.ttf");
        bindViews();
        updateScore();
        setupSpinner();

        ViewGroup adContainer = findViewById(R.id.ad_view_container);
        BannerAdManager.loadBanner(this, adContainer);

    }

    @Override
    protected void onPause() {
        // mp is nulled here, so later reset and release calls skip it.
        stopSound();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * isOut is set first so that a round already posted by scheduleNextRound does nothing; super
     * then finishes this activity after the home screen is started.
     */
    @Override
    public void onBackPressed() {
        isOut = true;
        returnToHome();
        super.onBackPressed();
    }

    public void returnToHome() {
        stopSound();
        Intent intent = new Intent(this, AnasayfaOyun.class);
        // CLEAR_TOP closes activities above an existing AnasayfaOyun instead of stacking another
        // copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    WrongAnswerAnimator wrongAnimator = new WrongAnswerAnimator();

    /**
     * The tag must name the played letter, so "elif2" does not match "elif21". A correct tap
     * disables all four buttons, so a round scores only once. Wrong taps leave the buttons enabled
     * and each one costs 3, so the score can go negative. For example, three misses and then a hit
     * give -9 + 10 = 1.
     */
    public void clickButton(View view) {
        // Set by showOptions from the entry that labelled this button.
        String pressedButtonTag = (String) view.getTag();
        // The numeric view id is passed as the name, which getIdentifier returns as is
        Button pressedButton = (Button) findViewById(getResources().getIdentifier(String.valueOf(view.getId()), "id", getPackageName()));
        // Released before either branch creates its own sound, so the old player is not left
        // running.
        if (mp != null) {
            mp.release();
        }
        if (pressedButtonTag.startsWith("\"" + selectedLetter + "_")) {
            mp = MediaPlayer.create(getBaseContext(), R.raw.dogru);
            mp.start();
            pressedButton.setTextColor(getResources().getColor(R.color.black));
            pressedButton.setBackgroundColor(Color.GREEN);
            pressedButton.setBackgroundResource(R.drawable.tik);
            yuzpuandegistir.setBackgroundResource(R.drawable.basari);
            button1.setEnabled(false);
            button2.setEnabled(false);
            button3.setEnabled(false);
            button4.setEnabled(false);
            score = score + 10;
            updateScore();
            scheduleNextRound();
        } else {
            pressedButton.setTextColor(getResources().getColor(R.color.gnt_red));
            wrongAnimator.shake(yuzpuandegistir);
            pressedButton.setBackgroundResource(R.drawable.tik2);
            score = score - 3;
            updateScore();
            yuzpuandegistir.setBackgroundResource(R.drawable.basarisiz);
            mp = MediaPlayer.create(getBaseContext(), R.raw.yanlis);
            mp.start();
        }
        // puan gets the session score, which can differ from the best score in skor.
        updatePointsText();
    }

    private void updatePointsText() {
        puan.setText(String.valueOf(score));
    }

    /**
     * Called from onPause and returnToHome; a second call finds mp null and does nothing.
     */
    public void stopSound() {
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
    }

    public void scheduleNextRound() {
        // The no-argument Handler binds to the calling thread's looper, the main thread for click
        // handlers, so nextRound runs on the UI thread 2000 ms later.
        new Handler().postDelayed(this::nextRound, 2000);
    }

    /**
     * The sound is loaded again because mp may hold the answer's sound; that player is released.
     */
    public void repeatSound(View view) {
        if (mp != null) {
            mp.release();
        }
        mp = loadLetterSound(selectedLetter);
        mp.start();
    }

    /**
     * Acts only when the stored best is above 749, the same threshold that shows the reset label;
     * removing the key makes later reads return the default 0. Below it a tap does nothing.
     */
    public void resetGameScore(View view) {
        SharedPreferences settings = getSharedPreferences(HIGH_SCORE_KEY, MODE_PRIVATE);

        int savedScore = settings.getInt(HIGH_SCORE_KEY, 0);
        if (savedScore > 749) {
            score = 0;
            skor.setText(String.valueOf(0));
            updatePointsText();
            showHint(0);
            ustmenu.setBackgroundResource(R.drawable.sifir);
            settings.edit().remove(HIGH_SCORE_KEY).apply();
        }
    }
}

/*
 * A letter quiz. Each round plays the sound of one of four randomly chosen letter images, and the
 * player taps the matching image. A right answer adds 130 and a wrong one takes away 3. The
 * session score is saved as the high score whenever it beats the stored one, and the instruction
 * text and menu badge follow the higher of the two. The gameName extra selects the drawable and
 * raw resource prefix and the size of the letter pool.
 */
package platform.tnts.elifba.oyun;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ads.manager.BannerAdManager;

import effects.FeedbackAnimator;

import java.util.Random;

import platform.tnts.elifba.R;

public class ElifbaOyun extends AppCompatActivity {
    private static final int REWARD_AMOUNT = 130;
    private static final String SAVED_GAME_NAME = "gameName";
    private static final int PENALTY = 3;
    FeedbackAnimator feedbackAnimator = new FeedbackAnimator();
    /**
     * Static, so it outlives this activity; onCreate sets it again before any round reads it.
     */
    private static String gameName = "";
    private final Random random = new Random();
    private ImageButton optionButton1,optionButton2,optionButton3,optionButton4,menuButton;
    private TextView successText,pointsText,scoreText,resetScoreText;
    private ImageView feedbackImage;
    private MediaPlayer mediaPlayer;
    private int score = 0;
    /**
     * Used both as the SharedPreferences file name and as the key inside that file.
     */
    private static String highScoreKey = "";
    /**
     * Holds a 0-based letter index, not a button position; checkAnswer compares it with the tapped
     * button's tag.
     */
    private int correctIndex;
    /**
     * Must be at least 4, or startRound's retry loops can never find four distinct letters and
     * never end.
     */
    private int letterCount = 28; // default value, will be updated in onCreate
    private int choice1, choice2, choice3, choice4; // random choices
    /**
     * Set on back so that a delayed nextQuestion still pending does not start a new round while
     * the screen is closing.
     */
    private boolean isLeaving = false;




    /**
     * The tiers are: below 249 shows topla; 249–499 shows dinle2 with badge bir; 500–749 shows
     * dinle3 with iki; 750–999 shows dinle4 with uc; 1000 and up shows dinle5 and leaves the badge
     * as it was. For example, 260 selects dinle2 and bir.
     */
    private void updateInstruction(int currentPoints) {

        animateSuccessText();

        if (currentPoints < 249) {
            successText.setText(R.string.topla);
        } else {

            if (currentPoints >= 249 && currentPoints < 500) {
                successText.setText(R.string.dinle2);
                menuButton.setBackgroundResource(R.drawable.bir);

            } else if (currentPoints >= 500 && currentPoints < 750) {
                successText.setText(R.string.dinle3);
                menuButton.setBackgroundResource(R.drawable.iki);

            } else if (currentPoints >= 750 && currentPoints < 1000) {
                successText.setText(R.string.dinle4);
                menuButton.setBackgroundResource(R.drawable.uc);

            }else {
                successText.setText(R.string.dinle5);
            }
        }
    }

    /**
     * Only "bas" and "elif" are named; every other game, including a null name, gets 30 letters.
     */
    private void initLetterCount() {
        if (gameName.equals("bas")) {
            letterCount = 28;
        } else if (gameName.equals("elif")) {
            letterCount = 29;
        } else {
            letterCount = 30;
        }
    }
    private void animateSuccessText() {
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.kutucuk);
        successText.startAnimation(anim);
    }
    /**
     * Runs two seconds after a correct answer, scheduled by scheduleNextQuestion.
     */
    private void nextQuestion() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }


        if (!isLeaving) {
            startRound();
        }

    }
    private void animateModalIn() {
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.modal_in);
        menuButton.startAnimation(anim);
    }

    /**
     * The score view always ends up showing the larger of the session score and the stored high
     * score. For example, with 500 stored and a session of 130, it shows 500 and the dinle3 tier.
     * A session of 630 is written as the new high. Only a new record above 749 plays the badge
     * animation.
     */
    private void updateScore() {
        int scoreValue = score;
        scoreText.setText(String.valueOf(scoreValue));
        SharedPreferences sharedPref = getSharedPreferences(highScoreKey, MODE_PRIVATE);

        int highestScore = sharedPref.getInt(highScoreKey, 0);
        if (scoreValue > highestScore) {

            scoreText.setText(String.valueOf(scoreValue));
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(highScoreKey, scoreValue);

            updateInstruction(scoreValue);

            if (scoreValue > 749) {
                animateModalIn();
                resetScoreText.setText(R.string.reset);

            } else {
                resetScoreText.setText(R.string.skor);
            }
            editor.apply();
        } else {
            updateInstruction(highestScore);
            scoreText.setText(String.valueOf(highestScore));
            if (highestScore > 749) {
                resetScoreText.setText(R.string.reset);
            }

        }

        Bundle params = new Bundle();
        params.putString(highScoreKey, String.valueOf(scoreValue));
    }
    private void setButtonBackground(ImageButton button, int drawableResId) {
        button.setBackgroundResource(drawableResId);
    }
    /**
     * Buttons are re-enabled here because a correct answer disabled them. The four letters are
     * drawn by retrying until each differs from those already picked.
     */
    private void startRound() {
        optionButton1.setEnabled(true);
        optionButton2.setEnabled(true);
        optionButton3.setEnabled(true);
        optionButton4.setEnabled(true);

        setButtonBackground(optionButton1, R.drawable.elifler);
        setButtonBackground(optionButton2, R.drawable.elifler);
        setButtonBackground(optionButton3, R.drawable.elifler);
        setButtonBackground(optionButton4, R.drawable.elifler);

        choice1 = random.nextInt(this.letterCount);
        choice2 = random.nextInt(this.letterCount);
        while (choice2 == choice1) {
            choice2 = random.nextInt(this.letterCount);
        }

        choice3 = random.nextInt(this.letterCount);
        while (choice3 == choice1 || choice3 == choice2) {
            choice3 = random.nextInt(this.letterCount);
        }

        choice4 = random.nextInt(this.letterCount);
        while (choice4 == choice1 || choice4 == choice2 || choice4 == choice3) {
            choice4 = random.nextInt(this.letterCount);
        }

        setButtonImage(optionButton1, choice1);
        setButtonImage(optionButton2, choice2);
        setButtonImage(optionButton3, choice3);
        setButtonImage(optionButton4, choice4);

        // The tags carry the letter index that checkAnswer reads back.
        optionButton1.setTag(choice1);
        optionButton2.setTag(choice2);
        optionButton3.setTag(choice3);
        optionButton4.setTag(choice4);

        int indices[] = {choice1, choice2, choice3, choice4};
        // The correct letter is one of the four shown, picked uniformly.
        int j = random.nextInt(indices.length);
        correctIndex = indices[j];

        // The previous player is released before it is replaced, so only one player is held at a
        // time.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        mediaPlayer = createSoundPlayer(correctIndex);
        mediaPlayer.start();
    }

    private void setButtonImage(ImageButton button, int choiceIndex) {
        // Resource names are 1-based. For example, game "elif" with index 0 resolves
        // "@drawable/elif1"; getIdentifier accepts the "@type/name" form with a null type.
        String imageResourceName = "@drawable/" + gameName + (choiceIndex + 1);
        int imageResId = getResources().getIdentifier(imageResourceName, null, getPackageName());
        button.setImageResource(imageResId);
    }


    private MediaPlayer createSoundPlayer(int index) {
        String soundResourceName = "@raw/" + gameName + (index + 1);
        int soundResId = getResources().getIdentifier(soundResourceName, null, getPackageName());
        return MediaPlayer.create(getBaseContext(), soundResId);
    }

    private void bindViews() {
        optionButton1 = findViewById(R.id.button1);
        optionButton2 = findViewById(R.id.button2);
        optionButton3 = findViewById(R.id.button3);
        optionButton4 = findViewById(R.id.button4);
        menuButton = findViewById(R.id.ustmenu);
        successText = findViewById(R.id.basari);
        pointsText = findViewById(R.id.puan);
        scoreText = findViewById(R.id.skor);
        resetScoreText = findViewById(R.id.resetScore);
        feedbackImage = findViewById(R.id.yuzpuandegistir);
    }

    private void updatePointsText() {
        pointsText.setText(String.valueOf(score));
    }

    public void goToHome() {
        releaseSound();

        Intent intent = new Intent(this, AnasayfaOyun.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * v's tag must be an Integer set by startRound; the cast fails on a view that has no tag.
     */
    public void checkAnswer(View v) {
        int selectedIndex = (int) v.getTag();
        ImageButton button = (ImageButton) findViewById(
                getResources().getIdentifier(String.valueOf(v.getId()), "id", getPackageName()));

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        // A right answer disables all four buttons until the next round. A wrong answer leaves
        // them enabled so the player can try again.
        if (selectedIndex == correctIndex) {
            feedbackAnimator.animateCorrect(feedbackImage);
            button.setBackgroundColor(Color.GREEN);
            button.setBackgroundResource(R.drawable.tik);
            feedbackImage.setBackgroundResource(R.drawable.basari);
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.dogru);
            mediaPlayer.start();
            optionButton1.setEnabled(false);
            optionButton2.setEnabled(false);
            optionButton3.setEnabled(false);
            optionButton4.setEnabled(false);
            score += REWARD_AMOUNT;

            updateScore();
            scheduleNextQuestion();
        } else {
            feedbackAnimator.animateWrong(feedbackImage);
            button.setBackgroundResource(R.drawable.tik2);
            // The session score has no floor, so a wrong first tap gives -3. The stored high score
            // only rises, so it stays unchanged.
            score -= PENALTY;
            updateScore();
            feedbackImage.setBackgroundResource(R.drawable.basarisiz);
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.yanlis);
            mediaPlayer.start();


        }
           // pointsText shows the session score, while updateScore's scoreText shows the higher of
           // the session score and the stored high.
           updatePointsText();

    }

    public void releaseSound() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Nulling the field lets the later null checks skip a player that has already been
            // released.
            mediaPlayer = null;
        }
    }

    public void scheduleNextQuestion() {
        // The Handler is created on the UI thread, so nextQuestion runs there after 2000 ms.
        new Handler().postDelayed(this::nextQuestion, 2000);
    }

    @Override
    public void onBackPressed() {
        // The flag is set before leaving so that any pending nextQuestion finds it and does not
        // start a round.
        isLeaving = true;
        goToHome();
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_elifba_oyun);

        // The launching intent must carry this extra, as AnasayfaOyun.gotoGame does, or
        // toUpperCase fails on null. The name has to be set before the key is built and before any
        // resource lookup.
        gameName = getIntent().getStringExtra(SAVED_GAME_NAME);
        highScoreKey = "HIGH_SCORE_" + gameName.toUpperCase();

        // Views are bound first because updateScore writes to them. The letter count is set before
        // startRound draws from it.
        bindViews();
        updateScore();
        initLetterCount();
        startRound();

        ViewGroup adViewContainer = findViewById(R.id.ad_view_container);
        BannerAdManager.loadBanner(this, adViewContainer);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The round's sound is dropped on pause and is not replayed on resume; repeatSound builds
        // it again.
        releaseSound();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a fresh player for the current correct letter, so it also works after releaseSound
     * has cleared the old one.
     */
    public void repeatSound(View v) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = createSoundPlayer(correctIndex);
        mediaPlayer.start();
    }

    public void resetGameScore(View v) {
        SharedPreferences sharedPref = getSharedPreferences(highScoreKey, MODE_PRIVATE);
        int highestScore = sharedPref.getInt(highScoreKey, 0);

        // Reset only works once the stored high is above 749. Removing the key makes later reads
        // return the default 0, and the badge returns to sifir.
        if (highestScore > 749) {
            score = 0;
            scoreText.setText(String.valueOf(score));
            updatePointsText();
            updateInstruction(score);
            menuButton.setBackgroundResource(R.drawable.sifir);
            sharedPref.edit().remove(highScoreKey).apply();
        }
    }
}

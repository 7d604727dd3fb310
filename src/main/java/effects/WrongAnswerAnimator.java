package effects;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Shakes a view from side to side after a wrong answer.
 */
public class WrongAnswerAnimator {

    public void shake(View view) {
        float distance = 10 * view.getResources().getDisplayMetrics().density;
        TranslateAnimation shake = new TranslateAnimation(-distance, distance, 0, 0);
        shake.setDuration(400);
        shake.setInterpolator(new CycleInterpolator(3));
        view.startAnimation(shake);
    }
}

package effects;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Animates the feedback image: it grows in after a right answer and shakes after a wrong one.
 */
public class FeedbackAnimator {
    private final WrongAnswerAnimator wrongAnswerAnimator = new WrongAnswerAnimator();

    public void animateCorrect(View view) {
        ScaleAnimation grow = new ScaleAnimation(0.5f, 1f, 0.5f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        grow.setDuration(400);
        view.startAnimation(grow);
    }

    public void animateWrong(View view) {
        wrongAnswerAnimator.shake(view);
    }
}

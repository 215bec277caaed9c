package student.gotoschool.bamboo.util;

import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationUtils {
    /**
     * Turns an expand arrow from one angle to another.
     */
    public static void rotationExpandIcon(float from, float to, View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", from, to);
        animator.setDuration(200);
        animator.start();
    }
}

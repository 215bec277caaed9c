/*
 * Makes the view's height follow its width whenever the parent does not fix the height exactly.
 */
package student.gotoschool.bamboo.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * A book cover: unless the layout fixes its height, it is 4/3 of its width.
 */
public class RatioImageView extends AppCompatImageView {
    private static final float RATIO = 4f / 3f;

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With EXACTLY the measured height stands. Otherwise a 300 px width gives (int)(300 × 4/3)
        // = 400 px, even beyond an AT_MOST bound.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width * RATIO));
        }
    }
}

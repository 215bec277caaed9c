/*
 * Implements SmartRefreshLayout's RefreshHeader by drawing on its own canvas. onMoving stores the
 * pull fraction, capped at 1, and the visible offset. onStartAnimator switches to a turning 270°
 * arc, and onFinish switches back. Both shapes are centred in the visible strip, with a radius of
 * one fifth of the header's height.
 */
package student.gotoschool.bamboo.widget.refresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The pull-to-refresh header: a green circle that grows with the pull, and a turning arc while the
 * refresh runs.
 */
public class QSXBezierCircleHeader extends View implements RefreshHeader {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mPercent;
    private int mOffset;
    private boolean mRefreshing;
    private float mAngle;

    public QSXBezierCircleHeader(Context context) {
        super(context);
        mPaint.setColor(Color.parseColor("#7cce42"));
        // 4 dp, converted to pixels.
        mPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Pulling past the full height gives a percent above 1; the cap keeps the filled circle at
        // the full radius.
        mPercent = Math.min(percent, 1f);
        mOffset = offset;
        invalidate();
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mRefreshing = true;
        invalidate();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mRefreshing = false;
        invalidate();
        // Milliseconds the refresh layout waits before closing the header.
        return 300;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the bottom mOffset pixels of the header show under the layout's top edge.
        float cx = getWidth() / 2f;
        // For a 200 px header showing 80 px, cy = 200 − 40 = 160. The offset is capped at the
        // height, so the centre never rises above mid-height.
        float cy = getHeight() - Math.min(mOffset, getHeight()) / 2f;
        float radius = getHeight() / 5f;
        if (mRefreshing) {
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, mAngle, 270, false, mPaint);
            // Turns 8° per frame and asks for another frame. This stops once onFinish clears
            // mRefreshing.
            mAngle = (mAngle + 8) % 360;
            postInvalidateOnAnimation();
        } else {
            mPaint.setStyle(Paint.Style.FILL);
            // At half pull the circle has half the radius.
            canvas.drawCircle(cx, cy, radius * mPercent, mPaint);
        }
    }
}

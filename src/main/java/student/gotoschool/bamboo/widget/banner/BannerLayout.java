/*
 * Pages horizontally through a RecyclerView, with PagerSnapHelper settling on one page, while a
 * main-thread Handler reposts mNext to advance. mCurrent holds the page last reported. show
 * updates it and calls the listener only on a real change, whether the page moved by timer or by a
 * drag settling. The scroll listener cancels the timer while the user drags. On idle it records
 * the snapped page and restarts the countdown. Attach and detach restart and cancel the timer the
 * same way.
 */
package student.gotoschool.bamboo.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows an adapter's items a page at a time; auto-play moves on every few seconds (wrapping, paused
 * while dragged). Each change of page is reported to the listener.
 */
public class BannerLayout extends FrameLayout {
    /**
     * Milliseconds between auto-play steps, and before the first step.
     */
    private static final long INTERVAL = 3000;
    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final Handler mHandler = new Handler();
    private OnBannerInterScrollListener mListener;
    private boolean mAutoPlaying;
    /**
     * Reset to 0 by setAdapter without a report.
     */
    private int mCurrent;

    public interface OnBannerInterScrollListener {
        void onScrollItem(int position);
    }

    /**
     * Wraps around: with 5 items at position 4, (4 + 1) % 5 = 0. It reposts itself even with 0 or
     * 1 items, so stepping resumes once the adapter has more.
     */
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                show((mCurrent + 1) % adapter.getItemCount());
                // When the smooth scroll settles, the idle state calls setAutoPlaying, which
                // replaces the post below, so the next interval counts from the end of the scroll.
                mRecyclerView.smoothScrollToPosition(mCurrent);
            }
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Stops the timer so it does not move the page under the user's finger.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mHandler.removeCallbacks(mNext);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The snap view is the page the helper has centred; its adapter position
                    // becomes the current one.
                    View page = mSnapHelper.findSnapView(mLayoutManager);
                    if (page != null) {
                        show(mLayoutManager.getPosition(page));
                    }
                    // Restarts the full interval, or keeps the timer off when auto-play is off.
                    setAutoPlaying(mAutoPlaying);
                }
            }
        });
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mCurrent = 0;
        mRecyclerView.setAdapter(adapter);
    }

    public void setAutoPlaying(boolean autoPlaying) {
        mAutoPlaying = autoPlaying;
        // Removing first leaves at most one pending mNext, so repeated calls do not speed up the
        // stepping.
        mHandler.removeCallbacks(mNext);
        if (autoPlaying) {
            mHandler.postDelayed(mNext, INTERVAL);
        }
    }

    public void setOnBnnerInterScrollListener(OnBannerInterScrollListener listener) {
        mListener = listener;
    }

    /**
     * A timer step already reported its page, so the idle state that follows it reports nothing
     * again.
     */
    private void show(int position) {
        if (position != mCurrent) {
            mCurrent = position;
            if (mListener != null) {
                mListener.onScrollItem(position);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the timer that detach removed, if auto-play is on.
        setAutoPlaying(mAutoPlaying);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, mNext would keep reposting itself while the view is off screen.
        mHandler.removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}

// Stand-in for Airsaid's CalendarView (com.github.airsaid.calendarview.widget.CalendarView): draws one
// month's grid of days, Sunday first, starting at the current month, and marks the selected days.
package com.github.airsaid.calendarview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The grid has fixed colours and text size, ignores any custom XML attributes and handles no
 * touches, so a tap never selects a day as in the library; the marked days come only from
 * setSelectDate.
 */
public class CalendarView extends View {
    private static final int COLUMNS = 7;
    private static final int ROWS = 6;

    private final Set<String> mSelected = new HashSet<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mYear;
    private int mMonth;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        mYear = today.get(Calendar.YEAR);
        mMonth = today.get(Calendar.MONTH);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        mMarkPaint.setColor(Color.parseColor("#4CAF50"));
    }

    /**
     * Days as yyyyMMdd, e.g. "20180422"; they replace the marked days of every month.
     */
    public void setSelectDate(List<String> dates) {
        mSelected.clear();
        mSelected.addAll(dates);
        invalidate();
    }

    public void nextMonth() {
        moveMonth(1);
    }

    public void lastMonth() {
        moveMonth(-1);
    }

    private void moveMonth(int delta) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear, mMonth + delta, 1);
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        invalidate();
    }

    public int getYear() {
        return mYear;
    }

    /**
     * Zero-based, as Calendar.MONTH: 0 is January.
     */
    public int getMonth() {
        return mMonth;
    }

    /**
     * Square cells, six rows of seven.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) (COLUMNS * 40 * getResources().getDisplayMetrics().density);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? fallback : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width / COLUMNS * ROWS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / (float) COLUMNS;
        float cellHeight = getHeight() / (float) ROWS;
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear, mMonth, 1);
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        for (int day = 1; day <= days; day++) {
            int cell = offset + day - 1;
            float cx = (cell % COLUMNS + 0.5f) * cellWidth;
            float cy = (cell / COLUMNS + 0.5f) * cellHeight;
            boolean selected = mSelected.contains(String.format(Locale.US, "%04d%02d%02d", mYear, mMonth + 1, day));
            if (selected) {
                canvas.drawCircle(cx, cy, radius, mMarkPaint);
            }
            mTextPaint.setColor(selected ? Color.WHITE : Color.parseColor("#333333"));
            canvas.drawText(String.valueOf(day), cx, cy + baseline, mTextPaint);
        }
    }
}

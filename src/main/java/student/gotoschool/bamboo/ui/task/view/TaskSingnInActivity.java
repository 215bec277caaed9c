/*
 * Shows a sign-in calendar with a fixed set of selected days and a header with the year and month.
 * onCreate marks the days, turns off clicking on the calendar and wires the previous and next
 * buttons. Each button moves the calendar by one month and then redraws the header with
 * setCurDate.
 */
package student.gotoschool.bamboo.ui.task.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.airsaid.calendarview.widget.CalendarView;

import java.util.ArrayList;
import java.util.List;

import student.gotoschool.bamboo.R;

/**
 * 班级日历签到
 */
public class TaskSingnInActivity extends AppCompatActivity implements View.OnClickListener {
    private CalendarView mCalendarView;
    private ImageView       mLastMonth;
    private ImageView       mNextMonth;
    /**
     * Header that setCurDate rewrites whenever the shown month changes.
     */
    private TextView        mTxtDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sing);
        Toolbar viewById = findViewById(R.id.toolbar);
        viewById.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCalendarView = findViewById(R.id.calendarView);
        mLastMonth = findViewById(R.id.last_month);
        mNextMonth = findViewById(R.id.next_month);
        //设置当前月份
        mTxtDate = findViewById(R.id.text_date);
        // 赋值选中时间
        List<String> seDate = new ArrayList<>();
        // The selected days are given as strings of year, month and day digits and are passed to
        // the calendar in one call below.
        seDate.add("20180422");
        seDate.add("20180426");
        seDate.add("20180427");
        seDate.add("20180501");
        seDate.add("20180502");
        seDate.add("20180504");
        // Writes the header for the month the calendar opens on, before any button is pressed.
        setCurDate();
        mCalendarView.setSelectDate(seDate);
        // With clicking turned off, the user cannot change the marked days; only the month buttons
        // move the view.
        mCalendarView.setClickable(false);
        mLastMonth.setOnClickListener(this);
        mNextMonth.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.last_month:
                last(v);
                break;
            case R.id.next_month:
                next(v);
                break;
            default:
                break;
        }
    }

    /**
     * The calendar has to move first, so that setCurDate reads the new year and month; for
     * example, from the twelfth month the calendar's own year value is what the header shows next.
     */
    public void next(View v) {
        mCalendarView.nextMonth();
        setCurDate();
    }

    public void last(View v) {
        mCalendarView.lastMonth();
        setCurDate();
    }

    private void setCurDate() {
        int year = mCalendarView.getYear();
        int month = mCalendarView.getMonth();
        // One is added to the month the calendar reports, so a reported 4 shows as 5月.
        mTxtDate.setText(year + "年" + (month + 1) + "月");
    }
}

package student.gotoschool.bamboo.ui.task.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.TestSupport;
import student.gotoschool.bamboo.api.result.TaskResult;
import student.gotoschool.bamboo.databinding.ItemTaskChildListViewBinding;
import student.gotoschool.bamboo.util.JackSonUtil;

/** The states a task row of the homework tab can show. */
@RunWith(RobolectricTestRunner.class)
public class TaskChildAdapterTest {
    private static final String TASKS = "{\"code\":200,\"data\":[{\"cid\":\"5\",\"name\":\"三年级1班\",\"list\":["
            + "{\"id\":\"1\",\"title\":\"overdue\",\"isAnswer\":3,\"listenRead\":0,\"totalNum\":\"5\",\"completeNum\":\"0\",\"isCorrect\":0,\"studentScore\":0,\"closingTime\":\"2020-01-10 18:00\"},"
            + "{\"id\":\"2\",\"title\":\"marked\",\"isAnswer\":1,\"listenRead\":1,\"totalNum\":\"2\",\"completeNum\":\"2\",\"isCorrect\":1,\"studentScore\":85,\"closingTime\":\"2030-06-30 18:00\"},"
            + "{\"id\":\"3\",\"title\":\"waiting\",\"isAnswer\":1,\"listenRead\":1,\"totalNum\":\"2\",\"completeNum\":\"2\",\"isCorrect\":0,\"studentScore\":0,\"closingTime\":\"2030-06-30 18:00\"}]}]}";

    @Test
    public void rowsShowOverdueStarsAndWaitingForTheTeacherAndFollowTheirViewModel() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a));
        a.setContentView(list);
        list.setAdapter(new TaskClassAdapter(a, JackSonUtil.toObject(TASKS, TaskResult.class)));
        TestSupport.await(() -> list.getChildCount() == 1
                && ((RecyclerView) list.getChildAt(0).findViewById(R.id.child_recycle)).getChildCount() == 3);
        RecyclerView rows = list.getChildAt(0).findViewById(R.id.child_recycle);
        View overdue = rows.getChildAt(0);
        View marked = rows.getChildAt(1);
        View waiting = rows.getChildAt(2);

        assertEquals("超时", text(overdue, R.id.state1));
        assertEquals(a.getString(R.string.module_task_over, "2020-01-10 18:00"), text(overdue, R.id.state));
        assertEquals(a.getResources().getColor(R.color.mine_red), ((TextView) overdue.findViewById(R.id.state)).getCurrentTextColor());
        assertEquals(View.GONE, overdue.findViewById(R.id.ratingbar).getVisibility());

        assertEquals("已完成", text(marked, R.id.state1));
        assertEquals(4f, ((RatingBar) marked.findViewById(R.id.ratingbar)).getRating(), 0f);
        assertEquals(View.GONE, marked.findViewById(R.id.state2).getVisibility());

        assertEquals(View.GONE, waiting.findViewById(R.id.ratingbar).getVisibility());
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.state2).getVisibility());
        assertEquals("等待老师评分", text(waiting, R.id.state2));

        ItemTaskChildListViewBinding binding = (ItemTaskChildListViewBinding) overdue.getTag(R.id.dataBinding);
        binding.getVm().setStatue2("已完成");
        binding.getVm().setStatue("closed");
        binding.executePendingBindings();
        assertEquals("已完成", text(overdue, R.id.state1));
        assertEquals("closed", text(overdue, R.id.state));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

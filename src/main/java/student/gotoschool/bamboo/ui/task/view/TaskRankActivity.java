/*
 * Shows the daily practice ranking. When the activity is created, it parses the JSON text held in
 * the result field with Gson into RankMode and hands the rank entries to a TaskRankAdapter in a
 * vertical RecyclerView. The toolbar's back arrow closes the activity, and the sign-in row opens
 * TaskSingnInActivity.
 */
package student.gotoschool.bamboo.ui.task.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.ui.task.adapter.TaskRankAdapter;
import student.gotoschool.bamboo.ui.task.vm.RankMode;

/**
 * 每日一练排行榜
 */
public class TaskRankActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView recycle;
    /**
     * The empty list set here is replaced in initView by the list parsed from result.
     */
    private List<RankMode.RanklistEntity>list=new ArrayList<>();
    /**
     * JSON text that initView parses. It has a code, a message and a ranklist array of four
     * entries, each with rank number, head image, English and Chinese names, sign-in days and
     * support count as strings. Gson fills RankMode from these keys.
     */
    private String result="{\n" +
            "    \"cede\":1,\n" +
            "    \"message\":\"测试\",\n" +
            "    \"ranklist\":[\n" +
            "        {\n" +
            "            \"rankNum\":\"1\",\n" +
            "            \"headUrl\":\"1\",\n" +
            "            \"enName\":\"Baby One\",\n" +
            "            \"cnName\":\"小雯子\",\n" +
            "            \"signDays\":\"22\",\n" +
            "            \"supportNum\":\"2\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"rankNum\":\"2\",\n" +
            "            \"headUrl\":\"1\",\n" +
            "            \"enName\":\"Mandy\",\n" +
            "            \"cnName\":\"小洋\",\n" +
            "            \"signDays\":\"19\",\n" +
            "            \"supportNum\":\"2\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"rankNum\":\"3\",\n" +
            "            \"headUrl\":\"1\",\n" +
            "            \"enName\":\"CoCo\",\n" +
            "            \"cnName\":\"阳阳\",\n" +
            "            \"signDays\":\"16\",\n" +
            "            \"supportNum\":\"2\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"rankNum\":\"4\",\n" +
            "            \"headUrl\":\"1\",\n" +
            "            \"enName\":\"Wenny\",\n" +
            "            \"cnName\":\"蕾蕾\",\n" +
            "            \"signDays\":\"15\",\n" +
            "            \"supportNum\":\"2\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        initView();
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The navigation icon only finishes this activity, going back to whatever screen opened
        // it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recycle=findViewById(R.id.recy_task);
        findViewById(R.id.ll_sign).setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        recycle.setLayoutManager(manager);
        // Parsing happens on the main thread each time the activity is created; the four entries
        // keep their order from the array, with rank 1 first.
        list = new Gson().fromJson(result, RankMode.class).getRanklist();
        TaskRankAdapter adapter = new TaskRankAdapter(this,list);
        recycle.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Only the sign-in row is registered with this listener; any other id falls through the
        // switch and does nothing.
        switch (v.getId()){
            case R.id.ll_sign:
                startActivity(new Intent(this,TaskSingnInActivity.class));
                break;
        }
    }
}

/*
 * Lists TaskModel tasks as flat rows, using the same row layout as TaskBookAdapter's inner
 * ItemAdapter. Each bind fills in the type icon from listenRead, the status label from
 * TaskUtil.getStatue, the title, the completed/total count and the closing-time line. The time and
 * the state image are styled by whether the task timed out. Tapping a row routes by the task's
 * isAnswer code: finished tasks open the score screen, unfinished ones open a task screen chosen
 * by listenRead, and timed-out ones only show a toast.
 */
package student.gotoschool.bamboo.ui.task.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.model.TaskModel;
import student.gotoschool.bamboo.ui.self.view.ScoreActivity;
import student.gotoschool.bamboo.ui.self.view.SelfLessonTaskActivity;
import student.gotoschool.bamboo.ui.task.view.TaskDetailActivity;
import student.gotoschool.bamboo.util.TaskUtil;
import student.gotoschool.bamboo.util.ToastUtil;

public class TaskMoreBookAdapter extends RecyclerView.Adapter<TaskMoreBookAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<TaskModel> mList;
    /**
     * isAnswer state codes, matched in both the bind and the click logic.
     */
    private final int FINISHED = 1;
    private final int UNFINISHED = 2;
    private final int TIMELESS = 3;
    private TaskMoreBookAdapter mAdapter;
    private String TAG = "TaskMoreBookAdapter";

    public TaskMoreBookAdapter(Context context, ArrayList<TaskModel> list) {
        this.mContext = context;
        this.mList = list;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_task_list_item_view, viewGroup, false);
        return new ViewHolder(v);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {

        final TaskModel model = mList.get(i);
        // Shows progress as completed over total: 3 done out of 4 gives "3/4".
        holder.mNum.setText(model.getCompleteNum() + "/" + model.getTotalNum());
        // Logs the task's listenRead value at error level on every bind.
        Log.e(TAG, "position:=" + model.getListenRead());
        // listenRead 0 selects the normal icon, and every other value selects the listen icon.
        if (model.getListenRead() == 0) {
            Glide.with(mContext).load(R.drawable.task_narmal).into(holder.mView);
        } else {
            Glide.with(mContext).load(R.drawable.task_listen).into(holder.mView);
        }

        // The label text comes from TaskUtil.getStatue for the isAnswer code, so the wording is
        // shared with any other code that calls it.
        holder.mStatue.setText(TaskUtil.getStatue(model.getIsAnswer()));
        holder.mTitle.setText(model.getTitle());
        // Only timed-out tasks get the alternate time color and the task_unfinish image. Both
        // branches set these, so recycled rows never keep a previous task's style. The status text
        // color stays as the layout gives it.
        if (model.getIsAnswer() == TIMELESS) {
            holder.mTimeLine.setTextColor(Color.parseColor("#E95541"));
            Glide.with(mContext).load(R.mipmap.task_unfinish).into(holder.mImageView);
        } else {
            holder.mTimeLine.setTextColor(Color.parseColor("#999999"));
            Glide.with(mContext).load(R.mipmap.task_finish).into(holder.mImageView);
        }

        // Formats the closing time into the module_task_over string resource.
        holder.mTimeLine.setText(mContext.getString(R.string.module_task_over, model.getClosingTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Acts on the model captured at bind time. FINISHED passes id, title and
                // listenRead as "type". UNFINISHED picks TaskDetailActivity for listenRead 0 and
                // SelfLessonTaskActivity otherwise, each with id and title. Codes other than 1 to
                // 3 do nothing.
                switch (model.getIsAnswer()) {
                    case FINISHED:
                        Intent i = new Intent(mContext, ScoreActivity.class);
                        i.putExtra("id", model.getId());
                        i.putExtra("title", model.getTitle());
                        i.putExtra("type", model.getListenRead());
                        mContext.startActivity(i);
                        break;
                    case UNFINISHED:
                        Intent intent;
                        if (model.getListenRead() == 0) {
                            intent = new Intent(mContext, TaskDetailActivity.class);
                            intent.putExtra("title", model.getTitle());
                            intent.putExtra("id", model.getId());
                        } else {
                            intent = new Intent(mContext, SelfLessonTaskActivity.class);
                            intent.putExtra("id", model.getId());
                            intent.putExtra("title", model.getTitle());
                        }
                        mContext.startActivity(intent);
                        break;
                    case TIMELESS:
                        ToastUtil.show(mContext, "作业已超时");
                        break;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, since its size is read directly.
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mView;
        private TextView mTitle;
        private TextView mStatue;
        private TextView mNum;
        private TextView mTimeLine;
        private ImageView mImageView;

        /**
         * Looks up the six row views once per holder, so each bind only sets their contents.
         */
        public ViewHolder(View view) {
            super(view);
            mView = view.findViewById(R.id.iv_ico);
            mTitle = view.findViewById(R.id.tv_title);
            mStatue = view.findViewById(R.id.tv_statue);
            mNum = view.findViewById(R.id.child_num);
            mTimeLine = view.findViewById(R.id.state);
            mImageView = view.findViewById(R.id.iv_ic);
        }
    }
}

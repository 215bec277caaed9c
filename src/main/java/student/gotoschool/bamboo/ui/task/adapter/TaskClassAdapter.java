/*
 * Renders each class group of a TaskResult as a collapsible section. Each section has a header
 * with the class name, a nested TaskChildAdapter showing that class's tasks, and a "more" text
 * that opens the full task list for the class. Only the section at position 0 opens by itself, on
 * its first bind. After that, header taps toggle the child layout and turn the arrow icon between
 * 0 and 90 degrees.
 */
package student.gotoschool.bamboo.ui.task.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.result.GradeResult;
import student.gotoschool.bamboo.api.result.TaskResult;
import student.gotoschool.bamboo.ui.task.view.TaskBookMoreActivity;
import student.gotoschool.bamboo.ui.task.vm.TaskClassMode;
import student.gotoschool.bamboo.util.AnimationUtils;

public class TaskClassAdapter extends RecyclerView.Adapter<TaskClassAdapter.ViewHolder> {
    private final Context mContext;
    private final TaskResult mData;
    /**
     * Flips to true once position 0 has been expanded automatically, and stays true for the
     * adapter's lifetime.
     */
    private boolean mFirstExpanded = false;
    private List<TaskClassMode.ClassListEntity.TaskListEntity> taskList;
    public TaskClassAdapter(Context context, TaskResult result) {
        this.mContext = context;
        this.mData = result;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_task_list_view, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int i) {

        // mData.getList() is used without a null check here and in getItemCount, so the result
        // must carry a list.
        final GradeResult result = mData.getList().get(i);

        holder.className.setText(result.getName());
        // A new child adapter on each bind, so a recycled holder always shows the current class's
        // tasks; the child adapter caps its rows at three.
        TaskChildAdapter adapter = new TaskChildAdapter(mContext, result.getList());
        holder.childRecycle.setAdapter(adapter);
        // Only the first class opens expanded, on its first bind. Every other bind shows the row
        // collapsed, since a recycled holder may still be open for another class.
        holder.rlChild.setVisibility(View.GONE);
        holder.expend.setRotation(0);
        if (mFirstExpanded == false && i == 0) {
            holder.rlChild.setVisibility(View.VISIBLE);
            AnimationUtils.rotationExpandIcon(0, 90, holder.expend);
            mFirstExpanded = true;
        }
        // Replaced on each bind, and it reads the holder's live visibility, so it works whether
        // the first-bind path or a tap opened the section.
        holder.rlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.rlChild.getVisibility() == View.VISIBLE) {
                    holder.rlChild.setVisibility(View.GONE);
                    AnimationUtils.rotationExpandIcon(90, 0, holder.expend);
                } else {
                    holder.rlChild.setVisibility(View.VISIBLE);
                    AnimationUtils.rotationExpandIcon(0, 90, holder.expend);
                }

            }
        });

        // Sends the class id as "cid" and its name as "title" so the next screen can load and
        // label the full list.
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, TaskBookMoreActivity.class);
                intent.putExtra("cid", result.getCid());
                intent.putExtra("title",result.getName());
                mContext.startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount() {

        return mData.getList().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView className;
        private final RecyclerView childRecycle;
        private final LinearLayout rlTop;
        private final LinearLayout rlChild;
        private final ImageView expend;
        private final TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            rlTop = itemView.findViewById(R.id.rl_top);
            className = itemView.findViewById(R.id.class_name);
            expend = itemView.findViewById(R.id.expend);
            mTextView = itemView.findViewById(R.id.tv_more);
            rlChild = itemView.findViewById(R.id.child_layout);


            childRecycle = itemView.findViewById(R.id.child_recycle);
            // Set once per holder; the nested list needs a layout manager before it can show rows.
            childRecycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

            // Each new holder starts collapsed, and binding decides whether to open it.
            rlChild.setVisibility(View.GONE);

        }
    }
}

/*
 * Shows task groups as collapsible sections: each GradeResult becomes a header with its name and a
 * nested RecyclerView whose inner ItemAdapter lists that group's TaskModel rows. The mPos value
 * given at construction picks what each section holds: 1 passes the group's whole task list, 2 or
 * 3 keep only tasks whose isAnswer code equals that value, and any other value sets no adapter.
 * The section at position 0 opens once on its first bind. After that, each header tap flips its
 * own list between shown and hidden and turns the arrow icon between 0 and 90 degrees. Row taps in
 * ItemAdapter open a score screen, open a task screen or show a toast, depending on the task's
 * isAnswer code.
 */
package student.gotoschool.bamboo.ui.task.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.model.TaskModel;
import student.gotoschool.bamboo.api.result.GradeResult;
import student.gotoschool.bamboo.ui.self.view.ScoreActivity;
import student.gotoschool.bamboo.ui.self.view.SelfLessonTaskActivity;
import student.gotoschool.bamboo.ui.task.view.TaskDetailActivity;
import student.gotoschool.bamboo.util.AnimationUtils;
import student.gotoschool.bamboo.util.ToastUtil;

public class TaskBookAdapter extends RecyclerView.Adapter<TaskBookAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<GradeResult> mList;
    /**
     * Task state codes compared with TaskModel.getIsAnswer(); the same numbers are also the mPos
     * filter values that the bind switch handles.
     */
    private final int FINISHED = 1;
    private final int UNFINISHED = 2;
    private final int TIMELESS = 3;
    /**
     * Filter mode fixed for the adapter's lifetime; the switch in onBindViewHolder reads it on
     * every bind.
     */
    private int mPos;
    private final String TAG = "TaskBookAdapter";
    /**
     * Becomes true the first time position 0 is bound and never resets, so later rebinds of
     * position 0, for example after scrolling away and back, show that section collapsed.
     */
    private Boolean mFirstExpanded = false;

    public TaskBookAdapter(Context mContext, ArrayList<GradeResult> mList, int pos) {
        this.mContext = mContext;
        this.mList = mList;
        mPos = pos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_task_task_view, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int i) {
        // getList() is read with no null check here and in the loops below, so each group needs a
        // non-null task list.
        GradeResult data = mList.get(i);
        holder.mGradeName.setText(data.getName());
        // A fresh list on each bind, so the filtered results of different groups never share
        // storage; the FINISHED branch does not use it.
        ArrayList<TaskModel> mModels = new ArrayList<>();
        switch (mPos) {
            case FINISHED:
                // Passes the group's whole list unfiltered, so tasks in every state appear in this
                // mode.
                holder.mRecyclerView.setAdapter(new ItemAdapter(mContext, data.getList()));
                break;
            case UNFINISHED:
                // Example: a group whose tasks have codes 1, 2, 2 and 3 gives two rows when mPos
                // is 2, and one row when mPos is 3.
                for (int j = 0; j < data.getList().size(); j++) {
                    if (data.getList().get(j).getIsAnswer() == UNFINISHED) {
                        mModels.add(data.getList().get(j));
                    }
                }
                holder.mRecyclerView.setAdapter(new ItemAdapter(mContext, mModels));
                break;
            case TIMELESS:
                for (int j = 0; j < data.getList().size(); j++) {
                    if (data.getList().get(j).getIsAnswer() == TIMELESS) {
                        mModels.add(data.getList().get(j));
                    }
                }
                holder.mRecyclerView.setAdapter(new ItemAdapter(mContext, mModels));
                break;
        }
        // Only the first group opens expanded, with the icon turned to 90 degrees, on its first
        // bind. Every other bind shows the group collapsed, since a recycled holder may still be
        // open for another group.
        holder.mRecyclerView.setVisibility(View.GONE);
        holder.mView.setRotation(0);
        if (mFirstExpanded == false && i == 0) {
            holder.mRecyclerView.setVisibility(View.VISIBLE);
            AnimationUtils.rotationExpandIcon(0, 90, holder.mView);
            mFirstExpanded = true;
        }

        // A new listener replaces the old one on each bind. It reads the holder's current
        // visibility, so it toggles correctly even when the first-bind path opened the section.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.mRecyclerView.getVisibility() == View.VISIBLE) {
                    holder.mRecyclerView.setVisibility(View.GONE);
                    AnimationUtils.rotationExpandIcon(90, 0, holder.mView);
                } else {
                    holder.mRecyclerView.setVisibility(View.VISIBLE);
                    AnimationUtils.rotationExpandIcon(0, 90, holder.mView);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null group list shows no sections instead of failing.
        if (mList == null)
            return 0;
        else
            return mList.size();
    }

    /**
     * Non-static inner class, so it reads the outer FINISHED, UNFINISHED, TIMELESS and TAG fields;
     * its own mContext and mList shadow the outer ones.
     */
    class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

        private Context mContext;
        private ArrayList<TaskModel> mList;

        public ItemAdapter(Context context, ArrayList<TaskModel> list) {
            this.mContext = context;
            this.mList = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_task_list_item_view, viewGroup, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
            // Logs the position and the list size at error level on every row bind.
            Log.e(TAG, i + ":::mList.size()" + mList.size());
            final TaskModel model = mList.get(i);
            // A listenRead of 0 picks the normal icon; any other value picks the listen icon.
            if (model.getListenRead() == 0) {
                Glide.with(mContext).load(R.drawable.task_narmal).into(holder.mView);
            } else {
                Glide.with(mContext).load(R.drawable.task_listen).into(holder.mView);
            }
            // Stays empty for isAnswer codes outside 1 to 3, so the status view is cleared rather
            // than keeping a recycled row's text.
            String statue = "";
            switch (model.getIsAnswer()) {
                case FINISHED:
                    statue = "已完成";
                    break;
                case UNFINISHED:
                    statue = "待完成";
                    break;
                case TIMELESS:
                    statue = "超时";
                    break;
            }
            holder.mTime.setText(mContext.getString(R.string.module_task_over, model.getClosingTime()));
            // Both branches set every color and the state image, so a recycled row never keeps the
            // style of its previous task. FINISHED and UNFINISHED share the blue style and the
            // task_finish image.
            if (model.getIsAnswer() == TIMELESS) {
                holder.mStatue.setTextColor(mContext.getResources().getColor(R.color.mine_red));
                holder.mTime.setTextColor(Color.parseColor("#E95541"));
                Glide.with(mContext).load(R.mipmap.task_unfinish).into(holder.mImageView);
            } else {
                holder.mStatue.setTextColor(mContext.getResources().getColor(R.color.qsx_primary_blue));
                holder.mTime.setTextColor(Color.parseColor("#999999"));
                Glide.with(mContext).load(R.mipmap.task_finish).into(holder.mImageView);
            }
            holder.mStatue.setText(statue);
            holder.mTitle.setText(model.getTitle());
            // Progress as completed over total: 2 done out of 5 shows "2/5".
            holder.mNum.setText(model.getCompleteNum() + "/" + model.getTotalNum());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The model is captured at bind time, so each tap acts on the task this row
                    // showed. FINISHED opens ScoreActivity with the title, the id and listenRead
                    // as "type". UNFINISHED opens TaskDetailActivity when listenRead is 0 and
                    // SelfLessonTaskActivity otherwise, both with id and title. TIMELESS only
                    // shows a toast, and other codes do nothing.
                    switch (model.getIsAnswer()) {
                        case FINISHED:
                            Intent i = new Intent(mContext, ScoreActivity.class);
                            i.putExtra("title", model.getTitle());
                            i.putExtra("id", model.getId());
                            i.putExtra("type", model.getListenRead());
                            mContext.startActivity(i);
                            break;
                        case UNFINISHED:
                            Intent intent;
                            if (model.getListenRead() == 0) {
                                intent = new Intent(mContext, TaskDetailActivity.class);
                                intent.putExtra("id", model.getId());
                                intent.putExtra("title", model.getTitle());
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
            // There is no null check, so the list given to the constructor must be non-null.
            return mList.size();
        }

        /**
         * Looks up the six row views once per holder; mView shows the task-type icon and
         * mImageView shows the state image.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView mView;
            TextView mTitle;
            TextView mStatue;
            TextView mNum;
            TextView mTime;
            ImageView mImageView;

            public ViewHolder(View itemView) {
                super(itemView);
                mStatue = itemView.findViewById(R.id.tv_statue);
                mView = itemView.findViewById(R.id.iv_ico);
                mTitle = itemView.findViewById(R.id.tv_title);
                mNum = itemView.findViewById(R.id.child_num);
                mTime = itemView.findViewById(R.id.state);
                mImageView = itemView.findViewById(R.id.iv_ic);

            }
        }
    }

    /**
     * Caches the header views. As an inner class, it uses the adapter's mContext to build the
     * nested list's layout manager.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mLayout;
        private ImageView mView;
        private RecyclerView mRecyclerView;
        private TextView mGradeName;

        public ViewHolder(View itemView) {
            super(itemView);
            mLayout = itemView.findViewById(R.id.ll_top);
            mView = itemView.findViewById(R.id.expend);
            mRecyclerView = itemView.findViewById(R.id.recy);
            mGradeName = itemView.findViewById(R.id.tv_grade_name);
            // The layout manager is set once per holder because a RecyclerView lays out nothing
            // without one; only the nested adapter is swapped on each bind.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(manager);
            // Starts collapsed; onBindViewHolder decides whether to open it.
            mRecyclerView.setVisibility(View.GONE);

        }
    }


}

/*
 * Binds up to three TaskModel tasks as short rows. The title goes straight to a TextView, and
 * everything else is packed into a fresh TaskChildVm that data binding pushes into the row layout.
 * The view model's fields come from the task's listenRead, isCorrect and isAnswer codes, set in
 * two passes whose order matters. Tapping a row routes by isAnswer: finished tasks open the score
 * screen, unfinished ones open one of two task screens chosen by listenRead, and timed-out ones
 * show a toast.
 */
package student.gotoschool.bamboo.ui.task.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.model.TaskModel;
import student.gotoschool.bamboo.ui.self.view.ScoreActivity;
import student.gotoschool.bamboo.ui.self.view.SelfLessonTaskActivity;
import student.gotoschool.bamboo.ui.task.view.TaskDetailActivity;
import student.gotoschool.bamboo.ui.task.vm.TaskChildVm;
import student.gotoschool.bamboo.util.ToastUtil;

public class TaskChildAdapter extends RecyclerView.Adapter<TaskChildAdapter.ViewHolder> {
    private final Context mContext;
    private final ArrayList<TaskModel> data;
    /**
     * The same isAnswer state codes used by the other task adapters.
     */
    private final int FINISHED = 1;
    private final int UNFINISHED = 2;
    private final int TIMELESS = 3;

    public TaskChildAdapter(Context context, ArrayList<TaskModel> list) {
        this.mContext = context;
        this.data = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_task_child_list_view, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // Captured as final so that the click listener below acts on this row's task.
        final TaskModel model = data.get(i);
        holder.name.setText(data.get(i).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FINISHED passes listenRead as "type" to ScoreActivity, while the other screens
                // get only id and title; codes outside 1 to 3 do nothing.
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
        // A new view model on each bind, so nothing from a recycled row's previous task carries
        // over.
        TaskChildVm vm = new TaskChildVm();
        vm.setVisiable(false);
        vm.setMaxNum(model.getTotalNum());
        vm.setFinishNum(model.getCompleteNum());
        vm.setAnswer(model.getIsAnswer());
        vm.setListenRead(model.getListenRead());
        // Only listen-read tasks (listenRead 1) show a score. Graded ones (isCorrect 1) get
        // correct = score / 20, so 100 gives 5 and 60 gives 3. Ungraded finished ones show the
        // waiting-for-grade text, and every other case gets -1.
        if (model.getListenRead() == 1) {
            if (model.getIsCorrect() == 1) {
                vm.setVisiable(false);
                vm.setCorrect(model.getStudentScore() / 20);
            } else {
                vm.setCorrect(-1);
                if (model.getIsAnswer() == FINISHED) {
                    vm.setVisiable(true);
                    vm.setVisiableVulue("等待老师评分");
                } else {
                    vm.setVisiable(false);
                }
            }
        } else {
            vm.setVisiable(false);
            vm.setCorrect(-1);
        }


        // Runs after the listen-read block, so for a FINISHED task with isCorrect 2 it turns
        // visibility back on, whatever the earlier block set. The finish and finish2 flags are
        // true/true for FINISHED, false/false for UNFINISHED and true/false for TIMELESS. Any
        // other code leaves them and both statue fields unset by this code.
        switch (model.getIsAnswer()) {
            case FINISHED:
                vm.setFinish(true);
                vm.setStatue2("已完成");
                vm.setStatue(mContext.getResources().getString(R.string.module_task_over, model.getClosingTime()));
                vm.setFinish2(true);
                if (model.getIsCorrect() == 2) {
                    vm.setVisiable(true);
                }
                break;
            case UNFINISHED:
                vm.setFinish(false);
                vm.setStatue2("未完成");
                vm.setStatue(mContext.getResources().getString(R.string.module_task_over, model.getClosingTime()));
                vm.setFinish2(false);
                break;
            case TIMELESS:
                vm.setFinish(true);
                vm.setStatue2("超时");
                vm.setStatue(mContext.getResources().getString(R.string.module_task_over, model.getClosingTime()));
                vm.setFinish2(false);
                break;
        }

        // data-binding variable id of the item's view model
        holder.mBinding.setVariable(38, vm);

    }


    @Override
    public int getItemCount() {
        // Shows at most three tasks: 5 tasks give 3 rows, and 2 tasks give 2.
        return data.size() < 3 ? data.size() : 3;

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private ViewDataBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.child_name);
            // Binds the inflated row to its generated binding once per holder, so onBindViewHolder
            // can set the view model variable.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}

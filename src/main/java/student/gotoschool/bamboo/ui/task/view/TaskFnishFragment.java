/*
 * Lists the tasks of one status, the type 2 passed both to the presenter and to the adapter, for
 * the section given by the "position" argument. newInstance stores the position in the arguments,
 * and init reads it, shows the progress bar and makes one request: getMyTaskList for 1,
 * getTaskListenerList for 2. The presenter answers through the RequestTaskListener callbacks,
 * which hide the progress bar and then either fill the list or report the failure.
 */
package student.gotoschool.bamboo.ui.task.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import student.gotoschool.bamboo.BaseFragment;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.result.PersonInfoQuestResult;
import student.gotoschool.bamboo.api.result.TaskResult;
import student.gotoschool.bamboo.databinding.MainTaskFinishFragmentBinding;
import student.gotoschool.bamboo.model.AppExit;
import student.gotoschool.bamboo.ui.account.view.LoginActivity;
import student.gotoschool.bamboo.ui.task.adapter.TaskBookAdapter;
import student.gotoschool.bamboo.ui.task.presenter.TaskPresenter;
import student.gotoschool.bamboo.util.AppUtils;
import student.gotoschool.bamboo.util.SharedPreferencesHelper;
import student.gotoschool.bamboo.util.ToastUtil;

public class TaskFnishFragment extends BaseFragment<MainTaskFinishFragmentBinding> implements TaskPresenter.RequestTaskListener {
    private Context mContext;
    private MainTaskFinishFragmentBinding mBinding;
    private TaskPresenter mPresenter;
    private String TAG = "TaskFnishFragment";
    /**
     * Read from the "position" argument in init, so each instance keeps its own, also when it is
     * recreated.
     */
    private int mPosition;
    private String mString;

    /**
     * The position goes into the arguments bundle, which a recreated fragment gets back. The log
     * line only records the call.
     */
    public static TaskFnishFragment newInstance(int position) {
        Bundle args = new Bundle();
        TaskFnishFragment fragment = new TaskFnishFragment();
        args.putInt("position", position);
        fragment.setArguments(args);
        Log.e("TaskFnishFragment", "newInstance" );
        return fragment;
    }


    @Override
    public void init() {
        mBinding = getBinding();
        mContext = getContext();
        // getArguments() is used without a null check, so the fragment has to be created through
        // newInstance or be given a bundle some other way.
        mPosition = getArguments().getInt("position");
        mPresenter = new TaskPresenter(getContext(), this);
        LinearLayoutManager taskLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mBinding.finishingTask.setLayoutManager(taskLayoutManager);
        mBinding.progressBar.setVisibility(View.VISIBLE);
        // A position other than 1 or 2 sends no request, so the progress bar stays visible.
        switch (mPosition) {
            case 1:
                // The final 2 picks the status to fetch and matches the type given to
                // TaskBookAdapter in onSuccess; TaskFnishedFragment uses 1 in both places.
                mPresenter.getMyTaskList(AppUtils.getId(mContext),this, 2);
                break;
            case 2:
                mPresenter.getTaskListenerList(AppUtils.getId(mContext), this, 2);
                break;
            default:
                break;
        }

    }

    @Override
    public void onSuccess(TaskResult taskResult) {
        mBinding.progressBar.setVisibility(View.GONE);
        // Each response builds a new adapter, which replaces any list shown before.
        TaskBookAdapter taskBookAdapter = new TaskBookAdapter(mContext, taskResult.getList(),2);
        mBinding.finishingTask.setAdapter(taskBookAdapter);
    }

    @Override
    public void onSuccess(PersonInfoQuestResult requestResult) {

    }

    @Override
    public void onFail(String message) {
        // On a plain failure the message is shown and the spinner is stopped.
        ToastUtil.show(mContext, message);
        mBinding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFail(int code, String msg) {
        // A failure with a code means the session was lost: an AppExit event with login set is
        // posted, the stored token, id and avatar are cleared, and LoginActivity opens with the
        // exit flag; the host activity is not finished here.
        ToastUtil.show(getContext(), msg);
        AppExit appExit = new AppExit();
        appExit.setExit(false);
        appExit.setLogin(true);
        EventBus.getDefault().post(appExit);
        SharedPreferencesHelper helper=new SharedPreferencesHelper(getContext());
        helper.put("token","");
        helper.put("id","");
        helper.put("avatar","");
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("exit",true);
        startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.main_task_finish_fragment;
    }
}

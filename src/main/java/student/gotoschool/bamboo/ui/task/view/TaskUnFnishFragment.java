/*
 * Shows one of two task lists, picked by the "position" argument. init reads the position and asks
 * the presenter for the user's own tasks when it is 1 or the listening tasks when it is 2, passing
 * 2 as the third argument either way. The reply in onSuccess is bound to a TaskBookAdapter as a
 * whole list. A plain failure shows a toast, and a coded failure clears the stored login and opens
 * the login screen.
 */
package student.gotoschool.bamboo.ui.task.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

/**
 * 全部任务，未完成页面
 */

public class TaskUnFnishFragment extends BaseFragment<MainTaskFinishFragmentBinding> implements TaskPresenter.RequestTaskListener {
    private MainTaskFinishFragmentBinding mBinding;
    private String mString;
    private String TAG="TaskFnishFragment";
    private Context mContext;
    /**
     * Read from the "position" argument that newInstance sets, so each instance keeps its own,
     * also when it is recreated.
     */
    private int mPosition;
    private TaskPresenter mPresenter;
    /**
     * The only way to build this fragment with its position; init reads the argument without a
     * null check.
     */
    public static TaskUnFnishFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position",position);
        TaskUnFnishFragment fragment = new TaskUnFnishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        mBinding= getBinding();
        mContext=getContext();
        // The int read defaults to 0 when the key is absent, and 0 matches no case below.
        mPosition=getArguments().getInt("position");
        mPresenter=new TaskPresenter(getContext(),this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        mBinding.finishingTask.setLayoutManager(manager);
        mBinding.progressBar.setVisibility(View.VISIBLE);
        // A position other than 1 or 2 sends no request, so the progress bar stays visible and no
        // callback arrives.
        switch (mPosition){
            case 1:
                mPresenter.getMyTaskList(AppUtils.getId(mContext),this,2);
                break;
            case 2:
                mPresenter.getTaskListenerList(AppUtils.getId(mContext),this,2);
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.main_task_finish_fragment;
    }

    @Override
    public void onSuccess(TaskResult result) {
        mBinding.progressBar.setVisibility(View.GONE);
        // The whole result list goes to the adapter together with the value 3; unlike the class
        // screens, nothing is reduced to the first group.
        TaskBookAdapter adapter = new TaskBookAdapter(mContext,result.getList(),3);
        mBinding.finishingTask.setAdapter(adapter);
    }

    /**
     * Unused here, because this screen sends no profile request.
     */
    @Override
    public void onSuccess(PersonInfoQuestResult mResult) {

    }

    @Override
    public void onFail(String result) {
        // Shows the presenter's message and hides the progress bar, leaving the list without an
        // adapter.
        ToastUtil.show(mContext,result);
        mBinding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFail(int cede, String message) {
        ToastUtil.show(getContext(), message);
        AppExit exit = new AppExit();
        exit.setExit(false);
        exit.setLogin(true);
        EventBus.getDefault().post(exit);
        // A local helper is made because this fragment keeps no preferences field.
        SharedPreferencesHelper mHelper = new SharedPreferencesHelper(getContext());
        mHelper.put("token", "");
        mHelper.put("id", "");
        mHelper.put("avatar", "");
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("exit", true);
        startActivity(intent);
    }


}

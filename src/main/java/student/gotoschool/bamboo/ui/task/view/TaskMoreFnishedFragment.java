/*
 * Shows the tasks of one class with the TASK_FINISHED filter and otherwise follows the same flow
 * as the TASK_TO_FINISH screen. newInstance stores the class id in the arguments; init reads it,
 * prepares the list, shows the progress bar and asks the presenter for the finished tasks.
 * onSuccess binds the first group's tasks, a plain failure shows a toast, and a coded failure
 * clears the stored login and opens the login screen.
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
import student.gotoschool.bamboo.ui.task.adapter.TaskMoreBookAdapter;
import student.gotoschool.bamboo.ui.task.presenter.TaskPresenter;
import student.gotoschool.bamboo.util.AppUtils;
import student.gotoschool.bamboo.util.SharedPreferencesHelper;
import student.gotoschool.bamboo.util.ToastUtil;

/**
 * 全部任务，全部完成页面
 */

public class TaskMoreFnishedFragment extends BaseFragment<MainTaskFinishFragmentBinding> implements TaskPresenter.RequestTaskListener {
    private MainTaskFinishFragmentBinding mBinding;
    private String mString;
    private String TAG="TaskFnishFragment";
    /**
     * Set in init and reused for toasts and the adapter when replies arrive.
     */
    private Context mContext;
    /**
     * Read from the "cid" argument that newInstance sets, so each instance keeps its own, also
     * when it is recreated.
     */
    private String mCid;
    /**
     * Package-private rather than private; it is created in init and reports back to this
     * fragment.
     */
    TaskPresenter mPresenter;
    /**
     * Use this factory only, because init reads the "cid" argument directly and a fragment without
     * arguments would fail there.
     */
    public static TaskMoreFnishedFragment newInstance(String cid) {
        Bundle args = new Bundle();
        TaskMoreFnishedFragment fragment = new TaskMoreFnishedFragment();
        args.putString("cid",cid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        mBinding= getBinding();
        mContext=getContext();
        mCid=getArguments().getString("cid");
        mPresenter=new TaskPresenter(getContext(),this);
        // The layout manager is attached before the request so that onSuccess only has to set the
        // adapter.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        mBinding.finishingTask.setLayoutManager(manager);
        mBinding.progressBar.setVisibility(View.VISIBLE);
        // The only difference from the to-finish screen is the TASK_FINISHED filter passed with
        // the user id and class id.
        mPresenter.getAllTask(AppUtils.getId(mContext),mCid,mPresenter.TASK_FINISHED,this);
    }

    @Override
    public int getLayout() {
        return R.layout.main_task_finish_fragment;
    }

    @Override
    public void onSuccess(TaskResult result) {
        mBinding.progressBar.setVisibility(View.GONE);
        // Only the inner list of the first group is shown. With no group the list stays empty.
        if (!result.getList().isEmpty()) {
            TaskMoreBookAdapter adapter = new TaskMoreBookAdapter(mContext,result.getList().get(0).getList());
            mBinding.finishingTask.setAdapter(adapter);
        }
    }

    /**
     * Nothing to do: this screen does not ask for the profile.
     */
    @Override
    public void onSuccess(PersonInfoQuestResult mResult) {

    }

    @Override
    public void onFail(String result) {
        // The message comes straight from the presenter; hiding the progress bar leaves an empty
        // list behind.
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
        // A local helper is created here because this fragment keeps none as a field.
        SharedPreferencesHelper mHelper = new SharedPreferencesHelper(getContext());
        mHelper.put("token", "");
        mHelper.put("id", "");
        mHelper.put("avatar", "");
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("exit", true);
        startActivity(intent);
    }


}

/*
 * Runs the home task screen: it requests the user's task list and profile through a TaskPresenter,
 * draws the class list in a RecyclerView, and routes taps to the task, practice, sign-in and
 * add-class screens. Results come back through the RequestTaskListener callbacks. The list result
 * is redrawn only when it differs from the last one, and the profile result fills in the school
 * name. init sends the first list request, and both onResume and the AddClassVm event handler send
 * the list and profile requests again. The coded onFail overload clears the stored login and opens
 * LoginActivity, using the preferences helper that showGuide creates during init.
 */
package student.gotoschool.bamboo.ui.task.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import student.gotoschool.bamboo.BaseFragment;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.Api;
import student.gotoschool.bamboo.api.result.PersonInfoQuestResult;
import student.gotoschool.bamboo.api.result.TaskResult;
import student.gotoschool.bamboo.databinding.MainTaskFragmentBinding;
import student.gotoschool.bamboo.model.AppExit;
import student.gotoschool.bamboo.ui.account.view.LoginActivity;
import student.gotoschool.bamboo.ui.dialog.GuideTaskClassDialogFragment;
import student.gotoschool.bamboo.ui.discover.view.DiscoverDetailActivity;
import student.gotoschool.bamboo.ui.mine.view.AddClassActivity;
import student.gotoschool.bamboo.ui.mine.vm.AddClassVm;
import student.gotoschool.bamboo.ui.task.adapter.TaskClassAdapter;
import student.gotoschool.bamboo.ui.task.presenter.TaskPresenter;
import student.gotoschool.bamboo.util.AppUtils;
import student.gotoschool.bamboo.util.JackSonUtil;
import student.gotoschool.bamboo.util.SharedPreferencesHelper;
import student.gotoschool.bamboo.util.ToastUtil;

/**
 * 主页面有关任务有关页面
 */

public class TaskFragment extends BaseFragment<MainTaskFragmentBinding> implements View.OnClickListener, TaskPresenter.RequestTaskListener {
    private MainTaskFragmentBinding mBinding;
    private  TaskPresenter mPresenter;
    /**
     * Preferences key that records whether the class guide dialog is still due to be shown.
     */
    private final String mTaskClass="addclass";
    private SharedPreferencesHelper mHelper;
    /**
     * Last task result drawn, or null before any reply; used to skip identical redraws and to gate
     * the practice button.
     */
    private TaskResult mResult;
    private static final String TAG="TaskFragment";
    /**
     * Lets only the first plain failure raise a toast; onFail clears it and nothing sets it back.
     */
    private boolean mToast=true;
    @Override
    public void init() {
        mBinding= getBinding();
        // The presenter reports to this fragment, so every reply lands in the onSuccess and onFail
        // methods below.
        mPresenter=new TaskPresenter(getContext(),this);
        setLoadingVisible(true);
        mPresenter.getTaskList(AppUtils.getId(getContext()),this,mPresenter.TASK_ALL);
        // The empty-list tip stays hidden until onSuccess decides from the actual list size.
        mBinding.tvTips.setVisibility(View.GONE);
        mBinding.enName.setText(AppUtils.getEnName(getActivity()));
        mBinding.cnName.setText(AppUtils.getName(getActivity()));
        mBinding.myTask.setOnClickListener(this);
        mBinding.tvListen.setOnClickListener(this);
        mBinding.rank.setOnClickListener(this);
        mBinding.btnSign.setOnClickListener(this);
        mBinding.ivAddSchool.setOnClickListener(this);
        // Besides showing the dialog, showGuide creates mHelper, which onFail(int, String) writes
        // to, so it has to run in init before any coded failure can arrive.
        showGuide();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.my_task:
                Intent intent = new Intent(getContext(), TaskBookActivity.class);
                intent.putExtra("position",1);
                startActivity(intent);
                break;
            case R.id.tv_listen:
                Intent intents = new Intent(getContext(), TaskBookActivity.class);
                intents.putExtra("position",2);
                startActivity(intents);
                break;
            case R.id.rank:
                // Before the first reply mResult is null, so the practice button does nothing and
                // shows no toast; with an empty class list it asks the user to join a class.
                if (mResult!=null){
                    if (mResult.getList()!=null && mResult.getList().size()>0){
                        Intent intentRank = new Intent(getContext(), DiscoverDetailActivity.class);
                        // The page address is the API base plus the practice path, with the stored
                        // user id as the id query value.
                        intentRank.putExtra("url",Api.BASE_URL+"SchoolApi/Practice/practice?id="+ AppUtils.getId(getContext()));
                        intentRank.putExtra("title","每日一练");
                        startActivity(intentRank);
                    }else {
                        ToastUtil.show(getActivity(),"请先加入班级");
                    }
                }
                break;
            case R.id.btn_sign:
                startActivity(new Intent(getContext(),TaskSingnInActivity.class));
                break;
            case R.id.iv_add_school:
                startActivity(new Intent(getContext(),AddClassActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 显示引导页
     */
    private void showGuide() {
        mHelper = new SharedPreferencesHelper(getContext());
        // A missing key reads as true, so the guide shows on first use; writing false right after
        // makes it show only once while the preference is kept.
        if ((boolean) mHelper.getSharedPreference(mTaskClass,true)){
            GuideTaskClassDialogFragment dialog = new GuideTaskClassDialogFragment(); //显示班级引导页
            dialog.show(getFragmentManager().beginTransaction(),"guide");
            mHelper.put(mTaskClass,false);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.main_task_fragment;
    }

    @Override
    public void onSuccess(TaskResult result) {
        setLoadingVisible(false);

        // The old and new results are compared by their JSON text, because init, onResume and
        // refresh can each request the same list. If the text matches, the adapter and scroll
        // position stay as they are, and only a changed reply is drawn.
        if (mResult == null || !(JackSonUtil.getJsonString(result)).equals(JackSonUtil.getJsonString(mResult))) {
            mResult = result;
            // The tip is shown when the list is null or has no entries, for example when the user
            // has not joined a class.
            if (mResult.getList() != null && mResult.getList().size() > 0) {
                mBinding.tvTips.setVisibility(View.GONE);
            } else {
                mBinding.tvTips.setVisibility(View.VISIBLE);
            }
            mBinding.setResult(result);
            // A new layout manager and adapter are built for each changed result, so the adapter
            // always holds the current result.
            LinearLayoutManager manager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
            mBinding.taskRecycle.setLayoutManager(manager);
            TaskClassAdapter adapter = new TaskClassAdapter(getActivity(), result);
            mBinding.taskRecycle.setAdapter(adapter);
        }
    }

    @Override
    public void onFail(String result) {
        setLoadingVisible(false);
        if (mToast) {
            ToastUtil.show(getContext(), result);
        }
        // This is cleared even when no toast was shown, so after the first failure later plain
        // failures only hide the loading view.
        mToast=false;
    }
    @Override
    public void onFail(int cede, String message) {
        ToastUtil.show(getContext(), message);
        AppExit exit = new AppExit();
        exit.setExit(false);
        exit.setLogin(true);
        EventBus.getDefault().post(exit);
        mHelper.put("token", "");
        mHelper.put("id", "");
        mHelper.put("avatar", "");
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("exit", true);
        startActivity(intent);
    }

    /**
     * 收到加入班级的事件后刷新任务列表和人员信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(AddClassVm vm){
        // The event decides whether a toast is shown and what it says; the reload happens in
        // either case.
        if (vm.isToast()){
            ToastUtil.show(getContext(),vm.getToastContent());
        }
        mPresenter.getTaskList(AppUtils.getId(getContext()),this,mPresenter.TASK_ALL);
        mPresenter.getPersonInfo(AppUtils.getId(getContext()),this); //获取人员信息;

    }

    @Override
    public void onSuccess(PersonInfoQuestResult mResult) {
        // Only the first school in the profile is used; its name is saved through AppUtils and
        // then read back for display, so onResume shows the same value later.
        AppUtils.setSchool(getContext(),mResult.getInfo().getSchool().get(0).getSchoolName());
        mBinding.taskSchool.setText(AppUtils.getSchool(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cached school is read before the profile request, so the header shows the stored
        // name at once and onSuccess replaces it when the reply comes.
        String school = AppUtils.getSchool(getContext());
        mPresenter.getPersonInfo(AppUtils.getId(getContext()),this); //获取人员信息;
        // This also runs right after init on first display, so the list is requested twice; the
        // JSON check in onSuccess keeps the second identical reply from redrawing.
        mPresenter.getTaskList(AppUtils.getId(getContext()),this,mPresenter.TASK_ALL);
        // An empty stored school shows the "not joined" text instead of a blank header.
        if (school.equals("")){
            mBinding.taskSchool.setText("未加入学校");
        }else {
            mBinding.taskSchool.setText(school);
        }
        // With no stored avatar, Glide is skipped and the portrait keeps whatever it already
        // shows.
        if (AppUtils.getAvatar(getContext()).equals("")){
            return;
        }
        Glide.with(getContext()).load(AppUtils.getAvatar(getContext())).into(mBinding.ivPortrait);
    }
}

/*
 * Lets the signed-in user join a class by typing a class code. The trimmed code and the stored
 * user id go to AddClassPresenter, and the raw reply string comes back here for parsing. On code
 * 200 an AddClassVm event asking for a refresh and a toast is posted on EventBus and the screen
 * closes. Code 401 clears the stored session and sends the user to the login screen. A failed
 * request only shows the no-network message.
 */
package student.gotoschool.bamboo.ui.mine.view;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import student.gotoschool.bamboo.BaseActivity;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.result.Result;
import student.gotoschool.bamboo.databinding.MineAddClassActivityBinding;
import student.gotoschool.bamboo.model.AppExit;
import student.gotoschool.bamboo.ui.account.view.LoginActivity;
import student.gotoschool.bamboo.ui.mine.presenter.AddClassPresenter;
import student.gotoschool.bamboo.ui.mine.vm.AddClassVm;
import student.gotoschool.bamboo.util.AppUtils;
import student.gotoschool.bamboo.util.JackSonUtil;
import student.gotoschool.bamboo.util.SharedPreferencesHelper;
import student.gotoschool.bamboo.util.ToastUtil;

public class AddClassActivity extends BaseActivity<MineAddClassActivityBinding> {
    private MineAddClassActivityBinding mBinding;
    private static final String TAG = "AddClassActivity";
    private Context mContext;
    private String mUid;
    private AddClassPresenter mPresenter;

    @Override
    public void init() {
        mBinding = getBinding();
        mContext = this;
        // The user id is read once at init and reused for every add attempt while the screen stays
        // open.
        mUid = AppUtils.getId(mContext);
        mPresenter = new AddClassPresenter(this);

        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.btAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or blank field only shows a prompt; no request is made.
                if (mBinding.etNum.getText().toString().trim().equals("")) {
                    ToastUtil.show(mContext, "请输入班级码！");
                } else {
                    addClass(mBinding.etNum.getText().toString().trim());
                }
            }
        });
    }

    private void addClass(String num) {
        mPresenter.addClass(mUid, num, new AddClassPresenter.ClassListener() {
            @Override
            public void onSuccess(String result) {
                Log.e(TAG, result);
                // The presenter hands back the raw string, so parsing and the handling of each
                // code happen in the activity.
                Result response = JackSonUtil.toObject(result, Result.class);
                // The server's result text is toasted for every code, before the branch below.
                ToastUtil.show(mContext, response.getResult());
                // Any code other than 200 or 401 leaves the screen open after the toast, so the
                // user can correct the code and try again.
                if (response.getCode() == 200) {
                    // The event carries the refresh and toast flags plus the text, so a subscriber
                    // can refresh and repeat the message after this screen has closed.
                    AddClassVm addClassVm = new AddClassVm();
                    addClassVm.setRefresh(true);
                    addClassVm.setToast(true);
                    addClassVm.setToastContent(response.getResult());
                    EventBus.getDefault().post(addClassVm);
                    finish();
                } else if (response.getCode() == 401) {
                    ToastUtil.show(AddClassActivity.this, response.getResult());
                    // AppExit, with exit false and login true, is broadcast so other open screens
                    // can react. The token, id and avatar values are then blanked before the login
                    // screen starts.
                    AppExit appExit = new AppExit();
                    appExit.setExit(false);
                    appExit.setLogin(true);
                    EventBus.getDefault().post(appExit);
                    SharedPreferencesHelper helper = new SharedPreferencesHelper(AddClassActivity.this);
                    helper.put("token", "");
                    helper.put("id", "");
                    helper.put("avatar", "");
                    Intent intent = new Intent(AddClassActivity.this, LoginActivity.class);
                    intent.putExtra("exit", true);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFail(String result) {
                Log.e(TAG, String.valueOf(result));
                // The failure detail is only logged; the user sees the same generic no-network
                // string whatever the cause.
                ToastUtil.show(mContext, getString(R.string.module_no_network));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_add_class_activity;
    }
}

/*
 * Sets a new password by one of two routes, chosen by whether an SMS code was passed in. init
 * reads the "num" and "yzm" extras and wires the password-visibility toggles and the submit
 * button. After both entries match, resetPassWord calls modPass with the stored user id when there
 * is no code, or resetPassword with mobile and code otherwise. Both routes report through
 * LoginPresenter.LoginEvent. The code route ends the session and returns to LoginActivity, while
 * the other route just closes the screen.
 */
package student.gotoschool.bamboo.ui.account.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import student.gotoschool.bamboo.BaseActivity;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.result.Result;
import student.gotoschool.bamboo.databinding.AccountPasswordResetActivityBinding;
import student.gotoschool.bamboo.model.AppExit;
import student.gotoschool.bamboo.ui.account.presenter.LoginPresenter;
import student.gotoschool.bamboo.util.AppUtils;
import student.gotoschool.bamboo.util.JackSonUtil;
import student.gotoschool.bamboo.util.SharedPreferencesHelper;
import student.gotoschool.bamboo.util.ToastUtil;

public class ResetPassActivity extends BaseActivity<AccountPasswordResetActivityBinding> {
    private AccountPasswordResetActivityBinding mBinding;
    private LoginPresenter mPresenter;
    private Context mContext;
    private String mMobile;
    /**
     * Defaults to "", so without extras the no-code route is taken. getString can still set it to
     * null, which resetPassWord also treats as no code.
     */
    private String mSms = "";
    private String TAG = ResetPassActivity.class.getSimpleName();
    private SharedPreferencesHelper mHelper;

    @Override
    public void init() {
        Bundle extras = getIntent().getExtras();
        mHelper = new SharedPreferencesHelper(this);
        if (extras != null) {
            mMobile = extras.getString("num");
            mSms = extras.getString("yzm");
        }

        mPresenter = new LoginPresenter(this, this);
        mBinding = getBinding();
        mContext = this;
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Swapping the transformation method re-renders the text, so the cursor is
                    // placed back at the end of the text.
                    mBinding.etPass1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                    mBinding.etPass1.setSelection(mBinding.etPass1.getText().length());
                } else {
                    mBinding.etPass1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.etPass1.setSelection(mBinding.etPass1.getText().length());
                }
            }
        });
        mBinding.checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.etPass2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                    mBinding.etPass2.setSelection(mBinding.etPass2.getText().length());
                } else {
                    mBinding.etPass2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.etPass2.setSelection(mBinding.etPass2.getText().length());
                }
            }
        });
        mBinding.btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 对 两次 密码输入进行判定
                String s1 = getTextString(mBinding.etPass1);
                String s2 = getTextString(mBinding.etPass2);
                // Both entries are trimmed before comparing, so " abc " and "abc" count as equal
                // and "abc" is sent.
                if (!s1.equals(s2)) {
                    ToastUtil.show(mContext, "两次密码输入不一样");
                    return;
                }
                resetPassWord(mMobile, mSms, s1);
            }
        });
    }

    private String getTextString(TextView tv) {
        return tv.getText().toString().trim();
    }

    private void resetPassWord(String mMobile, String mSms, String pass) {
        // A null or empty code means the user is changing the password with a stored id rather
        // than recovering it by SMS.
        if (mSms == null || mSms.equals("")) {
            String id = AppUtils.getId(mContext);
            mPresenter.modPass(pass, id, new LoginPresenter.LoginEvent() {
                @Override
                public void onSuccess(String msg) {
                    Log.e(TAG, msg);
                    // The reply is parsed as Result, and its result text is shown as the toast.
                    // Only code 200 closes the screen.
                    Result result = JackSonUtil.toObject(msg, Result.class);
                    ToastUtil.show(mContext, result.getResult());
                    if (result.getCode() == 200) {
                        finish();
                    }
                }

                @Override
                public void onFail(String msg) {
                    ToastUtil.show(mContext, msg);
                }
            });
        } else {
            mPresenter.resetPassword(mMobile, mSms, pass, new LoginPresenter.LoginEvent() {
                @Override
                public void onSuccess(String msg) {
                    Result result = JackSonUtil.toObject(msg, Result.class);
                    ToastUtil.show(mContext, result.getResult());
                    if (result.getCode() == 200) {
                        // On success an AppExit with exit false and login true is posted on the
                        // default EventBus for its subscribers. Then the saved token and id are
                        // overwritten with empty strings.
                        AppExit appExit = new AppExit();
                        appExit.setExit(false);
                        appExit.setLogin(true);
                        EventBus.getDefault().post(appExit);
                        mHelper.put("token", "");
                        mHelper.put("id", "");

                        // Opens LoginActivity with "exit" set to true and finishes this screen.
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra("exit", true);
                        startActivity(intent);

                        finish();
                    }
                }

                @Override
                public void onFail(String msg) {
                    ToastUtil.show(mContext, msg);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_password_reset_activity;
    }
}

/*
 * Entry screen for phone login. init first checks SharedPreferencesHelper for a stored token; if
 * one is present, it opens MainActivity and finishes. Otherwise the code button validates the
 * number, requests a captcha of type "1" through LoginPresenter and starts a 60-second countdown.
 * The login button validates number and code and calls onRegisterLogin. A successful reply stores
 * the decrypted token and profile under the same "token" key, which is what later lets the
 * auto-login check pass. A third button opens AccountLoginActivity for password login.
 */
package student.gotoschool.bamboo.ui.account.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import student.gotoschool.bamboo.BaseActivity;
import student.gotoschool.bamboo.MainActivity;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.result.Result;
import student.gotoschool.bamboo.api.result.StudentResult;
import student.gotoschool.bamboo.databinding.AccountLoginActivityBinding;
import student.gotoschool.bamboo.ui.account.presenter.LoginPresenter;
import student.gotoschool.bamboo.ui.account.vm.StudentVm;
import student.gotoschool.bamboo.util.AesUtils;
import student.gotoschool.bamboo.util.CacheUtil;
import student.gotoschool.bamboo.util.JackSonUtil;
import student.gotoschool.bamboo.util.PhoneUtil;
import student.gotoschool.bamboo.util.SharedPreferencesHelper;
import student.gotoschool.bamboo.util.ToastUtil;

public class LoginActivity extends BaseActivity<AccountLoginActivityBinding> implements View.OnClickListener {
    private AccountLoginActivityBinding mBindingView;
    private LoginPresenter mPresenter;

    private String TAG = "LoginActivity";
    private SharedPreferencesHelper mHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private Context mContext;
    @Override
    public void init() {
        mBindingView = getBinding();
        //获取上下文
        mContext = this;
        mHelper = new SharedPreferencesHelper(this);
        mPresenter = new LoginPresenter(mContext, this);
        //自动登陆
        String token = (String) mHelper.getSharedPreference("token", "");
        if (!token.equals("")) {
            startActivity(new Intent(this,MainActivity.class));
            // Execution continues after finish, so the listeners below are still attached.
            finish();
        }

        //获取验证码
        mBindingView.identifying.setOnClickListener(this);
        //注册登陆
        mBindingView.btLogin.setOnClickListener(this);
        //密码登陆
        mBindingView.passLogin.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they cannot touch the binding after destruction; it does no harm
        // if the timer never started.
        downTimer.cancel();
    }

    //设置倒计时
    private CountDownTimer downTimer = new CountDownTimer(60000,1000) {
        // Each tick disables the button and shows the whole seconds left; 59999 ms shows 59秒.
        @Override
        public void onTick(long millisUntilFinished) {
            mBindingView.identifying.setEnabled(false);
            mBindingView.identifying.setText(millisUntilFinished/1000+"秒");
        }

        @Override
        public void onFinish() {
            // Re-enables the button with a resend label once the 60 seconds have passed.
            mBindingView.identifying.setEnabled(true);
            mBindingView.identifying.setText("重新发送");
            downTimer.cancel();
        }
    };



    @Override
    public void onClick(View view) {
        // Both fields are read before the switch on every click; the captcha branch reads the
        // number again.
        String num = mBindingView.etAccount.getText().toString();
        String yzm = mBindingView.etPassword.getText().toString();
        switch (view.getId()) {
            case R.id.identifying:
                String number = mBindingView.etAccount.getText().toString();
                if (! PhoneUtil.isPhone(mContext,number)) {
                    return;
                }
                // Here the request is sent before the countdown starts, the reverse of
                // ForgetActivity. An invalid number exits before either.
                getCaptcha(number);
                downTimer.start();
                break;
            case R.id.bt_login:
                // The number is checked first, then the code, each returning early on failure so
                // no request is sent.
                if (! PhoneUtil.isPhone(mContext,num)) {
                    return;
                } else if (! PhoneUtil.verification(mContext,yzm)) {
                    return;
                }
                onRegisterLogin(num,yzm);
                break;
            case R.id.pass_login:
                startActivity(new Intent(this,AccountLoginActivity.class));
                break;
        }

    }

    private void getCaptcha(String num) {
        mPresenter.getCaptcha(num, "1", new LoginPresenter.CaptchaEvent() {

            @Override
            public void onSuccess(String captcha) {
                // The result text from the reply is shown as a toast.
                Result result = JackSonUtil.toObject(captcha,Result.class);
                ToastUtil.show(mContext,result.getResult());
                if (result.getCode() == 209 && result.getCode() == 200) {
                } else {

                }
            }

            @Override
            public void onFail(String error) {
                Log.e(TAG, error);
                ToastUtil.show(mContext, error);
            }
        });
    }

    /**
     * Sends number and code to the presenter's register-or-login call. The nested success message
     * is shown before decryption, so it appears even if storing the token then fails.
     */
    private void onRegisterLogin(String number, String captcha) {
        //注册登陆
        mPresenter.onRegisterLogin(number, captcha, new LoginPresenter.LoginEvent() {
            @Override
            public void onSuccess(String result) {
                StudentResult studentResult = JackSonUtil.toObject(result, StudentResult.class);
                if (studentResult.getCode() == 200) {
                    ToastUtil.show(mContext, studentResult.getRes().getMessage());
                    String priToken = studentResult.getRes().getStudent().getToken();
                    //解密
                    try {
                        // Decryption failure shows a login-failure toast and returns before any
                        // navigation. The split on [||] keeps the text before the first '|';
                        // "abc|xyz" stores "abc".
                        String token = AesUtils.Decrypt(priToken,"AES_KEY_16_BYTES");
                        mHelper.put("id",studentResult.getRes().getStudent().getUid());
                        mHelper.put("token",token.split("[||]")[0]);
                        mHelper.put("name",studentResult.getRes().getStudent().getUsername());
                        mHelper.put("ename",studentResult.getRes().getStudent().getEnglishName());
                        mHelper.put("avatar",studentResult.getRes().getStudent().getAvatar());
                        mHelper.put("school",studentResult.getRes().getStudent().getSchool());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, e.toString());
                        ToastUtil.show(mContext, getString(R.string.account_login_fail));
                        return;
                    }

                    // The StudentVm is built from the same student object whose fields were just
                    // stored. A username of "0" opens PersonActivity with it as the "user" extra;
                    // any other username is cached through CacheUtil and opens MainActivity.
                    StudentVm user = new StudentVm(studentResult.getRes().getStudent());
                    if (studentResult.getCode() == 200) {
                        if (studentResult.getRes().getStudent().getUsername().equals("0")) {
                            Intent intent = new Intent(LoginActivity.this, PersonActivity.class);
                            intent.putExtra("user",user);
                            startActivity(intent);
                        } else {
                            //保存用户登录态
                            CacheUtil.setUser(mContext,user);
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        }
                    }
                } else {
                    // Non-200 codes show the top-level message and store nothing.
                    ToastUtil.show(mContext, studentResult.getMessage());
                }

            }

            // Unlike the other failure handlers here, this one shows the error but does not log
            // it.
            @Override
            public void onFail(String error) {
                ToastUtil.show(mContext, error);
            }
        });
    }



    @Override
    public int getLayoutId() {
        return R.layout.account_login_activity;
    }
}

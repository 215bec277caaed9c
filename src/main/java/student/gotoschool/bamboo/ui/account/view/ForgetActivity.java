/*
 * Starts a password reset by phone. The code button checks the number with PhoneUtil, starts a
 * 60-second countdown and asks LoginPresenter for a captcha with type "2". The reset button
 * validates the number and the typed code, then passes both to ResetPassActivity as the "num" and
 * "yzm" extras; no request is sent at that step. The countdown timer is shared by the click
 * handler and onDestroy, which cancels it.
 */
package student.gotoschool.bamboo.ui.account.view;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import student.gotoschool.bamboo.BaseActivity;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.result.Result;
import student.gotoschool.bamboo.databinding.AccountForgetActivityBinding;
import student.gotoschool.bamboo.ui.account.presenter.LoginPresenter;
import student.gotoschool.bamboo.util.JackSonUtil;
import student.gotoschool.bamboo.util.PhoneUtil;
import student.gotoschool.bamboo.util.ToastUtil;

public class ForgetActivity extends BaseActivity<AccountForgetActivityBinding> implements View.OnClickListener {
    private AccountForgetActivityBinding mBinding;
    private Context mContext;
    private LoginPresenter mPresenter;

    private String TAG = "ForgetActivity";

    @Override
    public void init() {

        mBinding = getBinding();
        mContext = this;


        mPresenter = new LoginPresenter(this,this);
        mBinding.identifying.setOnClickListener(this);
        mBinding.btReset.setOnClickListener(this);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the binding after the screen is destroyed.
        // It does no harm if the timer never started.
        downTimer.cancel();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.identifying:
                String num = mBinding.etNum.getText().toString();
                // An invalid number returns before the timer starts, so the button stays usable.
                if (! PhoneUtil.isPhone(mContext,num)) {
                    return;
                }
                // The countdown starts before the request is sent, so the button stays locked even
                // while the captcha call is pending or fails.
                downTimer.start();
                getCaptcha(num);
                break;
            case R.id.bt_reset:
                String mobile = mBinding.etNum.getText().toString();
                String code = mBinding.etPassword.getText().toString();

                // Checks run in order, the phone number first and then the code, each returning
                // early on failure. The code is read from the etPassword field of this layout.
                if (! PhoneUtil.isPhone(mContext,mobile)) {
                    return;
                } else if (! PhoneUtil.verification(mContext,code)) {
                    return;
                }
                Intent intent = new Intent(this,ResetPassActivity.class);
                intent.putExtra("num",mobile);
                intent.putExtra("yzm",code);
                startActivity(intent);

                break;
        }
    }


    //设置倒计时
    private CountDownTimer downTimer = new CountDownTimer(60000,1000) {
        // The timer runs 60000 ms in 1000 ms steps. Each tick disables the button and shows the
        // whole seconds left by integer division; 42750 ms shows 42秒.
        @Override
        public void onTick(long millisUntilFinished) {
            mBinding.identifying.setEnabled(false);
            mBinding.identifying.setText(millisUntilFinished/1000+"秒");
        }

        // Re-enables the button with a resend label so a new code can be requested.
        @Override
        public void onFinish() {
            mBinding.identifying.setEnabled(true);
            mBinding.identifying.setText("重新发送");
            downTimer.cancel();
        }
    };

    private void getCaptcha(String num) {
        mPresenter.getCaptcha(num, "2", new LoginPresenter.CaptchaEvent() {

            @Override
            public void onSuccess(String captcha) {
                // The reply is parsed into Result and its result text is shown as a toast.
                Result result = JackSonUtil.toObject(captcha,Result.class);
                if (result.getCode() == 209 && result.getCode() == 200) {
                    ToastUtil.show(mContext,result.getResult());
                } else {
                    ToastUtil.show(mContext,result.getResult());
                }

            }

            // Failures are logged under TAG and shown as is; the countdown keeps running.
            @Override
            public void onFail(String error) {
                Log.e(TAG, error);
                ToastUtil.show(mContext, error);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_forget_activity;
    }
}

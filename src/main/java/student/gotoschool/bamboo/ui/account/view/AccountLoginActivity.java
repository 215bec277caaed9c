/*
 * Signs a student in with account and password. The login button hands both fields to
 * LoginPresenter, whose callback parses the JSON reply into StudentResult. On code 200 the
 * callback decrypts the token with AesUtils and stores it with the profile fields in
 * SharedPreferencesHelper. It then opens PersonActivity, or caches the user through CacheUtil and
 * opens MainActivity. A forgotten-password link opens ForgetActivity, the toolbar's back arrow
 * finishes the screen, and a checkbox switches the password field between masked and plain text.
 */
package student.gotoschool.bamboo.ui.account.view;

import android.content.Context;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import student.gotoschool.bamboo.BaseActivity;
import student.gotoschool.bamboo.MainActivity;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.result.StudentResult;
import student.gotoschool.bamboo.databinding.AccountPasswordLoginActivityBinding;
import student.gotoschool.bamboo.ui.account.presenter.LoginPresenter;
import student.gotoschool.bamboo.ui.account.vm.AccountLoginVm;
import student.gotoschool.bamboo.ui.account.vm.StudentVm;
import student.gotoschool.bamboo.util.AesUtils;
import student.gotoschool.bamboo.util.CacheUtil;
import student.gotoschool.bamboo.util.JackSonUtil;
import student.gotoschool.bamboo.util.SharedPreferencesHelper;
import student.gotoschool.bamboo.util.ToastUtil;

public class AccountLoginActivity extends BaseActivity<AccountPasswordLoginActivityBinding> implements View.OnClickListener {
    private AccountPasswordLoginActivityBinding mBinding;
    final int numSize = 11;
    private LoginPresenter mPresenter;
    private AccountLoginVm mAccountLogin;
    private String TAG = "AccountLoginActivity";
    private Context mContext;
    private SharedPreferencesHelper mHelper;

    /**
     * Builds the binding, view model, preferences helper and presenter before any listener is
     * attached, because the click handlers below use mPresenter and mHelper.
     */
    @Override
    public void init() {

        mBinding = getBinding();
        mContext = this;

        mAccountLogin = new AccountLoginVm();
        mHelper = new SharedPreferencesHelper(this);
        // Hands the view model to the layout's data binding; the login button still reads the
        // EditText contents directly in onClick.
        mBinding.setVm(mAccountLogin);

        mPresenter = new LoginPresenter(mContext, this);

        // This button and tvForget both go to onClick below, which tells them apart by view id.
        mBinding.btLogin.setOnClickListener(this);

        mBinding.tvForget.setOnClickListener(this);

        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBinding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    //选择状态 显示明文--设置为可见的密码
                    mBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moving the selection to the text length keeps the cursor after the last
                    // character once the display changes; a 6-character password leaves the cursor
                    // at index 6.
                    mBinding.etPassword.setSelection(mBinding.etPassword.getText().length());
                } else {
                    //默认状态显示密码
                    mBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.etPassword.setSelection(mBinding.etPassword.getText().length());
                }
            }
        });

    }

    /**
     * Sends the raw field text to the presenter. Nothing is validated here, unlike the
     * phone-and-code checks in LoginActivity.
     */
    public void login(String account, String pwd) {
        mPresenter.login(account, pwd, new LoginPresenter.LoginEvent() {
            @Override
            public void onSuccess(String result) {
                StudentResult studentResult = JackSonUtil.toObject(result, StudentResult.class);
                // Only code 200 goes on to store and navigate; any other code shows the top-level
                // message from the reply.
                if (studentResult.getCode() == 200) {
                    String priToken = studentResult.getRes().getStudent().getToken();
                    //解密
                    try {
                        // If decryption or any put throws, the catch shows a login-failure toast
                        // and returns without navigating, and puts made before the exception stay
                        // stored.
                        String token = AesUtils.Decrypt(priToken,"AES_KEY_16_BYTES");
                        mHelper.put("id",studentResult.getRes().getStudent().getUid());
                        // The regex [||] is a character class that matches one '|', so element 0
                        // is the text before the first '|'. For example, "abc|xyz" stores "abc".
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
                    // Reached only after all six values are stored; shows the message nested in
                    // res, not the top-level one.
                    ToastUtil.show(mContext, studentResult.getRes().getMessage());
                    if (studentResult.getCode() == 200) {
                        StudentVm user = new StudentVm(studentResult.getRes().getStudent());
                        // A username equal to the string "0" opens PersonActivity with the
                        // StudentVm as the "user" extra and skips CacheUtil, though token and
                        // profile are already in preferences. Any other username is cached and
                        // opens MainActivity. This screen is not finished in either case.
                        if (studentResult.getRes().getStudent().getUsername().equals("0")) {
                            Intent intent = new Intent(AccountLoginActivity.this, PersonActivity.class);
                            intent.putExtra("user",user);
                            startActivity(intent);
                        } else {
                            //保存用户登录态
                            CacheUtil.setUser(mContext,user);
                            startActivity(new Intent(AccountLoginActivity.this, MainActivity.class));
                        }
                    }
                } else {
                    ToastUtil.show(mContext, studentResult.getMessage());
                }


            }

            // Failures from the presenter are logged under TAG and their text is shown as is.
            @Override
            public void onFail(String error) {
                Log.e(TAG, error);
                ToastUtil.show(mContext, error);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Ids other than these two fall through and do nothing.
        switch (view.getId()) {
            case R.id.bt_login:
                login(mBinding.etAccount.getText().toString(),mBinding.etPassword.getText().toString());
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this,ForgetActivity.class));
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.account_password_login_activity;
    }
}

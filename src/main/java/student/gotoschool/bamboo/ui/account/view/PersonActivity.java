/*
 * Lets the user edit a profile (gender, Chinese and English names, birthday, avatar) and submit
 * it. init copies the StudentVm passed in the "user" extra into the PersonVm bound to the layout.
 * Checkbox, name-dialog and date-picker callbacks then write into personVm, and gender also into
 * mUserInfoVm. Saving copies the displayed texts into mUserInfoVm and sends them through
 * PersonPresenter, which answers through the ModUserEvent callbacks onSuccess and onFail. Photos
 * picked through the take-photo base class arrive in takeSuccess, which uploads the compressed
 * file as multipart.
 */
package student.gotoschool.bamboo.ui.account.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;

import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import student.gotoschool.bamboo.MainActivity;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.result.PersonInfoQuestResult;
import student.gotoschool.bamboo.api.result.UserInfoQuestResult;
import student.gotoschool.bamboo.databinding.AccountPersonActivityBinding;
import student.gotoschool.bamboo.photo.BaseTakePhotoActivity;
import student.gotoschool.bamboo.ui.account.presenter.PersonPresenter;
import student.gotoschool.bamboo.ui.account.vm.PersonVm;
import student.gotoschool.bamboo.ui.account.vm.StudentVm;
import student.gotoschool.bamboo.ui.dialog.BottomDialogView;
import student.gotoschool.bamboo.ui.dialog.DatapickerDialogFragment;
import student.gotoschool.bamboo.ui.dialog.PersonDialogFragment;
import student.gotoschool.bamboo.util.AppUtils;
import student.gotoschool.bamboo.util.CacheUtil;
import student.gotoschool.bamboo.util.CustomHelper;
import student.gotoschool.bamboo.util.JackSonUtil;
import student.gotoschool.bamboo.util.ToastUtil;

public class PersonActivity extends BaseTakePhotoActivity<AccountPersonActivityBinding> implements View.OnClickListener, PersonPresenter.ModUserEvent {
    private AccountPersonActivityBinding mBinding;
    private Context mContext;
    private CustomHelper mCustomHelper;
    /**
     * Mode values passed to PersonDialogFragment.newInstance, so the same dialog asks for either
     * the Chinese or the English name.
     */
    private final int PERSON_STATUE_CN = 1;
    private final int PERSON_STATUE_EN = 2;
    private PersonDialogFragment fragment;
    private DatapickerDialogFragment mFragment;
    private PersonPresenter mPresenter;
    private String TAG = PersonActivity.class.getSimpleName();
    /**
     * User record from the "user" extra. The gender listeners and the save path write into it, so
     * both need that extra to have been present.
     */
    private StudentVm mUserInfoVm;
    PersonVm personVm;

    /**
     * personVm is created here so it already exists when init binds it to the layout.
     */
    public PersonActivity() {
        personVm = new PersonVm();
    }

    @Override
    public void init() {
        mBinding = getBinding();
        mContext = this;
        mPresenter = new PersonPresenter(this, this);
        //设置照相回调
        mCustomHelper = CustomHelper.of(getRootView());
        mBinding.setVm(personVm);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mUserInfoVm = (StudentVm) bundle.get("user");
            Log.e(TAG, mUserInfoVm.toString());
            // Sex arrives as a numeric string; Integer.parseInt throws if it is not numeric.
            personVm.setGender(Integer.parseInt(mUserInfoVm.getSex()));
            // A stored value of "0" means unset and is shown as empty. For example, birthday "0"
            // becomes "", while "2010-3-5" passes through unchanged.
            personVm.setBirthday(mUserInfoVm.getBirthday().equals("0") ? "" : mUserInfoVm.getBirthday());
            personVm.setNameCn(mUserInfoVm.getUsername().equals("0") ? "" : mUserInfoVm.getUsername());
            personVm.setNameEn(mUserInfoVm.getEnglishName().equals("0") ? "" : mUserInfoVm.getEnglishName());
        }
        // Only the checked transition writes: cbBoy gives 1 and cbGirl gives 0. Unchecking does
        // nothing, because the newly checked box's listener records the new value.
        mBinding.cbBoy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                personVm.setGender(1);
                mUserInfoVm.setSex("1");
            }
        });
        mBinding.cbGirl.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                personVm.setGender(0);
                mUserInfoVm.setSex("0");
            }
        });
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.tvCnName.setOnClickListener(this);
        mBinding.tvEnName.setOnClickListener(this);
        mBinding.tvBirthday.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onClick(View v) {
                initDataPickerDialog();
            }
        });

        mBinding.nextStep.setOnClickListener(this);
        mBinding.btSave.setOnClickListener(this);
        mBinding.ivPortrait.setOnClickListener(this);
    }

    /**
     * Opens on today's date, with today as the maximum, so no future birthday can be picked.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initDataPickerDialog() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.AppThemeDatePickerDialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1. Picking 5 March 2010 gives month
                // 2, so the result is "2010-3-5", with no zero padding.
                personVm.setBirthday(year + "-" + (month + 1) + "-" + dayOfMonth);
            }
        }, year, month, day);  //后三个参数分别表示按对话框显示当前年、月、日
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Sends the compressed image under the form field "avatar" along with the id from
        // AppUtils. The local file is then shown at once with Glide, without waiting for the
        // upload's reply.
        File file = new File(result.getImage().getCompressPath());
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("avatar", file.getName(), requestFile);
        mPresenter.uploadImg(AppUtils.getId(mContext), body, this);
        Glide.with(this).load(new File(result.getImage().getCompressPath())).into(mBinding.ivPortrait);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Name dialogs, saving, skipping ahead and the avatar picker all
        // share this listener.
        switch (v.getId()) {
            case R.id.tv_cn_name:
                fragment = PersonDialogFragment.newInstance(PERSON_STATUE_CN);
                FragmentTransaction ftCn = getSupportFragmentManager().beginTransaction();
                fragment.show(ftCn, "PERSON_STATUE_CN");
                // The dialog's returned text goes straight into personVm. The listener is attached
                // after show, on the instance kept in the fragment field.
                fragment.setOnClickListener(new PersonDialogFragment.InputClickListener() {
                    @Override
                    public void onClick(String msg) {
                        personVm.setNameCn(msg);
                    }
                });
                break;

            case R.id.tv_en_name:
                fragment = PersonDialogFragment.newInstance(PERSON_STATUE_EN);
                FragmentTransaction ftEn = getSupportFragmentManager().beginTransaction();
                fragment.show(ftEn, "PERSON_STATUE_EN");
                fragment.setOnClickListener(new PersonDialogFragment.InputClickListener() {
                    @Override
                    public void onClick(String msg) {
                        personVm.setNameEn(msg);
                    }
                });
                break;
            case R.id.bt_save:
                // save data
                if (mBinding.tvCnName.getText().toString().equals("未设置")) {
                    ToastUtil.show(mContext, "请设置中文名");
                    return;
                }
                if (mBinding.tvEnName.getText().toString().equals("未设置")) {
                    ToastUtil.show(mContext, "请设置英文名");
                    return;
                }
                if (mBinding.tvBirthday.getText().toString().equals("未设置")) {
                    ToastUtil.show(mContext, "请设置生日");
                    return;
                }
                // The trimmed displayed values are copied into mUserInfoVm, so the request carries
                // exactly what is on screen, including dialog and date-picker edits.
                mUserInfoVm.setUsername(mBinding.tvCnName.getText().toString().trim());
                mUserInfoVm.setEnglishName(mBinding.tvEnName.getText().toString().trim());
                mUserInfoVm.setBirthday(mBinding.tvBirthday.getText().toString().trim());
                save(mUserInfoVm.getUid(), mUserInfoVm.getSex(), mUserInfoVm.getUsername(), mUserInfoVm.getEnglishName(), mUserInfoVm.getBirthday());
                break;
            case R.id.next_step:
                // Moves on to MainActivity without saving, and this activity stays on the back
                // stack.
                startActivity(new Intent(PersonActivity.this, MainActivity.class));
                break;
            case R.id.iv_portrait:
                // Take routes to CustomHelper with TAKE and select routes with SELECT. Results
                // come back through takeSuccess, takeFail or takeCancel, and cancel does nothing.
                BottomDialogView bottomDialog = new BottomDialogView(mContext, false, false);
                bottomDialog.setListener(new BottomDialogView.SelectListener() {
                    @Override
                    public void onTake() {
                        mCustomHelper.onClick(getTakePhoto(), CustomHelper.TAKE);
                    }

                    @Override
                    public void onSelect() {
                        mCustomHelper.onClick(getTakePhoto(), CustomHelper.SELECT);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                bottomDialog.show();
                break;
        }
    }

    private void save(String uid, String sex, String username, String englishName, String birthday) {
        mPresenter.modUserInfo(uid, sex, username, englishName, birthday, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_person_activity;
    }

    /**
     * Parses the raw reply as PersonInfoQuestResult and always shows its message. Only on code 200
     * does it cache the returned info as the current user and store the English name, name and
     * avatar through AppUtils before opening MainActivity.
     */
    @Override
    public void onSuccess(String msg) {
        Log.e(TAG, msg);
        PersonInfoQuestResult result = JackSonUtil.toObject(msg, PersonInfoQuestResult.class);
        Log.e(TAG, result.toString());
        ToastUtil.show(mContext, result.getMessage());
        if (result.getCode() == 200) {
            StudentVm vm = new StudentVm(result.getInfo());
            Log.e(TAG, vm.toString());
            CacheUtil.setUser(mContext, vm);
            AppUtils.setEnName(mContext, vm.getEnglishName());
            AppUtils.setName(mContext, vm.getUsername());
            AppUtils.setAvatar(mContext, vm.getAvatar());
            Log.e(TAG, AppUtils.getEnName(mContext) + ";" + AppUtils.getName(mContext));
            startActivity(new Intent(PersonActivity.this, MainActivity.class));
        }
    }

    /**
     * Typed reply carrying user info: it shows the message and stores the returned avatar through
     * AppUtils.
     */
    @Override
    public void onSuccess(UserInfoQuestResult msg) {
        ToastUtil.show(mContext, msg.getMessage());
        AppUtils.setAvatar(mContext, msg.getUserInfo().getAvatar());
    }

    /**
     * Failures only show the message; no state changes and the user stays on this screen.
     */
    @Override
    public void onFail(String msg) {
        ToastUtil.show(mContext, msg);
    }
}

/*
 * Shows and edits the signed-in user's profile: Chinese and English names, sex, birthday, avatar
 * and the list of schools. init wires the views and asks the presenter for the profile.
 * onSuccess(PersonInfoQuestResult) then fills the view model, the list adapter and the values kept
 * through AppUtils. Each edit (the name dialogs, the sex checkbox, the date picker, a new photo)
 * goes straight to a presenter call, and its reply comes back through
 * onSuccess(UserInfoQuestResult) or one of the onFail methods. Changing the avatar first passes
 * through PersonInfoActivityPermissionsDispatcher, which reaches showCamera only once camera and
 * storage permissions are held, and an AddClassVm event posted on EventBus reloads the whole
 * profile.
 */
package student.gotoschool.bamboo.ui.mine.view;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.Toast;

import anet.channel.GlobalAppRuntimeInfo;

import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.model.UserInfo;
import student.gotoschool.bamboo.api.result.PersonInfoQuestResult;
import student.gotoschool.bamboo.api.result.UserInfoQuestResult;
import student.gotoschool.bamboo.databinding.PersonInfoActivityBinding;
import student.gotoschool.bamboo.model.AppExit;
import student.gotoschool.bamboo.photo.BaseTakePhotoActivity;
import student.gotoschool.bamboo.ui.account.view.LoginActivity;
import student.gotoschool.bamboo.ui.dialog.BottomDialogView;
import student.gotoschool.bamboo.ui.dialog.PersonDialogFragment;
import student.gotoschool.bamboo.ui.dialog.PhotoDialogFragment;
import student.gotoschool.bamboo.ui.mine.adapter.PersonInfoClassAdapter;
import student.gotoschool.bamboo.ui.mine.presenter.PersonInfoPresenter;
import student.gotoschool.bamboo.ui.mine.vm.AddClassVm;
import student.gotoschool.bamboo.ui.mine.vm.PersonInfoVm;
import student.gotoschool.bamboo.util.AppUtils;
import student.gotoschool.bamboo.util.CustomHelper;
import student.gotoschool.bamboo.util.SharedPreferencesHelper;
import student.gotoschool.bamboo.util.ToastUtil;
import student.gotoschool.bamboo.widget.CustomLinearLayoutManager;

@RuntimePermissions
public class PersonInfoActivity extends BaseTakePhotoActivity<PersonInfoActivityBinding> implements View.OnClickListener,PersonInfoPresenter.PersonRequestListener{


    private String TAG = "PersonInfoActivity";
    private PersonInfoActivityBinding mBinding;
    private Context mContext;
    private PersonInfoPresenter mPresenter;
    private PersonInfoVm mPersonInfoVm;
    private PersonDialogFragment fragment;
    private PhotoDialogFragment mFragment;
    /**
     * Passed to PersonDialogFragment.newInstance to say which name the dialog edits; text entered
     * for 1 goes to modUserName and text for 2 goes to modEnName.
     */
    private final int PERSON_STATUE_CN = 1;
    private final int PERSON_STATUE_EN = 2;
    private PersonInfoClassAdapter mAdapter;

    private CustomHelper mCustomHelper;
    /**
     * Passed to CustomHelper.onClick together with the TakePhoto instance to choose between
     * picking from the gallery and taking a new photo.
     */
    private static final int REQUEST_SELECT_PICTURE = 0x01;
    private static final int REQUEST_TAKE_PHOTO = 0x02;
    private static final int REQUEST_CROP = 0x04;
    private File mTempFile = null;
    private File mAvatarFile = null;
    /**
     * Last known sex as 1 or 0, set from the loaded profile and after each change, so the checkbox
     * listener can tell a real change from one that matches the stored value.
     */
    private int mGen;

    private String mUid;
    private boolean isMod = false;

    @Override
    public void init() {
        mBinding = getBinding();
        // The presenter is built with the application-wide context, while this activity is passed
        // on each call as the listener for replies.
        mPresenter = new PersonInfoPresenter(GlobalAppRuntimeInfo.getContext(), this);
        mCustomHelper = CustomHelper.of(getRootView());
        mContext = this;
        mPersonInfoVm = new PersonInfoVm();
        mBinding.tvCnName.setOnClickListener(this);
        mBinding.tvEnName.setOnClickListener(this);
        mBinding.toolbar.setOnClickListener(this);
        mBinding.tvBirthday.setOnClickListener(this);
        // Read once here and used by every modify call; getPersonInfo and uploadImg read
        // AppUtils.getId again at call time.
        mUid = AppUtils.getId(mContext);

        // The school list uses a vertical layout manager with its own scrolling switched off.
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(this);
        manager.setScrollEnabled(false);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recy.setLayoutManager(manager);
        mAdapter = new PersonInfoClassAdapter(mContext);
        mBinding.recy.setAdapter(mAdapter);
        mBinding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked maps to "Boy" and the value 1, unchecked to "Girl" and 0; the label is
                // set on every change, even when no request follows.
                if (isChecked) {
                    mPersonInfoVm.setGendername("Boy");
                } else {
                    mPersonInfoVm.setGendername("Girl");

                }
                // Only a value that differs from mGen is sent, and mGen is updated before the
                // request, so each real toggle sends one modSex call and setting the box to the
                // value already stored sends none.
                if ((isChecked ? 1 : 0) != mGen) {
                    mGen = isChecked ? 1 : 0;
                    mPresenter.modSex(mUid, isChecked ? "1" : "0", PersonInfoActivity.this);

                }
            }

        });
        mBinding.addClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is read back from this activity directly; the school list is reloaded
                // only when refresh receives an AddClassVm event.
                startActivity(new Intent(PersonInfoActivity.this, AddClassActivity.class));
            }
        });
        mBinding.ivPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the dispatcher instead of calling showCamera, so the photo source
                // dialog opens only after camera and storage permissions are granted.
                PersonInfoActivityPermissionsDispatcher.showCameraWithPermissionCheck(PersonInfoActivity.this);
            }
        });
        // First load of the profile; the reply arrives in onSuccess(PersonInfoQuestResult) or in
        // onFail.
        mPresenter.getPersonInfo(AppUtils.getId(mContext), this);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cn_name:
                // A new dialog fragment is created and given a fresh listener on every tap; the
                // text it returns is sent to modUserName, and the reply comes back through
                // onSuccess(UserInfoQuestResult).
                fragment = PersonDialogFragment.newInstance(PERSON_STATUE_CN);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                fragment.show(ft, "PERSON_STATUE_CN");
                fragment.setOnClickListener(new PersonDialogFragment.InputClickListener() {
                    @Override
                    public void onClick(String string) {
                        mPresenter.modUserName(mUid, string, PersonInfoActivity.this);
                    }
                });
                break;
            case R.id.tv_en_name:
                fragment = PersonDialogFragment.newInstance(PERSON_STATUE_EN);
                FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
                fragment.show(ft2, "PERSON_STATUE_EN");
                fragment.setOnClickListener(new PersonDialogFragment.InputClickListener() {
                    @Override
                    public void onClick(String string) {
                        mPresenter.modEnName(mUid, string, PersonInfoActivity.this);

                    }
                });
                break;
            case R.id.toolbar:
                finish();
                break;
            case R.id.tv_birthday:
                initDataPickerDialog();
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initDataPickerDialog() {
        // The picker opens on today's date, and setMaxDate below keeps any later date from being
        // chosen.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.AppThemeDatePickerDialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months count from 0, so one is added; month and day are padded to two
                // digits, so month 2 and day 5 give "-03-05" after the year.
                String M = month + 1 < 10 ? "0" + (month + 1) : (month + 1) + "";
                String d = day < 10 ? "0" + day : day + "";
                mPersonInfoVm.setBirthday(year + "-" + M + "-" + d);
                // The view model takes the new birthday before the request is sent, without
                // waiting for its reply.
                mPresenter.modBirthday(mUid, mPersonInfoVm.getBirthday(), PersonInfoActivity.this);
            }
        }, year, month, day);
        //获取dialog对象，后续是获取datePicker，设置最大时间的话，需要
        DatePicker datePicker = datePickerDialog.getDatePicker();
        datePicker.setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }


    private void showDialog(){
        // Bottom sheet offering camera or gallery; both choices hand the TakePhoto instance and a
        // request code to CustomHelper, and the chosen image arrives in takeSuccess, takeFail or
        // takeCancel.
        BottomDialogView bottomDialogView = new BottomDialogView(mContext,false,false);
        bottomDialogView.show();
        bottomDialogView.setListener(new BottomDialogView.SelectListener() {
            @Override
            public void onTake() {
                mCustomHelper.onClick(getTakePhoto(), REQUEST_TAKE_PHOTO);
            }

            @Override
            public void onSelect() {
                mCustomHelper.onClick(getTakePhoto(), REQUEST_SELECT_PICTURE);
            }

            // Cancel does nothing beyond closing the sheet.
            @Override
            public void onCancel() {

            }
        });
    }
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Log.e("result", result.getImage().getCompressPath());
        // The compressed image is sent as a multipart part named "avatar", and the portrait is set
        // from the same local file at once, without waiting for the upload reply.
        File file = new File(result.getImage().getCompressPath());
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("avatar", file.getName(), requestFile);
        mPresenter.uploadImg(AppUtils.getId(mContext), part, this);
        //设置显示图像
        Glide.with(this).load(new File(result.getImage().getCompressPath())).into(mBinding.ivPortrait);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }


    @Override
    public int getLayoutId() {
        return R.layout.person_info_activity;
    }

    @Override
    public void onSuccess(PersonInfoQuestResult model) {
        isMod =true;

        // The server sends sex as a string; it is parsed into mGen before setPerson binds the view
        // model, so a checkbox change that matches the loaded value sends no modSex request.
        mGen = Integer.parseInt(model.getInfo().getSex());

        Log.e(TAG, "onSuccess: "+mGen );
        mPersonInfoVm.setInfo(model.getInfo());
        mBinding.setPerson(mPersonInfoVm);

        // Names and avatar are also saved through AppUtils so they are kept apart from this
        // screen's view model.
        AppUtils.setEnName(mContext,model.getInfo().getEnglishName());
        AppUtils.setName(mContext,model.getInfo().getUsername());
        Glide.with(mContext).load(model.getInfo().getAvatar()).into(mBinding.ivPortrait);
        AppUtils.setAvatar(mContext,model.getInfo().getAvatar());
        // Only the first school's name is saved, and only when the list is present and not empty.
        if (model.getInfo().getSchool()!=null&&model.getInfo().getSchool().size()>0){
        AppUtils.setSchool(mContext, model.getInfo().getSchool().get(0).getSchoolName());}

        // The whole school list from the reply is handed to the adapter, and notifyDataSetChanged
        // redraws it.
        mAdapter.addData(model.getInfo().getSchool());

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(UserInfoQuestResult model) {
        // Code 200, or 201 from a name change, updates the names and avatar. Any other code
        // changes nothing and shows no message.
        if (model.getCode() == 200 || model.getCode() == 201) {
            UserInfo userInfo = model.getUserInfo();
            // Only the names go into the view model; the avatar URL is saved through AppUtils, but
            // the portrait image is not reloaded here.
            mPersonInfoVm.setNameEn(userInfo.getEnglishName());
            mPersonInfoVm.setNameCn(userInfo.getUsername());
            ToastUtil.show(mContext, model.getMessage());
            AppUtils.setAvatar(mContext,model.getUserInfo().getAvatar());
        }
    }

    @Override
    public void onFail(String msg) {
        // The one-argument failure only shows its message and leaves the screen as it is.
        ToastUtil.show(mContext, msg);
    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtil.show(this, msg);
        // This failure signs the user out whatever the code: an AppExit with exit false and login
        // true is posted on EventBus, the stored token, id and avatar are set to empty strings,
        // and LoginActivity is started with the extra exit set to true before this screen
        // finishes.
        AppExit appExit = new AppExit();
        appExit.setExit(false);
        appExit.setLogin(true);
        EventBus.getDefault().post(appExit);
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(this);
        sharedPreferencesHelper.put("token", "");
        sharedPreferencesHelper.put("id", "");
        sharedPreferencesHelper.put("avatar", "");
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("exit", true);
        startActivity(intent);
        finish();
    }

    /**
     * Runs on the main thread when an AddClassVm is posted; shows its toast text if asked, then
     * reloads the profile, whose reply goes through onSuccess(PersonInfoQuestResult) again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(AddClassVm addClassVm){
        isMod = false;
        if (addClassVm.isToast()){
            ToastUtil.show(mContext,addClassVm.getToastContent());
        }
        mPresenter.getPersonInfo(AppUtils.getId(mContext), this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将权限结果交给生成的分发器处理
        PersonInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Reached only once camera, read-storage and write-storage permissions are all held; it opens
     * the photo source dialog.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showCamera() {
        showDialog();
    }

    /**
     * Shown when the system says an explanation is due; the positive button calls proceed, which
     * asks for the permissions again, and the negative button calls cancel, which ends in
     * showDeniedForCamera.
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationale(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("请开启录相机/存储权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }


    /**
     * Shown when the permissions are refused but the system will still ask again later.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showDeniedForCamera() {
        Toast.makeText(this, "请开启请开启录相机/存储权限才可以进行拍照更换头像", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shown when the permissions are refused and the system will no longer show the request, so
     * they can only be granted from settings.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForCamera() {
        Toast.makeText(this, "如需换头像请前往设置开启请开启请开启录相机/存储权限", Toast.LENGTH_SHORT).show();
    }
}

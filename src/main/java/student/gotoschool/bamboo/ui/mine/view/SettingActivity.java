/*
 * Runs the settings screen: it shows and clears the cache size, checks for an update, downloads
 * and installs the new APK, opens password change, and logs out. An update starts when the
 * check-update click calls UpdataPresenter, whose success calls showUpdateDialog. upDateCheck then
 * settles install permission, apkUpdate starts an Aria download into files/bamboo.apk, and the
 * Aria callbacks running and taskComplete move the dialog's progress bar and finally launch the
 * installer. The fields url, apk and mUpdateDialogFragment carry state between these steps, so url
 * must come from a successful check and apk from the dialog's update button before a download
 * begins. Logout, whether chosen or forced by a coded failure, clears stored credentials, posts an
 * AppExit event and opens LoginActivity.
 */
package student.gotoschool.bamboo.ui.mine.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTarget;
import com.arialyy.aria.core.download.DownloadTask;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import student.gotoschool.bamboo.BaseActivity;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.result.UpdataResult;
import student.gotoschool.bamboo.databinding.MineSettingActivityBinding;
import student.gotoschool.bamboo.model.AppExit;
import student.gotoschool.bamboo.ui.account.view.LoginActivity;
import student.gotoschool.bamboo.ui.account.view.ResetPassActivity;
import student.gotoschool.bamboo.ui.dialog.ExitDialogFragment;
import student.gotoschool.bamboo.ui.dialog.UpdateDialogFragment;
import student.gotoschool.bamboo.ui.mine.presenter.UpdataPresenter;
import student.gotoschool.bamboo.util.AppUtils;
import student.gotoschool.bamboo.util.SharedPreferencesHelper;
import student.gotoschool.bamboo.util.ToastUtil;

public class SettingActivity extends BaseActivity<MineSettingActivityBinding> {


    private MineSettingActivityBinding mBinding;
    private Context mContext;

    private SharedPreferencesHelper mHelper;
    /**
     * Holds whichever UpdateDialogFragment was opened last, the cache dialog or the update dialog.
     * The download callbacks act on whatever it holds at that moment.
     */
    private UpdateDialogFragment mUpdateDialogFragment;
    private ExitDialogFragment mFragment;
    private UpdataPresenter mPresenter;
    /**
     * Mode values passed to UpdateDialogFragment.newInstance for the update and cache-clearing
     * dialogs.
     */
    private final int CHECK_UPDATA = 0x01;
    private final int CLEAN_CACHE = 0x02;
    /**
     * Download address from the last update check. It stays "" until a check returns one.
     */
    private String url = "";
    private String mContent;
    /**
     * Destination file, set only when the update dialog's update button is pressed. apkUpdate,
     * onActivityResult and taskComplete read it later.
     */
    private File apk;
    private boolean mInstallPermission;
    /**
     * Request code that onActivityResult matches when the unknown-sources settings screen returns.
     */
    private final int UPDATE_PERMISSION = 0x08;
    private String TAG = "AboutActivity";
    /**
     * Handle of the most recently started Aria download.
     */
    DownloadTarget target;

    @Override
    public int getLayoutId() {
        return R.layout.mine_setting_activity;
    }

    @Override
    public void init() {
        mBinding = getBinding();
        mContext = this;
        // This listener is replaced by the identical one set further down.
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        mBinding.switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        // The presenter reports back through the UpdataListener passed to CheckUpdata on each
        // click.
        mPresenter = new UpdataPresenter(this);

        // Registers this activity so its @Download-annotated running and taskComplete methods
        // receive events. destroy in onDestroy is the matching teardown.
        Aria.download(this).register();
        mHelper = new SharedPreferencesHelper(this);

        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shows the size string computed by AppUtils at startup. It is not refreshed later except
        // by the clear action below.
        mBinding.tvCache.setText(AppUtils.getAppCacheSize(mContext));

        //清除缓存
        mBinding.tvCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUpdateDialogFragment = UpdateDialogFragment.newInstance(CLEAN_CACHE);

                FragmentManager fragmentManager = getSupportFragmentManager();

                FragmentTransaction transaction = fragmentManager.beginTransaction();

                mUpdateDialogFragment.show(transaction, "cache");

                // onUpdate clears the cache and closes the dialog; onCancel does nothing.
                mUpdateDialogFragment.setListener(new UpdateDialogFragment.UpdateListener() {
                    @Override
                    public void onUpdate() {
                        if (AppUtils.clearAppCache(mContext)) {
                            // Sets a zero label directly instead of measuring the cache again.
                            mBinding.tvCache.setText("0.00B");
                            ToastUtil.show(mContext, "清除成功");
                        } else {

                            ToastUtil.show(mContext, "清除失败");
                        }
                        mUpdateDialogFragment.dismiss();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        //检查更新
        mBinding.llCheckUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.CheckUpdata(new UpdataPresenter.UpdataListener() {
                    @Override
                    public void onSuccess(UpdataResult response) {
                        // getData is read without a null check, so a response without data fails
                        // here.
                        url = response.getData().getUrl();
                        mContent = response.getData().getIntro();
                        // The dialog opens only for a non-null, non-empty url; otherwise only the
                        // up-to-date toast is shown.
                        if (url != null && !url.equals("")) {
                            showUpdateDialog();
                            return;
                        }
                        ToastUtil.show(mContext, "您已是最新版本！");
                    }


                    @Override
                    public void onFail(int code,String msg) {
                        ToastUtil.show(SettingActivity.this,msg);
                        AppExit exit = new AppExit();
                        exit.setExit(false);
                        exit.setLogin(true);
                        EventBus.getDefault().post(exit);

                        SharedPreferencesHelper mHelper  = new SharedPreferencesHelper(SettingActivity.this);
                        mHelper.put("token","");
                        mHelper.put("id","");
                        mHelper.put("avatar","");
                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        intent.putExtra("exit",true);
                        startActivity(intent);

                        // Finishing keeps Back from returning to settings after the forced logout.
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.show(mContext, msg);
                    }
                });
            }
        });

        mBinding.llModPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this,ResetPassActivity.class));
            }
        });
        mBinding.exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment = ExitDialogFragment.newInstance();

                FragmentManager fragmentManager = getSupportFragmentManager();

                FragmentTransaction transaction = fragmentManager.beginTransaction();

                // Here the listener is attached before show, unlike the cache dialog.
                mFragment.setListener(new ExitDialogFragment.DialogClickListener() {
                    @Override
                    public void onExit() {
                        AppExit exit = new AppExit();
                        exit.setExit(false);
                        exit.setLogin(true);
                        // Subscribers to AppExit on the EventBus receive exit=false and
                        // login=true.
                        EventBus.getDefault().post(exit);

                        mHelper.put("token","");
                        mHelper.put("id","");
                        mHelper.put("avatar","");
                        // Manual logout also clears school, which the forced logout path leaves in
                        // place.
                        mHelper.put("school","");

                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra("exit",true);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                mFragment.show(transaction,"exit");
            }
        });
    }
    /**
     * Offers the update with its intro; the update button downloads it into the app's own files.
     */
    private void showUpdateDialog() {
        mUpdateDialogFragment = UpdateDialogFragment.newInstance(CHECK_UPDATA, mContent);
        mUpdateDialogFragment.setListener(new UpdateDialogFragment.UpdateListener() {
            @Override
            public void onUpdate() {
                // The path is fixed, so each update reuses files/bamboo.apk. Only the below-24
                // branch of upDateCheck deletes an old copy first.
                apk = new File(getFilesDir(), "bamboo.apk");
                upDateCheck();
            }

            @Override
            public void onCancel() {
            }
        });
        mUpdateDialogFragment.show(getSupportFragmentManager().beginTransaction(), "update");
    }

    private void installApk(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = FileProvider.getUriForFile(mContext, "student.gotoschool.bamboo.fileprovider", apk);//在AndroidManifest中的android:authorities值
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setDataAndType(uri, "application/vnd.android.package-archive");//设置Uri和类型
            mContext.startActivity(intent);

        } else {
            intent.setDataAndType(Uri.fromFile(apk),
                    "application/vnd.android.package-archive");
            mContext.startActivity(intent);
        }

    }


    /**
     * 开启设置安装未知来源应用权限界面
     */
    private void startInstallPermissionSettingActivity() {

        // The package: Uri opens the setting for this app alone. The result returns to
        // onActivityResult under UPDATE_PERMISSION.
        Uri packageURI = Uri.parse("package:" + getPackageName());

        //注意这个是8.0新API

        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);

        startActivityForResult(intent, UPDATE_PERMISSION);

    }

    /**
     * canRequestPackageInstalls exists only from API 26, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // The permission is checked again on return instead of trusting resultCode. If it is still
        // denied the prompt repeats; otherwise the download starts with the apk and url saved
        // earlier.
        if (requestCode == UPDATE_PERMISSION) {
            mInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (!mInstallPermission) {
                showDialog();
            }else {
                apkUpdate(apk, url);
            }
        }
    }
    /**
     * Turns the open update dialog into its progress state, then starts downloading url to the
     * file's absolute path. Progress and completion come back through running and taskComplete.
     */
    private void apkUpdate(File apk, String url) {
        mUpdateDialogFragment.showProgress();
        target = Aria.download(this)
                .load(url)
                .setFilePath(apk.getAbsolutePath());
        target.start();


    }
    /**
     * Explains the missing unknown-sources permission. Its only button leads to
     * startInstallPermissionSettingActivity, so dismissing the dialog leaves the update unstarted.
     */
    private void showDialog() {
        new AlertDialog.Builder(this)
                .setTitle("未知来源安装提醒")
                .setMessage("安装应用需要打开未知来源权限，请去设置中开启权限")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startInstallPermissionSettingActivity();

                    }
                })
                .show();
    }
    /**
     * Receives Aria progress events and passes getPercent straight to the bar, so 42 percent sets
     * the bar to 42. The null check skips events that arrive before any dialog exists.
     */
    @Download.onTaskRunning
    protected void running(DownloadTask task) {

        if (mUpdateDialogFragment != null) {
            mUpdateDialogFragment.setProgressBar(task.getPercent());
        }
    }
    /**
     * Pins the bar at 100, launches the installer for apk, then closes the dialog. It expects
     * mUpdateDialogFragment to still hold the update dialog.
     */
    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        mUpdateDialogFragment.setProgressBar(100);
        //在这里处理任务完成的状态
        installApk(apk);
        mUpdateDialogFragment.dismiss();

    }
    /**
     * Chooses by API level how the download starts. At 26 and up it requires
     * canRequestPackageInstalls, otherwise it opens the permission prompt instead. At 24 and 25 it
     * downloads at once. Below 24 it deletes any old file and creates an empty one before
     * downloading.
     */
    private void upDateCheck() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {    //判断当前系统的版本是否不低于24
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mInstallPermission = getPackageManager().canRequestPackageInstalls();
                if (!mInstallPermission) {
                    showDialog();
                } else {
                    apkUpdate(apk, url);
                }
            } else {
                apkUpdate(apk, url);

            }
        } else {
            if (apk.exists()) {
                boolean delete = apk.delete();
                Log.e(TAG, "delete" + delete);
            }
            try {
                boolean newFile = apk.createNewFile();
                Log.e(TAG, "createNewFile" + newFile);

                apkUpdate(apk, url);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, e.getMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this activity's Aria registration made in init.
        Aria.download(this).destroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops every download this activity started whenever it pauses, so switching away during
        // an update halts it.
        Aria.download(this).stopAllTask();
    }
}

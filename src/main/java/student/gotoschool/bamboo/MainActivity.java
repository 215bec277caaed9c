/*
 * Hosts the four-tab main screen and drives the in-app update. Once storage permission is granted,
 * it asks the presenter for an update and offers it in a dialog. On confirmation it downloads the
 * APK through Aria, checks its signature and hands it to the installer. Progress and completion
 * come back through running and taskComplete after apkUpdate has registered this activity with
 * Aria. It also stores start and end times through AppUtils in onStart, onStop and onDestroy, and
 * exits on a second back press within two seconds.
 */
package student.gotoschool.bamboo;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTarget;
import com.arialyy.aria.core.download.DownloadTask;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import student.gotoschool.bamboo.api.result.UpdataResult;
import student.gotoschool.bamboo.databinding.ActivityMainBinding;
import student.gotoschool.bamboo.model.AppExit;
import student.gotoschool.bamboo.ui.dialog.UpdateDialogFragment;
import student.gotoschool.bamboo.ui.discover.view.DiscoverFragment;
import student.gotoschool.bamboo.ui.mine.presenter.UpdataPresenter;
import student.gotoschool.bamboo.ui.mine.view.MineFragment;
import student.gotoschool.bamboo.ui.self.view.SelfFragment;
import student.gotoschool.bamboo.ui.task.view.TaskFragment;
import student.gotoschool.bamboo.util.AppUtils;
import student.gotoschool.bamboo.util.ToastUtil;
import student.gotoschool.bamboo.widget.FragmentTabHost;

@RuntimePermissions
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    final String TAG = "MainActivity";
    private Context mContext;
    private ActivityMainBinding mBinding;
    private FragmentTabHost mFragmentTabHost;
    /**
     * Time of the last back press that showed the exit toast. Because it starts at 0, the first
     * press always shows the toast.
     */
    private long exitTime;
    private UpdataPresenter mPresenter;
    private UpdateDialogFragment mUpdateDialogFragment;
    private final int UPDATE_PERMISSION = 8;
    private boolean mInstallPermission;
    /**
     * Target file for the update, set when the user taps update; upDateCheck, taskComplete and the
     * signature check all read it.
     */
    private File apk;
    private DownloadTarget target;
    /**
     * mTexts, mImageButton and mFragment are parallel arrays indexed by tab position, so they must
     * keep the same length and order.
     */
    private String[] mTexts = {"作业", "自学", "发现", "我的"};
    private int[] mImageButton = {R.drawable.main_tab_selected1, R.drawable.main_tab_selected2,
            R.drawable.main_tab_selected3, R.drawable.main_tab_selected4};
    private Class[] mFragment = {TaskFragment.class, SelfFragment.class, DiscoverFragment.class, MineFragment.class};
    /**
     * Filled by the update check. It stays empty when no update was returned, which keeps the
     * update dialog from showing.
     */
    private String url = "";
    private String mContent = "";

    @Override
    public void init() {
        mContext = this;
        mBinding = getBinding();
        mFragmentTabHost = findViewById(android.R.id.tabhost);
        mFragmentTabHost.setup(mContext, getSupportFragmentManager(), R.id.main_content);

        mPresenter = new UpdataPresenter(this);
        // Reports the stored time before it is reset to 0 on the next line; swapping the two lines
        // would report 0.
        mPresenter.onLineTime(AppUtils.getId(mContext), AppUtils.getTime(mContext) + "");
        AppUtils.setTime(mContext, 0);

        for (int i = 0; i < mTexts.length; i++) {
            // Each tab uses its label as its tag, its indicator view from getView, and the
            // fragment class at the same index.
            TabHost.TabSpec spec = mFragmentTabHost.newTabSpec(mTexts[i]).setIndicator(getView(i));
            mFragmentTabHost.addTab(spec, mFragment[i], null);
            mFragmentTabHost.getTabWidget().setDividerDrawable(null);
        }
        // The change listener fires only on later switches, so the first tab's label is colored
        // green by hand here.
        TextView textView = mFragmentTabHost.getTabWidget().getChildTabViewAt(0).findViewById(R.id.text);
        textView.setTextColor(Color.parseColor("#7cce42"));

        mFragmentTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {
                upDateTab(mFragmentTabHost);
            }
        });

        // Runs onRequest at once if storage permission is already held; otherwise it shows the
        // rationale or asks the system first.
        MainActivityPermissionsDispatcher.onRequestWithPermissionCheck(this);
    }

    private void upDateTab(FragmentTabHost tabHost) {
        for (int i = 0; i < tabHost.getTabWidget().getTabCount(); i++) {
            TextView textView = tabHost.getTabWidget().getChildTabViewAt(i).findViewById(R.id.text);
            if (tabHost.getCurrentTab() == i) {
                textView.setTextColor(Color.parseColor("#7cce42"));
            } else {
                textView.setTextColor(Color.parseColor("#D4D4D4"));
            }
        }
    }

    /**
     * Inflates the tab indicator layout and fills its image and text from index i of the parallel
     * arrays.
     */
    private View getView(int i) {
        View view = View.inflate(this, R.layout.tabcontent, null);
        ImageView imageView = view.findViewById(R.id.image);
        TextView textView = view.findViewById(R.id.text);

        imageView.setImageResource(mImageButton[i]);
        textView.setText(mTexts[i]);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e(TAG, "onKeyDown");
        // AppExit is posted for every back key event before the double-press check below.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppExit mAppExit = new AppExit();
            mAppExit.setExit(true);
            EventBus.getDefault().post(mAppExit);
        }
        // A press more than 2000 ms after exitTime shows the toast and restarts the window; a
        // closer press saves the end time and ends the process. For example, presses at 10000 and
        // 11500 exit, while presses at 10000 and 12001 show the toast twice.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            Log.e(TAG, "KEYCODE_BACK");
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Log.e(TAG, "2000");
                ToastUtil.show(mContext, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                Log.e(TAG, "0000");
                AppUtils.setEnd(mContext, AppUtils.getSystemTime() / 1000);
                MainActivity.this.finish();
                System.exit(0);
            }
            Log.e(TAG, "true");
            // Consuming the back key stops the default handling from closing the activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs only after storage permission is granted. It stores url and mContent and offers the
     * update when url is set; on failure both stay empty strings.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onRequest(){
        mPresenter.CheckUpdata(new UpdataPresenter.UpdataListener() {
            @Override
            public void onSuccess(UpdataResult result) {
                // getData must be non-null here. A null or empty url means there is no update to
                // offer.
                url = result.getData().getUrl();
                mContent = result.getData().getIntro();
                if (url != null && !url.equals("")) {
                    showUpdateDialog();
                }
            }

            @Override
            public void onFail(int code, String info) {
            }

            @Override
            public void onFail(String info) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated dispatcher, so onRequest runs right after a grant.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showRationaleForCamera(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("开启存储权限")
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
     * Offers the update with its intro. The update button downloads the APK into the app's own
     * files, where the FileProvider can hand it to the installer.
     */
    private void showUpdateDialog() {
        mUpdateDialogFragment = UpdateDialogFragment.newInstance(UpdateDialogFragment.CHECK_UPDATA, mContent);
        mUpdateDialogFragment.setListener(new UpdateDialogFragment.UpdateListener() {
            @Override
            public void onUpdate() {
                apk = new File(getFilesDir(), "bamboo.apk");
                upDateCheck();
            }

            @Override
            public void onCancel() {
            }
        });
        mUpdateDialogFragment.show(getSupportFragmentManager().beginTransaction(), "update");
    }

    /**
     * On Android 8.0 and later, the download waits for the unknown-sources install permission;
     * without it the settings prompt is shown, and the user must tap update again after granting
     * it. Below Android 7.0, any old file is deleted and an empty one is created first, and an
     * IOException there means no download starts.
     */
    private void upDateCheck() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //先获取是否有安装未知来源应用的权限
                mInstallPermission = getPackageManager().canRequestPackageInstalls();
                if (!mInstallPermission) {
                    showDialog();
                    return;
                }
            }
            apkUpdate(apk, url);
        } else {
            if (apk.exists()) {
                apk.delete();
            }
            try {
                apk.createNewFile();
                apkUpdate(apk, url);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void apkUpdate(File apk, String url) {
        // Registering this activity lets Aria deliver the annotated running and taskComplete
        // callbacks, so it must happen before start.
        Aria.download(this).register();
        mUpdateDialogFragment.showProgress();
        target = Aria.download(this)
                .load(url)     //读取下载地址
                .setFilePath(apk.getAbsolutePath()); //设置文件保存的完整路径
        target.start();
    }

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

    @Download.onTaskRunning
    protected void running(DownloadTask task) {
        // Progress events can arrive before any dialog exists; they are dropped in that case.
        if (mUpdateDialogFragment == null) return;

        int p = task.getPercent();       //任务进度百分比
        mUpdateDialogFragment.setProgressBar(p);
    }

    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        //在这里处理任务完成的状态
        mUpdateDialogFragment.setProgressBar(100);
        // The file is installed only when its package name and signatures match the running app;
        // otherwise it is deleted and a toast is shown.
        if (isSignedAsThisApp(apk)) {
            installApk(apk);
        } else {
            apk.delete();
            ToastUtil.show(mContext, "更新包校验失败");
        }
        mUpdateDialogFragment.dismiss();
    }

    /**
     * Returns false when the archive cannot be parsed, carries no signatures, or names another
     * package. Arrays.equals then requires both signature arrays to have the same length and equal
     * entries in the same order.
     */
    private boolean isSignedAsThisApp(File apkFile) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void installApk(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7.0 on, the installer gets a content URI through the FileProvider authority
        // plus a read grant; earlier versions get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//7.0以上要加上这个
            Uri contentUri = FileProvider.getUriForFile(mContext, "student.gotoschool.bamboo.fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            mContext.startActivity(intent);
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            mContext.startActivity(intent);
        }
    }

    private void startInstallPermissionSettingActivity() {
        // Opens the unknown-sources settings page for this package, where the user can allow
        // installs from this app.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Start and end times are both stored as AppUtils.getSystemTime() divided by 1000.
        AppUtils.setStar(mContext, AppUtils.getSystemTime() / 1000);
    }

    @Override
    protected void onDestroy() {
        Log.e(TAG, "end:" + AppUtils.getSystemTime() / 1000);
        AppUtils.setEnd(mContext, AppUtils.getSystemTime() / 1000);
        // Releases this activity's Aria handle after the end time has been saved.
        Aria.download(this).destroy();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        Log.e(TAG, "onstop:" + AppUtils.getSystemTime() / 1000);
        AppUtils.setEnd(mContext, AppUtils.getSystemTime() / 1000);
        // Leaving the screen stops every Aria task, so an update download in progress halts
        // whenever the activity is stopped.
        Aria.download(this).stopAllTask();
        super.onStop();
    }
}

/*
 * Collects feedback text, a contact phone number and an optional picture, and submits them through
 * MineFeedBackPresenter. The picture comes from the camera or gallery, chosen in the bottom dialog
 * and handled by the take-photo base class. takeSuccess turns the compressed file into a multipart
 * part kept in mPart. mPart stays null if no picture is taken, and each later pick replaces it.
 * onFeedBack checks the input, shows the progress bar and sends the request. The presenter answers
 * through onSuccess or onFail on this same object, and both hide the progress bar.
 */
package student.gotoschool.bamboo.ui.mine.view;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TResult;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.result.Result;
import student.gotoschool.bamboo.databinding.ModuleActivityMineFeedBackBinding;
import student.gotoschool.bamboo.photo.BaseTakePhotoActivity;
import student.gotoschool.bamboo.ui.dialog.BottomDialogView;
import student.gotoschool.bamboo.ui.mine.event.FeedBackEvent;
import student.gotoschool.bamboo.ui.mine.presenter.MineFeedBackPresenter;
import student.gotoschool.bamboo.util.AppUtils;
import student.gotoschool.bamboo.util.CustomHelper;
import student.gotoschool.bamboo.util.PhoneUtil;
import student.gotoschool.bamboo.util.ToastUtil;

public class MineFeedBackActivity extends BaseTakePhotoActivity<ModuleActivityMineFeedBackBinding> implements FeedBackEvent, MineFeedBackPresenter.FeedBackListener {

    private ModuleActivityMineFeedBackBinding mBinding;
    private CustomHelper mCustomHelper;
    private Context mContext;
    private MultipartBody.Part mPart;
    private MineFeedBackPresenter mPresenter;

    @Override
    public void init() {
        mBinding = getBinding();
        mContext = this;
        // CustomHelper is built from the root view, so it must be created after the layout exists;
        // the same instance serves both the take and select actions.
        mCustomHelper = CustomHelper.of(getRootView());
        // Binding this object as the event lets the layout's click handlers call onFeedBack and
        // onAddPic directly.
        mBinding.setEvent(this);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineFeedBackActivity.this.finish();
            }
        });
        mPresenter = new MineFeedBackPresenter(this, this);
    }

    @Override
    public void onFeedBack() {
        String content = mBinding.etContent.getText().toString().trim();
        String number = mBinding.etNum.getText().toString().trim();
        // Checks run in order: empty content stops here with a toast, then a number rejected by
        // PhoneUtil.isPhone returns without any toast from this method.
        if (content.isEmpty()) {
            ToastUtil.show(mContext, "内容不能为空");
            return;
        }

        if (!PhoneUtil.isPhone(mContext, number)) {
            return;
        }
        // The progress bar stays visible until the presenter calls onSuccess or onFail.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        // The activity passes itself as the listener; mPart is null when no picture was chosen.
        mPresenter.feedBack(content, number, AppUtils.getId(mContext), mPart, this);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineFeedBackActivity.this.finish();
            }
        });
    }


    @Override
    public void onAddPic() {
        BottomDialogView bottomDialogView = new BottomDialogView(this, false, false);
        bottomDialogView.show();
        // Cancel does nothing, so any picture picked earlier stays in mPart and in the preview.
        bottomDialogView.setListener(new BottomDialogView.SelectListener() {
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
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Log.e("result", result.getImage().getCompressPath());
        File file = new File(result.getImage().getCompressPath());
        // The file is sent under the form field name avatar with its own file name; for example, a
        // compressed file a.jpg becomes part avatar with filename a.jpg.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        mPart = MultipartBody.Part.createFormData("avatar", file.getName(), photoRequestBody);
        // The preview loads the same compressed file, so what the user sees matches what is
        // uploaded.
        Glide.with(this).load(new File(result.getImage().getCompressPath())).into(mBinding.ivImg);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        Log.e("result", "takeFail: " + msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }


    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_feed_back;
    }

    /**
     * Success toasts the server text and closes the screen. onFail keeps the screen open with the
     * inputs intact, so the user can retry.
     */
    @Override
    public void onSuccess(Result result) {
        mBinding.progressBar.setVisibility(View.GONE);
        ToastUtil.show(mContext, result.getResult());
        finish();
    }

    @Override
    public void onFail(String result) {
        mBinding.progressBar.setVisibility(View.GONE);
        ToastUtil.show(mContext, result);
    }
}

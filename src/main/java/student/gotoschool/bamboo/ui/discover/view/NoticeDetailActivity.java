/*
 * Shows one notice, taken from the "notice" Parcelable extra, through data binding. It also shows
 * a fixed portrait cropped to a circle and has a toolbar back button that finishes the activity.
 */
package student.gotoschool.bamboo.ui.discover.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import student.gotoschool.bamboo.BaseActivity;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.databinding.MainNoticeDetailActivityBinding;
import student.gotoschool.bamboo.ui.discover.vm.NoticeVm;

public class NoticeDetailActivity extends BaseActivity<MainNoticeDetailActivityBinding> {
    private MainNoticeDetailActivityBinding mBinding;
    private NoticeVm mNoticeVm;
    private String TAG = "NoticeDetailActivity";
    private Context mContext;

    @Override
    public void init() {
        mContext = this;
        mBinding = getBinding();
        Bundle bundle = getIntent().getExtras();
        // With no extras the binding gets no view model, so the notice fields show nothing. The
        // portrait and back button are still set up.
        if (bundle != null) {
            mNoticeVm = bundle.getParcelable("notice");
            mBinding.setVm(mNoticeVm);
        }
        // The image is a bundled resource, the same for every notice. Glide's CircleCrop crops it
        // to a circle before it goes into ivImg.
        Glide.with(mContext).load(R.mipmap.main_discover_notice_portrait).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mBinding.ivImg);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_notice_detail_activity;
    }
}

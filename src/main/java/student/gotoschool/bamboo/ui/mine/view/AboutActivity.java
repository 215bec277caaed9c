/*
 * Shows the app's version name in the title bar, closes when the toolbar's navigation icon is
 * tapped, and opens the feedback screen when the feedback row is tapped.
 */
package student.gotoschool.bamboo.ui.mine.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import student.gotoschool.bamboo.BaseActivity;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.databinding.MineAboutActivityBinding;
import student.gotoschool.bamboo.util.AppUtils;

public class AboutActivity extends BaseActivity<MineAboutActivityBinding> implements View.OnClickListener {
    private MineAboutActivityBinding mBinding;
    private Context mContext;

    @Override
    public void init() {
        mContext = this;
        mBinding = getBinding();
        mBinding.llFeedback.setOnClickListener(this);
        mBinding.tvTitleName.setText(AppUtils.getVersionName(mContext));
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Only llFeedback is registered with this listener, so every click that arrives here opens
     * MineFeedBackActivity without checking the view id.
     */
    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, MineFeedBackActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_about_activity;
    }
}

/*
 * Shows two tabs of study records, each backed by a fragment class, in a ViewPager with a tab
 * strip above it; the toolbar's navigation button closes the screen.
 */
package student.gotoschool.bamboo.ui.mine.view;

import android.content.Context;
import android.view.View;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import student.gotoschool.bamboo.BaseActivity;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.databinding.MineRecordActivityBinding;
import student.gotoschool.bamboo.ui.mine.view.fragment.TabFragment1;
import student.gotoschool.bamboo.ui.mine.view.fragment.TabFragment3;

/**
 * 学习轨迹
 */
public class RecordActivity extends BaseActivity<MineRecordActivityBinding>{
    private Context mContext;
    private MineRecordActivityBinding mBinding;

    @Override
    public void init() {
        mContext = this;
        mBinding = getBinding();
        // Tabs appear in the order added: title mine_study_trip1 for TabFragment1, then
        // mine_study_trip3 for TabFragment3; the adapter creates each fragment from its class.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(mContext)
                .add(R.string.mine_study_trip1, TabFragment1.class)
                .add(R.string.mine_study_trip3, TabFragment3.class)
                .create());

        mBinding.viewpager.setAdapter(adapter);
        // setViewPager reads the tab titles from the pager's adapter, so the adapter has to be set
        // on the pager first.
        mBinding.viewPagerTab.setViewPager(mBinding.viewpager);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_record_activity;
    }
}

/*
 * Shows a two-tab pager of tasks for one item, named by the "cid" extra and titled by the "title"
 * extra. init reads both extras, passes the cid to each tab fragment through its arguments, binds
 * the tab strip to the pager and closes the screen from the back arrow.
 */
package student.gotoschool.bamboo.ui.task.view;

import android.content.Context;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.view.View;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import student.gotoschool.bamboo.BaseActivity;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.databinding.MainTaskMoreActivityBinding;

public class TaskBookMoreActivity extends BaseActivity<MainTaskMoreActivityBinding> {

    private Context mContext;
    private MainTaskMoreActivityBinding mBinding;
    private String mCid;
    private String mTitleName;
    private AutoTransition mSet;
    private Boolean mBoolean=false;

    @Override
    public void init() {
        mBinding=getBinding();
        mContext=this;
        Bundle extras = getIntent().getExtras();
        // Without extras, mCid and mTitleName stay null, so both tabs get a null cid and the title
        // gets null text.
        if(extras!=null)
        {
            mCid=extras.getString("cid");
            mTitleName=extras.getString("title");
        }

        // The adapter creates its own instances of the two tabs, with the arguments (the cid) that
        // newInstance sets.
        FragmentPagerItemAdapter itemAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(mContext)
                .add("待完成", TaskMoreFnishFragment.class, TaskMoreFnishFragment.newInstance(mCid).getArguments())
                .add("已完成", TaskMoreFnishedFragment.class, TaskMoreFnishedFragment.newInstance(mCid).getArguments())
                .create());
        mBinding.viewpager.setAdapter(itemAdapter);
        // The tabs come from the adapter set on the line above, so the order of these two calls
        // matters.
        mBinding.viewPagerTab.setViewPager(mBinding.viewpager);

        mBinding.tvTitle.setText(mTitleName);

        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow only finishes the activity.
                finish();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.main_task_more_activity;
    }
}

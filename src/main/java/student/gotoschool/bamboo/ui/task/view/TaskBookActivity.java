/*
 * Shows a three-tab pager of task lists for the section picked by the "position" extra, titled
 * from that value, plus a search bar that opens and shuts on a tap. init reads the extra, gives
 * each list fragment the position through its arguments, binds the tab strip to the pager and
 * wires the back arrow and the search toggle. expand and reduce share mSearchExpanded as the
 * toggle's state, and each resizes the search bar and animates the change through
 * beginDelayedTransition. dip2px turns the dp sizes into pixels.
 */
package student.gotoschool.bamboo.ui.task.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import student.gotoschool.bamboo.BaseActivity;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.databinding.MainTaskActivityBinding;
import student.gotoschool.bamboo.util.ImeUtils;

public class TaskBookActivity extends BaseActivity<MainTaskActivityBinding> {

    private Context mContext;
    private MainTaskActivityBinding mBinding;
    private int mPosition;

    private AutoTransition mSet;
    private Boolean mSearchExpanded=false;


    @Override

    public void init() {

        mBinding = getBinding();
        mContext = this;
        Bundle extras = getIntent().getExtras();
        // getExtras() is used without a null check, so the activity has to be started with extras;
        // a missing "position" reads as 0, and then neither title branch runs.
        mPosition = extras.getInt("position");
        if (mPosition == 1) {
            mBinding.tvTitle.setText("单元测评");
        } else if (mPosition == 2) {
            mBinding.tvTitle.setText("听说训练");
        }
        // The adapter builds its own instances of each fragment's class, with the arguments that
        // newInstance sets, so every tab reads the position from its own arguments.
        FragmentPagerItemAdapter itemAdapter =
                new FragmentPagerItemAdapter(getSupportFragmentManager(),
                        FragmentPagerItems.with(mContext)
                                .add("待完成", TaskFnishFragment.class, TaskFnishFragment.newInstance(mPosition).getArguments())
                                .add("未完成", TaskUnFnishFragment.class, TaskUnFnishFragment.newInstance(mPosition).getArguments())
                                .add("已完成", TaskFnishedFragment.class, TaskFnishedFragment.newInstance(mPosition).getArguments())
                                .create());
        mBinding.viewpager.setAdapter(itemAdapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter has to be set on
        // the pager before this call.
        mBinding.viewPagerTab.setViewPager(mBinding.viewpager);

        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.tvTitleSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // mSearchExpanded alone decides the direction, so each tap undoes the one before
                // it.
                if(mSearchExpanded)
                {
                    reduce();
                }else {
                    expand();
                }

            }
        });

        // rvSearch gets a vertical list layout here, but this class sets no adapter on it.
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        mBinding.rvSearch.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    }

    private void expand() {

        // The binding's status and text go true and non-empty on expand, and reduce sets them back
        // to false and empty.
        mBinding.setStatue(true);
        mBinding.setText("取消");
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.llSearch.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // The bar fills its parent less a 10 dp margin on every side; at density 3.0 each margin
        // is 30 px.
        layoutParams.setMargins(dip2px(10), dip2px(10), dip2px(10), dip2px(10));
        mBinding.llSearch.setLayoutParams(layoutParams);
        // Animates the new width and margins over 300 ms.
        beginDelayedTransition(mBinding.llSearch);
        mSearchExpanded=true;
    }



    private void reduce() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.llSearch.getLayoutParams();
        // A width of 0 px collapses the bar but keeps the same margins as the expanded state.
        layoutParams.width = dip2px(0);
        layoutParams.setMargins(dip2px(10), dip2px(10), dip2px(10), dip2px(10));
        mBinding.llSearch.setLayoutParams(layoutParams);
        beginDelayedTransition(mBinding.llSearch);
        mSearchExpanded=false;
        mBinding.setStatue(false);
        mBinding.setText("");
        // Hides the soft keyboard that typing in the search field may have opened.
        ImeUtils.closeKeyboard(this);
    }

    void beginDelayedTransition(ViewGroup view) {
        // Each call builds a new AutoTransition, which fades and resizes the bar's children.
        mSet = new AutoTransition();
        mSet.setDuration(300);
        TransitionManager.beginDelayedTransition(view, mSet);
    }

    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 1.5 gives
        // 15.5 and then 15, and at 2.625 gives 26.75 and then 26.
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public int getLayoutId() {
        return R.layout.main_task_activity;
    }

}

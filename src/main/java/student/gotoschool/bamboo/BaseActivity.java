/*
 * Base screen that binds its layout, stays registered with EventBus from creation to destruction,
 * and offers a loading spinner that is built on first use. onCreate registers the screen, then
 * sets the bound content view, then calls init, so a subclass can use getBinding() inside init.
 */
package student.gotoschool.bamboo;

import android.arch.lifecycle.Lifecycle;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import student.gotoschool.bamboo.model.AppExit;

/**
 * Binds getLayoutId(), then calls init(). On AppExit a logout (login) closes every screen; an exit
 * closes all but the foreground one, which posted it.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends RxAppCompatActivity {
    private B mBinding;
    private ProgressBar mLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The binding has to exist before init runs, because subclasses read getBinding() there.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        init();
    }

    public abstract int getLayoutId();

    public abstract void init();

    public B getBinding() {
        return mBinding;
    }

    /**
     * Shows or hides a progress spinner centred over the content.
     */
    public void setLoadingVisible(boolean visible) {
        // The spinner is created on the first call and added over android.R.id.content with centre
        // gravity. Later calls only switch its visibility.
        if (mLoading == null) {
            mLoading = new ProgressBar(this);
            ViewGroup content = findViewById(android.R.id.content);
            content.addView(mLoading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppExit(AppExit appExit) {
        // The screen counts as foreground only while it is at least RESUMED.
        boolean foreground = getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        // Example: for an exit event, a resumed screen stays open while a paused or stopped one
        // finishes. A login event finishes the screen whatever its state.
        if (appExit.isLogin() || (appExit.isExit() && !foreground)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a screen that is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

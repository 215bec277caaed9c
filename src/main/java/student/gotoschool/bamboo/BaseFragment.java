/*
 * Base fragment that wraps the bound layout in a FrameLayout together with a hidden spinner, then
 * calls init() once the view exists. It registers with EventBus only when the subclass declares a
 * public @Subscribe method. It unregisters in onDestroyView, so subscriptions follow the view's
 * lifetime rather than the fragment's.
 */
package student.gotoschool.bamboo;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Inflates getLayout() under a frame that also holds the loading spinner, then calls init().
 * A subclass with @Subscribe methods is registered with EventBus while its view exists.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends RxFragment {
    private B mBinding;
    private ProgressBar mLoading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with attachToParent false, because the layout root goes into the frame and the
        // framework attaches the returned frame.
        mBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.addView(mBinding.getRoot(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mLoading = new ProgressBar(inflater.getContext());
        // The spinner starts hidden and shows only after setLoadingVisible(true).
        mLoading.setVisibility(View.GONE);
        frame.addView(mLoading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus rejects registering a class that has no @Subscribe methods, so the check guards
        // against that.
        if (hasSubscriber()) {
            EventBus.getDefault().register(this);
        }
        init();
    }

    @Override
    public void onDestroyView() {
        // Registration is conditional, so only a fragment that was actually registered gets
        // unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    private boolean hasSubscriber() {
        // getMethods lists only public methods, inherited ones included. This matches EventBus,
        // which only looks at public subscriber methods.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    public abstract int getLayout();

    public abstract void init();

    public B getBinding() {
        return mBinding;
    }

    /**
     * The inflated layout, without the frame around it.
     */
    public View getRootView() {
        // mBinding is set in onCreateView, so calling this earlier throws a NullPointerException.
        return mBinding.getRoot();
    }

    public void setLoadingVisible(boolean visible) {
        // Before onCreateView there is no spinner, and the call does nothing.
        if (mLoading != null) {
            mLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}

/*
 * Plugs a lazily created TakePhoto helper into the activity lifecycle, so subclasses only call
 * getTakePhoto() to ask for a picture and override the result callbacks. Three lifecycle methods
 * pass their arguments to the helper before calling the superclass: onCreate, onSaveInstanceState
 * and onActivityResult. The helper therefore sees the saved state and the returned result first.
 */
package student.gotoschool.bamboo.photo;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

import student.gotoschool.bamboo.BaseActivity;

/**
 * A BaseActivity that can ask for a picture through TakePhoto; the picture comes back in
 * takeSuccess. The activity callbacks TakePhoto needs are passed on to it.
 */
public abstract class BaseTakePhotoActivity<B extends ViewDataBinding> extends BaseActivity<B>
        implements TakePhoto.TakeResultListener {
    /**
     * Null until the first getTakePhoto call, then kept for the activity's lifetime.
     */
    private TakePhoto mTakePhoto;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // getTakePhoto builds the helper here, so it gets the saved bundle before the base class's
        // onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forward, a camera or gallery result would never reach TakePhoto, and none
        // of the three callbacks below would run.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        if (mTakePhoto == null) {
            // The activity is both the host and the TakeResultListener, so results arrive in the
            // callbacks below.
            mTakePhoto = new TakePhotoImpl(this, this);
        }
        return mTakePhoto;
    }

    public View getRootView() {
        return getBinding().getRoot();
    }

    /**
     * These are empty defaults, and each subclass overrides the ones it uses.
     */
    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}

package student.gotoschool.bamboo.util;

import android.net.Uri;
import android.view.View;

import com.jph.takephoto.app.TakePhoto;

import java.io.File;

/**
 * Starts a TakePhoto request for a screen: 1 picks from the gallery, 2 takes a photo. Either way
 * takeSuccess reads the compressed copy's path.
 */
public class CustomHelper {
    public static final int SELECT = 1;
    public static final int TAKE = 2;
    private final View mRootView;

    private CustomHelper(View rootView) {
        mRootView = rootView;
    }

    public static CustomHelper of(View rootView) {
        return new CustomHelper(rootView);
    }

    public void onClick(TakePhoto takePhoto, int mode) {
        if (mode == TAKE) {
            // The camera writes into the cache folder that the FileProvider shares.
            File file = new File(mRootView.getContext().getCacheDir(), "takephoto/" + System.currentTimeMillis() + ".jpg");
            file.getParentFile().mkdirs();
            takePhoto.onPickFromCapture(Uri.fromFile(file));
        } else if (mode == SELECT) {
            takePhoto.onPickFromGallery();
        }
    }
}

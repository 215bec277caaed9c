// Stand-in for TakePhoto (com.jph.takephoto.app.TakePhoto): picks a picture from the gallery or the
// camera and hands back its compressed copy through a TakeResultListener.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.model.TResult;

public interface TakePhoto {
    void onPickFromGallery();

    /**
     * outPutUri: a file: Uri of the jpg the camera writes (under the cache dir's "takephoto" folder).
     */
    void onPickFromCapture(Uri outPutUri);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        /**
         * result may be null.
         */
        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}

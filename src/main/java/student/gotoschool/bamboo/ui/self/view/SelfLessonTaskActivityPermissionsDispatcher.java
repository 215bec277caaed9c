/*
 * Routes the record-audio permission check for SelfLessonTaskActivity. It calls showRecordAudio
 * when RECORD_AUDIO is already granted. Otherwise it asks the system for the permission, first
 * handing the activity a rationale request when the system says one should be shown. The grant
 * result is matched by request code and mapped to showRecordAudio or to one of two denial
 * callbacks.
 */
package student.gotoschool.bamboo.ui.self.view;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SelfLessonTaskActivityPermissionsDispatcher {
    /**
     * Request code that ties the requestPermissions call to the result handled in
     * onRequestPermissionsResult; results with any other code are ignored.
     */
    private static final int REQUEST_SHOWRECORDAUDIO = 3;

    private static final String[] PERMISSION_SHOWRECORDAUDIO = new String[]{"android.permission.RECORD_AUDIO"};

    private SelfLessonTaskActivityPermissionsDispatcher() {
    }

    static void showRecordAudioWithPermissionCheck(SelfLessonTaskActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWRECORDAUDIO)) {
            target.showRecordAudio();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWRECORDAUDIO)) {
            // The activity receives a request object and decides whether to proceed, which asks
            // the system, or cancel, which is handled as a denial.
            target.showRationale(new SelfLessonTaskActivityShowRecordAudioPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWRECORDAUDIO, REQUEST_SHOWRECORDAUDIO);
        }
    }

    static void onRequestPermissionsResult(SelfLessonTaskActivity target, int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWRECORDAUDIO:
                // Access to audio recording is opened only when every grant result reports
                // success.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showRecordAudio();
                } else {
                    // After a denial, no rationale being due means the user chose not to be asked
                    // again, so showNeverAskForCamera runs; otherwise showDeniedForCamera runs.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWRECORDAUDIO)) {
                        target.showNeverAskForCamera();
                    } else {
                        target.showDeniedForCamera();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class SelfLessonTaskActivityShowRecordAudioPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep a destroyed activity alive; if the
         * activity is gone, proceed and cancel do nothing.
         */
        private final WeakReference<SelfLessonTaskActivity> weakTarget;

        private SelfLessonTaskActivityShowRecordAudioPermissionRequest(SelfLessonTaskActivity target) {
            this.weakTarget = new WeakReference<SelfLessonTaskActivity>(target);
        }

        @Override
        public void proceed() {
            SelfLessonTaskActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWRECORDAUDIO, REQUEST_SHOWRECORDAUDIO);
        }

        @Override
        public void cancel() {
            SelfLessonTaskActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForCamera();
        }
    }
}

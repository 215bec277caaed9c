/*
 * Runs MainActivity's storage-permission flow for onRequest. If WRITE_EXTERNAL_STORAGE is already
 * held, it calls onRequest at once; otherwise it shows the activity's rationale dialog or asks the
 * system directly under request code 1. The activity must pass its permission results to
 * onRequestPermissionsResult, which runs onRequest only for code 1 and only when every result is
 * granted.
 */
package student.gotoschool.bamboo;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
    private static final int REQUEST_ONREQUEST = 1;

    private static final String[] PERMISSION_ONREQUEST = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private MainActivityPermissionsDispatcher() {}

    static void onRequestWithPermissionCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONREQUEST)) {
            target.onRequest();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONREQUEST)) {
                target.showRationaleForCamera(new MainActivityOnRequestPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_ONREQUEST, REQUEST_ONREQUEST);
            }
        }
    }

    static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ONREQUEST:
                // A single denied entry in grantResults leaves onRequest unrun.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onRequest();
                }
                break;
            default:
                break;
        }
    }

    private static final class MainActivityOnRequestPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale dialog does not keep a finished activity alive;
         * proceed does nothing once the activity has been collected.
         */
        private final WeakReference<MainActivity> weakTarget;

        private MainActivityOnRequestPermissionRequest(MainActivity target) {
            this.weakTarget = new WeakReference<MainActivity>(target);
        }

        @Override
        public void proceed() {
            MainActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_ONREQUEST, REQUEST_ONREQUEST);
        }

        @Override
        public void cancel() {

        }
    }
}

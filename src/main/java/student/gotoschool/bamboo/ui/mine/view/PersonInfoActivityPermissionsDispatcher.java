/*
 * Decides what happens when the user taps the avatar. With camera and both storage permissions
 * already held it calls showCamera at once; otherwise it either shows the activity's rationale
 * dialog or asks the system for them. The system's answer comes back through
 * onRequestPermissionsResult with request code 2, which calls showCamera on a full grant and
 * otherwise chooses between the never-ask and the denied message.
 */
package student.gotoschool.bamboo.ui.mine.view;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PersonInfoActivityPermissionsDispatcher {
  /**
   * The direct request and proceed use the same code, so either result reaches the
   * REQUEST_SHOWCAMERA case.
   */
  private static final int REQUEST_SHOWCAMERA = 2;

  private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private PersonInfoActivityPermissionsDispatcher() {
  }

  static void showCameraWithPermissionCheck(PersonInfoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
        target.showRationale(new PersonInfoActivityShowCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(PersonInfoActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      // verifyPermissions needs every result granted; when a request is refused and the system no
      // longer wants a rationale, the user is taken to have chosen not to be asked again.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCamera();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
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

  private static final class PersonInfoActivityShowCameraPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a rationale dialog outliving the activity does not keep it alive; proceed and
     * cancel do nothing once it has been collected.
     */
    private final WeakReference<PersonInfoActivity> weakTarget;

    private PersonInfoActivityShowCameraPermissionRequest(PersonInfoActivity target) {
      this.weakTarget = new WeakReference<PersonInfoActivity>(target);
    }

    @Override
    public void proceed() {
      PersonInfoActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }

    @Override
    public void cancel() {
      PersonInfoActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}

// Stand-in for PermissionsDispatcher 3 (permissions.dispatcher.PermissionRequest): handed to an
// @OnShowRationale method to go on with or drop a permission request.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}

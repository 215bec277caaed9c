// Stand-in for PermissionsDispatcher 3 (permissions.dispatcher.OnNeverAskAgain): the annotation only;
// the checked-in *PermissionsDispatcher classes are its generated output.
package permissions.dispatcher;

public @interface OnNeverAskAgain {
    String[] value();
}

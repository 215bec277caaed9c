// Stand-in for PermissionsDispatcher 3 (permissions.dispatcher.OnShowRationale): the annotation only;
// the checked-in *PermissionsDispatcher classes are its generated output.
package permissions.dispatcher;

public @interface OnShowRationale {
    String[] value();
}

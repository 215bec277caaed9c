// Stand-in for PermissionsDispatcher 3 (permissions.dispatcher.NeedsPermission): the annotation only;
// the checked-in *PermissionsDispatcher classes are its generated output.
package permissions.dispatcher;

public @interface NeedsPermission {
    String[] value();
}

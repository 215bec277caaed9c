// Stand-in for PermissionsDispatcher 3 (permissions.dispatcher.RuntimePermissions): marks a class
// whose *PermissionsDispatcher is generated (here: checked in).
package permissions.dispatcher;

public @interface RuntimePermissions {
}

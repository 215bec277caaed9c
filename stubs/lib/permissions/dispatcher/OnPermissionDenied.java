// Stand-in for PermissionsDispatcher 3 (permissions.dispatcher.OnPermissionDenied): the annotation only;
// the checked-in *PermissionsDispatcher classes are its generated output.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnPermissionDenied {
    String[] value();
}

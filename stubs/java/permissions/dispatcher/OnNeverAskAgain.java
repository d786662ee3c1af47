// Stand-in for the PermissionsDispatcher library's OnNeverAskAgain: marks the method run when the user chose never to be asked again (the app's own *PermissionsDispatcher classes do the routing).
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnNeverAskAgain {
    String[] value();
}

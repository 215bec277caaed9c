package student.gotoschool.bamboo;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Test host only, named in robolectric.properties so that every test and the device use it: lets
 * the framework's own TabHost and TabSpec run. Robolectric's ShadowTabHost is a fake that adds
 * the tab indicators to the host itself, not to its TabWidget, so MainActivity's tabs would have
 * no indicator views.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}

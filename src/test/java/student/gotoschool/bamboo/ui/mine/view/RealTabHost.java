package student.gotoschool.bamboo.ui.mine.view;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Lets TabHost run its own code: Robolectric's ShadowTabHost keeps tabs apart from the TabWidget. */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
}

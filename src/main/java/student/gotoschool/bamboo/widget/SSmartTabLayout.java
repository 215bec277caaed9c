package student.gotoschool.bamboo.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * The tab strip over the task lists' ViewPager.
 */
public class SSmartTabLayout extends SmartTabLayout {
    public SSmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package student.gotoschool.bamboo.util;

import android.content.Context;
import android.widget.RelativeLayout;

public class DimenUtils {
    public static int getDisplayW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Places a w x h box at (x, y), all in image pixels, on an image shown ratio times smaller.
     */
    public static RelativeLayout.LayoutParams getPosition(double ratio, int w, int h, int x, int y) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (w / ratio), (int) (h / ratio));
        params.leftMargin = (int) (x / ratio);
        params.topMargin = (int) (y / ratio);
        return params;
    }
}

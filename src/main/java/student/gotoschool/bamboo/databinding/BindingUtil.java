/*
 * Supplies the binding adapters for the url attribute. On an ImageView the string is loaded as an
 * image with Glide. On a TextView an int is taken as a drawable resource and set as the
 * background, and the text colour is chosen to match three known backgrounds.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import student.gotoschool.bamboo.R;

public class BindingUtil {
    private static final String TAG = "BindingUtil";
    @BindingAdapter("url")
    public static void loadImage(ImageView imageView, String url)
    {
        // The load is tied to the view's context and completes asynchronously, so the image can
        // appear after this method returns.
        Glide.with(imageView.getContext())
                .load(url)
                .into(imageView);
    }
    @BindingAdapter("url")
    public static void loadImage(TextView textView, int background)
    {

        textView.setBackgroundResource(background);
        // A background other than the three listed leaves the text colour unchanged.
        switch (background)
        {
            case R.drawable.main_task_blue_circle_r5_bg:
                textView.setTextColor(Color.parseColor("#ffffff"));
                break;
            case R.drawable.main_task_red_circle_r5_bg:
                textView.setTextColor(Color.parseColor("#E95541"));
                break;
            case R.drawable.main_task_white_circle_r5_bg:
                textView.setTextColor(Color.parseColor("#999999"));
                break;
        }
    }
}

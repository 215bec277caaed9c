// Stands in for android.databinding.adapters.RatingBarBindingAdapter of the data-binding runtime library.
package android.databinding.adapters;

import android.databinding.BindingAdapter;
import android.widget.RatingBar;

public class RatingBarBindingAdapter {
    @BindingAdapter("android:rating")
    public static void setRating(RatingBar view, float rating) {
        if (view.getRating() != rating) {
            view.setRating(rating);
        }
    }
}

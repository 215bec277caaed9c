/*
 * Draws a fixed number of round 8 dp dots and colours only the dot at mPosition green. setPosition
 * only stores the value, so the dots recolour only when the caller makes the adapter rebind.
 */
package student.gotoschool.bamboo.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import student.gotoschool.bamboo.util.DimenUtils;

/**
 * A row of dots, one per banner page; the dot at the set position is green, the others grey.
 */
public class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.Holder> {
    private final Context mContext;
    /**
     * Fixed at construction; it is not linked to any banner adapter's count.
     */
    private final int mCount;
    private int mPosition;

    public IndicatorAdapter(Context context, int count) {
        mContext = context;
        mCount = count;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Half-size margins on each side place the dot centres 16 dp apart, for example 8 dp + 4
        // dp + 4 dp.
        int size = DimenUtils.dip2px(mContext, 8);
        View dot = new View(mContext);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 2, 0, size / 2, 0);
        dot.setLayoutParams(params);
        return new Holder(dot);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // A new oval is built for each bind. If mPosition matches no position, every dot is grey.
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.parseColor(position == mPosition ? "#7cce42" : "#D4D4D4"));
        holder.itemView.setBackground(dot);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Binds each ImageInfo to a page-filling ImageView, cropped to its centre. Glide is tied to the
 * owning fragment, so loads follow that fragment's lifecycle.
 */
package student.gotoschool.bamboo.widget.banner;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import student.gotoschool.bamboo.api.model.ImageInfo;

/**
 * One full-size picture per banner page, loaded by Glide for the owning fragment.
 */
public class WebBannerAdapter extends RecyclerView.Adapter<WebBannerAdapter.Holder> {
    private final Fragment mOwner;
    /**
     * Held by reference and read on each count, so changes to the list need a notify call on this
     * adapter.
     */
    private final ArrayList<ImageInfo> mList;

    public WebBannerAdapter(Fragment owner, ArrayList<ImageInfo> list) {
        mOwner = owner;
        mList = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Loading into a recycled view replaces the Glide request that view had before.
        Glide.with(mOwner).load(mList.get(position).getUrl()).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView image) {
            super(image);
        }
    }
}

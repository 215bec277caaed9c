/*
 * Shows a list of News items in a RecyclerView, each row with its title, creation time and an
 * image loaded by Glide, and opens DiscoverDetailActivity with the item's url when a row is
 * tapped. The adapter uses the caller's list as its backing store; addList and clearList change it
 * in place without notifying the view, so the caller has to call a notify method afterwards.
 */
package student.gotoschool.bamboo.ui.discover.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.model.News;
import student.gotoschool.bamboo.ui.discover.view.DiscoverDetailActivity;

public class DiscoverAdapter extends RecyclerView.Adapter<DiscoverAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The list passed to the constructor is held, not copied, so the caller and the adapter share
     * it.
     */
    ArrayList<News> mList;

    public DiscoverAdapter(Context context, ArrayList<News> list) {
        this.mContext = context;
        this.mList = list;
    }


    public void addList(ArrayList<News> list) {
        this.mList.addAll(list);
    }

    public void clearList() {
        this.mList.clear();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself, while layout params still
        // come from parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.main_discover_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // news is final so the click listener can capture it; each bind sets a new listener, so a
        // recycled row opens the url of the item it now shows.
        final News news = mList.get(position);

        holder.mContent.setText(news.getTitle());
        holder.mTime.setText(news.getCreateTime());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DiscoverDetailActivity.class);
                intent.putExtra("url", news.getUrl());
                mContext.startActivity(intent);
            }
        });
        // Each rebind starts a new Glide load into the holder's ImageView, replacing any earlier
        // request for that view.
        Glide.with(mContext)
                .load(news.getImg())
                .into(holder.mImageView);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the three row views once, at creation, so binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTime;
        TextView mContent;
        ImageView mImageView;

        public ViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.iv_img);
            mTime = (TextView) view.findViewById(R.id.tv_time);
            mContent = (TextView) view.findViewById(R.id.tv_content);

        }
    }
}

/*
 * Binds categories to rows that show each title and an image loaded by Glide from the category's
 * image address. Each row starts SelfBooksListActivity with the category's id and title as extras.
 * The adapter keeps the list it is given rather than a copy, so changes to that list show once the
 * owner notifies the adapter.
 */
package student.gotoschool.bamboo.ui.self.adapter;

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
import student.gotoschool.bamboo.api.result.CategoryQuestResult;
import student.gotoschool.bamboo.ui.self.view.SelfBooksListActivity;

/**
 * Horizontal row of book series. A tapped series opens its book list with its id and title.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private Context mContext;

    /**
     * The caller's list, held by reference. It must be non-null, since getItemCount reads its
     * size.
     */
    private ArrayList<CategoryQuestResult.Category> mList;

    public CategoryAdapter(Context context, ArrayList<CategoryQuestResult.Category> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_self_category_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CategoryQuestResult.Category category = mList.get(position);
        holder.mTitle.setText(category.getTitle());
        Glide.with(mContext).load(category.getImg()).into(holder.mImg);
        // A new listener is set on each bind, so a recycled row always opens the category it now
        // shows. category is final so the anonymous class can capture it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SelfBooksListActivity.class);
                intent.putExtra("id", category.getId());
                intent.putExtra("title", category.getTitle());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView mTitle;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.iv_category);
            mTitle = view.findViewById(R.id.tv_category);
        }
    }
}

/*
 * RecyclerView adapter for lesson cards: each row loads its image with Glide and shows its title.
 * The learn flag, fixed at construction, controls two things. It picks which activity a tap on the
 * image opens, and it decides whether the overlay layout is visible. addAll and clearAll change
 * the data but do not notify, so the caller must refresh the adapter after either one.
 */
package student.gotoschool.bamboo.ui.self.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.model.BookLesson;
import student.gotoschool.bamboo.ui.self.view.LessonDetailListActivity;
import student.gotoschool.bamboo.ui.self.view.SelfLessonTaskActivity;
import student.gotoschool.bamboo.widget.RatioImageView;

public class SelfBookAdapter extends RecyclerView.Adapter<SelfBookAdapter.ViewHolder> {

    private Context mContext;

    private ArrayList<BookLesson.Lesson> mList;


    /**
     * In learn mode the tap opens the lesson detail list and the overlay is shown; otherwise the
     * tap opens the task screen and the overlay is hidden.
     */
    private boolean mIsLearn = false;

    public SelfBookAdapter(Context context, boolean isLearn){
        mContext = context;
        mList = new ArrayList<>();
        mIsLearn = isLearn;
    }

    /**
     * Copies the element references into the adapter's own list, so the caller's list is not kept.
     */
    public void addAll(ArrayList<BookLesson.Lesson> list){
        mList.addAll(list);
    }

    public void clearAll(){
        // Swaps in a new empty list instead of clearing the old one; the RecyclerView still shows
        // the old rows until it is notified.
        mList = new ArrayList<>();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_books_list_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Log.e("devtag",mList.get(position).getImg());
        Glide.with(mContext).load(mList.get(position).getImg()).into(holder.mView);
        holder.mTitle.setText(mList.get(position).getTitle());

        // Only the image is clickable, not the whole row.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mIsLearn){ //学习
                    Intent intent = new Intent(mContext, LessonDetailListActivity.class);
                    intent.putExtra("title",mList.get(position).getTitle());
                    intent.putExtra("id",mList.get(position).getId());
                    // Both branches send the same title, id and type "1" extras; only the target
                    // activity differs.
                    intent.putExtra("type","1");
                    mContext.startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext, SelfLessonTaskActivity.class);
                    intent.putExtra("title",mList.get(position).getTitle());
                    intent.putExtra("id",mList.get(position).getId());
                    intent.putExtra("type","1");
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RatioImageView mView;
        FrameLayout mLayout;
        private TextView mTitle;
        public ViewHolder(View view){
            super(view);
            mView = view.findViewById(R.id.iv_img);
            mLayout = view.findViewById(R.id.fl_layout);
            mTitle = view.findViewById(R.id.tv_title);
            if(mIsLearn){
                mLayout.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE rather than GONE keeps the overlay's space, so cards keep the same
                // size in both modes.
                mLayout.setVisibility(View.INVISIBLE);
            }
        }
    }
}

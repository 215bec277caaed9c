/*
 * RecyclerView adapter in which each row is a Book: its title, a "more" link, and up to three
 * preview slots filled from the book's data entries. Tapping a slot opens the lesson detail list
 * with that entry's id. Tapping "more" opens the book list screen with the book's title and id.
 * addAll appends rows and refreshes the whole list.
 */
package student.gotoschool.bamboo.ui.self.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.model.Book;
import student.gotoschool.bamboo.ui.self.view.LessonDetailListActivity;
import student.gotoschool.bamboo.ui.self.view.SelfBooksListActivity;
import student.gotoschool.bamboo.widget.RatioImageView;

public class SelfContentAdapter extends RecyclerView.Adapter<SelfContentAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Owned by the adapter; it grows only through addAll.
     */
    ArrayList<Book> mList;


    public SelfContentAdapter(Context context){
        mContext = context;
        mList = new ArrayList<>();
    }

    public void addAll( ArrayList<Book> list){
        mList.addAll(list);
        // Redraws every row, even though only new rows were appended.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_self_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Declared final so the click listeners below can capture it. The listeners are set again
        // on every bind, so a recycled holder always opens the book it currently shows.
        final Book book = mList.get(position);

        holder.mTitle.setText(book.getTitle());

        // A recycled holder may have shown a longer book, so the slots start empty as in a new one.
        Glide.with(mContext).clear(holder.mPic1);
        Glide.with(mContext).clear(holder.mPic2);
        Glide.with(mContext).clear(holder.mPic3);
        holder.mTitle1.setText("");
        holder.mTitle2.setText("");
        holder.mTitle3.setText("");
        // Only indexes 0 to 2 fill a slot and later entries are skipped. A book with 5 entries
        // shows its first three, and one with 1 entry leaves slots two and three blank.
        for(int i = 0;i<book.getData().size();i++){
            Book.BookInfo info = book.getData().get(i);
            switch (i){
                case 0:
                    Glide.with(mContext).load(info.getImg()).into(holder.mPic1);
                    // An entry with an empty title shows the book's title instead; a null title
                    // would throw on equals.
                    holder.mTitle1.setText(info.getTitle().equals("")?book.getTitle():info.getTitle());
                    break;
                case 1:
                    Glide.with(mContext).load(info.getImg()).into(holder.mPic2);
                    holder.mTitle2.setText(info.getTitle().equals("")?book.getTitle():info.getTitle());
                    break;
                case 2:
                    Glide.with(mContext).load(info.getImg()).into(holder.mPic3);
                    holder.mTitle3.setText(info.getTitle().equals("")?book.getTitle():info.getTitle());
                    break;
                default:

                    break;
            }
        }

        holder.mPic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LessonDetailListActivity.class);
                // An empty slot can still be tapped, and then sends id "0". For example, a book
                // with one entry sends "0" from the second and third slots. These taps pass no
                // title extra.
                intent.putExtra("id",book.getData().size()>0?book.getData().get(0).getId():"0");
                mContext.startActivity(intent);
            }
        });

        holder.mPic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LessonDetailListActivity.class);
                intent.putExtra("id",book.getData().size()>1?book.getData().get(1).getId():"0");
                mContext.startActivity(intent);
            }
        });


        holder.mPic3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LessonDetailListActivity.class);
                intent.putExtra("id",book.getData().size()>2?book.getData().get(2).getId():"0");
                mContext.startActivity(intent);
            }
        });

        holder.mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the slot taps, this passes both the book's title and its id.
                Intent intent = new Intent(mContext, SelfBooksListActivity.class);
                intent.putExtra("title",book.getTitle());
                intent.putExtra("id",book.getId());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the row's title, the "more" link, and three image and caption pairs, each pair
     * matching one data index.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
         TextView mTitle,mMore,mTitle1,mTitle2,mTitle3;
         RatioImageView mPic1,mPic2,mPic3;

        public ViewHolder(View view){
            super(view);
            mTitle = view.findViewById(R.id.tv_title);
            mMore = view.findViewById(R.id.tv_more);

            mPic1 = view.findViewById(R.id.rv_lesson1);
            mPic2 = view.findViewById(R.id.rv_lesson2);
            mPic3 = view.findViewById(R.id.rv_lesson3);
            mTitle1 = view.findViewById(R.id.tv_title1);
            mTitle2 = view.findViewById(R.id.tv_title2);
            mTitle3 = view.findViewById(R.id.tv_title3);
        }
    }
}

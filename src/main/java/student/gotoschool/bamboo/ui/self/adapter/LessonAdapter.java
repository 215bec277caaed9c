/*
 * Binds classes to rows that show each name and hands a tapped row's id and name to the
 * ItemClickListener set through setListener. What happens next is left to the owner. The list
 * given to the constructor is kept by reference, not copied.
 */
package student.gotoschool.bamboo.ui.self.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.model.ClassModel;

/**
 * Class picker of the school textbook list. A tapped class is reported with its id and name.
 */
public class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.ViewHolder> {

    private Context mContext;

    private ArrayList<ClassModel> mList;

    /**
     * Must be set before any row can be tapped, because the row's click handler calls it with no
     * null check.
     */
    private ItemClickListener mListener;

    public LessonAdapter(Context context, ArrayList<ClassModel> list) {
        mContext = context;
        mList = list;
    }

    public void setListener(ItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_self_class_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ClassModel model = mList.get(position);
        holder.mName.setText(model.getName());
        // Replaced on each bind, so a recycled row reports the class it now shows, not the one it
        // was created for.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(model.getId(), model.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;

        public ViewHolder(View view) {
            super(view);
            mName = view.findViewById(R.id.tv_class);
        }
    }

    /**
     * Receives the tapped class's id and name as strings, taken straight from the model.
     */
    public interface ItemClickListener {
        void onClick(String id, String name);
    }
}

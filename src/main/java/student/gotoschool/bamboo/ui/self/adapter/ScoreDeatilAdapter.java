/*
 * RecyclerView adapter that shows one numbered tile for each TaskTestModel in a caller-owned list.
 * Each tile's background is one of four drawables, chosen by whether its row equals the stored
 * selected position and whether its isRight value is "2". A tap forwards the row index to an
 * ItemClickListener. The caller must call setListener before any tap and must refresh the adapter
 * after setPosition.
 */
package student.gotoschool.bamboo.ui.self.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.model.TaskTestModel;

public class ScoreDeatilAdapter extends RecyclerView.Adapter<ScoreDeatilAdapter.ViewHolder> {

    private Context mContext;

    private ArrayList<TaskTestModel> mList;

    /**
     * Index of the highlighted tile; it defaults to the first row.
     */
    private int mPosition=0;
    private ItemClickListener mListener;

    public ScoreDeatilAdapter(Context context, ArrayList<TaskTestModel> list){
        mContext = context;
        // The caller's list is stored by reference, so later changes to it show after the adapter
        // is notified.
        this.mList = list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.mine_self_score_item,parent,false);
        return new ViewHolder(view);
    }

    /**
     * Only stores the index and does not rebind, so old and new tiles keep their backgrounds until
     * the caller notifies the adapter.
     */
    public void setPosition(int position){
        mPosition = position;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        TaskTestModel model = mList.get(position);

        // Example: with mPosition 3, row 3 with isRight "2" gets the wrong-and-selected drawable,
        // and row 0 with isRight "1" gets the plain unselected one. A null isRight would throw
        // here.
        if(mPosition==position){
            if(model.getIsRight().equals("2")){
                holder.mLayout.setBackgroundResource(R.drawable.main_self_score_wrong_select);
            }else{
                holder.mLayout.setBackgroundResource(R.drawable.main_self_score_select);
            }
        }else{
            if(model.getIsRight().equals("2")){
                holder.mLayout.setBackgroundResource(R.drawable.main_self_score_wrong_unselect);
            }else{
                holder.mLayout.setBackgroundResource(R.drawable.main_self_score_unselect);
            }
        }

        // The label is 1-based, so row 0 shows "1".
        holder.mTextView.setText(""+(position+1));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the index captured at bind time; if setListener was never called, mListener
                // is null and the tap throws.
                mListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mLayout;
        private TextView mTextView;
        public ViewHolder(View view){
            super(view);
            mLayout = view.findViewById(R.id.rl_layout);
            mTextView = view.findViewById(R.id.tv_num);
        }
    }


    public void setListener(ItemClickListener listener){
        mListener = listener;
    }

    public interface ItemClickListener {
        void onClick(int position);
    }
}

/*
 * Shows study records in a RecyclerView, one inflated row per record with its title, creation time
 * and score. The list grows only through addData, which appends to the adapter's own list. The
 * owner must call a notify method afterwards for the new rows to appear, because getItemCount and
 * onBindViewHolder both read that same list by position.
 */
package student.gotoschool.bamboo.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.model.RecordModel;

/**
 * Rows of one study record tab: title, time and score.
 */
public class TabFragmentAdapter extends RecyclerView.Adapter<TabFragmentAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty rather than null, so getItemCount returns 0 before the first addData. addAll
     * copies the given records into this list, so the caller's list itself is not kept.
     */
    private ArrayList<RecordModel> mList = new ArrayList<>();

    public TabFragmentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Appends without notifying; the caller notifies.
     */
    public void addData(ArrayList<RecordModel> list) {
        mList.addAll(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.mine_study_record_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecordModel record = mList.get(position);
        holder.mTitle.setText(record.getTitle());
        holder.mTime.setText(record.getCreateTime());
        holder.mScore.setText(record.getScore());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle, mTime, mScore;

        ViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTime = (TextView) itemView.findViewById(R.id.tv_time);
            mScore = (TextView) itemView.findViewById(R.id.tv_score);
        }
    }
}

/*
 * Shows a list of rank entries as rows inflated from rank_item_view in a RecyclerView. The holder
 * looks up each row's views once, when the row is created. onBindViewHolder then copies the entry
 * at the given position into those views, so the list must hold an entry for every position below
 * getItemCount.
 */
package student.gotoschool.bamboo.ui.task.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.ui.task.vm.RankMode;

public class TaskRankAdapter extends RecyclerView.Adapter<TaskRankAdapter.RankHOlder> {
    private final Context mContext;
    /**
     * This is the caller's own list, not a copy, so getItemCount and binding always read its
     * current contents.
     */
    private final List<RankMode.RanklistEntity> data;

    public TaskRankAdapter(Context context, List<RankMode.RanklistEntity> list) {
        this.mContext = context;
        this.data = list;
    }

    @NonNull
    @Override
    public RankHOlder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's params are resolved against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.rank_item_view, viewGroup, false);
        return new RankHOlder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RankHOlder holder, int position) {
        if (holder instanceof RankHOlder) {
            RankMode.RanklistEntity ranklistEntity = data.get(position);
            holder.enName.setText(ranklistEntity.getEnName());
            holder.cnName.setText(ranklistEntity.getCnName());
            // Appending "" turns the rank into a String, so the CharSequence overload of setText
            // is called.
            holder.rankNum.setText(ranklistEntity.getRankNum()+"");
            holder.rankDays.setText(ranklistEntity.getSignDays());
            holder.checkbox.setText(ranklistEntity.getSupportNum());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Keeps the row's view references, so binding a recycled row needs no further findViewById
     * calls.
     */
    public class RankHOlder extends RecyclerView.ViewHolder {
        private final TextView rankNum, enName, cnName, rankDays;
        private final CheckBox checkbox;
        private final ImageView head;

        public RankHOlder(View itemView) {
            super(itemView);
            this.rankNum = itemView.findViewById(R.id.rank_num);
            this.enName = itemView.findViewById(R.id.en_name);
            this.cnName = itemView.findViewById(R.id.cn_name);
            this.rankDays = itemView.findViewById(R.id.rank_days);
            this.head = itemView.findViewById(R.id.head);
            this.checkbox = itemView.findViewById(R.id.checkbox);
        }
    }
}

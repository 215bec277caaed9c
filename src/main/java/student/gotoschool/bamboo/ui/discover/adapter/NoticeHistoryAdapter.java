/*
 * Binds a list of Notice objects into rows, one per element in list order. The adapter keeps the
 * caller's list and reads it on every bind. A change to that list shows only after the usual
 * notify call. A click goes through the optional listener with the row's position and its Notice.
 */
package student.gotoschool.bamboo.ui.discover.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.model.Notice;

/**
 * Rows of the notice history: title, time, teacher and the start of the text. A tapped row is
 * handed to the listener.
 */
public class NoticeHistoryAdapter extends RecyclerView.Adapter<NoticeHistoryAdapter.ViewHolder> {

    /**
     * This is the caller's own list object, and its size is the item count.
     */
    private List<Notice> mList;
    private Context mContext;
    private OnItemClickListener mListener;

    public NoticeHistoryAdapter(List<Notice> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.main_discover_history_notice_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // position and notice are final, so the click listener below reports the values from this
        // bind.
        final Notice notice = mList.get(position);
        holder.mTitle.setText(notice.getTitle());
        holder.mTime.setText(notice.getCreateTime());
        holder.mTeacher.setText(notice.getTeacherName());
        holder.mContent.setText(notice.getContent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional and set later through setListener, so a tap before that
                // does nothing.
                if (mListener != null) {
                    mListener.click(position, notice);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void click(int position, Notice notice);
    }

    /**
     * Keeps the four text views found once per row view, so each bind skips searching the layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle, mTime, mTeacher, mContent;

        ViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTeacher = (TextView) itemView.findViewById(R.id.tv_teacher);
            mContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}

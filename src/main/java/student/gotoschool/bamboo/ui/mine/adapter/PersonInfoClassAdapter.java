/*
 * Shows a list of PersonInfo.School entries in a RecyclerView, with one row per entry giving its
 * class, school and teacher names. addData replaces the whole backing list. onCreateViewHolder
 * inflates a row, ViewHolder looks up its three TextViews once, and onBindViewHolder fills them
 * from the entry at the row's position.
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
import student.gotoschool.bamboo.api.model.PersonInfo;

/**
 * @ClassName PersonInfoClassAdapter
 * @Description 个人信息上的课程
 */
public class PersonInfoClassAdapter extends RecyclerView.Adapter<PersonInfoClassAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Created empty in the constructor and never swapped for another list, so getItemCount is zero
     * until addData runs.
     */
    private ArrayList<PersonInfo.School> mList;

    public PersonInfoClassAdapter(Context mContext) {
        mList=new ArrayList<>();
        this.mContext=mContext;
    }

    /**
     * Clears the list and then copies into it, so the adapter keeps its own list and later adds or
     * removes on the caller's list do not reach it. A null argument throws at addAll after the old
     * rows are already cleared. Nothing here notifies the RecyclerView, so the caller has to
     * trigger a refresh afterwards.
     */
    public void addData(ArrayList<PersonInfo.School> mList){
        this.mList.clear();
        this.mList.addAll(mList);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        View view= LayoutInflater.from(mContext).inflate(R.layout.main_main_recycle_item_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PersonInfo.School school=mList.get(position);
        holder.mClass.setText(school.getClassName());
        holder.mSchool.setText(school.getSchoolName());
        holder.mTeacher.setText(school.getTeacherName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * These lookups happen once per holder, not on every bind, and the holder is reused as
         * rows scroll.
         */
        private TextView mSchool,mClass,mTeacher;

        public ViewHolder(View itemView) {
            super(itemView);
            mSchool=(TextView)itemView.findViewById(R.id.tv_school);
            mTeacher=(TextView)itemView.findViewById(R.id.tv_teacher);
            mClass=(TextView)itemView.findViewById(R.id.tv_class);
        }
    }
}

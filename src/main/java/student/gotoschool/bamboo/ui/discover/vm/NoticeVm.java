/*
 * Holds the nine text fields of one notice, copied from an api Notice, for display, and lets an
 * instance be written to and rebuilt from an Android Parcel. The Notice constructor fills every
 * field once, and the getters and setters then read or replace them one by one. writeToParcel and
 * the Parcel constructor must handle the fields in the same order, and the platform uses CREATOR
 * to turn a Parcel back into a NoticeVm.
 */
package student.gotoschool.bamboo.ui.discover.vm;

import android.os.Parcel;
import android.os.Parcelable;

import student.gotoschool.bamboo.api.model.Notice;

/**
 * @ClassName NoticeVm
 * @Description 通知消息的显示层逻辑
 */
public class NoticeVm implements Parcelable {

    /**
     * 消息ID 标题 教师ID 班级 消息内容 发送时间 是否催促 班级ID 老师名字
     */
    private String mId;
    private String mTitle;
    private String mTeacherId;
    private String mClasses;
    private String mContent;
    private String mCreatetime;
    private String mIsUrge;
    private String mCid;
    private String mTeacherName;

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getClasses() {
        return mClasses;
    }

    public void setClasses(String mClasses) {
        this.mClasses = mClasses;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    public String getCid() {
        return mCid;
    }

    public void setCid(String mCid) {
        this.mCid = mCid;
    }

    public String getTeacherId() {
        return mTeacherId;
    }

    public void setTeacherId(String mTeacherId) {
        this.mTeacherId = mTeacherId;
    }

    public String getCreateTime() {
        return mCreatetime;
    }

    public void setCreateTime(String mCreatetime) {
        this.mCreatetime = mCreatetime;
    }

    public String getIsUrge() {
        return mIsUrge;
    }

    public void setIsUrge(String mIsUrge) {
        this.mIsUrge = mIsUrge;
    }

    public String getTeacherName() {
        return mTeacherName;
    }

    public void setTeacherName(String mTeacherName) {
        this.mTeacherName = mTeacherName;
    }

    /**
     * Copies each getter result as it is, so a field that is null on the Notice stays null here.
     * The notice itself must not be null, or the first getter call throws NullPointerException.
     */
    public NoticeVm(Notice notice) {
        this.mId = notice.getId();
        this.mTitle = notice.getTitle();
        this.mTeacherId = notice.getTeacherId();
        this.mClasses = notice.getClasses();
        this.mContent = notice.getContent();
        this.mCreatetime = notice.getCreateTime();
        this.mIsUrge = notice.getIsUrge();
        this.mCid = notice.getCid();
        this.mTeacherName = notice.getTeacherName();
    }

    @Override
    public String toString() {
        // Builds a one-line dump of all nine fields, notice content included, with each value in
        // single quotes and null fields printed as null.
        return "NoticeVm{" +
                "mId='" + mId + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mTeacherId='" + mTeacherId + '\'' +
                ", mClasses='" + mClasses + '\'' +
                ", mContent='" + mContent + '\'' +
                ", mCreatetime='" + mCreatetime + '\'' +
                ", mIsUrge='" + mIsUrge + '\'' +
                ", mCid='" + mCid + '\'' +
                ", mTeacherName='" + mTeacherName + '\'' +
                '}';
    }


    /**
     * Reads the nine strings in exactly the order writeToParcel writes them: id, title, teacher
     * ID, classes, content, create time, urge flag, class ID, teacher name. If one method is
     * reordered without the other, values land silently in the wrong field; for example, the title
     * would end up in mId.
     */
    protected NoticeVm(Parcel in) {
        mId = in.readString();
        mTitle = in.readString();
        mTeacherId = in.readString();
        mClasses = in.readString();
        mContent = in.readString();
        mCreatetime = in.readString();
        mIsUrge = in.readString();
        mCid = in.readString();
        mTeacherName = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero says the parcel carries no special objects such as file descriptors, because only
        // strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so unset fields also survive the round trip as null.
        dest.writeString(mId);
        dest.writeString(mTitle);
        dest.writeString(mTeacherId);
        dest.writeString(mClasses);
        dest.writeString(mContent);
        dest.writeString(mCreatetime);
        dest.writeString(mIsUrge);
        dest.writeString(mCid);
        dest.writeString(mTeacherName);
    }

    /**
     * The platform looks up this public static field by the name CREATOR to rebuild instances.
     * newArray only allocates an array whose slots are all null.
     */
    public static final Creator<NoticeVm> CREATOR = new Creator<NoticeVm>() {
        @Override
        public NoticeVm createFromParcel(Parcel in) {
            return new NoticeVm(in);
        }

        @Override
        public NoticeVm[] newArray(int size) {
            return new NoticeVm[size];
        }
    };
}

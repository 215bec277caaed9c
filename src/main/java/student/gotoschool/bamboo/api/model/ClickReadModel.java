/*
 * A page model read from JSON and passed between screens as a Parcelable, with its sentences
 * nested as observable Answer objects. Bound views update when a recording path changes. Each
 * Parcel constructor reads fields in exactly the order its writeToParcel writes them. Size and
 * Point travel as two-element string arrays that are turned back into objects by their from
 * methods.
 */
package student.gotoschool.bamboo.api.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * A click-read page: its picture, its sentences (answer) with their regions on the picture, and
 * the evaluation counters read from the first page. info is filled on the device before submit.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClickReadModel implements Parcelable {
    private String id;
    private String img;
    private int evaluatingNum;
    private int evaluating;
    private String score;
    private String info;
    private ArrayList<Answer> answer;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getEvaluatingNum() {
        return evaluatingNum;
    }

    public int getEvaluating() {
        return evaluating;
    }

    public String getScore() {
        return score;
    }

    public String getInfo() {
        return info;
    }

    /**
     * info is the only page field with a setter. It is written into the parcel, so a value set on
     * the device survives passing the page to another screen.
     */
    public void setInfo(String info) {
        this.info = info;
    }

    public ArrayList<Answer> getAnswer() {
        return answer;
    }

    public ClickReadModel() {
    }

    /**
     * Reads id, img, evaluatingNum, evaluating, score, info, answer, mirroring writeToParcel.
     * Swapping two reads would shift every later value.
     */
    protected ClickReadModel(Parcel in) {
        id = in.readString();
        img = in.readString();
        evaluatingNum = in.readInt();
        evaluating = in.readInt();
        score = in.readString();
        info = in.readString();
        // Each Answer is rebuilt through Answer.CREATOR, the counterpart of writeTypedList. A null
        // list written there reads back as null.
        answer = in.createTypedArrayList(Answer.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(img);
        dest.writeInt(evaluatingNum);
        dest.writeInt(evaluating);
        dest.writeString(score);
        dest.writeString(info);
        dest.writeTypedList(answer);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires a static field named CREATOR to rebuild pages, and arrays of pages, from
     * a Parcel.
     */
    public static final Creator<ClickReadModel> CREATOR = new Creator<ClickReadModel>() {
        @Override
        public ClickReadModel createFromParcel(Parcel source) {
            return new ClickReadModel(source);
        }

        @Override
        public ClickReadModel[] newArray(int size) {
            return new ClickReadModel[size];
        }
    };

    /**
     * One sentence of a page; its region is point1..point2 in the pixels of an image of size
     * imgInfo. Property ids (no BR here) are DataBinderMapperImpl's: 15 nullPath, 34 userSoundsPath.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Answer extends BaseObservable implements Parcelable {
        private String english;
        private String china;
        private int longOrShort;
        private String url;
        private String answerUrl;
        private int score;
        private String userSoundsPath;
        private String userSoundsUrl;
        private Size imgInfo;
        private Point point1;
        private Point point2;

        public String getEnglish() {
            return english;
        }

        public String getChina() {
            return china;
        }

        public int getLongOrShort() {
            return longOrShort;
        }

        public String getUrl() {
            return url;
        }

        @Bindable
        public String getAnswerUrl() {
            return answerUrl;
        }

        public int getScore() {
            return score;
        }

        /**
         * Changes only the field; score is not a bindable property here.
         */
        public void setScore(int score) {
            this.score = score;
        }

        @Bindable
        public String getUserSoundsPath() {
            return userSoundsPath;
        }

        /**
         * Both ids are notified because isNullPath is derived from the path. For example, setting
         * "a.mp3" after null changes userSoundsPath and flips isNullPath from true to false.
         */
        public void setUserSoundsPath(String userSoundsPath) {
            this.userSoundsPath = userSoundsPath;
            notifyPropertyChanged(34);
            notifyPropertyChanged(15);
        }

        @Bindable
        public boolean isNullPath() {
            // A null path and "" both count as having no recording.
            return userSoundsPath == null || userSoundsPath.isEmpty();
        }

        public String getUserSoundsUrl() {
            return userSoundsUrl;
        }

        public void setUserSoundsUrl(String userSoundsUrl) {
            this.userSoundsUrl = userSoundsUrl;
        }

        public Size getImgInfo() {
            return imgInfo;
        }

        public Point getPoint1() {
            return point1;
        }

        public Point getPoint2() {
            return point2;
        }

        public Answer() {
        }

        /**
         * Same order as writeToParcel, with the three string arrays read last.
         */
        protected Answer(Parcel in) {
            english = in.readString();
            china = in.readString();
            longOrShort = in.readInt();
            url = in.readString();
            answerUrl = in.readString();
            score = in.readInt();
            userSoundsPath = in.readString();
            userSoundsUrl = in.readString();
            // Size.from turns a null array, written for a missing imgInfo, back into null.
            imgInfo = Size.from(in.createStringArray());
            point1 = Point.from(in.createStringArray());
            point2 = Point.from(in.createStringArray());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(english);
            dest.writeString(china);
            dest.writeInt(longOrShort);
            dest.writeString(url);
            dest.writeString(answerUrl);
            dest.writeInt(score);
            dest.writeString(userSoundsPath);
            dest.writeString(userSoundsUrl);
            // Each pair is written as a two-element array, or as null when the object is missing.
            // For example, w "750" and h "1000" become {"750","1000"}, which Size.from reads back
            // as w "750" and h "1000".
            dest.writeStringArray(imgInfo == null ? null : new String[]{imgInfo.w, imgInfo.h});
            dest.writeStringArray(point1 == null ? null : new String[]{point1.x, point1.y});
            dest.writeStringArray(point2 == null ? null : new String[]{point2.x, point2.y});
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Answer> CREATOR = new Creator<Answer>() {
            @Override
            public Answer createFromParcel(Parcel source) {
                return new Answer(source);
            }

            @Override
            public Answer[] newArray(int size) {
                return new Answer[size];
            }
        };
    }

    /**
     * Width and height of the picture the points refer to, as numeric texts.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Size {
        private String w;
        private String h;

        public String getW() {
            return w;
        }

        public String getH() {
            return h;
        }

        /**
         * Takes index 0 as width and index 1 as height. A null array gives null, and an array
         * shorter than two throws ArrayIndexOutOfBoundsException.
         */
        static Size from(String[] wh) {
            if (wh == null) {
                return null;
            }
            Size size = new Size();
            // The fields are set directly because Size has no setters. from is package-private and
            // is used by Answer's Parcel constructor.
            size.w = wh[0];
            size.h = wh[1];
            return size;
        }
    }

    /**
     * A corner of a sentence region, as numeric texts.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Point {
        private String x;
        private String y;

        public String getX() {
            return x;
        }

        public String getY() {
            return y;
        }

        /**
         * Takes index 0 as x and index 1 as y, with the same null and length rules as Size.from.
         */
        static Point from(String[] xy) {
            if (xy == null) {
                return null;
            }
            Point point = new Point();
            point.x = xy[0];
            point.y = xy[1];
            return point;
        }
    }
}

/*
 * Holds a list of ClickReadModel entries parsed from the response's "data" array, and lets the
 * whole result move between Android components as a Parcelable. The list is written with
 * writeTypedList and read back with createTypedArrayList through ClickReadModel.CREATOR. Any field
 * added to the parcel must be written and read in the same order on both sides.
 */
package student.gotoschool.bamboo.api.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import student.gotoschool.bamboo.api.model.ClickReadModel;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClickReadQuestResult extends RequestResult implements Parcelable {
    @JsonProperty("data")
    private ArrayList<ClickReadModel> list;

    public ArrayList<ClickReadModel> getList() {
        return list;
    }

    public void setList(ArrayList<ClickReadModel> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the list is written here, so values held by RequestResult are not carried into a result
     * rebuilt from a parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    public ClickReadQuestResult() {
    }

    protected ClickReadQuestResult(Parcel in) {
        this.list = in.createTypedArrayList(ClickReadModel.CREATOR);
    }

    /**
     * Android uses this to rebuild single instances and arrays of this type from a parcel.
     */
    public static final Parcelable.Creator<ClickReadQuestResult> CREATOR = new Parcelable.Creator<ClickReadQuestResult>() {
        @Override
        public ClickReadQuestResult createFromParcel(Parcel source) {
            return new ClickReadQuestResult(source);
        }

        @Override
        public ClickReadQuestResult[] newArray(int size) {
            return new ClickReadQuestResult[size];
        }
    };

    @Override
    public String toString() {
        return "ClickReadQuestResult{" +
                "list=" + list +
                '}';
    }
}

/*
 * Maps a response whose "data" array holds RecordModel entries into an ArrayList, skipping
 * undeclared keys; the list is null when "data" is absent.
 */
package student.gotoschool.bamboo.api.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import student.gotoschool.bamboo.api.model.RecordModel;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecordQuestResult extends RequestResult {
    @JsonProperty("data")
    private ArrayList<RecordModel> list;

    public ArrayList<RecordModel> getList() {
        return list;
    }

    public void setList(ArrayList<RecordModel> list) {
        this.list = list;
    }
}

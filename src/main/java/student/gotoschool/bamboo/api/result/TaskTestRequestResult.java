/*
 * Maps a response whose "data" array holds TaskTestModel entries into the list field, skipping
 * unknown keys; the list stays null when "data" is missing.
 */
package student.gotoschool.bamboo.api.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import student.gotoschool.bamboo.api.model.TaskTestModel;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TaskTestRequestResult extends RequestResult {
    @JsonProperty("data")
    private ArrayList<TaskTestModel> list;

    public ArrayList<TaskTestModel> getList() {
        return list;
    }

    public void setList(ArrayList<TaskTestModel> list) {
        this.list = list;
    }
}

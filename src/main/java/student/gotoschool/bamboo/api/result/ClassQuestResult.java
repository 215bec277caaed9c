/*
 * Maps a response whose "data" array holds ClassModel entries into an ArrayList, ignoring
 * undeclared keys; the list stays null when the response has no "data" key.
 */
package student.gotoschool.bamboo.api.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import student.gotoschool.bamboo.api.model.ClassModel;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClassQuestResult extends RequestResult {
    @JsonProperty("data")
    private ArrayList<ClassModel> list;

    public ArrayList<ClassModel> getList() {
        return list;
    }

    public void setList(ArrayList<ClassModel> list) {
        this.list = list;
    }
}

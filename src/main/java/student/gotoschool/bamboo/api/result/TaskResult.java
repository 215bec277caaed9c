/*
 * Maps a response whose "data" array holds GradeResult entries into an ArrayList; keys the type
 * does not declare are ignored rather than rejected.
 */
package student.gotoschool.bamboo.api.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TaskResult extends RequestResult {
    @JsonProperty("data")
    private ArrayList<GradeResult> list;

    public ArrayList<GradeResult> getList() {
        return list;
    }

    public void setList(ArrayList<GradeResult> list) {
        this.list = list;
    }
}

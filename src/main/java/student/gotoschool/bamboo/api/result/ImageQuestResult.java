/*
 * Maps a response whose "data" array lists ImageInfo entries into an ArrayList, ignoring unknown
 * keys; the list is null when "data" is absent.
 */
package student.gotoschool.bamboo.api.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import student.gotoschool.bamboo.api.model.ImageInfo;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ImageQuestResult extends RequestResult {
    @JsonProperty("data")
    private ArrayList<ImageInfo> list;

    public ArrayList<ImageInfo> getList() {
        return list;
    }

    public void setList(ArrayList<ImageInfo> list) {
        this.list = list;
    }
}

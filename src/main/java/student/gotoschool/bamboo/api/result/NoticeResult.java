package student.gotoschool.bamboo.api.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import student.gotoschool.bamboo.api.model.Notice;

/**
 * Notices of the user's classes, newest first, under the key data.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NoticeResult extends RequestResult {
    @JsonProperty("data")
    private ArrayList<Notice> list;

    public ArrayList<Notice> getList() {
        return list;
    }
}

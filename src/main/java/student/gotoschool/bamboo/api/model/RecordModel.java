package student.gotoschool.bamboo.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One row of the study record: what was done, its score and when.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecordModel {
    private String title;
    private String score;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getScore() {
        return score;
    }

    public String getCreateTime() {
        return createTime;
    }
}

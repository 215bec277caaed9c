/*
 * A notice read from JSON. Each field is text kept as sent and read through its getter, with no
 * setters.
 */
package student.gotoschool.bamboo.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Keys in the reply that match no field are skipped instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Notice {
    private String id;
    private String title;
    private String teacherId;
    private String classes;
    private String content;
    private String createTime;
    private String isUrge;
    private String cid;
    private String teacherName;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getClasses() {
        return classes;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsUrge() {
        return isUrge;
    }

    public String getCid() {
        return cid;
    }

    public String getTeacherName() {
        return teacherName;
    }
}

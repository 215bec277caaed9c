/*
 * A read-only profile read from JSON. Every field is text, including the counters, and school
 * lists School entries that each name a school, a class and a teacher.
 */
package student.gotoschool.bamboo.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * The profile from user_info. sex is "1" or "0"; time, stars and excellent are texts shown as
 * they are; school lists the classes the user joined.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonInfo {
    private String username;
    private String englishName;
    private String sex;
    private String birthday;
    private String mobile;
    private String avatar;
    private String time;
    private String stars;
    private String excellent;
    /**
     * Stays null when the reply has no school key, because the field has no initial value. An
     * empty array gives an empty list.
     */
    private ArrayList<School> school;

    public String getUsername() {
        return username;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTime() {
        return time;
    }

    public String getStars() {
        return stars;
    }

    public String getExcellent() {
        return excellent;
    }

    public ArrayList<School> getSchool() {
        return school;
    }

    /**
     * Unknown keys inside each school entry are skipped, as for the outer profile.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class School {
        private String schoolName;
        private String className;
        private String teacherName;

        public String getSchoolName() {
            return schoolName;
        }

        public String getClassName() {
            return className;
        }

        public String getTeacherName() {
            return teacherName;
        }
    }
}

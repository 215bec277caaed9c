/*
 * The logged-in user read from JSON. Every field, uid included, is text exposed through a getter
 * with no setter, so a Student changes only by parsing a new one.
 */
package student.gotoschool.bamboo.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The user returned by login and register. token is AES-encrypted; school is a plain name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Student {
    private String uid;
    private String token;
    private String username;
    private String englishName;
    private String avatar;
    private String school;
    /**
     * sex stays text here, unlike the int fields of other models.
     */
    private String sex;
    private String birthday;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSchool() {
        return school;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }
}

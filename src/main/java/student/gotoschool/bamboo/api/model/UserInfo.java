package student.gotoschool.bamboo.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The user after a profile change; the rest of the reply's keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfo {
    private String username;
    private String englishName;
    private String avatar;

    public String getUsername() {
        return username;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getAvatar() {
        return avatar;
    }
}

/*
 * Reply to a profile change: the envelope from RequestResult plus the updated user read from data.
 */
package student.gotoschool.bamboo.api.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import student.gotoschool.bamboo.api.model.UserInfo;

/**
 * Keys other than code, message and data are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfoQuestResult extends RequestResult {
    /**
     * The updated user, under the key data.
     */
    @JsonProperty("data")
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }
}

/*
 * Maps a response whose "data" object holds one PersonInfo into the info field; keys that neither
 * this class nor RequestResult declares are skipped.
 */
package student.gotoschool.bamboo.api.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import student.gotoschool.bamboo.api.model.PersonInfo;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonInfoQuestResult extends RequestResult {
    @JsonProperty("data")
    private PersonInfo info;

    public PersonInfo getInfo() {
        return info;
    }

    public void setInfo(PersonInfo info) {
        this.info = info;
    }
}

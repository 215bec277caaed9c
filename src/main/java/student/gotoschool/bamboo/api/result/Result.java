package student.gotoschool.bamboo.api.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A reply whose user-facing text is under the key result.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Result extends RequestResult {
    private String result;

    public String getResult() {
        return result;
    }
}

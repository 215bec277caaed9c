/*
 * Maps a response whose "data" object is a single NewsResult into the result field; other
 * undeclared keys are ignored.
 */
package student.gotoschool.bamboo.api.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsRequestResult extends RequestResult{
    @JsonProperty("data")
    private NewsResult result;

    public NewsResult getResult() {
        return result;
    }

    public void setResult(NewsResult result) {
        this.result = result;
    }
}

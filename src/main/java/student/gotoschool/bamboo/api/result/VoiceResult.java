package student.gotoschool.bamboo.api.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The url under which the server keeps an uploaded recording, under data.url.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VoiceResult extends RequestResult {
    private Data data;

    public Data getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}

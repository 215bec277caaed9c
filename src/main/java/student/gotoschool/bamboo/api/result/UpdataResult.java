/*
 * Update reply: the envelope from RequestResult plus a nested Data object holding url and intro as
 * text.
 */
package student.gotoschool.bamboo.api.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Update info: data holds the APK url and the release notes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdataResult extends RequestResult {
    /**
     * Stays null when the reply has no data key, so check getData before reading url or intro.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        private String url;
        private String intro;

        public String getUrl() {
            return url;
        }

        public String getIntro() {
            return intro;
        }
    }
}

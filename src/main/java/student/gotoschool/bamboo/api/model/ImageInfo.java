/*
 * Holds one banner picture's url read from JSON; unknown keys are skipped.
 */
package student.gotoschool.bamboo.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A banner picture.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ImageInfo {
    private String url;

    public String getUrl() {
        return url;
    }
}

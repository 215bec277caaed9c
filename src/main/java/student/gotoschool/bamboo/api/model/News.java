package student.gotoschool.bamboo.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A news item: url is the page opened on a tap, img its picture.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class News {
    private String title;
    private String createTime;
    private String url;
    private String img;

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }
}

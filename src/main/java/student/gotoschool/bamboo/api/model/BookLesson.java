package student.gotoschool.bamboo.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * A book with its catalog: each Lesson of list opens its click-read pages.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BookLesson {
    private String id;
    private String title;
    private String img;
    private String content;
    private ArrayList<Lesson> list;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<Lesson> getList() {
        return list;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Lesson {
        private String id;
        private String title;
        private String img;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }
}

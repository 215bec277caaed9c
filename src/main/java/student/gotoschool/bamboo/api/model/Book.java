/*
 * A series read from JSON, with its books nested as BookInfo. BookLesson.Lesson and
 * CategoryQuestResult.Category extend BookInfo and so reuse its id/title/img shape.
 */
package student.gotoschool.bamboo.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * A book series (its id opens the series' book list) with its first books under data.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Book {
    private String id;
    private String title;
    /**
     * Stays null when the reply has no data key, because the field has no initial value.
     */
    private ArrayList<BookInfo> data;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<BookInfo> getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BookInfo {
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

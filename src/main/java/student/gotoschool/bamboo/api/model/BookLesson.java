package student.gotoschool.bamboo.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * A book with its catalog: each Lesson of list opens its click-read pages.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BookLesson {
    private String title;
    private String img;
    private String content;
    private ArrayList<Lesson> list;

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

    /**
     * Has the keys of a book: id, title, img.
     */
    public static class Lesson extends Book.BookInfo {
    }
}

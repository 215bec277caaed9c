package student.gotoschool.bamboo.api.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import student.gotoschool.bamboo.api.model.Book;

/**
 * The study categories; each opens the book list of its id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoryQuestResult extends RequestResult {
    @JsonProperty("data")
    private ArrayList<Category> list;

    public ArrayList<Category> getList() {
        return list;
    }

    /**
     * Has the keys of a book: id, title, img.
     */
    public static class Category extends Book.BookInfo {
    }
}

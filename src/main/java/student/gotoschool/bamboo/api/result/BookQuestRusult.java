/*
 * A series list reply: code and message come from RequestResult, and the series array is read from
 * data into list.
 */
package student.gotoschool.bamboo.api.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import student.gotoschool.bamboo.api.model.Book;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookQuestRusult extends RequestResult {
    @JsonProperty("data")
    private ArrayList<Book> list;

    public ArrayList<Book> getList() {
        return list;
    }
}

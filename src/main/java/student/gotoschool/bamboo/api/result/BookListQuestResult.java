/*
 * Maps a JSON response whose "data" value is an array of BookLesson.Lesson entries into an
 * ArrayList; keys without a matching field are ignored instead of failing deserialization.
 */
package student.gotoschool.bamboo.api.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import student.gotoschool.bamboo.api.model.BookLesson;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookListQuestResult extends RequestResult {
    @JsonProperty("data")
    private ArrayList<BookLesson.Lesson> list;

    public ArrayList<BookLesson.Lesson> getList() {
        return list;
    }

    public void setList(ArrayList<BookLesson.Lesson> list) {
        this.list = list;
    }
}

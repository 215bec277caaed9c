/*
 * Maps a JSON response whose "data" object holds a single BookLesson into the model field; keys
 * that neither this class nor RequestResult declares are skipped.
 */
package student.gotoschool.bamboo.api.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import student.gotoschool.bamboo.api.model.BookLesson;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookLessonQuestResult extends RequestResult {
    @JsonProperty("data")
    private BookLesson model;

    public BookLesson getModel() {
        return model;
    }

    public void setModel(BookLesson model) {
        this.model = model;
    }
}

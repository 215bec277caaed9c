package student.gotoschool.bamboo.api.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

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

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Category {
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

package student.gotoschool.bamboo.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A class of the user's school that has school books.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClassModel {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

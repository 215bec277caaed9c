package student.gotoschool.bamboo.api.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

import student.gotoschool.bamboo.api.model.TaskModel;

/**
 * The tasks of one class: its id (cid), its name and its task list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GradeResult {
    private String cid;
    private String name;
    private ArrayList<TaskModel> list;

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public ArrayList<TaskModel> getList() {
        return list;
    }
}

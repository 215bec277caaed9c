package student.gotoschool.bamboo.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A task (paper). isAnswer: 1 finished, 2 pending, 3 overdue. listenRead: 0 a choice test,
 * otherwise listen-read. isCorrect 1 means the teacher graded it (studentScore out of 100).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TaskModel {
    private String id;
    private String title;
    private int isAnswer;
    private int listenRead;
    private String totalNum;
    private String completeNum;
    private int isCorrect;
    private int studentScore;
    private String closingTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIsAnswer() {
        return isAnswer;
    }

    public int getListenRead() {
        return listenRead;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getCompleteNum() {
        return completeNum;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public int getStudentScore() {
        return studentScore;
    }

    public String getClosingTime() {
        return closingTime;
    }
}

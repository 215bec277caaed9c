/*
 * A plain holder that pairs a sort value with an answer audio string. The empty constructor and
 * the setters fill it field by field, and toString prints both values inside braces.
 */
package student.gotoschool.bamboo.ui.discover.vm;

public class TaskAnswerInfo {
    private String sort;
    private String answer_audio;
    public TaskAnswerInfo() {

    }
    public String getSort() {
        return sort;
    }
    public void setSort(String sort) {
        this.sort = sort;
    }
    public String getAnswer_audio() {
        return answer_audio;
    }
    public void setAnswer_audio(String answer_audio) {
        this.answer_audio = answer_audio;
    }

    @Override
    public String toString() {
        return "{" +
                "sort='" + sort + '\'' +
                ", answer_audio='" + answer_audio + '\'' +
                '}';
    }
}

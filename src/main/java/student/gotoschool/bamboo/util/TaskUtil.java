package student.gotoschool.bamboo.util;

public class TaskUtil {
    /**
     * The label of a task's isAnswer: 1 done, 2 to do, 3 overdue; anything else is blank.
     */
    public static String getStatue(int isAnswer) {
        switch (isAnswer) {
            case 1:
                return "已完成";
            case 2:
                return "待完成";
            case 3:
                return "超时";
            default:
                return "";
        }
    }
}

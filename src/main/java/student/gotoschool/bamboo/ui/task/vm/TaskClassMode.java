/*
 * Models a class-and-task list: a response code and message wrap a list of ClassListEntity, and
 * each class holds its own list of TaskListEntity. The type and isExpand fields let a list show an
 * entry as a parent or child row and record whether it is open. Each nested list is stored and
 * returned as the same object, with no copying or null checks.
 */
package student.gotoschool.bamboo.ui.task.vm;

import java.util.List;

public class TaskClassMode {

    /**
     * Values for type; an int defaults to 0, so a new instance counts as PARENT_ITEM until setType
     * is called.
     */
    public static final  int PARENT_ITEM = 0;
    public static final  int CHILD_ITEM = 1;
    //父类 还是子类
    private int type;
    //是否被展开
    private boolean isExpand;

    private int code;
    private String message;
    private List<ClassListEntity> classList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Writes isExpand, which starts false, so an entry stays collapsed until this is called with
     * true.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setClassList(List<ClassListEntity> classList) {
        this.classList = classList;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ClassListEntity> getClassList() {
        return classList;
    }

    /**
     * Static nested, so it can be built without a TaskClassMode instance, unlike
     * RankMode.RanklistEntity.
     */
    public static class ClassListEntity {

        private String classUrl;
        private String className;
        /**
         * Numeric id, unlike the string code on each task.
         */
        private int id;
        private List<TaskListEntity> taskList;

        public void setClassUrl(String classUrl) {
            this.classUrl = classUrl;
        }

        public void setTaskList(List<TaskListEntity> taskList) {
            this.taskList = taskList;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getClassUrl() {
            return classUrl;
        }

        public List<TaskListEntity> getTaskList() {
            return taskList;
        }

        public String getClassName() {
            return className;
        }

        public int getId() {
            return id;
        }

        /**
         * Every task field, including star and personNum, is a string; callers that need numbers
         * must parse them, and a null value passes straight through the getters.
         */
        public static class TaskListEntity {

            private String code;
            private String star;
            private String remark;
            private String taskName;
            private String state;
            private String personNum;

            public void setCode(String code) {
                this.code = code;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setPersonNum(String personNum) {
                this.personNum = personNum;
            }

            public String getCode() {
                return code;
            }

            public String getStar() {
                return star;
            }

            public String getRemark() {
                return remark;
            }

            public String getTaskName() {
                return taskName;
            }

            public String getState() {
                return state;
            }

            public String getPersonNum() {
                return personNum;
            }
        }
    }
}

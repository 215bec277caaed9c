package student.gotoschool.bamboo.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A question of a test; type (1-7) picks its layout. answer, studentAnswer and isRight ("1" right,
 * "2" wrong) come only with a review.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TaskTestModel {
    private int id;
    private int type;
    private TestTitle title;
    private TestQuestion options;
    private String answer;
    private String studentAnswer;
    private String isRight;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public TestTitle getTitle() {
        return title;
    }

    public TestQuestion getOptions() {
        return options;
    }

    public String getAnswer() {
        return answer;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public String getIsRight() {
        return isRight;
    }

    /**
     * The stem of a question; each option has the same three fields.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TestTitle {
        private String title;
        private String img;
        private String music;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getMusic() {
            return music;
        }
    }

    /**
     * The options, under the keys "A" to "D".
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TestQuestion {
        @JsonProperty("A")
        private TestTitle a;
        @JsonProperty("B")
        private TestTitle b;
        @JsonProperty("C")
        private TestTitle c;
        @JsonProperty("D")
        private TestTitle d;

        public TestTitle getA() {
            return a;
        }

        public TestTitle getB() {
            return b;
        }

        public TestTitle getC() {
            return c;
        }

        public TestTitle getD() {
            return d;
        }
    }
}

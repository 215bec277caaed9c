/*
 * Maps a response that nests a second envelope. The outer "data" object becomes StudentRes, which
 * has its own code and message and an inner "data" object holding the Student. Callers reach the
 * student through getRes().getStudent(), so both levels must be checked for null.
 */
package student.gotoschool.bamboo.api.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import student.gotoschool.bamboo.api.model.Student;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StudentResult extends RequestResult {
    @JsonProperty("data")
    private StudentRes res;

    public StudentRes getRes() {
        return res;
    }

    public void setRes(StudentRes res) {
        this.res = res;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public class StudentRes {
        /**
         * code and message bind to JSON keys of the same names through their setters, separately
         * from any fields of the outer RequestResult.
         */
        private int code;
        private String message;
        @JsonProperty("data")
        private Student student;

        public Student getStudent() {
            return student;
        }

        public void setStudent(Student student) {
            this.student = student;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}

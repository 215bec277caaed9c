/*
 * Base of the reply types. Subclasses add their own payload fields and inherit code and message.
 */
package student.gotoschool.bamboo.api.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The envelope of every reply: code (200 ok, 401 lost session) and message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RequestResult {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Gives, for example, RequestResult{code=200, message='ok'}; subclass payloads are left
        // out.
        return "RequestResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}

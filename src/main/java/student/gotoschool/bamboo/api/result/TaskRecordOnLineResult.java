/*
 * A reply that carries only the envelope's code and message.
 */
package student.gotoschool.bamboo.api.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TaskRecordOnLineResult extends RequestResult {
}

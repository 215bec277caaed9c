/*
 * Reply to a listen-read submission, with the score kept as text.
 */
package student.gotoschool.bamboo.api.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The score of a submitted listen-read test, under data.score.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoreResult extends RequestResult {
    /**
     * Stays null when the reply has no data object, so check it before calling getScore.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        private String score;

        public String getScore() {
            return score;
        }
    }
}

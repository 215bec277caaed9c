// Stand-in for the iFlytek speech SDK (com.iflytek.cloud.EvaluatorResult): the evaluation's result
// document.
package com.iflytek.cloud;

public class EvaluatorResult {
    private final String resultString;

    public EvaluatorResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}

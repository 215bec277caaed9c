// Stand-in for the iFlytek speech SDK (com.iflytek.cloud.InitListener): the type of
// SpeechEvaluator.createEvaluator's listener, which this app passes as null.
package com.iflytek.cloud;

public interface InitListener {
}

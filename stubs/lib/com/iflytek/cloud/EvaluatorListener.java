// Stand-in for the iFlytek speech SDK (com.iflytek.cloud.EvaluatorListener): the callbacks of one
// evaluation, all on the main thread.
package com.iflytek.cloud;

import android.os.Bundle;

public interface EvaluatorListener {
    void onResult(EvaluatorResult result, boolean isLast);

    /**
     * volume 0..30; data is the audio just recorded (16 kHz, 16-bit mono PCM).
     */
    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}

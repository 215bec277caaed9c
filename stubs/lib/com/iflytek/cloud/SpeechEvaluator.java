// Stand-in for the iFlytek cloud speech evaluator (com.iflytek.cloud.SpeechEvaluator): records from the
// microphone (silence where there is none), and on stopEvaluating writes the recording as a WAV file
// to the "ise_audio_path" parameter and answers onResult with
// <FinalResult><ret value=".."/><total_score value=".."/></FinalResult>, the score (0..5) computed
// from how much of the recording is speech against the length of the reference text.
package com.iflytek.cloud;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SpeechEvaluator {
    private static final int SAMPLE_RATE = 16000;
    /** 20 ms of samples. */
    private static final int FRAME = SAMPLE_RATE / 50;
    /** A frame this loud (RMS of 16-bit samples) counts as speech. */
    private static final int SPEECH_RMS = 500;
    /** Speech expected for one word of the reference text: 0.4 s. */
    private static final int FRAMES_PER_WORD = 20;
    /** The engine heard no speech; the score is still given. */
    private static final int RET_NO_AUDIO = 28673;
    private static final int ERROR_FILE_ACCESS = 14002;

    private final Map<String, String> mParams = new HashMap<>();
    private Session mSession;

    private SpeechEvaluator() {
    }

    public static SpeechEvaluator createEvaluator(Context context, InitListener listener) {
        return new SpeechEvaluator();
    }

    public boolean setParameter(String key, String value) {
        mParams.put(key, value);
        return true;
    }

    /**
     * Cancels a running evaluation and starts recording for the reference text.
     */
    public int startEvaluating(String text, String params, EvaluatorListener listener) {
        cancel();
        mSession = new Session(text, mParams.get("ise_audio_path"), listener);
        new Thread(mSession, "ise-evaluator").start();
        return 0;
    }

    /**
     * Ends the recording; the file and the result follow.
     */
    public void stopEvaluating() {
        if (mSession != null) {
            mSession.stopped = true;
        }
    }

    /**
     * Ends the evaluation with no file and no more callbacks.
     */
    public void cancel() {
        if (mSession != null) {
            mSession.cancelled = true;
            mSession = null;
        }
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    private static final class Session implements Runnable {
        private final String text;
        private final String audioPath;
        private final EvaluatorListener listener;
        private final Handler main = new Handler(Looper.getMainLooper());
        volatile boolean stopped;
        volatile boolean cancelled;

        Session(String text, String audioPath, EvaluatorListener listener) {
            this.text = text;
            this.audioPath = audioPath;
            this.listener = listener;
        }

        @Override
        public void run() {
            AudioRecord record = openMicrophone();
            deliver(new Runnable() {
                @Override
                public void run() {
                    listener.onBeginOfSpeech();
                }
            });
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            byte[] buffer = new byte[SAMPLE_RATE / 10 * 2];
            long start = System.nanoTime();
            while (!stopped && !cancelled) {
                int n = record != null ? record.read(buffer, 0, buffer.length) : 0;
                if (n <= 0) {
                    Arrays.fill(buffer, (byte) 0);
                    n = buffer.length;
                }
                pcm.write(buffer, 0, n);
                final byte[] chunk = Arrays.copyOf(buffer, n);
                final int volume = (int) Math.min(30, rms(chunk, 0, n / 2) * 30 / 8000);
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        listener.onVolumeChanged(volume, chunk);
                    }
                });
                // A source that does not block (or none at all) is held to real time.
                long ahead = pcm.size() * 1000L / (SAMPLE_RATE * 2) - (System.nanoTime() - start) / 1000000L;
                if (ahead > 0) {
                    try {
                        Thread.sleep(ahead);
                    } catch (InterruptedException e) {
                        stopped = true;
                    }
                }
            }
            if (record != null) {
                record.stop();
                record.release();
            }
            if (cancelled) {
                return;
            }
            deliver(new Runnable() {
                @Override
                public void run() {
                    listener.onEndOfSpeech();
                }
            });
            byte[] audio = pcm.toByteArray();
            try {
                writeWav(audioPath, audio);
            } catch (final IOException e) {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(new SpeechError(ERROR_FILE_ACCESS, "音频保存失败 " + e.getMessage()));
                    }
                });
                return;
            }
            final EvaluatorResult result = new EvaluatorResult(evaluate(text, audio));
            deliver(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(result, true);
                }
            });
        }

        private void deliver(final Runnable callback) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        callback.run();
                    }
                }
            });
        }

        private static AudioRecord openMicrophone() {
            try {
                int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT);
                AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(min, SAMPLE_RATE * 2));
                if (record.getState() == AudioRecord.STATE_INITIALIZED) {
                    record.startRecording();
                    return record;
                }
                record.release();
            } catch (RuntimeException e) {
                // No microphone or no permission: the session records silence.
            }
            return null;
        }
    }

    /**
     * RMS of count 16-bit little-endian samples starting at sample first.
     */
    private static double rms(byte[] pcm, int first, int count) {
        if (count <= 0) {
            return 0;
        }
        double sum = 0;
        for (int i = first; i < first + count; i++) {
            short sample = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
            sum += sample * sample;
        }
        return Math.sqrt(sum / count);
    }

    /**
     * The score is 5 x the share of the expected speech time that was spoken, lowered when the
     * speech runs over 1.5 times the expected time. ret is RET_NO_AUDIO when nothing was spoken.
     */
    private static String evaluate(String text, byte[] pcm) {
        int voiced = 0;
        for (int f = 0; f < pcm.length / 2 / FRAME; f++) {
            if (rms(pcm, f * FRAME, FRAME) >= SPEECH_RMS) {
                voiced++;
            }
        }
        int words = 0;
        for (String word : (text == null ? "" : text).split("\\s+")) {
            if (word.matches(".*[\\p{L}\\p{N}].*")) {
                words++;
            }
        }
        int expected = Math.max(1, words) * FRAMES_PER_WORD;
        float coverage = Math.min(voiced, expected) / (float) expected;
        float pace = voiced * 2 <= expected * 3 ? 1f : expected * 1.5f / voiced;
        float score = Math.round(500 * coverage * pace) / 100f;
        int ret = voiced == 0 ? RET_NO_AUDIO : 0;
        return "<FinalResult><ret value=\"" + ret + "\"/><total_score value=\"" + score + "\"/></FinalResult>";
    }

    private static void writeWav(String path, byte[] pcm) throws IOException {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Charset ascii = Charset.forName("US-ASCII");
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(ascii)).putInt(36 + pcm.length).put("WAVE".getBytes(ascii))
                .put("fmt ".getBytes(ascii)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(ascii)).putInt(pcm.length);
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(header.array());
            out.write(pcm);
        } finally {
            out.close();
        }
    }
}

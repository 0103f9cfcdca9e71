// Stand-in for the XS speech-scoring SDK's BaseSingEngine, which no registry serves: it records the
// microphone to a WAV file and scores the reference text from that recording (each word gets the
// share of voiced audio in its part of the recording), reporting through ResultListener.
package com.xs;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class BaseSingEngine {
    private static final String TAG = "BaseSingEngine";
    private static final int RATE = 16000;
    /** 20 ms of 16-bit mono audio */
    private static final int FRAME = RATE / 50 * 2;
    /** Frames louder than this RMS count as voiced */
    private static final int VOICED_RMS = 500;
    /** Time one word needs when read aloud */
    private static final int MS_PER_WORD = 350;
    private static final int MAX_RECORD_MS = 60000;

    /**
     * Receives the stages of a recording and its score. Called on the engine's thread.
     */
    public interface ResultListener {
        void onBegin();

        void onReady();

        void onUpdateVolume(int volume);

        void onFrontVadTimeOut();

        void onBackVadTimeOut();

        void onRecordingBuffer(byte[] buffer, int size);

        void onRecordLengthOut();

        void onRecordStop();

        /**
         * {"result":{"overall":"80","wavetime":"2300","details":[{"char":"hello","score":85}]},"audioUrl":"..."};
         * audioUrl is the recording without its ".wav" suffix.
         */
        void onResult(JSONObject result);

        /**
         * code 0 when the recording was scored, otherwise the failure.
         */
        void onEnd(int code, String message);

        void onPlayCompeleted();
    }

    private final Context context;
    private ResultListener listener;
    private String wavPath;
    /** Switch of the running recording; stop() turns it off */
    private AtomicBoolean recording;

    public BaseSingEngine(Context context) {
        this.context = context;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * Where the next recording is written; without one it goes to the cache folder.
     */
    public void setWavPath(String wavPath) {
        this.wavPath = wavPath;
    }

    /**
     * The file of the latest recording.
     */
    public String getWavPath() {
        return wavPath;
    }

    /**
     * Starts recording the reading of refText; stop() ends it and scores it.
     */
    public synchronized void start(final String refText) {
        stop();
        if (wavPath == null) {
            wavPath = new File(context.getCacheDir(), "sing_" + System.currentTimeMillis() + ".wav").getPath();
        }
        final String path = wavPath;
        final ResultListener l = listener;
        final AtomicBoolean flag = new AtomicBoolean(true);
        recording = flag;
        new Thread(new Runnable() {
            @Override
            public void run() {
                recordAndScore(refText == null ? "" : refText, path, flag, l);
            }
        }, TAG).start();
    }

    public synchronized void stop() {
        if (recording != null) {
            recording.set(false);
        }
    }

    private void recordAndScore(String refText, String path, AtomicBoolean flag, ResultListener l) {
        AudioRecord audioRecord = null;
        List<Integer> frameRms = new ArrayList<>();
        try {
            int min = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, FRAME * 4));
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IllegalStateException("AudioRecord not initialized");
            }
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            RandomAccessFile out = new RandomAccessFile(file, "rw");
            out.setLength(0);
            out.write(new byte[44]);
            if (l != null) l.onReady();
            audioRecord.startRecording();
            if (l != null) l.onBegin();
            byte[] frame = new byte[FRAME];
            long size = 0;
            while (flag.get()) {
                int n = audioRecord.read(frame, 0, frame.length);
                if (n <= 0) {
                    Thread.sleep(20);
                    continue;
                }
                out.write(frame, 0, n);
                size += n;
                int rms = rms(frame, n);
                frameRms.add(rms);
                if (l != null) {
                    l.onRecordingBuffer(frame, n);
                    l.onUpdateVolume(Math.min(100, rms * 400 / 32768));
                }
                if (size / (RATE * 2 / 1000) >= MAX_RECORD_MS) {
                    flag.set(false);
                    if (l != null) l.onRecordLengthOut();
                }
            }
            audioRecord.stop();
            out.seek(0);
            out.write(header(size));
            out.close();
            if (l != null) {
                l.onRecordStop();
                l.onResult(score(refText, frameRms, size, path));
                l.onEnd(0, "");
            }
        } catch (Exception e) {
            Log.e(TAG, "recording failed", e);
            if (l != null) l.onEnd(-1, "record failed: " + e.getMessage());
        } finally {
            if (audioRecord != null) audioRecord.release();
        }
    }

    /**
     * Each word of refText owns an equal slice of the recording and scores the share of voiced
     * frames in it; overall is the mean word score, lowered when the voiced time is shorter than
     * the words need.
     */
    private static JSONObject score(String refText, List<Integer> frameRms, long size, String path) throws Exception {
        String[] words = refText.replace('#', ' ').trim().split("\\s+");
        if (words.length == 1 && words[0].isEmpty()) {
            words = new String[0];
        }
        JSONArray details = new JSONArray();
        int frames = frameRms.size();
        int voiced = 0;
        for (int rms : frameRms) {
            if (rms > VOICED_RMS) voiced++;
        }
        int sum = 0;
        for (int i = 0; i < words.length; i++) {
            int from = frames * i / words.length;
            int to = frames * (i + 1) / words.length;
            int v = 0;
            for (int k = from; k < to; k++) {
                if (frameRms.get(k) > VOICED_RMS) v++;
            }
            int s = to > from ? v * 100 / (to - from) : 0;
            sum += s;
            JSONObject d = new JSONObject();
            d.put("char", words[i].replaceAll("^[^A-Za-z0-9']+|[^A-Za-z0-9']+$", ""));
            d.put("score", s);
            details.put(d);
        }
        int voicedMs = voiced * 20;
        int neededMs = Math.max(1, words.length * MS_PER_WORD);
        double coverage = Math.min(1.0, voicedMs / (double) neededMs);
        int overall = words.length == 0 ? 0 : (int) Math.round(sum / (double) words.length * coverage);
        JSONObject result = new JSONObject();
        result.put("overall", String.valueOf(overall));
        result.put("wavetime", String.valueOf(size / (RATE * 2 / 1000)));
        result.put("details", details);
        JSONObject json = new JSONObject();
        json.put("result", result);
        json.put("refText", refText);
        json.put("audioUrl", path.endsWith(".wav") ? path.substring(0, path.length() - 4) : path);
        return json;
    }

    private static int rms(byte[] data, int size) {
        double sum = 0;
        int count = 0;
        for (int i = 0; i + 1 < size; i += 2, count++) {
            int v = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
            sum += (double) v * v;
        }
        return count == 0 ? 0 : (int) Math.sqrt(sum / count);
    }

    private static byte[] header(long dataSize) {
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        putInt(h, 4, dataSize + 36);
        put(h, 8, "WAVE");
        put(h, 12, "fmt ");
        putInt(h, 16, 16);
        h[20] = 1;
        h[22] = 1;
        putInt(h, 24, RATE);
        putInt(h, 28, RATE * 2);
        h[32] = 2;
        h[34] = 16;
        put(h, 36, "data");
        putInt(h, 40, dataSize);
        return h;
    }

    private static void put(byte[] b, int off, String s) {
        for (int i = 0; i < s.length(); i++) b[off + i] = (byte) s.charAt(i);
    }

    private static void putInt(byte[] b, int off, long v) {
        for (int i = 0; i < 4; i++) b[off + i] = (byte) (v >> (8 * i));
    }
}

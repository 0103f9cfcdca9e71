package com.jalrevan;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.BRIMELOR.net.NetworkUtil;
import com.BRIMELOR.net.engine.Ihandler;
import com.bean.EvaRequestParamBean;
import com.bean.RecordConfigBean;
import com.callback.DSYRecordCallBack;

import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import me.dorbevo.talk.android.phone.utils.FileUtil;

/**
 * 评测录音机：按 RecordConfigBean 录下 PCM 存成 WAV，松手后把录音和评测参数交给评测服务器，
 * 录音的各阶段和评测结果经 DSYRecordCallBack 回调（在录音线程里回调）。
 * 服务器返回 EvaResultBean 的 JSON（{"code":0,"msg":"","data":{...}}），code 为 0 表示评测成功。
 */
public class EvaRecorder {
	private static final String TAG = "EvaRecorder";
	/**
	 * 配置里没有评测服务器地址时使用
	 */
	private static final String DEFAULT_SERVER_URL = "http://eval.app.example/v1/evaluate";

	private static EvaRecorder instance;

	private final Context context;
	private RecordConfigBean config;
	/**
	 * 当前这次录音的开关，stopRecord 把它关掉
	 */
	private AtomicBoolean recording;
	/**
	 * 同一时刻只有一个线程在录音
	 */
	private final Object recordLock = new Object();

	private EvaRecorder(Context context) {
		this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
	}

	/**
	 * 录音机只有一个，每次取用时换上新的配置
	 */
	public static synchronized EvaRecorder getInstance(Context context, RecordConfigBean config) {
		if (instance == null) {
			instance = new EvaRecorder(context);
		}
		instance.config = config;
		return instance;
	}

	/**
	 * 开始录音；上一次录音还没停时先停掉
	 *
	 * @param studyDataUuid 本次录音的 id，也是录音文件名
	 */
	public synchronized void startRecord(final String studyDataUuid, final EvaRequestParamBean paramBean, final DSYRecordCallBack callBack) {
		stopRecord();
		final RecordConfigBean cfg = config;
		final AtomicBoolean flag = new AtomicBoolean(true);
		recording = flag;
		new Thread(new Runnable() {
			@Override
			public void run() {
				File wav;
				synchronized (recordLock) {
					wav = record(studyDataUuid, cfg, flag, callBack);
				}
				if (wav != null) {
					evaluate(studyDataUuid, wav, paramBean, cfg, callBack);
				}
			}
		}, TAG).start();
	}

	/**
	 * 停止录音，录音线程随后把录音送去评测
	 */
	public synchronized void stopRecord() {
		if (recording != null) {
			recording.set(false);
		}
	}

	/**
	 * 停止录音并放弃这个录音机
	 */
	public void release() {
		stopRecord();
		synchronized (EvaRecorder.class) {
			if (instance == this) {
				instance = null;
			}
		}
	}

	/**
	 * 把 assets 里的文件复制到 destFilePath（目标已存在时不复制）
	 */
	public static void copyAssetFile(Context context, String sourceFilePath, String destFilePath) {
		if (new File(destFilePath).exists()) {
			return;
		}
		try {
			FileUtil.copySdcardFile(context.getAssets().open(sourceFilePath), destFilePath);
		} catch (Exception e) {
			Log.e(TAG, "copy asset failed: " + sourceFilePath, e);
		}
	}

	/**
	 * 录音直到 stopRecord；返回写好的 WAV 文件，录音机打不开时返回 null
	 */
	private File record(String uuid, RecordConfigBean cfg, AtomicBoolean flag, DSYRecordCallBack callBack) {
		int frequency = cfg.getRecordFrequency() > 0 ? cfg.getRecordFrequency() : 16000;
		int channels = cfg.getRecordChannels() == 2 ? 2 : 1;
		int bits = cfg.getRecordBits() == 8 ? 8 : 16;
		int interval = cfg.getRecordInterval() > 0 ? cfg.getRecordInterval() : 50;
		int channelConfig = channels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
		int encoding = bits == 8 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
		// 每个录音间隔的字节数，如 16000 Hz、单声道、16 位、50 ms 为 1600 字节
		int chunk = Math.max(frequency * channels * bits / 8 * interval / 1000, 2);
		File dir = new File(context.getCacheDir(), "eva");
		dir.mkdirs();
		File wav = new File(dir, (TextUtils.isEmpty(uuid) ? String.valueOf(System.currentTimeMillis()) : uuid) + ".wav");
		AudioRecord audioRecord = null;
		RandomAccessFile out = null;
		try {
			int minSize = AudioRecord.getMinBufferSize(frequency, channelConfig, encoding);
			audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, frequency, channelConfig, encoding, Math.max(minSize, chunk * 2));
			if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
				throw new IllegalStateException("AudioRecord not initialized");
			}
			callBack.dsyRecordInitialize();
			out = new RandomAccessFile(wav, "rw");
			out.setLength(0);
			out.write(new byte[44]);
			audioRecord.startRecording();
			callBack.dsyRecordStart(uuid, wav.getPath());
			byte[] buffer = new byte[chunk];
			long dataSize = 0;
			while (flag.get()) {
				int n = audioRecord.read(buffer, 0, buffer.length);
				if (n <= 0) {
					Thread.sleep(interval);
					continue;
				}
				out.write(buffer, 0, n);
				dataSize += n;
				callBack.dsyRecording(volume(buffer, n, bits));
			}
			audioRecord.stop();
			out.seek(0);
			out.write(wavHeader(dataSize, frequency, channels, bits));
			out.close();
			callBack.dsyRecordFinished();
			return wav;
		} catch (Exception e) {
			Log.e(TAG, "record failed", e);
			callBack.dsyRecordEvaError(-1, "录音失败", "", serverUrl(cfg));
			return null;
		} finally {
			if (audioRecord != null) {
				audioRecord.release();
			}
			if (out != null) {
				try {
					out.close();
				} catch (Exception ignored) {
				}
			}
		}
	}

	/**
	 * 把录音和评测参数发给评测服务器
	 */
	private void evaluate(String uuid, File wav, EvaRequestParamBean paramBean, RecordConfigBean cfg, DSYRecordCallBack callBack) {
		String url = serverUrl(cfg);
		try {
			byte[] audio = new byte[(int) wav.length()];
			RandomAccessFile in = new RandomAccessFile(wav, "r");
			in.readFully(audio);
			in.close();
			Map<String, String> params = new HashMap<>();
			params.put("recordId", uuid);
			params.put("token", cfg.getToken() == null ? "" : cfg.getToken());
			params.put("groupId", cfg.getGroupId() == null ? "" : cfg.getGroupId());
			params.put("audioType", cfg.getAudioType() == null ? "WAVE" : cfg.getAudioType());
			params.put("param", paramBean.toString());
			params.put("audio", Base64.encodeToString(audio, Base64.NO_WRAP));
			int timeout = Math.max(cfg.getConnectSercerTimeout(), cfg.getReadServerDataTimeout());
			String body = (String) NetworkUtil.postAndParse(url, params, new Ihandler() {
				@Override
				public Object parse(String response) {
					return response;
				}
			}, timeout > 0 ? timeout : 30000);
			if (Boolean.TRUE.equals(cfg.getLogOn())) {
				Log.d(TAG, body);
			}
			JSONObject json = new JSONObject(body);
			int code = json.optInt("code", -1);
			if (code == 0) {
				callBack.dsyRecordEvaResult(code, body);
			} else {
				callBack.dsyRecordEvaError(code, json.optString("msg"), body, url);
			}
		} catch (Exception e) {
			Log.e(TAG, "evaluate failed", e);
			callBack.dsyRecordEvaError(-2, "评测服务器连接失败", "", url);
		}
	}

	private static String serverUrl(RecordConfigBean cfg) {
		return TextUtils.isEmpty(cfg.getEvaServerUrl()) ? DEFAULT_SERVER_URL : cfg.getEvaServerUrl();
	}

	/**
	 * 一段 PCM 的音量：均方根映射到 0-100
	 */
	private static int volume(byte[] data, int size, int bits) {
		double sum = 0;
		int count = 0;
		if (bits == 8) {
			for (int i = 0; i < size; i++, count++) {
				int v = ((data[i] & 0xff) - 128) << 8;
				sum += (double) v * v;
			}
		} else {
			for (int i = 0; i + 1 < size; i += 2, count++) {
				int v = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
				sum += (double) v * v;
			}
		}
		if (count == 0) {
			return 0;
		}
		double rms = Math.sqrt(sum / count);
		return (int) Math.min(100, rms * 100 / 32768 * 4);
	}

	/**
	 * 44 字节的 RIFF/WAVE 头
	 */
	private static byte[] wavHeader(long dataSize, int rate, int channels, int bits) {
		long byteRate = (long) rate * channels * bits / 8;
		byte[] h = new byte[44];
		writeString(h, 0, "RIFF");
		writeInt(h, 4, dataSize + 36);
		writeString(h, 8, "WAVE");
		writeString(h, 12, "fmt ");
		writeInt(h, 16, 16);
		h[20] = 1;
		h[22] = (byte) channels;
		writeInt(h, 24, rate);
		writeInt(h, 28, byteRate);
		h[32] = (byte) (channels * bits / 8);
		h[34] = (byte) bits;
		writeString(h, 36, "data");
		writeInt(h, 40, dataSize);
		return h;
	}

	private static void writeString(byte[] b, int off, String s) {
		for (int i = 0; i < s.length(); i++) {
			b[off + i] = (byte) s.charAt(i);
		}
	}

	private static void writeInt(byte[] b, int off, long v) {
		for (int i = 0; i < 4; i++) {
			b[off + i] = (byte) (v >> (8 * i));
		}
	}
}

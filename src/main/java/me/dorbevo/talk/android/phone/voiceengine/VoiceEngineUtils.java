package me.dorbevo.talk.android.phone.voiceengine;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.BRIMELOR.ENGlobalParams;
import com.BRIMELOR.base.AIRecorderDetails;
import com.BRIMELOR.net.NetworkUtil;
import com.BRIMELOR.utils.JSONUtils;
import com.BRIMELOR.utils.UIUtils;
import com.BRIMELOR.voiceengine.EngOkCallBack;
import com.bean.EvaRequestParamBean;
import com.bean.EvaResultBean;
import com.callback.DSYRecordCallBack;
import com.caltalin.DSYEngOperator;
import com.caltalin.EvaluateTypeEnum;
import com.lanvatia.utils.LanvatiaCreateUtil;
import com.xs.BaseSingEngine;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.dorbevo.talk.android.phone.utils.FileUtil;

/**
 * 录一句话并交给当前的评分引擎：ENGINE_CHOOSE 为 1 时用 xs 引擎（结果回到 ResultListener），
 * 为 2 时用 DSY 引擎（结果回到 DSYRecordCallBack），其它情况用在线引擎（结果回到 EngOkCallBack）。
 */
public class VoiceEngineUtils {

	/**
	 * 听后简述题的关键词，"#" 或 "," 分隔；录音前由页面写入，评测时交给引擎
	 */
	public static String keyword = "";

	private final Context context;
	private final String userId;
	/**
	 * 正在录音的引擎：1 xs，2 DSY，0 在线引擎，-1 没有录音
	 */
	private int running = -1;

	public VoiceEngineUtils(Context context, String userId) {
		this.context = context;
		this.userId = userId;
	}

	/**
	 * 开始录音评测
	 *
	 * @param content 参考文本
	 * @param path 本地录音文件
	 * @param sentenceId 句子 id
	 * @param position 条目位置，评分结果里原样带回
	 * @param extra 额外参数，评分结果里带回
	 * @return 0 开始录音，-1 引擎没有创建
	 */
	public int start(String content, String path, String sentenceId, int position, Map<String, Object> extra,
			EngOkCallBack engOkCallBack, BaseSingEngine.ResultListener resultListener, DSYRecordCallBack dsyCallBack) {
		ENGlobalParams.callInfo.append("VoiceEngineUtils.start->");
		ENGlobalParams.engin_param = content;
		String uuid = UUID.randomUUID().toString();
		if (VoiceEngCreateUtils.ENGINE_CHOOSE == 1) {
			BaseSingEngine xs = VoiceEngCreateUtils.xsEngine;
			if (xs == null) {
				return -1;
			}
			xs.setListener(resultListener);
			xs.setWavPath(path);
			xs.start(content);
			running = 1;
		} else if (VoiceEngCreateUtils.ENGINE_CHOOSE == 2) {
			DSYEngOperator dsy = VoiceEngCreateUtils.dsyEngine;
			if (dsy == null) {
				return -1;
			}
			dsy.startEvaluate(uuid, buildParam(content, sentenceId), new LocalFileCallBack(path, dsyCallBack));
			running = 2;
		} else {
			DSYEngOperator online = LanvatiaCreateUtil.getEngine(context);
			online.startEvaluate(uuid, buildParam(content, sentenceId),
					new LocalFileCallBack(path, new ScoreCallBack(engOkCallBack, path, sentenceId, position, extra)));
			running = 0;
		}
		return 0;
	}

	/**
	 * 停止录音，引擎随后给出评分
	 */
	public void stop() {
		ENGlobalParams.callInfo.append("VoiceEngineUtils.stop->");
		if (running == 1 && VoiceEngCreateUtils.xsEngine != null) {
			VoiceEngCreateUtils.xsEngine.stop();
		} else if (running == 2 && VoiceEngCreateUtils.dsyEngine != null) {
			VoiceEngCreateUtils.dsyEngine.stopEvaluate();
		} else if (running == 0 && LanvatiaCreateUtil.onLineCreateOk) {
			LanvatiaCreateUtil.getEngine(context).stopEvaluate();
		}
		running = -1;
	}

	/**
	 * 评测参数：题型由 VoiceEngCreateUtils.typeNew 决定；"#" 分隔的选项里最后一个是正确答案
	 */
	private EvaRequestParamBean buildParam(String content, String sentenceId) {
		EvaRequestParamBean param = new EvaRequestParamBean();
		param.setAppId(context.getPackageName());
		param.setPhoneModel(Build.MODEL);
		param.setPhoneSysVer(String.valueOf(Build.VERSION.SDK_INT));
		param.setPhoneIp(NetworkUtil.getHostIP());
		param.setPhoneNetWork(NetworkUtil.GetNetworkType(context));
		param.setUserId(userId);
		param.setQuestionId(sentenceId);
		String type = VoiceEngCreateUtils.typeNew == null ? "" : VoiceEngCreateUtils.typeNew;
		List<EvaRequestParamBean.AnswersArrBean> answers = new ArrayList<>();
		String[] options = content.split("#");
		for (int i = 0; i < options.length; i++) {
			EvaRequestParamBean.AnswersArrBean answer = new EvaRequestParamBean.AnswersArrBean();
			answer.setAnswer(options[i].trim());
			answer.setIsCorrect(i == options.length - 1 ? 1 : 0);
			answers.add(answer);
		}
		param.setAnswersArr(answers);
		if ("13".equals(type)) {
			param.setEvaluateType(EvaluateTypeEnum.EVA_TYPE_QUEST);
			param.setKeyWordsArr(TextUtils.isEmpty(keyword) ? new ArrayList<String>() : Arrays.asList(keyword.split("[#,]")));
		} else if (options.length > 1) {
			param.setEvaluateType(EvaluateTypeEnum.EVA_TYPE_CHOICE);
		} else if ("40".equals(type)) {
			param.setEvaluateType(EvaluateTypeEnum.EVA_TYPE_PARA);
		} else if (!content.trim().contains(" ")) {
			param.setEvaluateType(EvaluateTypeEnum.EVA_TYPE_WORD);
		} else {
			param.setEvaluateType(EvaluateTypeEnum.EVA_TYPE_SENT);
		}
		return param;
	}

	/**
	 * 录音结束时把录音机的文件复制到调用方给的 path，再把回调交给 target
	 */
	private static class LocalFileCallBack implements DSYRecordCallBack {
		private final String path;
		private final DSYRecordCallBack target;
		private String recordFile;

		LocalFileCallBack(String path, DSYRecordCallBack target) {
			this.path = path;
			this.target = target;
		}

		@Override
		public void dsyRecordInitialize() {
			target.dsyRecordInitialize();
		}

		@Override
		public void dsyRecordStart(String recordId, String filePath) {
			recordFile = filePath;
			target.dsyRecordStart(recordId, filePath);
		}

		@Override
		public void dsyRecording(int volume) {
			target.dsyRecording(volume);
		}

		@Override
		public void dsyRecordFinished() {
			if (recordFile != null && !TextUtils.isEmpty(path) && !path.equals(recordFile)) {
				try {
					FileUtil.copySdcardFile(new FileInputStream(recordFile), path);
				} catch (Exception e) {
					ENGlobalParams.error_details = "copy record failed: " + e.getMessage();
				}
			}
			target.dsyRecordFinished();
		}

		@Override
		public void dsyRecordEvaResult(int code, String result) {
			target.dsyRecordEvaResult(code, result);
		}

		@Override
		public void dsyRecordEvaError(int code, String message, String detail, String extra) {
			target.dsyRecordEvaError(code, message, detail, extra);
		}
	}

	/**
	 * 把评测服务器的结果换成 EngOkCallBack 的总分和单词得分，在主线程回调
	 */
	private static class ScoreCallBack implements DSYRecordCallBack {
		private final EngOkCallBack callBack;
		private final String path;
		private final String sentenceId;
		private final int position;
		private final Map<String, Object> extra;

		ScoreCallBack(EngOkCallBack callBack, String path, String sentenceId, int position, Map<String, Object> extra) {
			this.callBack = callBack;
			this.path = path;
			this.sentenceId = sentenceId;
			this.position = position;
			this.extra = extra;
		}

		@Override
		public void dsyRecordInitialize() {
		}

		@Override
		public void dsyRecordStart(String recordId, String filePath) {
		}

		@Override
		public void dsyRecording(int volume) {
		}

		@Override
		public void dsyRecordFinished() {
		}

		@Override
		public void dsyRecordEvaResult(int code, String result) {
			EvaResultBean bean = JSONUtils.readValue(result, EvaResultBean.class);
			if (bean == null || bean.getData() == null || bean.getData().getResult() == null) {
				dsyRecordEvaError(code, "评分结果无法解析", result, "");
				return;
			}
			List<AIRecorderDetails> details = new ArrayList<>();
			List<EvaResultBean.DataBean.ResultBean.EvaDetailsBean> words = bean.getData().getResult().getEvaDetails();
			if (words != null) {
				for (EvaResultBean.DataBean.ResultBean.EvaDetailsBean word : words) {
					AIRecorderDetails d = new AIRecorderDetails();
					d.setCharStr(word.getWord());
					d.setScore(String.valueOf(Math.round(word.getScore())));
					d.setIndict(word.getScore() > 0 ? 1 : 0);
					details.add(d);
				}
			}
			int total = Math.round(bean.getData().getResult().getTotalScore());
			if (bean.getData().getRecordInfo() != null) {
				extra.put("mp3_url", bean.getData().getRecordInfo().getFilePath());
			}
			// 选择题：服务器认出的选项和把握程度
			extra.put("recognition", bean.getData().getRefText() == null ? "" : bean.getData().getRefText());
			extra.put("confidence", Integer.valueOf(total));
			final String score = String.valueOf(total);
			final List<AIRecorderDetails> scored = details;
			UIUtils.runInMainThread(new Runnable() {
				@Override
				public void run() {
					callBack.getScore(score, path, sentenceId, position, scored, extra);
				}
			});
		}

		@Override
		public void dsyRecordEvaError(int code, String message, String detail, String extra) {
			ENGlobalParams.error_details = message;
			final String json = "{\"errId\":" + code + ",\"error\":\"" + (message == null ? "" : message.replace("\"", "'")) + "\"}";
			UIUtils.runInMainThread(new Runnable() {
				@Override
				public void run() {
					callBack.faild("", path, sentenceId, position, json, ScoreCallBack.this.extra);
				}
			});
		}
	}
}

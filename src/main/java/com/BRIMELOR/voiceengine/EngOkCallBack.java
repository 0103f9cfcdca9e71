package com.BRIMELOR.voiceengine;

import com.BRIMELOR.base.AIRecorderDetails;

import java.util.List;
import java.util.Map;

/**
 * 以文本形式给出总分的评分引擎的回调
 */
public interface EngOkCallBack {

	/**
	 * 评分成功
	 *
	 * @param score 总分（整数文本）
	 * @param path 本地录音文件
	 * @param sentenceId 句子 id
	 * @param position 条目位置
	 * @param details 每个单词的得分
	 * @param extra 开始录音时传入的参数，另有 "mp3_url"（上传后的录音地址）
	 */
	void getScore(String score, String path, String sentenceId, int position, List<AIRecorderDetails> details, Map<String, Object> extra);

	/**
	 * 评分失败
	 *
	 * @param score 空串
	 * @param path 本地录音文件
	 * @param sentenceId 句子 id
	 * @param position 条目位置
	 * @param jsonErr 错误 JSON（AIError）
	 * @param extra 开始录音时传入的参数
	 */
	void faild(String score, String path, String sentenceId, int position, String jsonErr, Map<String, Object> extra);
}

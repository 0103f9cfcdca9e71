package com.callback;

/**
 * 评测录音机（EvaRecorder）的回调：录音的各个阶段和评测结果
 */
public interface DSYRecordCallBack {

	/**
	 * 录音机已创建，还未开始录音
	 */
	void dsyRecordInitialize();

	/**
	 * 开始录音
	 *
	 * @param recordId 本次录音的 id
	 * @param filePath 本地录音文件
	 */
	void dsyRecordStart(String recordId, String filePath);

	/**
	 * 录音中，每个录音间隔回调一次
	 *
	 * @param volume 音量 0-100
	 */
	void dsyRecording(int volume);

	/**
	 * 录音结束，开始评测
	 */
	void dsyRecordFinished();

	/**
	 * 评测成功
	 *
	 * @param code 服务器返回的 code
	 * @param result 评测结果 JSON（EvaResultBean）
	 */
	void dsyRecordEvaResult(int code, String result);

	/**
	 * 评测失败
	 *
	 * @param code 错误码
	 * @param message 错误说明
	 * @param detail 服务器返回的原文，没有时为空串
	 * @param extra 评测服务器地址
	 */
	void dsyRecordEvaError(int code, String message, String detail, String extra);
}

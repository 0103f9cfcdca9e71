package com.BRIMELOR.voiceengine;

/**
 * 评分引擎创建完成的回调
 */
public interface OnSpeechEngineLoaded {

	/**
	 * @param state 创建好的引擎（VoiceEngCreateUtils.ENGINE_CHOOSE 的取值）
	 */
	void onLoadSuccess(int state);

	void onLoadError();
}

package com.lanvatia.utils;

import android.content.Context;

import com.caltalin.DSYEngOperator;

/**
 * 在线评分引擎（按文本给出总分的引擎）的创建与销毁。引擎经评测服务器打分，
 * onLineCreateOk 为 true 表示引擎已创建且可用。
 */
public class LanvatiaCreateUtil {

	/**
	 * 在线引擎已创建且可用
	 */
	public static boolean onLineCreateOk = false;

	private static DSYEngOperator engine;

	/**
	 * 取得在线引擎，还没有时创建
	 */
	public static synchronized DSYEngOperator getEngine(Context context) {
		if (engine == null) {
			engine = DSYEngOperator.getOperatorInstance(context);
			onLineCreateOk = true;
		}
		return engine;
	}

	/**
	 * 引擎状态变了（评分失败后）：放掉当前的录音机，下次录音用新的；引擎已不可用时一并丢弃，下次重新创建
	 */
	public static synchronized void notifyChanged() {
		if (engine != null) {
			engine.destoryRecorder();
			if (!onLineCreateOk) {
				engine = null;
			}
		}
	}

	/**
	 * 销毁引擎和录音机
	 */
	public static synchronized void deleteEngineAndRecorder() {
		if (engine != null) {
			engine.stopEvaluate();
			engine.destoryRecorder();
			engine = null;
		}
		onLineCreateOk = false;
	}
}

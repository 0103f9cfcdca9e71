package com.lanvatia;

/**
 * 评分引擎的全局状态
 */
public class LanvatiaGlobalParams {

	/**
	 * 从按下录音到收到评分结果（或失败）之间为 true；松手时据此决定是否保留评分的加载框
	 */
	public static boolean START_LANVATIA = false;
}

package com.BRIMELOR.base;

/**
 * 评分结果里一个单词的得分
 */
public class AIRecorderDetails {
	/**
	 * 单词
	 */
	private String charStr;
	/**
	 * 得分（文本形式的整数）
	 */
	private String score;
	/**
	 * 0 表示引擎没有识别出这个单词
	 */
	private int indict;

	public String getCharStr() {
		return charStr;
	}

	public void setCharStr(String charStr) {
		this.charStr = charStr;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public int getIndict() {
		return indict;
	}

	public void setIndict(int indict) {
		this.indict = indict;
	}
}

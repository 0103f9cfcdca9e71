/*
 * Unlike the level and type enums, index starts at 0 and equals ordinal(), e.g. EVA_RANK_THOUSAND
 * is 1.
 */
package com.caltalin;

/**
 *   分数返回的等级    0:百分制    1：千分制   2：万分制
 *
 */
public enum ScoreRankEnum {
	EVA_RANK_HUNDRED("百分制",0),
	EVA_RANK_THOUSAND("千分制",1),
	EVA_RANK_TENTHS("万分制",2)
;

	private String name;
	private int index;

	private ScoreRankEnum(String name , int index){
		this.name = name;
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}
}

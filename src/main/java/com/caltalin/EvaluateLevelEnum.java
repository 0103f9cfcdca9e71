/*
 * getIndex gives the numeric strictness and getName its label; indexes run 1 to 5 in declaration
 * order, so index is ordinal() plus one.
 */
package com.caltalin;

/**
 * 评测严格等级    1:更低  2:低  3:正常  4: 高   5：更高
 *
 */
public enum EvaluateLevelEnum {
	EVA_LVL_LOWER("更低",1),
	EVA_LVL_LOW("低",2),
	EVA_LVL_NORMAL("正常",3),
	EVA_LVL_HIGH("高",4),
	EVA_LVL_HIGHER("更高",5)
	;

	private String name;
	private int index;

	private EvaluateLevelEnum(String name, int index) {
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

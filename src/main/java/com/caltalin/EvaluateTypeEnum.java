/*
 * getIndex gives the question type code and getName its label; codes run 1 to 6 in declaration
 * order, e.g. EVA_TYPE_PARA has ordinal 2 and index 3.
 */
package com.caltalin;

/**
 *   评测题型    1：单词    2：句子   3： 段落   4: 选择题   5：开放性题目    6：问答题
 *
 */
public enum EvaluateTypeEnum {
	EVA_TYPE_WORD("单词",1),
	EVA_TYPE_SENT("句子",2),
	EVA_TYPE_PARA("段落",3),
	EVA_TYPE_CHOICE("选择题",4),
	EVA_TYPE_OPEN("开放性题",5),
	EVA_TYPE_QUEST("问答题",6)
	;

	private String name;
	private int index;

	private EvaluateTypeEnum(String name , int index){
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

/*
 * Orders QuestionEntity values by ascending getTime, so a list sorted with it puts earlier times
 * first and a negative result means arg1 comes first.
 */
package me.dorbevo.talk.android.phone.cclive.util;

import java.util.Comparator;

import me.dorbevo.talk.android.phone.cclive.module.QuestionEntity;

/**
 * 时间排序比较器
 */
public class LiveSort implements Comparator<QuestionEntity> {


    @Override
    public int compare(QuestionEntity arg1, QuestionEntity arg2) {
        return arg1.getTime()-arg2.getTime();
    }

}

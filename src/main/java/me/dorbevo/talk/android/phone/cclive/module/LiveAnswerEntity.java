package me.dorbevo.talk.android.phone.cclive.module;

/**
 * 直播中老师对一个提问的回答（LiveQaAdapter 的回答按提问 id 以 '#' 拼接保存，此类不带字段）
 */
public class LiveAnswerEntity {
}

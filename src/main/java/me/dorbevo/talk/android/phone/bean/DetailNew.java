package me.dorbevo.talk.android.phone.bean;

/**
 * 作业题目详情（PreferencesUtils 以 JSON 保存首次进入时的数据）
 */
public class DetailNew {
}

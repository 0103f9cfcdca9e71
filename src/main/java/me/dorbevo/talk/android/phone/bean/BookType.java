package me.dorbevo.talk.android.phone.bean;

/**
 * 课文类（type 8）教辅一个单元的数据，与下载任务用的 BookNewType 是同一接口的结果
 */
public class BookType extends BookNewType {
}

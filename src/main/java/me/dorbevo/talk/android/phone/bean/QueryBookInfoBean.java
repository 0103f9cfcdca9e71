package me.dorbevo.talk.android.phone.bean;

/**
 * 按 id 查询一本书的结果，与书架同步的结果同形：data.books 里是这本书
 */
public class QueryBookInfoBean extends BookShelfBean {
}

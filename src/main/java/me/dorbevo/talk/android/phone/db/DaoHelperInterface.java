package me.dorbevo.talk.android.phone.db;

import java.util.List;

/**
 * 本地练习库各表的公共操作，每张表的 M*Dao 实现它
 */
public interface DaoHelperInterface {

    /** 写入一行，主键已存在时替换 */
    <T> void addData(T t);

    /** 按主键删除 */
    void deleteData(long key);

    /** 按主键读出，没有时为 null */
    <T> T getDataById(long key);

    /** 清空该表 */
    void deleteAll();

    /** 读出全部 */
    <T> List<T> getAllData();

    /** 删除列表中的各行 */
    <T> void deleteList(List<T> list);

    /** 是否有这个主键的行 */
    boolean hasKey(long key);

    /** 行数 */
    long getTotalCount();
}

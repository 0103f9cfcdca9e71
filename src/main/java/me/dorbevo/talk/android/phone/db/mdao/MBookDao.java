/*
 * Wraps the greenDAO BookBeanDao, fetched from DaoFactory in the constructor, with upsert, load,
 * delete and count operations for BookBean rows. updateBookTime stamps a book with the current
 * study time, and getAllData lists books by Study_time with the newest first, so the last book
 * stamped comes first.
 */
package me.dorbevo.talk.android.phone.db.mdao;

import android.content.Context;

import de.greenrobot.dao.query.QueryBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.dorbevo.talk.android.phone.db.DaoFactory;
import me.dorbevo.talk.android.phone.db.DaoHelperInterface;
import me.dorbevo.talk.android.phone.db.bean.BookBean;
import me.dorbevo.talk.android.phone.db.dao.BookBeanDao;
import me.dorbevo.talk.android.phone.utils.TimeUtils;

public class MBookDao implements DaoHelperInterface

{
    private BookBeanDao bookBeanDao;
    private Context context;

    public MBookDao(Context context) {
        this.context = context;
        bookBeanDao = (BookBeanDao) DaoFactory.getInstence(context).getDao(7);

    }

    @Override
    public <T> void addData(T t) {
        BookBean bookBean = (BookBean) t;
        // Upsert: a bean whose key already exists replaces that row instead of failing.
        bookBeanDao.insertOrReplace(bookBean);
    }

    @Override
    public void deleteData(long key) {
        bookBeanDao.deleteByKey(key);
    }

    @Override
    public BookBean getDataById(long key) {
        return bookBeanDao.load(key);
    }

    @Override
    public void deleteAll() {

    }

    @Override
    public List<BookBean> getAllData() {
        bookBeanDao.loadAll();

        QueryBuilder<BookBean> qb = bookBeanDao.queryBuilder();
        // Largest Study_time first, which is the value that updateBookTime writes.
        qb.orderDesc(BookBeanDao.Properties.Study_time);
        return qb.build().list();
    }

    @Override
    public <T> void deleteList(List<T> list) {

    }

    @Override
    public boolean hasKey(long key) {
        if (bookBeanDao == null) {
            return false;
        }
        QueryBuilder<BookBean> qb = bookBeanDao.queryBuilder();
        // Book_id is compared as a string, so key 42 matches "42". This is a column match, not the
        // primary-key lookup that getDataById does.
        qb.where(BookBeanDao.Properties.Book_id.eq(key + ""));
        return qb.buildCount().count() > 0 ? true : false;
    }

     public void upBookData(BookBean book){
         bookBeanDao.update(book);
     }
    /**
     * 更新学习时间
     *
     * @param book_id
     */
    public void updateBookTime(Long book_id)

    {
        // Loads by primary key, then rebuilds the study time from today's date and the current
        // clock time. TimeUtils converts each part and the two are summed, and the result is
        // stored as a decimal string before the bean is written back.
        BookBean book = getDataById(book_id);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat simpleDateFormatTime = new SimpleDateFormat("HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String date = simpleDateFormat.format(curDate);
        String time = simpleDateFormatTime.format(curDate);
        long studytime = TimeUtils.getSecondsFromDate(date) + TimeUtils.formatTurnSecond(time);
        book.setStudy_time(studytime + "");

        bookBeanDao.update(book);
    }

    @Override
    public long getTotalCount() {
        return bookBeanDao.queryBuilder().buildCount().count();
    }
    
}

/*
 * Stores and looks up BookTypeSentence rows together with the part and lesson rows they hang from,
 * using three greenDAO DAOs fetched from DaoFactory in the constructor. addListData writes each
 * sentence together with its part and lesson. getSentenceByUnitid walks back down that hierarchy,
 * from unit to lessons to parts to sentences, through MLessonDao, MPartDao and
 * getCentencesByPartId. The other methods are single-table operations on the sentence DAO.
 */
package me.dorbevo.talk.android.phone.db.mdao;

import android.content.Context;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.db.DaoFactory;
import me.dorbevo.talk.android.phone.db.DaoHelperInterface;
import me.dorbevo.talk.android.phone.db.bean.BookTypeSentence;
import me.dorbevo.talk.android.phone.db.bean.LessonBean;
import me.dorbevo.talk.android.phone.db.bean.PartBean;
import me.dorbevo.talk.android.phone.db.dao.BookTypeSentenceDao;
import me.dorbevo.talk.android.phone.db.dao.LessonBeanDao;
import me.dorbevo.talk.android.phone.db.dao.PartBeanDao;

public class MBookTypeSnetenceDao implements DaoHelperInterface
{
    private BookTypeSentenceDao   bookTypeSentenceDao;
    private Context               context;
    private PartBeanDao           partDao;
    private LessonBeanDao         lessonDao;

    public MBookTypeSnetenceDao(Context context)
    {
        this.context = context;
        bookTypeSentenceDao = (BookTypeSentenceDao) DaoFactory.getInstence(context)
                                                              .getDao(8);
        partDao = (PartBeanDao) DaoFactory.getInstence(context).getDao(2);
        lessonDao = (LessonBeanDao) DaoFactory.getInstence(context)
                                              .getDao(1);
    }

    @Override
    public <T> void addData(T t)
    {
        BookTypeSentence bookTypeSentence = (BookTypeSentence) t;
        bookTypeSentenceDao.insertOrReplace(bookTypeSentence);
    }

    /**
     * Index of the sentence that the transaction runnable in addListData reads; it is set just
     * before each runInTx call.
     */
    int pos;

    public <T> void addListData(final List<BookTypeSentence> sentences)
    {

        for (int i = 0; i < sentences.size(); i++)
        {
            pos = i;
            // runInTx runs the runnable on this thread before returning, so pos still equals i
            // inside it. Each sentence gets its own transaction. An exception rolls back only that
            // sentence's writes and stops the loop, and the earlier sentences stay committed.
            DaoFactory.getInstence(context).getSesson().runInTx(new Runnable() {

                @Override
                public void run()
                {
                    BookTypeSentence temp = sentences.get(pos);
                    PartBean part = temp.getPartBean();
                    LessonBean lesson = part.getLessonBean();
                    lesson.getUnitBean();
                    // The lesson is written before the part and the part before the sentence, so
                    // the parent rows are in place within the same transaction as the sentence
                    // that points to them.
                    lessonDao.insertOrReplace(lesson);
                    partDao.insertOrReplace(part);

                    bookTypeSentenceDao.insertOrReplace(temp);
                }
            });

        }

    }

    public List<BookTypeSentence> getSentenceByUnitid(long unitid)
    {
        List<BookTypeSentence> bookTypeSentences = new ArrayList<BookTypeSentence>();
        if (bookTypeSentences != null)
        {
            bookTypeSentences.clear();
        }
        MLessonDao mLessDao = new MLessonDao(context);
        // Results come in lesson order, then in part order within each lesson. For 2 lessons of 3
        // parts each, this runs one lesson query, 2 part queries and 6 sentence queries. A unit
        // with no lessons gives an empty list.
        List<LessonBean> lessonlist = mLessDao.getLessonsByUnitid(unitid);
        LessonBean lesson;
        for (int i = 0; i < lessonlist.size(); i++)
        {
            lesson = lessonlist.get(i);
            MPartDao mPartDao = new MPartDao(context);
            List<PartBean> partList = mPartDao.getPartsByLessonid(lesson.getLesson_id());
            PartBean part;
            for (int k = 0; k < partList.size(); k++)
            {
                part = partList.get(k);
                List<BookTypeSentence> bookTemp = getCentencesByPartId(part.getPart_id());
                bookTypeSentences.addAll(bookTemp);
            }
        }
        return bookTypeSentences;
    }

    @Override
    public void deleteData(long key)
    {
        bookTypeSentenceDao.deleteByKey(key);
    }

    @Override
    public BookTypeSentence getDataById(long key)
    {
        return bookTypeSentenceDao.load(key);
    }

    @Override
    public void deleteAll()
    {

    }

    @Override
    public List<BookTypeSentence> getAllData()
    {
        return bookTypeSentenceDao.loadAll();
    }

    @Override
    public <T> void deleteList(List<T> list)
    {

    }

    @Override
    public boolean hasKey(long key)
    {
        if (bookTypeSentenceDao == null)
        {
            return false;
        }
        QueryBuilder<BookTypeSentence> qb = bookTypeSentenceDao.queryBuilder();
        // Matches on the Booktype_id column as a string, not on the row key that getDataById and
        // deleteData use.
        qb.where(BookTypeSentenceDao.Properties.Booktype_id.eq(key + ""));
        return qb.buildCount().count() > 0 ? true : false;
    }

    public void upBookData(BookTypeSentence book)
    {
        bookTypeSentenceDao.update(book);
    }

    @Override
    public long getTotalCount()
    {
        return bookTypeSentenceDao.queryBuilder().buildCount().count();
    }

    public List<BookTypeSentence> getCentencesByPartId(long part)
    {
        QueryBuilder<BookTypeSentence> qb = bookTypeSentenceDao.queryBuilder();
        // Part ids are compared as strings, so part 7 matches "7".
        qb.where(BookTypeSentenceDao.Properties.Part_id.eq(part + ""));
        return qb.build().list();
    }
}

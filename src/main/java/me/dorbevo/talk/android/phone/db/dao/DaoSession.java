/*
 * Builds one greenDAO session over an open SQLiteDatabase. For each of ten entity types it takes
 * the shared DaoConfig from the supplied map and clones it. It gives the copy an identity scope of
 * the requested type, constructs the matching DAO with that copy and this session, and registers
 * the DAO under its entity class. The per-type configs are kept so clear() can empty every
 * identity scope, and the DAOs are kept for the typed getters. The session's inherited generic
 * methods find the right DAO through the registrations made in the constructor.
 */
package me.dorbevo.talk.android.phone.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

import me.dorbevo.talk.android.phone.db.bean.BookBean;
import me.dorbevo.talk.android.phone.db.bean.BookTypeSentence;
import me.dorbevo.talk.android.phone.db.bean.CentenceBean;
import me.dorbevo.talk.android.phone.db.bean.ClassBean;
import me.dorbevo.talk.android.phone.db.bean.DownloadBean;
import me.dorbevo.talk.android.phone.db.bean.ErrorBean;
import me.dorbevo.talk.android.phone.db.bean.LessonBean;
import me.dorbevo.talk.android.phone.db.bean.MyWrodBean;
import me.dorbevo.talk.android.phone.db.bean.PartBean;
import me.dorbevo.talk.android.phone.db.bean.UnitBean;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies; each holds the identity scope that clear() empties, and the DAO
     * of the same type is built from it.
     */
    private final DaoConfig unitBeanDaoConfig;
    private final DaoConfig lessonBeanDaoConfig;
    private final DaoConfig partBeanDaoConfig;
    private final DaoConfig centenceBeanDaoConfig;
    private final DaoConfig downloadBeanDaoConfig;
    private final DaoConfig myWrodBeanDaoConfig;
    private final DaoConfig errorBeanDaoConfig;
    private final DaoConfig classBeanDaoConfig;
    private final DaoConfig bookBeanDaoConfig;
    private final DaoConfig bookTypeSentenceDaoConfig;

    /**
     * One DAO per entity type, created once in the constructor and returned by the getters.
     */
    private final UnitBeanDao unitBeanDao;
    private final LessonBeanDao lessonBeanDao;
    private final PartBeanDao partBeanDao;
    private final CentenceBeanDao centenceBeanDao;
    private final DownloadBeanDao downloadBeanDao;
    private final MyWrodBeanDao myWrodBeanDao;
    private final ErrorBeanDao errorBeanDao;
    private final ClassBeanDao classBeanDao;
    private final BookBeanDao bookBeanDao;
    private final BookTypeSentenceDao bookTypeSentenceDao;

    /**
     * The map must contain an entry for each of the ten DAO classes below; a missing one makes get
     * return null and the clone() call throw NullPointerException before any DAO exists.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope puts the identity scope on this session's copy, so the
        // map entry that other sessions clone from is left as it was.
        unitBeanDaoConfig = daoConfigMap.get(UnitBeanDao.class).clone();
        unitBeanDaoConfig.initIdentityScope(type);

        lessonBeanDaoConfig = daoConfigMap.get(LessonBeanDao.class).clone();
        lessonBeanDaoConfig.initIdentityScope(type);

        partBeanDaoConfig = daoConfigMap.get(PartBeanDao.class).clone();
        partBeanDaoConfig.initIdentityScope(type);

        centenceBeanDaoConfig = daoConfigMap.get(CentenceBeanDao.class).clone();
        centenceBeanDaoConfig.initIdentityScope(type);

        downloadBeanDaoConfig = daoConfigMap.get(DownloadBeanDao.class).clone();
        downloadBeanDaoConfig.initIdentityScope(type);

        myWrodBeanDaoConfig = daoConfigMap.get(MyWrodBeanDao.class).clone();
        myWrodBeanDaoConfig.initIdentityScope(type);

        errorBeanDaoConfig = daoConfigMap.get(ErrorBeanDao.class).clone();
        errorBeanDaoConfig.initIdentityScope(type);

        classBeanDaoConfig = daoConfigMap.get(ClassBeanDao.class).clone();
        classBeanDaoConfig.initIdentityScope(type);

        bookBeanDaoConfig = daoConfigMap.get(BookBeanDao.class).clone();
        bookBeanDaoConfig.initIdentityScope(type);

        bookTypeSentenceDaoConfig = daoConfigMap.get(BookTypeSentenceDao.class).clone();
        bookTypeSentenceDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, since each DAO picks up
        // the scope from the config it is given.
        unitBeanDao = new UnitBeanDao(unitBeanDaoConfig, this);
        lessonBeanDao = new LessonBeanDao(lessonBeanDaoConfig, this);
        partBeanDao = new PartBeanDao(partBeanDaoConfig, this);
        centenceBeanDao = new CentenceBeanDao(centenceBeanDaoConfig, this);
        downloadBeanDao = new DownloadBeanDao(downloadBeanDaoConfig, this);
        myWrodBeanDao = new MyWrodBeanDao(myWrodBeanDaoConfig, this);
        errorBeanDao = new ErrorBeanDao(errorBeanDaoConfig, this);
        classBeanDao = new ClassBeanDao(classBeanDaoConfig, this);
        bookBeanDao = new BookBeanDao(bookBeanDaoConfig, this);
        bookTypeSentenceDao = new BookTypeSentenceDao(bookTypeSentenceDaoConfig, this);

        // Registering by entity class is what lets the inherited generic session methods map an
        // entity's class to its DAO.
        registerDao(UnitBean.class, unitBeanDao);
        registerDao(LessonBean.class, lessonBeanDao);
        registerDao(PartBean.class, partBeanDao);
        registerDao(CentenceBean.class, centenceBeanDao);
        registerDao(DownloadBean.class, downloadBeanDao);
        registerDao(MyWrodBean.class, myWrodBeanDao);
        registerDao(ErrorBean.class, errorBeanDao);
        registerDao(ClassBean.class, classBeanDao);
        registerDao(BookBean.class, bookBeanDao);
        registerDao(BookTypeSentence.class, bookTypeSentenceDao);
    }
    
    /**
     * Empties the identity scope of every entity type, so already loaded entities are no longer
     * served from the cache and the next load reads the row again from the database.
     */
    public void clear() {
        unitBeanDaoConfig.getIdentityScope().clear();
        lessonBeanDaoConfig.getIdentityScope().clear();
        partBeanDaoConfig.getIdentityScope().clear();
        centenceBeanDaoConfig.getIdentityScope().clear();
        downloadBeanDaoConfig.getIdentityScope().clear();
        myWrodBeanDaoConfig.getIdentityScope().clear();
        errorBeanDaoConfig.getIdentityScope().clear();
        classBeanDaoConfig.getIdentityScope().clear();
        bookBeanDaoConfig.getIdentityScope().clear();
        bookTypeSentenceDaoConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the same DAO instance on every call for the life of the session, since
     * the fields are final.
     */
    public UnitBeanDao getUnitBeanDao() {
        return unitBeanDao;
    }

    public LessonBeanDao getLessonBeanDao() {
        return lessonBeanDao;
    }

    public PartBeanDao getPartBeanDao() {
        return partBeanDao;
    }

    public CentenceBeanDao getCentenceBeanDao() {
        return centenceBeanDao;
    }

    public DownloadBeanDao getDownloadBeanDao() {
        return downloadBeanDao;
    }

    public MyWrodBeanDao getMyWrodBeanDao() {
        return myWrodBeanDao;
    }

    public ErrorBeanDao getErrorBeanDao() {
        return errorBeanDao;
    }

    public ClassBeanDao getClassBeanDao() {
        return classBeanDao;
    }

    public BookBeanDao getBookBeanDao() {
        return bookBeanDao;
    }

    public BookTypeSentenceDao getBookTypeSentenceDao() {
        return bookTypeSentenceDao;
    }

}

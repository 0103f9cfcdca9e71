/*
 * Builds one session over a SQLiteDatabase that holds a DAO for each of six entity types and hands
 * them out through getters. The constructor copies each type's DaoConfig from the passed map and
 * gives each copy an identity scope of the requested type. It then builds each DAO on its copy
 * with this session and registers the DAO under its entity class. clear() empties those six
 * identity scopes.
 */
package me.dorbevo.talk.android.phone.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are this session's own copies of the shared configs, so the identity scopes set up on
     * them belong to this session only.
     */
    private final DaoConfig homeWorkDaoConfig;
    private final DaoConfig quizDaoConfig;
    private final DaoConfig sentenceDaoConfig;
    private final DaoConfig commentDaoConfig;
    private final DaoConfig workQuizeDaoConfig;
    private final DaoConfig dailyBeanDaoConfig;

    private final HomeWorkDao homeWorkDao;
    private final QuizDao quizDao;
    private final SentenceDao sentenceDao;
    private final CommentDao commentDao;
    private final WorkQuizeDao workQuizeDao;
    private final DailyBeanDao dailyBeanDao;

    /**
     * Each of the six DAO classes must have a config in daoConfigMap, because a null from get
     * makes clone throw NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        homeWorkDaoConfig = daoConfigMap.get(HomeWorkDao.class).clone();
        homeWorkDaoConfig.initIdentityScope(type);

        quizDaoConfig = daoConfigMap.get(QuizDao.class).clone();
        quizDaoConfig.initIdentityScope(type);

        sentenceDaoConfig = daoConfigMap.get(SentenceDao.class).clone();
        sentenceDaoConfig.initIdentityScope(type);

        commentDaoConfig = daoConfigMap.get(CommentDao.class).clone();
        commentDaoConfig.initIdentityScope(type);

        workQuizeDaoConfig = daoConfigMap.get(WorkQuizeDao.class).clone();
        workQuizeDaoConfig.initIdentityScope(type);

        dailyBeanDaoConfig = daoConfigMap.get(DailyBeanDao.class).clone();
        dailyBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, so each DAO starts
        // with that scope already in place.
        homeWorkDao = new HomeWorkDao(homeWorkDaoConfig, this);
        quizDao = new QuizDao(quizDaoConfig, this);
        sentenceDao = new SentenceDao(sentenceDaoConfig, this);
        commentDao = new CommentDao(commentDaoConfig, this);
        workQuizeDao = new WorkQuizeDao(workQuizeDaoConfig, this);
        dailyBeanDao = new DailyBeanDao(dailyBeanDaoConfig, this);

        // Registration maps each entity class to its DAO, so the session's generic calls can find
        // the right DAO for an object of that class.
        registerDao(HomeWork.class, homeWorkDao);
        registerDao(Quiz.class, quizDao);
        registerDao(Sentence.class, sentenceDao);
        registerDao(Comment.class, commentDao);
        registerDao(WorkQuize.class, workQuizeDao);
        registerDao(DailyBean.class, dailyBeanDao);
    }
    
    /**
     * Drops the objects cached in each identity scope, so later loads read the rows again; the
     * table data itself is not touched.
     */
    public void clear() {
        homeWorkDaoConfig.getIdentityScope().clear();
        quizDaoConfig.getIdentityScope().clear();
        sentenceDaoConfig.getIdentityScope().clear();
        commentDaoConfig.getIdentityScope().clear();
        workQuizeDaoConfig.getIdentityScope().clear();
        dailyBeanDaoConfig.getIdentityScope().clear();
    }

    public HomeWorkDao getHomeWorkDao() {
        return homeWorkDao;
    }

    public QuizDao getQuizDao() {
        return quizDao;
    }

    public SentenceDao getSentenceDao() {
        return sentenceDao;
    }

    public CommentDao getCommentDao() {
        return commentDao;
    }

    public WorkQuizeDao getWorkQuizeDao() {
        return workQuizeDao;
    }

    public DailyBeanDao getDailyBeanDao() {
        return dailyBeanDao;
    }

}

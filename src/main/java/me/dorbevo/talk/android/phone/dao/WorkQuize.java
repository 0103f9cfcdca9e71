/*
 * Holds one row pairing a stu_job_id with a quiz_id, plus lazily resolved links to the HomeWork
 * and Quiz those ids refer to. __setDaoSession must be called before the relation getters or
 * delete, update and refresh, otherwise they throw DaoException. Each getter caches the loaded
 * object together with the key it was loaded for, and reloads once the id field differs from that
 * key. Each setter updates the object, the id and the cached key together, so the next get returns
 * the given object without a query.
 */
package me.dorbevo.talk.android.phone.dao;

import de.greenrobot.dao.DaoException;

/**
 * Entity linking a homework job to a quiz.
 */
public class WorkQuize {

    private Long wq_id;
    /**
     * Foreign key read by getHomeWork; setHomeWork overwrites it with the given HomeWork's
     * stu_job_id.
     */
    private Long stu_job_id;
    private Long quiz_id;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient WorkQuizeDao myDao;

    private HomeWork homeWork;
    /**
     * Key that homeWork was loaded for; null means unresolved, so getHomeWork goes to the DAO.
     */
    private Long homeWork__resolvedKey;

    private Quiz quiz;
    private Long quiz__resolvedKey;


    public WorkQuize() {
    }

    public WorkQuize(Long wq_id) {
        this.wq_id = wq_id;
    }

    public WorkQuize(Long wq_id, Long stu_job_id, Long quiz_id) {
        this.wq_id = wq_id;
        this.stu_job_id = stu_job_id;
        this.quiz_id = quiz_id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null also clears myDao, so later delete, update and refresh throw.
        myDao = daoSession != null ? daoSession.getWorkQuizeDao() : null;
    }

    public Long getWq_id() {
        return wq_id;
    }

    public void setWq_id(Long wq_id) {
        this.wq_id = wq_id;
    }

    public Long getStu_job_id() {
        return stu_job_id;
    }

    public void setStu_job_id(Long stu_job_id) {
        this.stu_job_id = stu_job_id;
    }

    public Long getQuiz_id() {
        return quiz_id;
    }

    public void setQuiz_id(Long quiz_id) {
        this.quiz_id = quiz_id;
    }

    /** To-one relationship, resolved on first access. */
    public HomeWork getHomeWork() {
        Long __key = this.stu_job_id;
        // If stu_job_id changes from 7 to 9 after a load, the cached key 7 no longer equals 9, so
        // HomeWork 9 is loaded. A null stu_job_id leaves the cached key null, so every call goes
        // back to the DAO.
        if (homeWork__resolvedKey == null || !homeWork__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            HomeWorkDao targetDao = daoSession.getHomeWorkDao();
            HomeWork homeWorkNew = targetDao.load(__key);
            // The load runs outside the lock; only the paired assignment is synchronized so the
            // object and its key are updated together.
            synchronized (this) {
                homeWork = homeWorkNew;
            	homeWork__resolvedKey = __key;
            }
        }
        return homeWork;
    }

    public void setHomeWork(HomeWork homeWork) {
        synchronized (this) {
            this.homeWork = homeWork;
            // setHomeWork(null) clears stu_job_id and the cached key, so the next getHomeWork
            // queries again.
            stu_job_id = homeWork == null ? null : homeWork.getStu_job_id();
            homeWork__resolvedKey = stu_job_id;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Quiz getQuiz() {
        Long __key = this.quiz_id;
        // Same cache check as getHomeWork, keyed on quiz_id.
        if (quiz__resolvedKey == null || !quiz__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            QuizDao targetDao = daoSession.getQuizDao();
            Quiz quizNew = targetDao.load(__key);
            synchronized (this) {
                quiz = quizNew;
            	quiz__resolvedKey = __key;
            }
        }
        return quiz;
    }

    public void setQuiz(Quiz quiz) {
        synchronized (this) {
            this.quiz = quiz;
            // quiz_id is taken from the given Quiz's getQuiz_id(), so the stored key follows the
            // object.
            quiz_id = quiz == null ? null : quiz.getQuiz_id();
            quiz__resolvedKey = quiz_id;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is set only by __setDaoSession, so a WorkQuize that was never given a session
        // cannot delete itself.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.refresh(this);
    }

}

/*
 * Manages ErrorBean rows through the greenDAO ErrorBeanDao fetched in the constructor: upsert,
 * load by id, delete one, several or all, list, and count. hasKey filters on the Id column and
 * guards deleteData, so an absent id leads to no delete call.
 */
package me.dorbevo.talk.android.phone.db.mdao;

import android.content.Context;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

import me.dorbevo.talk.android.phone.db.DaoFactory;
import me.dorbevo.talk.android.phone.db.DaoHelperInterface;
import me.dorbevo.talk.android.phone.db.bean.ErrorBean;
import me.dorbevo.talk.android.phone.db.dao.DownloadBeanDao;
import me.dorbevo.talk.android.phone.db.dao.ErrorBeanDao;

public class MErrorBeanDao implements DaoHelperInterface
{
    private ErrorBeanDao errorBeanDao;

    private Context context;

    public MErrorBeanDao(Context context)
    {
        this.context = context;
        errorBeanDao = (ErrorBeanDao) DaoFactory.getInstence(context).getDao(5);
    }

    @Override
    public <T> void addData(T t)
    {
        ErrorBean ErrorBean = (ErrorBean) t;
        errorBeanDao.insertOrReplace(ErrorBean);
    }

    @Override
    public void deleteData(long key)
    {
        // Checks with a count query before deleting, which costs one extra query per call.
        if (hasKey(key)){
            errorBeanDao.deleteByKey(key);
        }
    }

    @Override
    public void deleteAll()
    {
        errorBeanDao.deleteAll();
    }
    @Override
    public <T> void deleteList(List<T> list) {
        // Each element must be an ErrorBean; delete removes the row that matches the bean's key.
        for (int i = 0; i < list.size(); i++) {
            if (list.size() > i) {
                ErrorBean downloadBean = (ErrorBean) list.get(i);
                errorBeanDao.delete(downloadBean);
            }
        }
    }
    public <T> void delete(ErrorBean errorBean) {
            errorBeanDao.delete(errorBean);
    }


    @SuppressWarnings("unchecked")
    @Override
    public <T> T getDataById(long key)
    {
        return (T) errorBeanDao.load(key);
    }

    @Override
    public List<ErrorBean> getAllData()
    {
        return errorBeanDao.loadAll();
    }
    
    @Override
    public boolean hasKey(long key)
    {
        if (errorBeanDao == null)
        {
            return false;
        }
        QueryBuilder<ErrorBean> qb = errorBeanDao.queryBuilder();
        // Unlike the other mdao classes, the id is compared as a number, not as a string.
        qb.where(ErrorBeanDao.Properties.Id.eq(key));
        return qb.buildCount().count() > 0 ? true : false;
    }

    @Override
    public long getTotalCount()
    {
        // Counts with a SQL COUNT query instead of loading the rows.
        return errorBeanDao.queryBuilder().buildCount().count();
    }
}

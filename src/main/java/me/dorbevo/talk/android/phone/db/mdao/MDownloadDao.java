package me.dorbevo.talk.android.phone.db.mdao;

import android.content.Context;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

import me.dorbevo.talk.android.phone.db.DaoFactory;
import me.dorbevo.talk.android.phone.db.DaoHelperInterface;
import me.dorbevo.talk.android.phone.db.bean.DownloadBean;
import me.dorbevo.talk.android.phone.db.dao.DownloadBeanDao;

/**
 * 下载任务表：每个单元一行，保存下载的状态与进度，下载管理页从这里读出列表
 */
public class MDownloadDao implements DaoHelperInterface {
    private DownloadBeanDao downloadDao;
    private Context context;

    /**
     * The DAO is looked up on first use, so this may be built before the activity is attached.
     */
    public MDownloadDao(Context context) {
        this.context = context;
    }

    private DownloadBeanDao dao() {
        if (downloadDao == null) {
            downloadDao = (DownloadBeanDao) DaoFactory.getInstence(context).getDao(4);
        }
        return downloadDao;
    }

    /**
     * Insert-or-replace, so saving a download again updates its row.
     */
    @Override
    public <T> void addData(T data) {
        dao().insertOrReplace((DownloadBean) data);
    }

    @Override
    public void deleteData(long key) {
        dao().deleteByKey(key);
    }

    @Override
    public DownloadBean getDataById(long key) {
        return dao().load(key);
    }

    @Override
    public void deleteAll() {
        dao().deleteAll();
    }

    @Override
    public List<DownloadBean> getAllData() {
        return dao().loadAll();
    }

    @Override
    public <T> void deleteList(List<T> list) {
        for (T data : list) {
            deleteData(((DownloadBean) data).getDownload_id());
        }
    }

    @Override
    public boolean hasKey(long key) {
        QueryBuilder<DownloadBean> qb = dao().queryBuilder();
        qb.where(DownloadBeanDao.Properties.Download_id.eq(key));
        return qb.buildCount().count() > 0;
    }

    @Override
    public long getTotalCount() {
        return dao().queryBuilder().buildCount().count();
    }
}

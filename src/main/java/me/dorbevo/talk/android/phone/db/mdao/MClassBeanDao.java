/*
 * Keeps one ClassBean per class id, holding its time-numerical-order value. getClassNum reads that
 * value and setClassNum writes it; both build on getDataById and the greenDAO ClassBeanDao fetched
 * in the constructor.
 */
package me.dorbevo.talk.android.phone.db.mdao;

import android.content.Context;

import java.util.List;

import me.dorbevo.talk.android.phone.db.DaoFactory;
import me.dorbevo.talk.android.phone.db.DaoHelperInterface;
import me.dorbevo.talk.android.phone.db.bean.ClassBean;
import me.dorbevo.talk.android.phone.db.dao.ClassBeanDao;

public class MClassBeanDao implements DaoHelperInterface
{
    private ClassBeanDao classBeanDao;

    private Context      context;

    public MClassBeanDao(Context context)
    {
        this.context = context;
        classBeanDao = (ClassBeanDao) DaoFactory.getInstence(context).getDao(6);
    }

    @Override
    public <T> void addData(T t)
    {
        ClassBean classBean = (ClassBean) t;
        classBeanDao.insertOrReplace(classBean);
    }

    /**
     * Unchecked cast to the caller's type. getClassNum and setClassNum receive a ClassBean here,
     * or null when no row has this key.
     */
    @Override
    public <T> T getDataById(long key)
    {
        ClassBean classBean = classBeanDao.load(key);
        return (T) classBean;
    }

    public String getClassNum(Long key)
    {
        ClassBean classBean = getDataById(key);
        // A class with no row reads as "0", so callers get a value before setClassNum has ever run
        // for it.
        if (classBean != null)
        {
            return classBean.getTime_numerical_order();
        }
        return "0";
    }

    public void setClassNum(Long key, String num){
        // Either branch leaves a bean carrying num for this key, and an existing row keeps its
        // other fields.
        ClassBean classBean = getDataById(key);
        if (classBean != null){
            classBean.setTime_numerical_order(num);
        }else{
            classBean = new ClassBean();
            classBean.setClass_id(key);
            classBean.setTime_numerical_order(num);
        }

        // a new bean has no row yet, so it must be inserted rather than updated
        classBeanDao.insertOrReplace(classBean);
    }
    @Override
    public void deleteData(long key)
    {

    }

    @Override
    public void deleteAll()
    {

    }

    @Override
    public <T> List<T> getAllData()
    {
        return null;
    }

    @Override
    public <T> void deleteList(List<T> list)
    {

    }

    @Override
    public boolean hasKey(long key)
    {
        return false;
    }

    @Override
    public long getTotalCount()
    {
        return 0;
    }
}

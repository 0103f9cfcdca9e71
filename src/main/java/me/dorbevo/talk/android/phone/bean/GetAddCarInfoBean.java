package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 直播课购物车里的课程
 */
public class GetAddCarInfoBean extends BaseBean {
    public List<ListEntity> data;

    public static class ListEntity {
        /**
         * 1 已购买
         */
        public int isBuy;
    }
}

package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 直播首页轮播广告
 */
public class GetADVsBean extends BaseBean {
    public List<ListEntity> data;

    public static class ListEntity {
        public String live_adv_img;
        /**
         * 课程 id（类型 0）或网址
         */
        public String live_adv_link;
        /**
         * 0 课程详情，其它为网页
         */
        public String live_adv_type;
    }
}

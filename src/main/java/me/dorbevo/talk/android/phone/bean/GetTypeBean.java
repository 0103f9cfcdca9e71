package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 直播课科目分类
 */
public class GetTypeBean extends BaseBean {
    public List<ListEntity> data;

    public static class ListEntity {
        public int type_id;
        public String type_name;
        public String type_Icon;
    }
}

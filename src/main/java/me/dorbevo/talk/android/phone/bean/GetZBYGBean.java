package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.Date;
import java.util.List;

/**
 * 直播预告：按年级分页的直播课
 */
public class GetZBYGBean extends BaseBean {
    public List<ListEntity> data;

    public static class ListEntity {
        public int course_id;
        public String live_title;
        public String live_img_path;
        public String live_teacher_img;
        public String live_teacher_name;
        public String live_price;
        public Date live_course_begin;
    }
}

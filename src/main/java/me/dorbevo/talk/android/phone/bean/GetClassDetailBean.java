package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 一节直播课的详情（data 只有一项）
 */
public class GetClassDetailBean extends BaseBean {
    public List<ListEntity> data;

    /**
     * 课程详情。下单时经 JSON 转成 ShopCart.LiveCourse，同名字段对应；时间为毫秒时间戳
     */
    public static class ListEntity implements Serializable {
        private static final long serialVersionUID = 1L;
        public int courrse_id;
        public String live_title;
        public String live_description;
        public Date live_course_begin;
        public Date live_course_end;
        public String live_price;
        public String live_img_path;
        public String live_teacher_name;
        public String live_teacher_img;
        public String live_teacher_descripe;
    }
}

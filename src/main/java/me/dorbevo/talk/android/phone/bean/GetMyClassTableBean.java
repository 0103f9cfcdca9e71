package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.Date;
import java.util.List;

/**
 * 我的直播课表（已购课程）
 */
public class GetMyClassTableBean extends BaseBean {
    public List<DataEntity> data;

    public static class DataEntity {
        public int course_id;
        public String live_title;
        public String live_img_path;
        public String live_teacher_img;
        public String live_teacher_name;
        public Date live_course_begin;
        public String api_url;
    }
}

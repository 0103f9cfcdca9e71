package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 直播课订单（支付记录与待支付订单）
 */
public class GetPayRecord extends BaseBean {
    public List<ListEntity> data;

    public static class ListEntity implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * 订单里的课程，可能为 null
         */
        public List<Course> course;
        public Order order;

        public static class Course implements Serializable {
            private static final long serialVersionUID = 1L;
            public String course_id;
            public String live_title;
            public String live_img_path;
            public String live_course_begin;
            public String live_price;
        }

        public static class Order implements Serializable {
            private static final long serialVersionUID = 1L;
            public String live_order_id;
            public String live_order_number;
            public String live_order_price;
            public String live_order_createtime;
            public String live_order_type;
        }
    }
}

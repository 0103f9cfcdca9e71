/*
 * Describes unpaid orders as a list of OrderInfo items, each pairing one Order record with the
 * list of Course entries it covers. All three levels implement Serializable, so the whole
 * structure can be serialized together as long as the stored List implementations are
 * serializable. Fields carry an m prefix that the accessors drop (mData behind getData and
 * setData, mCourseList behind getCourseList, mOrder behind getOrder), so the JavaBeans properties
 * are data, courseList and order. All order and course values, including prices and times, are
 * held as Strings without parsing.
 */
package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class UnpaidOrderDetail extends BaseBean implements Serializable {

    /**
     * Package-private, not private, so same-package code can bypass the accessors; null until
     * setData runs.
     */
    List<OrderInfo> mData;

    public List<OrderInfo> getData() {
        return mData;
    }

    public void setData(List<OrderInfo> data) {
        this.mData = data;
    }

    public static class OrderInfo implements Serializable {
        /**
         * One OrderInfo may list several courses under a single Order; the two fields are set
         * separately, and nothing checks that they belong together.
         */
        List<Course> mCourseList;
        Order mOrder;

        public List<Course> getCourseList() {
            return mCourseList;
        }

        public void setCourseList(List<Course> courseList) {
            this.mCourseList = courseList;
        }

        public Order getOrder() {
            return mOrder;
        }

        public void setOrder(Order order) {
            this.mOrder = order;
        }

        /**
         * Repeats most of the String fields of ShopCart.LiveCourse but is a distinct type, so
         * values must be copied field by field to move an entry between the two.
         */
        public static class Course implements Serializable {
            String course_id;
            String live_course_begin;
            String live_course_end;
            String live_img_path;
            String live_price;
            String live_sign_begin;
            String live_sign_end;
            String live_state;
            String live_title;

            public String getCourse_id() {
                return course_id;
            }

            public void setCourse_id(String course_id) {
                this.course_id = course_id;
            }

            public String getLive_course_begin() {
                return live_course_begin;
            }

            public void setLive_course_begin(String live_course_begin) {
                this.live_course_begin = live_course_begin;
            }

            public String getLive_course_end() {
                return live_course_end;
            }

            public void setLive_course_end(String live_course_end) {
                this.live_course_end = live_course_end;
            }

            public String getLive_img_path() {
                return live_img_path;
            }

            public void setLive_img_path(String live_img_path) {
                this.live_img_path = live_img_path;
            }

            public String getLive_price() {
                return live_price;
            }

            public void setLive_price(String live_price) {
                this.live_price = live_price;
            }

            public String getLive_sign_begin() {
                return live_sign_begin;
            }

            public void setLive_sign_begin(String live_sign_begin) {
                this.live_sign_begin = live_sign_begin;
            }

            public String getLive_sign_end() {
                return live_sign_end;
            }

            public void setLive_sign_end(String live_sign_end) {
                this.live_sign_end = live_sign_end;
            }

            public String getLive_state() {
                return live_state;
            }

            public void setLive_state(String live_state) {
                this.live_state = live_state;
            }

            public String getLive_title() {
                return live_title;
            }

            public void setLive_title(String live_title) {
                this.live_title = live_title;
            }
        }

        /**
         * Every value, including prices, the discount price, timestamps and states, is a String;
         * comparisons or totals need the caller to parse them and to handle null.
         */
        public static class Order implements Serializable{
            String live_id;
            String live_order_createtime;
            String live_order_discountPrice;
            String live_order_id;
            String live_order_number;
            String live_order_payTime;
            String live_order_paystate;
            String live_order_price;
            String live_order_state;

            public String getLive_id() {
                return live_id;
            }

            public void setLive_id(String live_id) {
                this.live_id = live_id;
            }

            public String getLive_order_createtime() {
                return live_order_createtime;
            }

            public void setLive_order_createtime(String live_order_createtime) {
                this.live_order_createtime = live_order_createtime;
            }

            public String getLive_order_discountPrice() {
                return live_order_discountPrice;
            }

            public void setLive_order_discountPrice(String live_order_discountPrice) {
                this.live_order_discountPrice = live_order_discountPrice;
            }

            public String getLive_order_id() {
                return live_order_id;
            }

            public void setLive_order_id(String live_order_id) {
                this.live_order_id = live_order_id;
            }

            public String getLive_order_number() {
                return live_order_number;
            }

            public void setLive_order_number(String live_order_number) {
                this.live_order_number = live_order_number;
            }

            public String getLive_order_paystate() {
                return live_order_paystate;
            }

            public void setLive_order_paystate(String live_order_paystate) {
                this.live_order_paystate = live_order_paystate;
            }

            public String getLive_order_payTime() {
                return live_order_payTime;
            }

            public void setLive_order_payTime(String live_order_payTime) {
                this.live_order_payTime = live_order_payTime;
            }

            public String getLive_order_price() {
                return live_order_price;
            }

            public void setLive_order_price(String live_order_price) {
                this.live_order_price = live_order_price;
            }

            public String getLive_order_state() {
                return live_order_state;
            }

            public void setLive_order_state(String live_order_state) {
                this.live_order_state = live_order_state;
            }

            public String getLive_pay_from() {
                return live_pay_from;
            }

            public void setLive_pay_from(String live_pay_from) {
                this.live_pay_from = live_pay_from;
            }

            /**
             * Declared after its accessors; Java resolves fields regardless of position, so this
             * placement has no effect, and like the other fields it is package-private.
             */
            String live_pay_from;
        }
    }
}

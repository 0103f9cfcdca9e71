/*
 * Models a cart-style list response: the outer bean holds a shop id string and a list of
 * LiveCourse entries. Each entry describes one live course with its times, image, price, state,
 * teacher, ids, a selection flag and a purchase marker. The outer class and LiveCourse both
 * implement Serializable, so a filled cart and its entries can be serialized together, provided
 * the stored List implementation is itself serializable. Every getter returns the stored value as
 * is, and the list is shared with callers rather than copied.
 */
package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ShopCart extends BaseBean  implements  Serializable{
    /**
     * Package-private rather than private, so other classes in this package can read or replace
     * the list without going through the accessors.
     */
    List<LiveCourse> data;
    private String shopId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }


    public List<LiveCourse> getData() {
        return data;
    }

    public void setData(List<LiveCourse> data) {
        this.data = data;
    }

    public static class  LiveCourse implements Serializable{
        private  String live_course_begin ;
            private  String live_course_end ;
            private  String live_img_path ;
            /**
             * The price is kept as a String; any arithmetic, such as summing the selected entries,
             * requires the caller to parse it first and to handle null or malformed text.
             */
            private  String live_price ;
            private  String live_sign_begin ;
            private  String live_sign_end ;
            private  String live_state ;
            private  String live_teacher_img ;
            private  String live_teacher_name ;
            private  String live_title ;

        /**
         * course_id (String) and courrse_id (int) are two separate fields with their own
         * accessors; setting one leaves the other untouched, so code must read whichever one was
         * actually filled. An unset courrse_id reads 0, and an unset course_id reads null.
         */
        private  String course_id ;
        private  int  courrse_id ;

        /**
         * Starts false on every new entry and changes only through setSelect, so per-entry
         * selection state lives on the LiveCourse object itself.
         */
        private boolean isSelect =false;

        /**
         * An int marker with no enforced values; it reads 0 when unset.
         */
        private int isBuy;

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public int getCourrse_id() {
            return courrse_id;
        }

        public void setCourrse_id(int courrse_id) {
            this.courrse_id = courrse_id;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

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

        public String getLive_teacher_img() {
            return live_teacher_img;
        }

        public void setLive_teacher_img(String live_teacher_img) {
            this.live_teacher_img = live_teacher_img;
        }

        public String getLive_teacher_name() {
            return live_teacher_name;
        }

        public void setLive_teacher_name(String live_teacher_name) {
            this.live_teacher_name = live_teacher_name;
        }

        public String getLive_title() {
            return live_title;
        }

        public void setLive_title(String live_title) {
            this.live_title = live_title;
        }
    }
}

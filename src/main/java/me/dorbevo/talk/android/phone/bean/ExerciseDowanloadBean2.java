/*
 * Describes a book response. DataBean holds a book name, a type code, a cover, a status, a notify
 * block, two int fields and a list of unit entries. Every level overrides toString and the calls
 * chain downward, so printing the outer object renders the whole tree as one string, with absent
 * fields shown as null or 0.
 */
package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExerciseDowanloadBean2 extends BaseBean {

    /**
     * Delegates to DataBean.toString through string concatenation, so a null data prints as
     * data=null instead of throwing. For example, a DataBean with only book_name set to A gives
     * ExerciseDowanloadBean2{data=DataBean{book_name='A', type_code='null', cover='null',
     * statusX=0, notify=null, is_notify=0, paystate=0, unit_list=null}}.
     */
    @Override
    public String toString() {
        return "ExerciseDowanloadBean2{" +
                "data=" + data +
                '}';
    }

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * String fields are wrapped in single quotes, while the numbers, notify and unit_list are
         * not. unit_list prints through List.toString, which calls UnitListBean.toString on each
         * element in order.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "book_name='" + book_name + '\'' +
                    ", type_code='" + type_code + '\'' +
                    ", cover='" + cover + '\'' +
                    ", statusX=" + statusX +
                    ", notify=" + notify +
                    ", is_notify=" + is_notify +
                    ", paystate=" + paystate +
                    ", unit_list=" + unit_list +
                    '}';
        }

        private String book_name;
        private String type_code;

        public String getType_code() {
            return type_code;
        }

        public void setType_code(String type_code) {
            this.type_code = type_code;
        }

        private String cover;
        /**
         * Gson reads and writes this field under the JSON key status instead of statusX. A missing
         * or null value leaves it 0, which looks the same as an explicit 0.
         */
        @SerializedName("status")
        private int statusX;
        private NotifyBean notify;
        private int is_notify;
        private int paystate;
        /**
         * Null when the key is absent, so iterate only after a null check. An empty JSON array
         * gives an empty list instead.
         */
        private List<UnitListBean> unit_list;

        public String getBook_name() {
            return book_name;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getStatusX() {
            return statusX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public NotifyBean getNotify() {
            return notify;
        }

        public void setNotify(NotifyBean notify) {
            this.notify = notify;
        }

        public int getIs_notify() {
            return is_notify;
        }

        public void setIs_notify(int is_notify) {
            this.is_notify = is_notify;
        }

        public int getPaystate() {
            return paystate;
        }

        public void setPaystate(int paystate) {
            this.paystate = paystate;
        }

        public List<UnitListBean> getUnit_list() {
            return unit_list;
        }

        public void setUnit_list(List<UnitListBean> unit_list) {
            this.unit_list = unit_list;
        }

        /**
         * Same keys as Share in DorbeVoDoctorPaperInfoBean, but event_tag is an int here. One class
         * cannot serve both without changing that type.
         */
        public static class NotifyBean {
            /**
             * Prints event_tag unquoted because it is an int, while every other field is quoted,
             * so a null String shows as 'null'.
             */
            @Override
            public String toString() {
                return "NotifyBean{" +
                        "img='" + img + '\'' +
                        ", title='" + title + '\'' +
                        ", notifyContent='" + notifyContent + '\'' +
                        ", btn_img='" + btn_img + '\'' +
                        ", event_tag=" + event_tag +
                        ", event_content='" + event_content + '\'' +
                        ", bottom_content='" + bottom_content + '\'' +
                        '}';
            }

            private String img;
            private String title;
            private String notifyContent;
            private String btn_img;
            /**
             * Gson fills this int from a JSON number or a numeric string. Any other text makes
             * parsing fail with an exception.
             */
            private int event_tag;
            private String event_content;
            private String bottom_content;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getNotifyContent() {
                return notifyContent;
            }

            public void setNotifyContent(String notifyContent) {
                this.notifyContent = notifyContent;
            }

            public String getBtn_img() {
                return btn_img;
            }

            public void setBtn_img(String btn_img) {
                this.btn_img = btn_img;
            }

            public int getEvent_tag() {
                return event_tag;
            }

            public void setEvent_tag(int event_tag) {
                this.event_tag = event_tag;
            }

            public String getEvent_content() {
                return event_content;
            }

            public void setEvent_content(String event_content) {
                this.event_content = event_content;
            }

            public String getBottom_content() {
                return bottom_content;
            }

            public void setBottom_content(String bottom_content) {
                this.bottom_content = bottom_content;
            }
        }

        public static class UnitListBean {

            /**
             * unit_id prints without quotes since it is a Long, and a null one prints as
             * unit_id=null.
             */
            @Override
            public String toString() {
                return "UnitListBean{" +
                        "unit_id=" + unit_id +
                        ", unit_name='" + unit_name + '\'' +
                        ", charge_state=" + charge_state +
                        ", size=" + size +
                        '}';
            }

            /**
             * A boxed Long rather than a long, so a missing or null unit_id stays null, and
             * unboxing it into a long throws NullPointerException. The int fields beside it
             * default to 0 instead.
             */
            private Long unit_id;
            private String unit_name;
            private int charge_state;
            private int size;

            public Long getUnit_id() {
                return unit_id;
            }

            public void setUnit_id(Long unit_id) {
                this.unit_id = unit_id;
            }

            public String getUnit_name() {
                return unit_name;
            }

            public void setUnit_name(String unit_name) {
                this.unit_name = unit_name;
            }

            public int getCharge_state() {
                return charge_state;
            }

            public void setCharge_state(int charge_state) {
                this.charge_state = charge_state;
            }

            public int getSize() {
                return size;
            }

            public void setSize(int size) {
                this.size = size;
            }
        }
    }
}

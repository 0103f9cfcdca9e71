/*
 * Models a login-style response whose payload is a list of ListEntity records, each holding a vip
 * marker, a purchase flag, a list of userEntity records and a list of vipDateEntity periods.
 * ListEntity and its nested classes do not implement Serializable. Every getter hands back the
 * stored reference itself, so lists and Date objects returned here are shared with the bean, and
 * changes a caller makes to them show up in later reads.
 */
package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

public class LiveLoginBean extends BaseBean {
    /**
     * Null until setData is called; an unset list and an empty list are distinct states that
     * readers must both handle.
     */
    private List<ListEntity> data;
    public void setData(List<ListEntity> data) {
        this.data = data;
    }
    public List<ListEntity> getData() {
        return data;
    }
    public static class ListEntity {
        /**
         * Kept as an int rather than a boolean, so its meaning rests on the values callers store;
         * it reads 0 when never set.
         */
        private int isVip;
        /**
         * The field is named isCanBuy but its accessors are isCanBuy() and setCanBuy(), so under
         * JavaBeans naming the property is canBuy; tools that match properties by name see canBuy,
         * not isCanBuy.
         */
        private boolean isCanBuy;
        private List<userEntity> user;
        private List<vipDateEntity> vip_date;
        public void setUser(List<userEntity> user) {
            this.user = user;
        }
        public void setVip_date(List<vipDateEntity> vip_date){
            this.vip_date= vip_date;
        }
        public List<vipDateEntity> getVip_date(){
            return vip_date;
        }
        public List<userEntity> getUser() {
            return user;
        }

        public boolean  isCanBuy() {
            return isCanBuy;
        }
        public int getIsVip() {
            return isVip;
        }

        public void setCanBuy(boolean canBuy) {
            isCanBuy = canBuy;
        }


        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }


        public static class vipDateEntity{
            private String vip_ways;
            private String vip_class;
            /**
             * Mutable java.util.Date objects held by reference; getBegin_time and getEnd_time
             * return these same objects, so calling setTime on a returned value changes the stored
             * period.
             */
            private java.util.Date begin_time;
            private java.util.Date end_time;

            public void setVip_ways(String vip_ways){
                this.vip_ways = vip_ways;
            }
            public String getVip_ways(){
                return vip_ways;
            }
            public void setVip_class(String vip_class){
                this.vip_class = vip_class;
            }
            public String getVip_class(){
                return vip_class;
            }
            public void setBegin_time(java.util.Date begin_time){
                this.begin_time = begin_time;
            }
            public java.util.Date getBegin_time(){
                return begin_time;
            }
            public void setEnd_time(java.util.Date end_time){
                this.end_time = end_time;
            }
            public java.util.Date getEnd_time(){
                return end_time;
            }

        }
        /**
         * The lowercase class name is legal Java; outside code refers to it as
         * ListEntity.userEntity.
         */
        public static class userEntity{
            private String uid;
            private String role;
            private String name;
            private String school;
            private String phone;

            private String live_id;

            private String trueclass;
            private String area_code;
            private String area_name;
            /**
             * The only numeric field here; it defaults to 0 when never set, while every String
             * field defaults to null.
             */
            private int key_num;

            public int getKey_num() {
                return key_num;
            }

            public void setKey_num(int key_num) {
                this.key_num = key_num;
            }

            public String getArea_code() {
                return area_code;
            }

            public void setArea_code(String area_code) {
                this.area_code = area_code;
            }

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public void setUid(String uid){
                this.uid = uid;
            }
            public void setRole(String role){
                this.role = role;
            }
            public void setName(String name){
                this.name = name;
            }
            public void setSchool(String school){
                this.school = school;
            }
            public void setPhone(String phone){
                this.phone = phone;
            }


            public void setLive_id(String live_id) {
                this.live_id = live_id;
            }


            public void setTrueclass(String trueclass){
                this.trueclass = trueclass;
            }
            public String getUid(){
                return uid;
            }
            public String getRole(){
                return role;
            }
            public String getName(){
                return name;
            }
            public String getSchool(){
                return school;
            }
            public String getPhone(){
                return phone;
            }

            public String getLive_id() {
                return live_id;
            }
            public String getTrueclass(){
                return trueclass;
            }
        }
    }
}

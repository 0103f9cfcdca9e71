/*
 * Wraps one ExamData record of string-typed exam details, such as name, quiz_number, allow_time
 * and total_score, under BaseBean. The record is exposed through getData and setData.
 */
package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

public class ExameInfo extends BaseBean {

    /**
     * Public as well as wrapped by accessors, so code can read or replace it without going through
     * getData and setData.
     */
    public ExamData mData;

    public ExamData getData() {
        return mData;
    }

    public void setData(ExamData data) {
        this.mData = data;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing ExameInfo.
     * Creating one directly needs the form outer.new ExamData().
     */
    public class ExamData extends BaseBean {

        String msg;
        String id;
        String name;
        String quiz_number;
        String allow_time;
        String total_score;
        String pay_need;

        public String getPay_need() {
            return pay_need;
        }

        public void setPay_need(String pay_need) {
            this.pay_need = pay_need;
        }

        /**
         * Overrides BaseBean's msg accessors to use this class's own msg field. Even through a
         * BaseBean reference, an ExamData reports this value rather than whatever BaseBean itself
         * stores.
         */
        @Override
        public String getMsg() {
            return msg;
        }

        @Override
        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getQuiz_number() {
            return quiz_number;
        }

        public void setQuiz_number(String quiz_number) {
            this.quiz_number = quiz_number;
        }

        public String getAllow_time() {
            return allow_time;
        }

        public void setAllow_time(String allow_time) {
            this.allow_time = allow_time;
        }

        public String getTotal_score() {
            return total_score;
        }

        public void setTotal_score(String total_score) {
            this.total_score = total_score;
        }
    }
}

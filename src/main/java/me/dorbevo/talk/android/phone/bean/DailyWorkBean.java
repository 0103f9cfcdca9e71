/*
 * Wraps a single DataBean record: a sentence with its translation, two integer ratings, creation
 * and modification Dates and an integer enable flag. The outer class adds only the data slot to
 * what BaseBean provides. DataBean compares by value, so two records with the same field values
 * count as one element in hash-based collections.
 */
package me.dorbevo.talk.android.phone.bean;

import android.support.annotation.NonNull;

import com.BRIMELOR.base.BaseBean;

import java.io.Serializable;
import java.util.Date;

public class DailyWorkBean extends BaseBean{

    /**
     * Stays null unless set or filled by a parser, so callers must check getData() before reading
     * the record.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable,Comparable {

        private long daily_id;
        private String sentence_content;
        private String sentence_translation;
        private int sentence_grade;
        private int sentence_level;
        /**
         * Held by reference: the setter stores the caller's Date and the getter hands the same
         * object back, so mutating it elsewhere also changes this record's equals and hashCode
         * results.
         */
        private Date create_time;
        private Date modify_time;
        private int enable;

        public long getDaily_id() {
            return daily_id;
        }

        public void setDaily_id(long daily_id) {
            this.daily_id = daily_id;
        }

        public String getSentence_content() {
            return sentence_content;
        }

        public void setSentence_content(String sentence_content) {
            this.sentence_content = sentence_content;
        }

        public String getSentence_translation() {
            return sentence_translation;
        }

        public void setSentence_translation(String sentence_translation) {
            this.sentence_translation = sentence_translation;
        }

        public int getSentence_grade() {
            return sentence_grade;
        }

        public void setSentence_grade(int sentence_grade) {
            this.sentence_grade = sentence_grade;
        }

        public int getSentence_level() {
            return sentence_level;
        }

        public void setSentence_level(int sentence_level) {
            this.sentence_level = sentence_level;
        }



        public Date getCreate_time() {
            return create_time;
        }

        public void setCreate_time(Date create_time) {
            this.create_time = create_time;
        }

        public Date getModify_time() {
            return modify_time;
        }

        public void setModify_time(Date modify_time) {
            this.modify_time = modify_time;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        /**
         * Compares the four primitive fields first, then the four object fields with null-safe
         * checks in which two nulls count as equal. The getClass test means an instance of a
         * subclass never equals a DataBean. The Date fields compare by their millisecond value.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            DataBean dataBean = (DataBean) o;

            if (daily_id != dataBean.daily_id) return false;
            if (sentence_grade != dataBean.sentence_grade) return false;
            if (sentence_level != dataBean.sentence_level) return false;
            if (enable != dataBean.enable) return false;
            if (sentence_content != null ? !sentence_content.equals(dataBean.sentence_content) : dataBean.sentence_content != null)
                return false;
            if (sentence_translation != null ? !sentence_translation.equals(dataBean.sentence_translation) : dataBean.sentence_translation != null)
                return false;
            if (create_time != null ? !create_time.equals(dataBean.create_time) : dataBean.create_time != null)
                return false;
            return modify_time != null ? modify_time.equals(dataBean.modify_time) : dataBean.modify_time == null;

        }

        /**
         * Combines the same eight fields that equals uses, each step taking 31 times the running
         * total plus the next field, with a null object adding 0, so equal records always hash
         * alike. The long id is folded into an int first: daily_id 0x100000002 gives 0x100000002 ^
         * 0x1 = 0x100000003, whose low 32 bits are 3. Changing any field while the record sits in
         * a HashSet or serves as a HashMap key changes this value, and the collection will no
         * longer find it.
         */
        @Override
        public int hashCode() {
            int result = (int) (daily_id ^ (daily_id >>> 32));
            result = 31 * result + (sentence_content != null ? sentence_content.hashCode() : 0);
            result = 31 * result + (sentence_translation != null ? sentence_translation.hashCode() : 0);
            result = 31 * result + sentence_grade;
            result = 31 * result + sentence_level;
            result = 31 * result + (create_time != null ? create_time.hashCode() : 0);
            result = 31 * result + (modify_time != null ? modify_time.hashCode() : 0);
            result = 31 * result + enable;
            return result;
        }

        @Override
        public int compareTo(@NonNull Object o) {
            return 0;
        }
    }
}

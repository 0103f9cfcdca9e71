package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 作业题目详情（只读的列表用）
 */
public class Detail extends BaseBean implements Serializable {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * 一个题型
     */
    public static class DataEntity implements Serializable {
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * 一个句子
         */
        public static class ListEntity implements Serializable {
            /**
             * 英文，"#" 表示换行
             */
            private String en;
            /**
             * 学生已经做过
             */
            private boolean stu_done;

            public String getEn() {
                return en;
            }

            public void setEn(String en) {
                this.en = en;
            }

            public boolean isStu_done() {
                return stu_done;
            }

            public void setStu_done(boolean stu_done) {
                this.stu_done = stu_done;
            }
        }
    }
}

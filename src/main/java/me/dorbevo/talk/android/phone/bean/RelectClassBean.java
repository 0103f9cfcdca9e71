package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;
import java.util.List;

/**
 * 可重选的会员年段
 */
public class RelectClassBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * 当前班级编号
         */
        private String nowClass;
        private String changeTip;
        private List<ClassMessageBean> classMessage;

        public String getNowClass() {
            return nowClass;
        }

        public void setNowClass(String nowClass) {
            this.nowClass = nowClass;
        }

        public String getChangeTip() {
            return changeTip;
        }

        public void setChangeTip(String changeTip) {
            this.changeTip = changeTip;
        }

        public List<ClassMessageBean> getClassMessage() {
            return classMessage;
        }

        public void setClassMessage(List<ClassMessageBean> classMessage) {
            this.classMessage = classMessage;
        }

        public static class ClassMessageBean {

            private String cid;
            private String grade_name;
            /**
             * 本地选中标记
             */
            private boolean select;

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getGrade_name() {
                return grade_name;
            }

            public void setGrade_name(String grade_name) {
                this.grade_name = grade_name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}

package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

/**
 * 作业目录
 */
public class HomeWorkCatlogBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private HomeWorkCatlogEntity homework;

        public HomeWorkCatlogEntity getHomework() {
            return homework;
        }

        public void setHomework(HomeWorkCatlogEntity homework) {
            this.homework = homework;
        }
    }
}

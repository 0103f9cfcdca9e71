package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

/**
 * 服务器为当前页面选择的评分引擎（status 为 1 或 2 时 data 有效）
 */
public class ChooseengineBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * 1 xs 引擎，其它为 DSY 引擎
         */
        private int engine;

        public int getEngine() {
            return engine;
        }

        public void setEngine(int engine) {
            this.engine = engine;
        }
    }
}

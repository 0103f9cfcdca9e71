package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

/**
 * 提交参赛信息的结果
 */
public class ContestBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * 参赛记录编号，支付时使用
         */
        private int competitor;

        public int getCompetitor() {
            return competitor;
        }

        public void setCompetitor(int competitor) {
            this.competitor = competitor;
        }
    }
}

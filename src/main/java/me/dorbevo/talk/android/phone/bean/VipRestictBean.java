package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

/**
 * 非会员每日评分次数限制
 */
public class VipRestictBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * 今日剩余评分次数
         */
        private int rest_times;

        public int getRest_times() {
            return rest_times;
        }

        public void setRest_times(int rest_times) {
            this.rest_times = rest_times;
        }
    }
}

package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

/**
 * 签到红包抽奖的结果
 */
public class EnvelopeLuckyDrawBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int coin;
        /**
         * 结果弹窗，与抽奖弹窗同一结构
         */
        private LuckyDrawBean.DataBean.WindowBean window;

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public LuckyDrawBean.DataBean.WindowBean getWindow() {
            return window;
        }

        public void setWindow(LuckyDrawBean.DataBean.WindowBean window) {
            this.window = window;
        }
    }
}

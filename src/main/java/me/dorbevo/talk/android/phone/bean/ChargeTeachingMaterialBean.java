package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

/**
 * 支付页的价格信息：人民币与金币价格、付费说明、用户的金币余额和购买成功后的分享内容
 */
public class ChargeTeachingMaterialBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        //价格
        private Money money;
        //付费说明
        private Tip tip;
        //用户的金币
        private Coin coin;
        //购买成功后的分享弹窗
        private Share share;

        public Money getMoney() {
            return money;
        }

        public void setMoney(Money money) {
            this.money = money;
        }

        public Tip getTip() {
            return tip;
        }

        public void setTip(Tip tip) {
            this.tip = tip;
        }

        public Coin getCoin() {
            return coin;
        }

        public void setCoin(Coin coin) {
            this.coin = coin;
        }

        public Share getShare() {
            return share;
        }

        public void setShare(Share share) {
            this.share = share;
        }

        public static class Money {
            //人民币价格
            private String RMB;
            //金币价格
            private int coin;

            public String getRMB() {
                return RMB;
            }

            public void setRMB(String RMB) {
                this.RMB = RMB;
            }

            public int getCoin() {
                return coin;
            }

            public void setCoin(int coin) {
                this.coin = coin;
            }
        }

        /**
         * 标题与正文，正文里的换行写作转义的 \\n
         */
        public static class Tip {
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        public static class Coin {
            //剩余金币
            private int myCoin;
            //充值按钮上的文字
            private String buyCoin;

            public int getMyCoin() {
                return myCoin;
            }

            public void setMyCoin(int myCoin) {
                this.myCoin = myCoin;
            }

            public String getBuyCoin() {
                return buyCoin;
            }

            public void setBuyCoin(String buyCoin) {
                this.buyCoin = buyCoin;
            }
        }

        /**
         * 分享弹窗的内容，与口语大赛的分享同形
         */
        public static class Share extends DorbeVoDoctorPaperInfoBean.DataBean.Share {
        }
    }
}

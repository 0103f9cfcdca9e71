package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 金币充值页：用户金币、充值说明和可选的充值档位
 */
public class GoldBuyCoinMessageBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        //剩余金币
        private int userCoin;
        //充值说明
        private ChargeTeachingMaterialBean.DataBean.Tip tip;
        //充值档位
        private List<BuyMessageBean> buyMessage;

        public int getUserCoin() {
            return userCoin;
        }

        public void setUserCoin(int userCoin) {
            this.userCoin = userCoin;
        }

        public ChargeTeachingMaterialBean.DataBean.Tip getTip() {
            return tip;
        }

        public void setTip(ChargeTeachingMaterialBean.DataBean.Tip tip) {
            this.tip = tip;
        }

        public List<BuyMessageBean> getBuyMessage() {
            return buyMessage;
        }

        public void setBuyMessage(List<BuyMessageBean> buyMessage) {
            this.buyMessage = buyMessage;
        }

        public static class BuyMessageBean {
            //档位 id，下单时作为 coinbuy_id 发送
            private String id;
            //价格（元）
            private String money;
            //得到的金币
            private String coin;
            //优惠说明
            private String message;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }
    }
}

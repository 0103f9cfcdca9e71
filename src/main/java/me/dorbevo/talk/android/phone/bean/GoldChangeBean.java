package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 金钥匙兑换页：用户金币、兑换说明和现金/金币两组档位
 */
public class GoldChangeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        //剩余金币
        private String userCoin;
        private BuyMessageBean buyMessage;

        public String getUserCoin() {
            return userCoin;
        }

        public void setUserCoin(String userCoin) {
            this.userCoin = userCoin;
        }

        public BuyMessageBean getBuyMessage() {
            return buyMessage;
        }

        public void setBuyMessage(BuyMessageBean buyMessage) {
            this.buyMessage = buyMessage;
        }

        public static class BuyMessageBean {
            //购买金币按钮上的文字
            private String buy_coin;
            //档位
            private ForOrderBean for_order;
            //兑换说明
            private ChargeTeachingMaterialBean.DataBean.Tip for_message;

            public String getBuy_coin() {
                return buy_coin;
            }

            public void setBuy_coin(String buy_coin) {
                this.buy_coin = buy_coin;
            }

            public ForOrderBean getFor_order() {
                return for_order;
            }

            public void setFor_order(ForOrderBean for_order) {
                this.for_order = for_order;
            }

            public ChargeTeachingMaterialBean.DataBean.Tip getFor_message() {
                return for_message;
            }

            public void setFor_message(ChargeTeachingMaterialBean.DataBean.Tip for_message) {
                this.for_message = for_message;
            }

            public static class ForOrderBean {
                //现金购买的档位
                private List<CashBean> cash;
                //金币购买的档位
                private List<CoinBean> coin;

                public List<CashBean> getCash() {
                    return cash;
                }

                public void setCash(List<CashBean> cash) {
                    this.cash = cash;
                }

                public List<CoinBean> getCoin() {
                    return coin;
                }

                public void setCoin(List<CoinBean> coin) {
                    this.coin = coin;
                }

                /**
                 * 一个档位：数量、现价、原价和对应的金钥匙类型
                 */
                public static class CashBean {
                    private String time;
                    private String truePrice;
                    private String oldPrice;
                    private String vip_type;

                    public String getTime() {
                        return time;
                    }

                    public void setTime(String time) {
                        this.time = time;
                    }

                    public String getTruePrice() {
                        return truePrice;
                    }

                    public void setTruePrice(String truePrice) {
                        this.truePrice = truePrice;
                    }

                    public String getOldPrice() {
                        return oldPrice;
                    }

                    public void setOldPrice(String oldPrice) {
                        this.oldPrice = oldPrice;
                    }

                    public String getVip_type() {
                        return vip_type;
                    }

                    public void setVip_type(String vip_type) {
                        this.vip_type = vip_type;
                    }
                }

                /**
                 * 金币档位，与现金档位同形
                 */
                public static class CoinBean extends CashBean {
                }
            }
        }
    }
}

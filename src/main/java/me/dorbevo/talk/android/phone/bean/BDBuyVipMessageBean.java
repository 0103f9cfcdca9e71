package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;
import java.util.List;

/**
 * 开通 B.D.博士的价格信息：人民币与金币两组套餐
 */
public class BDBuyVipMessageBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private BuyMessageBean buyMessage;
        /**
         * 用户剩余金币
         */
        private int userCoin;

        public BuyMessageBean getBuyMessage() {
            return buyMessage;
        }

        public void setBuyMessage(BuyMessageBean buyMessage) {
            this.buyMessage = buyMessage;
        }

        public int getUserCoin() {
            return userCoin;
        }

        public void setUserCoin(int userCoin) {
            this.userCoin = userCoin;
        }

        public static class BuyMessageBean {

            private ChargeTeachingMaterialBean.DataBean.Tip for_message;
            private ForOrderBean for_order;
            /**
             * 购买金币按钮的文字
             */
            private String buy_coin;

            public ChargeTeachingMaterialBean.DataBean.Tip getFor_message() {
                return for_message;
            }

            public void setFor_message(ChargeTeachingMaterialBean.DataBean.Tip for_message) {
                this.for_message = for_message;
            }

            public ForOrderBean getFor_order() {
                return for_order;
            }

            public void setFor_order(ForOrderBean for_order) {
                this.for_order = for_order;
            }

            public String getBuy_coin() {
                return buy_coin;
            }

            public void setBuy_coin(String buy_coin) {
                this.buy_coin = buy_coin;
            }

            public static class ForOrderBean {

                /**
                 * 人民币套餐
                 */
                private List<PriceBean> cash;
                /**
                 * 金币套餐，与 cash 按位置对应
                 */
                private List<PriceBean> coin;

                public List<PriceBean> getCash() {
                    return cash;
                }

                public void setCash(List<PriceBean> cash) {
                    this.cash = cash;
                }

                public List<PriceBean> getCoin() {
                    return coin;
                }

                public void setCoin(List<PriceBean> coin) {
                    this.coin = coin;
                }

                /**
                 * 一个档位：在金钥匙档位之外带单位和默认选中标记
                 */
                public static class PriceBean extends GoldChangeBean.DataBean.BuyMessageBean.ForOrderBean.CashBean {

                    /**
                     * 单位，如 元 或 金币
                     */
                    private String type;
                    /**
                     * 非 0 为默认选中
                     */
                    private int chose;

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public int getChose() {
                        return chose;
                    }

                    public void setChose(int chose) {
                        this.chose = chose;
                    }
                }
            }
        }
    }
}

package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;
import java.util.List;

/**
 * 会员中心的促销套餐
 */
public class VipV2MessageBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * 前三项为可选套餐，第四项为体验套餐
         */
        private List<PromotionBean> promotion;
        private ChargeTeachingMaterialBean.DataBean.Tip message;
        /**
         * 大于 0 时未开通用户可体验
         */
        private int discount;

        public List<PromotionBean> getPromotion() {
            return promotion;
        }

        public void setPromotion(List<PromotionBean> promotion) {
            this.promotion = promotion;
        }

        public ChargeTeachingMaterialBean.DataBean.Tip getMessage() {
            return message;
        }

        public void setMessage(ChargeTeachingMaterialBean.DataBean.Tip message) {
            this.message = message;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public static class PromotionBean {

            private int vip_type;
            private String price;
            private String time;

            public int getVip_type() {
                return vip_type;
            }

            public void setVip_type(int vip_type) {
                this.vip_type = vip_type;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}

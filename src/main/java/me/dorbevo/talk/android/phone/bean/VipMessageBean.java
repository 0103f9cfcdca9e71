package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;
import java.util.List;

/**
 * B.D.博士会员信息：试用状态、年段、权益介绍、须知与套餐
 */
public class VipMessageBean extends BaseBean {

    private List<ListEntity> data;

    public List<ListEntity> getData() {
        return data;
    }

    public void setData(List<ListEntity> data) {
        this.data = data;
    }

    public static class ListEntity {

        private List<vipMessageEntity> vipMessage;
        /**
         * 试用提示语
         */
        private String tip;
        /**
         * 可试用的年段，content 为班级编号
         */
        private List<gradeEntity> grade;
        private List<vipIntroduceEntity> vipIntroduce;
        private List<ChargeTeachingMaterialBean.DataBean.Tip> mustKnow;
        private List<payMessageEntity> payMessage;

        public List<vipMessageEntity> getVipMessage() {
            return vipMessage;
        }

        public void setVipMessage(List<vipMessageEntity> vipMessage) {
            this.vipMessage = vipMessage;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public List<gradeEntity> getGrade() {
            return grade;
        }

        public void setGrade(List<gradeEntity> grade) {
            this.grade = grade;
        }

        public List<vipIntroduceEntity> getVipIntroduce() {
            return vipIntroduce;
        }

        public void setVipIntroduce(List<vipIntroduceEntity> vipIntroduce) {
            this.vipIntroduce = vipIntroduce;
        }

        public List<ChargeTeachingMaterialBean.DataBean.Tip> getMustKnow() {
            return mustKnow;
        }

        public void setMustKnow(List<ChargeTeachingMaterialBean.DataBean.Tip> mustKnow) {
            this.mustKnow = mustKnow;
        }

        public List<payMessageEntity> getPayMessage() {
            return payMessage;
        }

        public void setPayMessage(List<payMessageEntity> payMessage) {
            this.payMessage = payMessage;
        }

        public static class vipMessageEntity {

            /**
             * 0 可试用，1 体验中，2 已开通，其他为已过期
             */
            private int canTry;
            /**
             * "false" 或用户会员记录的 JSON 文本（vip_classId、vip_ways、create_time、end_time）
             */
            private String userMessage;

            public int getCanTry() {
                return canTry;
            }

            public void setCanTry(int canTry) {
                this.canTry = canTry;
            }

            public String getUserMessage() {
                return userMessage;
            }

            public void setUserMessage(String userMessage) {
                this.userMessage = userMessage;
            }
        }

        public static class gradeEntity extends ChargeTeachingMaterialBean.DataBean.Tip {
        }

        public static class vipIntroduceEntity {

            private List<contentEntity> content;

            public List<contentEntity> getContent() {
                return content;
            }

            public void setContent(List<contentEntity> content) {
                this.content = content;
            }

            public static class contentEntity {

                private String img;
                private String title;
                private String content;
                /**
                 * "hot" 时显示热门标记
                 */
                private String tag;

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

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

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }
            }
        }

        public static class payMessageEntity {

            private List<ForOrderEntity> for_order;
            private List<ChargeTeachingMaterialBean.DataBean.Tip> for_message;

            public List<ForOrderEntity> getFor_order() {
                return for_order;
            }

            public void setFor_order(List<ForOrderEntity> for_order) {
                this.for_order = for_order;
            }

            public List<ChargeTeachingMaterialBean.DataBean.Tip> getFor_message() {
                return for_message;
            }

            public void setFor_message(List<ChargeTeachingMaterialBean.DataBean.Tip> for_message) {
                this.for_message = for_message;
            }

            public static class ForOrderEntity {

                /**
                 * 开通月数
                 */
                private int time;
                /**
                 * 实付价，元
                 */
                private int truePrice;
                /**
                 * 原价，元
                 */
                private int oldPrice;

                public int getTime() {
                    return time;
                }

                public void setTime(int time) {
                    this.time = time;
                }

                public int getTruePrice() {
                    return truePrice;
                }

                public void setTruePrice(int truePrice) {
                    this.truePrice = truePrice;
                }

                public int getOldPrice() {
                    return oldPrice;
                }

                public void setOldPrice(int oldPrice) {
                    this.oldPrice = oldPrice;
                }
            }
        }
    }
}

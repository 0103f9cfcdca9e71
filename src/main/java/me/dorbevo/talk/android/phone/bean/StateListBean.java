package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;
import java.util.List;

/**
 * 一场竞赛的阶段列表
 */
public class StateListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String cp_id;
        private String gp_id;
        private String cp_img;
        private String cp_address;
        private String cp_detail;
        private List<ListBean> list;

        public String getCp_id() {
            return cp_id;
        }

        public void setCp_id(String cp_id) {
            this.cp_id = cp_id;
        }

        public String getGp_id() {
            return gp_id;
        }

        public void setGp_id(String gp_id) {
            this.gp_id = gp_id;
        }

        public String getCp_img() {
            return cp_img;
        }

        public void setCp_img(String cp_img) {
            this.cp_img = cp_img;
        }

        public String getCp_address() {
            return cp_address;
        }

        public void setCp_address(String cp_address) {
            this.cp_address = cp_address;
        }

        public String getCp_detail() {
            return cp_detail;
        }

        public void setCp_detail(String cp_detail) {
            this.cp_detail = cp_detail;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String id;
            private String title;
            private String name;
            private String start;
            private String end;
            private List<String> rule;
            private String img;
            /**
             * 非 0 为黑名单
             */
            private int black;
            /**
             * 1 为锁定
             */
            private int lock_status;
            private String isCharge;
            private int can_pay;
            /**
             * "1" 为已出结果
             */
            private String result;
            private String result_url;
            private int lastStage;
            private String be_promoted;
            /**
             * 0 未开始，1 进行中，2 等待结果
             */
            private int stage_status;
            /**
             * 1 可作答
             */
            private int homework_status;
            private HomeworkBean homework;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStart() {
                return start;
            }

            public void setStart(String start) {
                this.start = start;
            }

            public String getEnd() {
                return end;
            }

            public void setEnd(String end) {
                this.end = end;
            }

            public List<String> getRule() {
                return rule;
            }

            public void setRule(List<String> rule) {
                this.rule = rule;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getBlack() {
                return black;
            }

            public void setBlack(int black) {
                this.black = black;
            }

            public int getLock_status() {
                return lock_status;
            }

            public void setLock_status(int lock_status) {
                this.lock_status = lock_status;
            }

            public String getIsCharge() {
                return isCharge;
            }

            public void setIsCharge(String isCharge) {
                this.isCharge = isCharge;
            }

            public int getCan_pay() {
                return can_pay;
            }

            public void setCan_pay(int can_pay) {
                this.can_pay = can_pay;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public String getResult_url() {
                return result_url;
            }

            public void setResult_url(String result_url) {
                this.result_url = result_url;
            }

            public int getLastStage() {
                return lastStage;
            }

            public void setLastStage(int lastStage) {
                this.lastStage = lastStage;
            }

            public String getBe_promoted() {
                return be_promoted;
            }

            public void setBe_promoted(String be_promoted) {
                this.be_promoted = be_promoted;
            }

            public int getStage_status() {
                return stage_status;
            }

            public void setStage_status(int stage_status) {
                this.stage_status = stage_status;
            }

            public int getHomework_status() {
                return homework_status;
            }

            public void setHomework_status(int homework_status) {
                this.homework_status = homework_status;
            }

            public HomeworkBean getHomework() {
                return homework;
            }

            public void setHomework(HomeworkBean homework) {
                this.homework = homework;
            }

            public static class HomeworkBean {

                private String is_done;
                private String max_score;
                /**
                 * "1" 至 "4" 为获奖等级
                 */
                private String prize;

                public String getIs_done() {
                    return is_done;
                }

                public void setIs_done(String is_done) {
                    this.is_done = is_done;
                }

                public String getMax_score() {
                    return max_score;
                }

                public void setMax_score(String max_score) {
                    this.max_score = max_score;
                }

                public String getPrize() {
                    return prize;
                }

                public void setPrize(String prize) {
                    this.prize = prize;
                }
            }
        }
    }
}

package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;
import java.util.List;

/**
 * 口语大赛报名与进度
 */
public class OralContestBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String competition_url;
        /**
         * 未报名时的报名信息
         */
        private BeforeApplyBean before_apply;
        /**
         * 已报名时所处的阶段
         */
        private AlreayApplyBean alreay_apply;

        public String getCompetition_url() {
            return competition_url;
        }

        public void setCompetition_url(String competition_url) {
            this.competition_url = competition_url;
        }

        public BeforeApplyBean getBefore_apply() {
            return before_apply;
        }

        public void setBefore_apply(BeforeApplyBean before_apply) {
            this.before_apply = before_apply;
        }

        public AlreayApplyBean getAlreay_apply() {
            return alreay_apply;
        }

        public void setAlreay_apply(AlreayApplyBean alreay_apply) {
            this.alreay_apply = alreay_apply;
        }

        public static class BeforeApplyBean {

            private String title;
            private List<CompetitionDetailBean> competition_detail;
            private String competition_apply_background;
            private String competition_id;
            /**
             * 报名成功弹窗图片
             */
            private String competition_apply_success;
            private ChargeTeachingMaterialBean.DataBean.Tip competition_message;
            private PriceBean competition_price;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<CompetitionDetailBean> getCompetition_detail() {
                return competition_detail;
            }

            public void setCompetition_detail(List<CompetitionDetailBean> competition_detail) {
                this.competition_detail = competition_detail;
            }

            public String getCompetition_apply_background() {
                return competition_apply_background;
            }

            public void setCompetition_apply_background(String competition_apply_background) {
                this.competition_apply_background = competition_apply_background;
            }

            public String getCompetition_id() {
                return competition_id;
            }

            public void setCompetition_id(String competition_id) {
                this.competition_id = competition_id;
            }

            public String getCompetition_apply_success() {
                return competition_apply_success;
            }

            public void setCompetition_apply_success(String competition_apply_success) {
                this.competition_apply_success = competition_apply_success;
            }

            public ChargeTeachingMaterialBean.DataBean.Tip getCompetition_message() {
                return competition_message;
            }

            public void setCompetition_message(ChargeTeachingMaterialBean.DataBean.Tip competition_message) {
                this.competition_message = competition_message;
            }

            public PriceBean getCompetition_price() {
                return competition_price;
            }

            public void setCompetition_price(PriceBean competition_price) {
                this.competition_price = competition_price;
            }

            public static class CompetitionDetailBean {

                private String name;
                private String id;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }

            public static class PriceBean {

                private String price;
                private String content;

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }

        public static class AlreayApplyBean {

            private StageBean pre_before_competition;
            private StageBean pre_mokao_competition;
            private StageBean pre_begin_competition;
            private StageBean pre_result_competition;
            private StageBean final_before_competition;
            private StageBean final_mokao_competition;
            private StageBean final_begin_competition;
            private StageBean final_result_competition;

            public StageBean getPre_before_competition() {
                return pre_before_competition;
            }

            public void setPre_before_competition(StageBean pre_before_competition) {
                this.pre_before_competition = pre_before_competition;
            }

            public StageBean getPre_mokao_competition() {
                return pre_mokao_competition;
            }

            public void setPre_mokao_competition(StageBean pre_mokao_competition) {
                this.pre_mokao_competition = pre_mokao_competition;
            }

            public StageBean getPre_begin_competition() {
                return pre_begin_competition;
            }

            public void setPre_begin_competition(StageBean pre_begin_competition) {
                this.pre_begin_competition = pre_begin_competition;
            }

            public StageBean getPre_result_competition() {
                return pre_result_competition;
            }

            public void setPre_result_competition(StageBean pre_result_competition) {
                this.pre_result_competition = pre_result_competition;
            }

            public StageBean getFinal_before_competition() {
                return final_before_competition;
            }

            public void setFinal_before_competition(StageBean final_before_competition) {
                this.final_before_competition = final_before_competition;
            }

            public StageBean getFinal_mokao_competition() {
                return final_mokao_competition;
            }

            public void setFinal_mokao_competition(StageBean final_mokao_competition) {
                this.final_mokao_competition = final_mokao_competition;
            }

            public StageBean getFinal_begin_competition() {
                return final_begin_competition;
            }

            public void setFinal_begin_competition(StageBean final_begin_competition) {
                this.final_begin_competition = final_begin_competition;
            }

            public StageBean getFinal_result_competition() {
                return final_result_competition;
            }

            public void setFinal_result_competition(StageBean final_result_competition) {
                this.final_result_competition = final_result_competition;
            }

            /**
             * 大赛的一个阶段：初赛、模考、正赛、结果，各阶段只用到其中的部分字段
             */
            public static class StageBean {

                private String msg;
                private int day;
                /**
                 * 名单页地址
                 */
                private String check_url;
                private PaperBean competion_mokao;
                private PaperBean competion_paper;
                private PaperBean competion_mokao_fin;

                public String getMsg() {
                    return msg;
                }

                public void setMsg(String msg) {
                    this.msg = msg;
                }

                public int getDay() {
                    return day;
                }

                public void setDay(int day) {
                    this.day = day;
                }

                public String getCheck_url() {
                    return check_url;
                }

                public void setCheck_url(String check_url) {
                    this.check_url = check_url;
                }

                public PaperBean getCompetion_mokao() {
                    return competion_mokao;
                }

                public void setCompetion_mokao(PaperBean competion_mokao) {
                    this.competion_mokao = competion_mokao;
                }

                public PaperBean getCompetion_paper() {
                    return competion_paper;
                }

                public void setCompetion_paper(PaperBean competion_paper) {
                    this.competion_paper = competion_paper;
                }

                public PaperBean getCompetion_mokao_fin() {
                    return competion_mokao_fin;
                }

                public void setCompetion_mokao_fin(PaperBean competion_mokao_fin) {
                    this.competion_mokao_fin = competion_mokao_fin;
                }

                public static class PaperBean {

                    private String homework_student_id;
                    private String message;
                    private HomeworkMessageBean homework_message;

                    public String getHomework_student_id() {
                        return homework_student_id;
                    }

                    public void setHomework_student_id(String homework_student_id) {
                        this.homework_student_id = homework_student_id;
                    }

                    public String getMessage() {
                        return message;
                    }

                    public void setMessage(String message) {
                        this.message = message;
                    }

                    public HomeworkMessageBean getHomework_message() {
                        return homework_message;
                    }

                    public void setHomework_message(HomeworkMessageBean homework_message) {
                        this.homework_message = homework_message;
                    }

                    public static class HomeworkMessageBean {

                        private String id;
                        private String title;
                        private String end_time;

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

                        public String getEnd_time() {
                            return end_time;
                        }

                        public void setEnd_time(String end_time) {
                            this.end_time = end_time;
                        }
                    }
                }
            }
        }
    }
}

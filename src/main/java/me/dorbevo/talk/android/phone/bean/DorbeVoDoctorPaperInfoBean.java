/*
 * Models a response tree for a list of competitions. The root holds one DataBean with a count
 * string, a Share block of strings and a list of ConpetitionBean entries. Each entry nests an
 * ApplyBean, a PaperMeaasgeBean, a NowstatementBean with its own list of WorkBean records, and a
 * list of GroupBean records. By default Gson fills the tree by matching JSON keys to field names,
 * and @SerializedName maps the key status onto fields named statusX. Every nested class implements
 * Serializable, so Java serialization can walk down the tree provided each value it holds is
 * serializable too.
 */
package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DorbeVoDoctorPaperInfoBean extends BaseBean implements Serializable {

    /**
     * Null until set or filled by a parser. The root adds only this slot to BaseBean, so callers
     * reach everything below through getData().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Writing this with ObjectOutputStream walks into share and into each ConpetitionBean. The
     * first value met that is not serializable aborts the write with NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * Kept as text even when it looks numeric: Gson turns a JSON number here into its string
         * form. Arithmetic needs an explicit parse, and Integer.parseInt throws
         * NumberFormatException on null or non-numeric text.
         */
        private String count;

        /**
         * Null when the key is missing, and an empty list when the JSON array is empty, so callers
         * must check for both before reading an entry. For Java serialization the concrete list
         * must itself be serializable. Gson's default for a List field is ArrayList, which is
         * serializable.
         */
        private List<ConpetitionBean> conpetition;
        /**
         * Null when the response has no share object.
         */
        private Share share;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<ConpetitionBean> getConpetition() {
            return conpetition;
        }

        public void setConpetition(List<ConpetitionBean> conpetition) {
            this.conpetition = conpetition;
        }

        public Share getShare() {
            return share;
        }

        public void setShare(Share share) {
            this.share = share;
        }

        /**
         * Holds seven strings and no logic. A JSON number or boolean under any of these keys is
         * kept as its text, so an event_tag of 3 is read as the string "3".
         */
        public static class Share implements Serializable{
            private String img;
            private String title;
            private String notifyContent;
            private String btn_img;
            private String event_tag;
            private String event_content;
            private String bottom_content;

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

            public String getNotifyContent() {
                return notifyContent;
            }

            public void setNotifyContent(String notifyContent) {
                this.notifyContent = notifyContent;
            }

            public String getBtn_img() {
                return btn_img;
            }

            public void setBtn_img(String btn_img) {
                this.btn_img = btn_img;
            }

            public String getEvent_tag() {
                return event_tag;
            }

            public void setEvent_tag(String event_tag) {
                this.event_tag = event_tag;
            }

            public String getEvent_content() {
                return event_content;
            }

            public void setEvent_content(String event_content) {
                this.event_content = event_content;
            }

            public String getBottom_content() {
                return bottom_content;
            }

            public void setBottom_content(String bottom_content) {
                this.bottom_content = bottom_content;
            }
        }

        /**
         * One competition entry. Scalar details are strings, and the int fields stay at 0 when
         * their key is missing or null. The four members apply, paperMeaasge, nowstatement and
         * group are nested objects or lists that stay null when absent.
         */
        public static class ConpetitionBean implements Serializable{
            private String id;
            private String cp_name;
            private String cp_type;
            private String cp_groups;
            private String cp_area;
            private String cp_explain;
            /**
             * Typed Object, so Gson picks the runtime type from the JSON: a string becomes String,
             * a number Double, an object a map and an array a list. Callers must test with
             * instanceof before casting. Java serialization of this bean succeeds only if the
             * stored value is serializable.
             */
            private Object cp_image;
            private String cp_gold_coin;
            private String cp_result;
            private String cp_book_id;
            /**
             * Start and end are plain strings, so any date comparison needs parsing first.
             * Comparing them as text orders them correctly only if both use one fixed-width
             * format.
             */
            private String cp_begin;
            private String cp_end;
            private String cp_con_img;
            private String cp_stage_num;
            private String apply_share_url;
            private int status;

            @SerializedName("status")
            private String statusX;
            /**
             * Null when the response omits apply, so read getApply() with a null check before
             * touching its ids.
             */
            private ApplyBean apply;
            /**
             * A missing or null canJoin leaves 0, so such a response is read as the 0 case.
             */
            private int canJoin;//是否可以参加，0：不可以，1：可以
            /**
             * The same default rule applies here: without the key this stays 0 even if
             * paperMeaasge is present, because the two fields are not cross-checked here.
             */
            private int havePaper;//是否有我的试卷，0：没有，1：有
            private PaperMeaasgeBean paperMeaasge;

            /**
             * Plain URL strings kept as received. Nothing here checks that they are present or
             * well-formed, and an absent key leaves null.
             */
            private String competition_url;
            /**
             * Read as an int, so a quoted number such as "1" still parses, while any other text
             * makes Gson throw during parsing.
             */
            private int is_apply;
            private String apply_url;

            /**
             * These accessors sit above the need_face field they use. Member order in a Java class
             * has no effect, and Gson maps the JSON key need_face to the field by name, not by
             * position.
             */
            public int getNeed_face() {
                return need_face;
            }

            public void setNeed_face(int need_face) {
                this.need_face = need_face;
            }

            /**
             * Like the other int fields, this stays 0 when the key is missing or null.
             */
            private int  need_face;


            public String getApply_share_url() {
                return apply_share_url;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setApply_share_url(String apply_share_url) {
                this.apply_share_url = apply_share_url;
            }

            public String getCp_con_img() {
                return cp_con_img;
            }

            public void setCp_con_img(String cp_con_img) {
                this.cp_con_img = cp_con_img;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCp_name() {
                return cp_name;
            }

            public void setCp_name(String cp_name) {
                this.cp_name = cp_name;
            }

            public String getCp_type() {
                return cp_type;
            }

            public void setCp_type(String cp_type) {
                this.cp_type = cp_type;
            }

            public String getCp_groups() {
                return cp_groups;
            }

            public void setCp_groups(String cp_groups) {
                this.cp_groups = cp_groups;
            }

            public String getCp_area() {
                return cp_area;
            }

            public void setCp_area(String cp_area) {
                this.cp_area = cp_area;
            }

            public String getCp_explain() {
                return cp_explain;
            }

            public void setCp_explain(String cp_explain) {
                this.cp_explain = cp_explain;
            }

            public Object getCp_image() {
                return cp_image;
            }

            public void setCp_image(Object cp_image) {
                this.cp_image = cp_image;
            }

            public String getCp_gold_coin() {
                return cp_gold_coin;
            }

            public void setCp_gold_coin(String cp_gold_coin) {
                this.cp_gold_coin = cp_gold_coin;
            }

            public String getCp_result() {
                return cp_result;
            }

            public void setCp_result(String cp_result) {
                this.cp_result = cp_result;
            }

            public String getCp_book_id() {
                return cp_book_id;
            }

            public void setCp_book_id(String cp_book_id) {
                this.cp_book_id = cp_book_id;
            }


            public String getCp_stage_num() {
                return cp_stage_num;
            }

            public void setCp_stage_num(String cp_stage_num) {
                this.cp_stage_num = cp_stage_num;
            }

            public String getCp_begin() {
                return cp_begin;
            }

            public void setCp_begin(String cp_begin) {
                this.cp_begin = cp_begin;
            }

            public String getCp_end() {
                return cp_end;
            }

            public void setCp_end(String cp_end) {
                this.cp_end = cp_end;
            }

            public String getStatusX() {
                return statusX;
            }

            public void setStatusX(String statusX) {
                this.statusX = statusX;
            }

            public ApplyBean getApply() {
                return apply;
            }

            public void setApply(ApplyBean apply) {
                this.apply = apply;
            }

            public int getCanJoin() {
                return canJoin;
            }

            public void setCanJoin(int canJoin) {
                this.canJoin = canJoin;
            }

            public int getHavePaper() {
                return havePaper;
            }

            public void setHavePaper(int havePaper) {
                this.havePaper = havePaper;
            }

            public PaperMeaasgeBean getPaperMeaasge() {
                return paperMeaasge;
            }

            public void setPaperMeaasge(PaperMeaasgeBean paperMeaasge) {
                this.paperMeaasge = paperMeaasge;
            }

            public String getCompetition_url() {
                return competition_url;
            }

            public void setCompetition_url(String competition_url) {
                this.competition_url = competition_url;
            }

            public String getApply_url() {
                return apply_url;
            }

            public void setApply_url(String apply_url) {
                this.apply_url = apply_url;
            }

            public int getIs_apply() {
                return is_apply;
            }

            public void setIs_apply(int is_apply) {
                this.is_apply = is_apply;
            }


            /**
             * Five strings with no logic: its own id, cp_id, gp_id, cp_stage and user_face. Ids
             * are text, so compare them with equals(); == on Strings compares references and can
             * fail for equal values.
             */
            public static class ApplyBean implements Serializable{

                private String id;
                private String cp_id;
                private String gp_id;
                private String cp_stage;
                private String user_face;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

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

                public String getCp_stage() {
                    return cp_stage;
                }

                public void setCp_stage(String cp_stage) {
                    this.cp_stage = cp_stage;
                }

                public String getUser_face() {
                    return user_face;
                }

                public void setUser_face(String user_face) {
                    this.user_face = user_face;
                }

            }

            /**
             * Both fields hold whatever text the JSON carries: a JSON number 1 and the string "1"
             * both arrive as "1". A check on is_down must therefore compare text, not a boolean or
             * an int.
             */
            public static class PaperMeaasgeBean  implements Serializable{

                private String is_down;
                private String work_id;

                public String getIs_down() {
                    return is_down;
                }

                public void setIs_down(String is_down) {
                    this.is_down = is_down;
                }

                public String getWork_id() {
                    return work_id;
                }

                public void setWork_id(String work_id) {
                    this.work_id = work_id;
                }
            }
            /**
             * Null when absent. Its work list is the deepest level of the tree, so reaching a
             * WorkBean means null-checking nowstatement and then getWork() first.
             */
            private NowstatementBean nowstatement;

            public NowstatementBean getNowstatement() {
                return nowstatement;
            }

            public void setNowstatement(NowstatementBean nowstatement) {
                this.nowstatement = nowstatement;
            }

            /**
             * Null when the key is missing. When present, Gson builds an ArrayList that keeps the
             * JSON array order.
             */
            private List<GroupBean> group;

            public List<GroupBean> getGroup() {
                return group;
            }

            public void setGroup(List<GroupBean> group) {
                this.group = group;
            }

            /**
             * Seven strings for one group. create_time and modify_time stay raw text, unlike the
             * Date fields in DailyWorkBean, so they need parsing before any date math.
             */
            public static class GroupBean  implements Serializable{
                private String id;
                private String cp_id;
                private String gp_name;
                /**
                 * Stored as a string, so sorting groups by lesson_order in natural String order
                 * puts "10" before "9". Parse it to a number first to get numeric order.
                 */
                private String lesson_order;
                /**
                 * Gson reads and writes this field under the JSON key status. GroupBean declares
                 * no other status field, so the mapping is unique.
                 */
                @SerializedName("status")
                private String statusX;
                private String create_time;
                private String modify_time;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCp_id() {
                    return cp_id;
                }

                public void setCp_id(String cp_id) {
                    this.cp_id = cp_id;
                }

                public String getGp_name() {
                    return gp_name;
                }

                public void setGp_name(String gp_name) {
                    this.gp_name = gp_name;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getModify_time() {
                    return modify_time;
                }

                public void setModify_time(String modify_time) {
                    this.modify_time = modify_time;
                }

                public String getLesson_order() {
                    return lesson_order;
                }

                public void setLesson_order(String lesson_order) {
                    this.lesson_order = lesson_order;
                }

                public String getStatusX() {
                    return statusX;
                }

                public void setStatusX(String statusX) {
                    this.statusX = statusX;
                }
            }

            /**
             * Mostly strings: st_name, the pay_ and st_ start and end pairs, st_charge, st_order
             * and the result fields. It also holds two Object fields and the work list.
             */
            public static class NowstatementBean  implements Serializable {

                private String id;
                private String cp_id;
                private String st_name;
                private String book_unit_id;
                /**
                 * Like the other start and end strings, these stay unparsed, and a missing one is
                 * null rather than an empty string.
                 */
                private String pay_start;
                private String pay_end;
                private String st_start;
                private String st_end;
                private String st_charge;
                private String st_order;
                /**
                 * Object-typed like cp_image, so Gson picks String, Double, a map or a list from
                 * the JSON, and callers must test with instanceof. A whole-number JSON value such
                 * as 5 arrives as the Double 5.0.
                 */
                private Object st_unlock_cd;
                /**
                 * Follows the same Object rule as st_unlock_cd. For Java serialization of this
                 * bean the stored value must be serializable; Gson's own map and list types are.
                 */
                private Object st_rule;
                private String st_result;
                private String st_result_time;
                private String st_type;
                /**
                 * Maps the JSON key status onto statusX, as in GroupBean.
                 */
                @SerializedName("status")
                private String statusX;
                /**
                 * Null when absent. Each element is one WorkBean, in JSON array order.
                 */
                private List<WorkBean> work;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCp_id() {
                    return cp_id;
                }

                public void setCp_id(String cp_id) {
                    this.cp_id = cp_id;
                }

                public String getSt_name() {
                    return st_name;
                }

                public void setSt_name(String st_name) {
                    this.st_name = st_name;
                }

                public String getBook_unit_id() {
                    return book_unit_id;
                }

                public void setBook_unit_id(String book_unit_id) {
                    this.book_unit_id = book_unit_id;
                }

                public String getPay_start() {
                    return pay_start;
                }

                public void setPay_start(String pay_start) {
                    this.pay_start = pay_start;
                }

                public String getPay_end() {
                    return pay_end;
                }

                public void setPay_end(String pay_end) {
                    this.pay_end = pay_end;
                }

                public String getSt_start() {
                    return st_start;
                }

                public void setSt_start(String st_start) {
                    this.st_start = st_start;
                }

                public String getSt_end() {
                    return st_end;
                }

                public void setSt_end(String st_end) {
                    this.st_end = st_end;
                }

                public String getSt_charge() {
                    return st_charge;
                }

                public void setSt_charge(String st_charge) {
                    this.st_charge = st_charge;
                }

                public String getSt_order() {
                    return st_order;
                }

                public void setSt_order(String st_order) {
                    this.st_order = st_order;
                }

                public Object getSt_unlock_cd() {
                    return st_unlock_cd;
                }

                public void setSt_unlock_cd(Object st_unlock_cd) {
                    this.st_unlock_cd = st_unlock_cd;
                }

                public Object getSt_rule() {
                    return st_rule;
                }

                public void setSt_rule(Object st_rule) {
                    this.st_rule = st_rule;
                }

                public String getSt_result() {
                    return st_result;
                }

                public void setSt_result(String st_result) {
                    this.st_result = st_result;
                }

                public String getSt_result_time() {
                    return st_result_time;
                }

                public void setSt_result_time(String st_result_time) {
                    this.st_result_time = st_result_time;
                }

                public String getSt_type() {
                    return st_type;
                }

                public void setSt_type(String st_type) {
                    this.st_type = st_type;
                }

                public String getStatusX() {
                    return statusX;
                }

                public void setStatusX(String statusX) {
                    this.statusX = statusX;
                }

                public List<WorkBean> getWork() {
                    return work;
                }

                public void setWork(List<WorkBean> work) {
                    this.work = work;
                }

                /**
                 * Holds ids, scores and is_done as strings, so a ratio needs parsing: score "45"
                 * and max_score "60" parse to 45.0 and 60.0, giving 0.75. A max_score of "0"
                 * yields Infinity or NaN in double math, and Double.parseDouble throws
                 * NullPointerException on a null one.
                 */
                public static class WorkBean  implements Serializable{

                    private String id;
                    private String user_id;
                    private String cp_id;
                    private String st_id;
                    private String cp_homework_id;
                    private String score;
                    private String max_score;
                    /**
                     * Object-typed: a JSON null leaves it null and a number arrives as a Double,
                     * so using it needs a type check first.
                     */
                    private Object commit_time;
                    /**
                     * A String, so an absent key gives null rather than a false value. Call equals
                     * on the constant side to avoid a NullPointerException.
                     */
                    private String is_done;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getUser_id() {
                        return user_id;
                    }

                    public void setUser_id(String user_id) {
                        this.user_id = user_id;
                    }

                    public String getCp_id() {
                        return cp_id;
                    }

                    public void setCp_id(String cp_id) {
                        this.cp_id = cp_id;
                    }

                    public String getSt_id() {
                        return st_id;
                    }

                    public void setSt_id(String st_id) {
                        this.st_id = st_id;
                    }

                    public String getCp_homework_id() {
                        return cp_homework_id;
                    }

                    public void setCp_homework_id(String cp_homework_id) {
                        this.cp_homework_id = cp_homework_id;
                    }

                    public String getScore() {
                        return score;
                    }

                    public void setScore(String score) {
                        this.score = score;
                    }

                    public String getMax_score() {
                        return max_score;
                    }

                    public void setMax_score(String max_score) {
                        this.max_score = max_score;
                    }

                    public Object getCommit_time() {
                        return commit_time;
                    }

                    public void setCommit_time(Object commit_time) {
                        this.commit_time = commit_time;
                    }

                    public String getIs_done() {
                        return is_done;
                    }

                    public void setIs_done(String is_done) {
                        this.is_done = is_done;
                    }
                }
            }
        }
    }
}

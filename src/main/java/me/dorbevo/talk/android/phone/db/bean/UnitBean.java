package me.dorbevo.talk.android.phone.db.bean;

/**
 * 单元：一本教材下载到本地的一个单元及其练习设置
 */
public class UnitBean {

    private Long unit_id;
    private String unit_name;
    private Integer textbook_id;
    private Integer textbook_subject;
    private Integer category;
    private Long insert_time;
    private String book_cover;
    private String score_level;
    private Integer is_default;
    private Integer type_code;
    private Integer exercise_status;
    private String allow_time;
    private String book_type;
    private Integer time_unlimited;
    private Integer num_unlimited;
    private Integer practice_time_user;
    private Integer preview_time_user;
    private Integer total_score;
    private Integer total_time;
    private Integer isdone;
    private Integer listening_num;
    private String practice_id;

    public UnitBean() {
    }

    public UnitBean(Long unit_id) {
        this.unit_id = unit_id;
    }

    /**
     * 参数顺序与 UnitBeanDao 的列顺序一致
     */
    public UnitBean(Long unit_id, String unit_name, Integer textbook_id, Integer textbook_subject, Integer category, Long insert_time, String book_cover, String score_level, Integer is_default, Integer type_code, Integer exercise_status, String allow_time, String book_type, Integer time_unlimited, Integer num_unlimited, Integer practice_time_user, Integer preview_time_user, Integer total_score, Integer total_time, Integer isdone, Integer listening_num, String practice_id) {
        this.unit_id = unit_id;
        this.unit_name = unit_name;
        this.textbook_id = textbook_id;
        this.textbook_subject = textbook_subject;
        this.category = category;
        this.insert_time = insert_time;
        this.book_cover = book_cover;
        this.score_level = score_level;
        this.is_default = is_default;
        this.type_code = type_code;
        this.exercise_status = exercise_status;
        this.allow_time = allow_time;
        this.book_type = book_type;
        this.time_unlimited = time_unlimited;
        this.num_unlimited = num_unlimited;
        this.practice_time_user = practice_time_user;
        this.preview_time_user = preview_time_user;
        this.total_score = total_score;
        this.total_time = total_time;
        this.isdone = isdone;
        this.listening_num = listening_num;
        this.practice_id = practice_id;
    }

    public Long getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(Long unit_id) {
        this.unit_id = unit_id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public Integer getTextbook_id() {
        return textbook_id;
    }

    public void setTextbook_id(Integer textbook_id) {
        this.textbook_id = textbook_id;
    }

    public Integer getTextbook_subject() {
        return textbook_subject;
    }

    public void setTextbook_subject(Integer textbook_subject) {
        this.textbook_subject = textbook_subject;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public Long getInsert_time() {
        return insert_time;
    }

    public void setInsert_time(Long insert_time) {
        this.insert_time = insert_time;
    }

    public String getBook_cover() {
        return book_cover;
    }

    public void setBook_cover(String book_cover) {
        this.book_cover = book_cover;
    }

    public String getScore_level() {
        return score_level;
    }

    public void setScore_level(String score_level) {
        this.score_level = score_level;
    }

    public Integer getIs_default() {
        return is_default;
    }

    public void setIs_default(Integer is_default) {
        this.is_default = is_default;
    }

    public Integer getType_code() {
        return type_code;
    }

    public void setType_code(Integer type_code) {
        this.type_code = type_code;
    }

    public Integer getExercise_status() {
        return exercise_status;
    }

    public void setExercise_status(Integer exercise_status) {
        this.exercise_status = exercise_status;
    }

    public String getAllow_time() {
        return allow_time;
    }

    public void setAllow_time(String allow_time) {
        this.allow_time = allow_time;
    }

    public String getBook_type() {
        return book_type;
    }

    public void setBook_type(String book_type) {
        this.book_type = book_type;
    }

    public Integer getTime_unlimited() {
        return time_unlimited;
    }

    public void setTime_unlimited(Integer time_unlimited) {
        this.time_unlimited = time_unlimited;
    }

    public Integer getNum_unlimited() {
        return num_unlimited;
    }

    public void setNum_unlimited(Integer num_unlimited) {
        this.num_unlimited = num_unlimited;
    }

    public Integer getPractice_time_user() {
        return practice_time_user;
    }

    public void setPractice_time_user(Integer practice_time_user) {
        this.practice_time_user = practice_time_user;
    }

    public Integer getPreview_time_user() {
        return preview_time_user;
    }

    public void setPreview_time_user(Integer preview_time_user) {
        this.preview_time_user = preview_time_user;
    }

    public Integer getTotal_score() {
        return total_score;
    }

    public void setTotal_score(Integer total_score) {
        this.total_score = total_score;
    }

    public Integer getTotal_time() {
        return total_time;
    }

    public void setTotal_time(Integer total_time) {
        this.total_time = total_time;
    }

    public Integer getIsdone() {
        return isdone;
    }

    public void setIsdone(Integer isdone) {
        this.isdone = isdone;
    }

    public Integer getListening_num() {
        return listening_num;
    }

    public void setListening_num(Integer listening_num) {
        this.listening_num = listening_num;
    }

    public String getPractice_id() {
        return practice_id;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }
}

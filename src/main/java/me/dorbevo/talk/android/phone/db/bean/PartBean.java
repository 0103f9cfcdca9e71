package me.dorbevo.talk.android.phone.db.bean;

import me.dorbevo.talk.android.phone.db.dao.DaoSession;

/**
 * 小节：课下的一个练习小节
 */
public class PartBean {

    private Long part_id;
    private String part_name;
    private Long lesson_id;
    private Integer click_number;
    private Integer score_proportion;
    private Integer practice_quizs_id;
    private Integer paly_times;
    private String mp4_star;
    private String type_code;
    private String description;
    private String homework_type;
    private String score;
    private String quiz_type;
    private Integer sort;
    private Double fractions_proportion;
    private String video_path;

    /** 解析关联时使用，由 DAO 在读出或写入时设置 */
    private transient DaoSession daoSession;

    private LessonBean lessonBean;
    private Long lessonBean__resolvedKey;

    public PartBean() {
    }

    public PartBean(Long part_id) {
        this.part_id = part_id;
    }

    /**
     * 参数顺序与 PartBeanDao 的列顺序一致
     */
    public PartBean(Long part_id, String part_name, Long lesson_id, Integer click_number, Integer score_proportion, Integer practice_quizs_id, Integer paly_times, String mp4_star, String type_code, String description, String homework_type, String score, String quiz_type, Integer sort, Double fractions_proportion, String video_path) {
        this.part_id = part_id;
        this.part_name = part_name;
        this.lesson_id = lesson_id;
        this.click_number = click_number;
        this.score_proportion = score_proportion;
        this.practice_quizs_id = practice_quizs_id;
        this.paly_times = paly_times;
        this.mp4_star = mp4_star;
        this.type_code = type_code;
        this.description = description;
        this.homework_type = homework_type;
        this.score = score;
        this.quiz_type = quiz_type;
        this.sort = sort;
        this.fractions_proportion = fractions_proportion;
        this.video_path = video_path;
    }

    /** 由 DAO 调用，不要自己调用 */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long getPart_id() {
        return part_id;
    }

    public void setPart_id(Long part_id) {
        this.part_id = part_id;
    }

    public String getPart_name() {
        return part_name;
    }

    public void setPart_name(String part_name) {
        this.part_name = part_name;
    }

    public Long getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(Long lesson_id) {
        this.lesson_id = lesson_id;
    }

    public Integer getClick_number() {
        return click_number;
    }

    public void setClick_number(Integer click_number) {
        this.click_number = click_number;
    }

    public Integer getScore_proportion() {
        return score_proportion;
    }

    public void setScore_proportion(Integer score_proportion) {
        this.score_proportion = score_proportion;
    }

    public Integer getPractice_quizs_id() {
        return practice_quizs_id;
    }

    public void setPractice_quizs_id(Integer practice_quizs_id) {
        this.practice_quizs_id = practice_quizs_id;
    }

    public Integer getPaly_times() {
        return paly_times;
    }

    public void setPaly_times(Integer paly_times) {
        this.paly_times = paly_times;
    }

    public String getMp4_star() {
        return mp4_star;
    }

    public void setMp4_star(String mp4_star) {
        this.mp4_star = mp4_star;
    }

    public String getType_code() {
        return type_code;
    }

    public void setType_code(String type_code) {
        this.type_code = type_code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHomework_type() {
        return homework_type;
    }

    public void setHomework_type(String homework_type) {
        this.homework_type = homework_type;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getQuiz_type() {
        return quiz_type;
    }

    public void setQuiz_type(String quiz_type) {
        this.quiz_type = quiz_type;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Double getFractions_proportion() {
        return fractions_proportion;
    }

    public void setFractions_proportion(Double fractions_proportion) {
        this.fractions_proportion = fractions_proportion;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    /**
     * 按 lesson_id 读出所属的 LessonBean，读过一次后缓存；未接入数据库时返回 setLessonBean 设置的对象
     */
    public LessonBean getLessonBean() {
        Long __key = this.lesson_id;
        if (daoSession != null && __key != null && (lessonBean__resolvedKey == null || !lessonBean__resolvedKey.equals(__key))) {
            LessonBean target = daoSession.getLessonBeanDao().load(__key);
            synchronized (this) {
                lessonBean = target;
                lessonBean__resolvedKey = __key;
            }
        }
        return lessonBean;
    }

    /**
     * 设置所属的 LessonBean，同时记下它的 id
     */
    public void setLessonBean(LessonBean lessonBean) {
        synchronized (this) {
            this.lessonBean = lessonBean;
            lesson_id = lessonBean == null ? null : lessonBean.getLesson_id();
            lessonBean__resolvedKey = lesson_id;
        }
    }
}

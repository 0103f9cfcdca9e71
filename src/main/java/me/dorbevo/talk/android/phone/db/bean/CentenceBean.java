package me.dorbevo.talk.android.phone.db.bean;

import me.dorbevo.talk.android.phone.db.dao.DaoSession;

/**
 * 句子：小节下的一句练习及学生的作答
 */
public class CentenceBean {

    private Long centence_id;
    private Long part_id;
    private String english;
    private String chines;
    private String url_exemple;
    private String url_current;
    private String mp3_url;
    private Integer seconds;
    private Boolean done;
    private String video_start;
    private String video_end;
    private String img_path;
    private String role;
    private String answer;
    private String stu_answer;
    private Double stu_score;
    private String answer_time;
    private Integer mokeTime;
    private String keyword;
    private String pdf_path;

    /** 解析关联时使用，由 DAO 在读出或写入时设置 */
    private transient DaoSession daoSession;

    private PartBean partBean;
    private Long partBean__resolvedKey;

    public CentenceBean() {
    }

    public CentenceBean(Long centence_id) {
        this.centence_id = centence_id;
    }

    /**
     * 参数顺序与 CentenceBeanDao 的列顺序一致
     */
    public CentenceBean(Long centence_id, Long part_id, String english, String chines, String url_exemple, String url_current, String mp3_url, Integer seconds, Boolean done, String video_start, String video_end, String img_path, String role, String answer, String stu_answer, Double stu_score, String answer_time, Integer mokeTime, String keyword, String pdf_path) {
        this.centence_id = centence_id;
        this.part_id = part_id;
        this.english = english;
        this.chines = chines;
        this.url_exemple = url_exemple;
        this.url_current = url_current;
        this.mp3_url = mp3_url;
        this.seconds = seconds;
        this.done = done;
        this.video_start = video_start;
        this.video_end = video_end;
        this.img_path = img_path;
        this.role = role;
        this.answer = answer;
        this.stu_answer = stu_answer;
        this.stu_score = stu_score;
        this.answer_time = answer_time;
        this.mokeTime = mokeTime;
        this.keyword = keyword;
        this.pdf_path = pdf_path;
    }

    /** 由 DAO 调用，不要自己调用 */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long getCentence_id() {
        return centence_id;
    }

    public void setCentence_id(Long centence_id) {
        this.centence_id = centence_id;
    }

    public Long getPart_id() {
        return part_id;
    }

    public void setPart_id(Long part_id) {
        this.part_id = part_id;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getChines() {
        return chines;
    }

    public void setChines(String chines) {
        this.chines = chines;
    }

    public String getUrl_exemple() {
        return url_exemple;
    }

    public void setUrl_exemple(String url_exemple) {
        this.url_exemple = url_exemple;
    }

    public String getUrl_current() {
        return url_current;
    }

    public void setUrl_current(String url_current) {
        this.url_current = url_current;
    }

    public String getMp3_url() {
        return mp3_url;
    }

    public void setMp3_url(String mp3_url) {
        this.mp3_url = mp3_url;
    }

    public Integer getSeconds() {
        return seconds;
    }

    public void setSeconds(Integer seconds) {
        this.seconds = seconds;
    }

    public Boolean getDone() {
        return done;
    }

    public void setDone(Boolean done) {
        this.done = done;
    }

    public String getVideo_start() {
        return video_start;
    }

    public void setVideo_start(String video_start) {
        this.video_start = video_start;
    }

    public String getVideo_end() {
        return video_end;
    }

    public void setVideo_end(String video_end) {
        this.video_end = video_end;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getStu_answer() {
        return stu_answer;
    }

    public void setStu_answer(String stu_answer) {
        this.stu_answer = stu_answer;
    }

    public Double getStu_score() {
        return stu_score;
    }

    public void setStu_score(Double stu_score) {
        this.stu_score = stu_score;
    }

    public String getAnswer_time() {
        return answer_time;
    }

    public void setAnswer_time(String answer_time) {
        this.answer_time = answer_time;
    }

    public Integer getMokeTime() {
        return mokeTime;
    }

    public void setMokeTime(Integer mokeTime) {
        this.mokeTime = mokeTime;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getPdf_path() {
        return pdf_path;
    }

    public void setPdf_path(String pdf_path) {
        this.pdf_path = pdf_path;
    }

    /**
     * 按 part_id 读出所属的 PartBean，读过一次后缓存；未接入数据库时返回 setPartBean 设置的对象
     */
    public PartBean getPartBean() {
        Long __key = this.part_id;
        if (daoSession != null && __key != null && (partBean__resolvedKey == null || !partBean__resolvedKey.equals(__key))) {
            PartBean target = daoSession.getPartBeanDao().load(__key);
            synchronized (this) {
                partBean = target;
                partBean__resolvedKey = __key;
            }
        }
        return partBean;
    }

    /**
     * 设置所属的 PartBean，同时记下它的 id
     */
    public void setPartBean(PartBean partBean) {
        synchronized (this) {
            this.partBean = partBean;
            part_id = partBean == null ? null : partBean.getPart_id();
            partBean__resolvedKey = part_id;
        }
    }
}

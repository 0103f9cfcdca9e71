/*
 * Describes one lesson item. Three ids link it to a textbook type, a unit and a lesson part, two
 * Integer flags track study and unlock status, and text fields carry the content, video details,
 * media paths, an order number and a count of seconds. All values sit in private fields behind
 * getters and setters. The full constructor fills every one of these fields, while the attached
 * PartBean is set only through setPartBean.
 */
package me.dorbevo.talk.android.phone.db.bean;

/**
 * 课程
 */
public class BookTypeSentence {

    /**
     * The ids and flags use boxed types, so each can be null when no value is present.
     */
    private Long id;
    //教材id
    private Long booktype_id;
    //单元
    private Long unit_id;
    //课的部分
    private Long part_id;
    //是否学习过
    private Integer isdone;
    //是否解锁
    private Integer lock_state;
    //内容
    private String content;
    private String key_points;
    //视频标题
    private String video_title;
    private String video_teacher;
    private String md5_code;
    //音频地址
    private String mp3_path;
    private String mp4_path;
    private String pdf_path;
    private String video_type;
    //序号
    private String order_no;
    private String knowledge_points;
    /**
     * A count of seconds kept as text, so arithmetic needs parsing first, and the caller must
     * handle a null or non-numeric value.
     */
    private String seconds;
    private String img_path;
    /**
     * This is not a constructor parameter, so beans made by any constructor start with partBean
     * null until setPartBean is called.
     */
    private PartBean partBean;

    public PartBean getPartBean() {
        return partBean;
    }

    public void setPartBean(PartBean partBean) {
        this.partBean = partBean;
    }

    /**
     * The no-argument constructor leaves every field null.
     */
    public BookTypeSentence() {
    }

    public BookTypeSentence(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow field declaration order, nineteen in all with partBean excluded. part_id
     * is assigned last rather than fourth, which changes nothing because each assignment is
     * independent.
     */
    public BookTypeSentence(Long id, Long booktype_id, Long unit_id, Long part_id, Integer isdone, Integer lock_state, String content, String key_points, String video_title, String video_teacher, String md5_code, String mp3_path, String mp4_path, String pdf_path, String video_type, String order_no, String knowledge_points, String seconds, String img_path) {
        this.id = id;
        this.booktype_id = booktype_id;
        this.unit_id = unit_id;
        this.isdone = isdone;
        this.lock_state = lock_state;
        this.content = content;
        this.key_points = key_points;
        this.video_title = video_title;
        this.video_teacher = video_teacher;
        this.md5_code = md5_code;
        this.mp3_path = mp3_path;
        this.mp4_path = mp4_path;
        this.pdf_path = pdf_path;
        this.video_type = video_type;
        this.order_no = order_no;
        this.knowledge_points = knowledge_points;
        this.seconds = seconds;
        this.img_path = img_path;
        this.part_id = part_id;
    }

    public Long getPart_id() {
        return part_id;
    }

    public void setPart_id(Long part_id) {
        this.part_id = part_id;
    }

    public String getSeconds() {
        return seconds;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBooktype_id() {
        return booktype_id;
    }

    public void setBooktype_id(Long booktype_id) {
        this.booktype_id = booktype_id;
    }

    public Long getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(Long unit_id) {
        this.unit_id = unit_id;
    }

    /**
     * Returns the raw Integer, which may be null, so unboxing it into an int without a check
     * throws NullPointerException.
     */
    public Integer getIsdone() {
        return isdone;
    }

    public void setIsdone(Integer isdone) {
        this.isdone = isdone;
    }

    /**
     * Same null caveat as getIsdone: the flag is an Integer and not an int.
     */
    public Integer getLock_state() {
        return lock_state;
    }

    public void setLock_state(Integer lock_state) {
        this.lock_state = lock_state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getKey_points() {
        return key_points;
    }

    public void setKey_points(String key_points) {
        this.key_points = key_points;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getVideo_teacher() {
        return video_teacher;
    }

    public void setVideo_teacher(String video_teacher) {
        this.video_teacher = video_teacher;
    }

    public String getMd5_code() {
        return md5_code;
    }

    public void setMd5_code(String md5_code) {
        this.md5_code = md5_code;
    }

    public String getMp3_path() {
        return mp3_path;
    }

    public void setMp3_path(String mp3_path) {
        this.mp3_path = mp3_path;
    }

    public String getMp4_path() {
        return mp4_path;
    }

    public void setMp4_path(String mp4_path) {
        this.mp4_path = mp4_path;
    }

    public String getPdf_path() {
        return pdf_path;
    }

    public void setPdf_path(String pdf_path) {
        this.pdf_path = pdf_path;
    }

    public String getVideo_type() {
        return video_type;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getKnowledge_points() {
        return knowledge_points;
    }

    /**
     * Like every setter here, stores the value as given, null included, with no validation.
     */
    public void setKnowledge_points(String knowledge_points) {
        this.knowledge_points = knowledge_points;
    }
}

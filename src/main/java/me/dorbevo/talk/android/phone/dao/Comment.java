package me.dorbevo.talk.android.phone.dao;

/**
 * 老师对一次作业的评语
 */
public class Comment {

    private Long id;
    private Long stu_job_id;
    private String content;
    private String cdate;

    public Comment() {
    }

    public Comment(Long id) {
        this.id = id;
    }

    /**
     * 参数顺序与 CommentDao 的列顺序一致
     */
    public Comment(Long id, Long stu_job_id, String content, String cdate) {
        this.id = id;
        this.stu_job_id = stu_job_id;
        this.content = content;
        this.cdate = cdate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStu_job_id() {
        return stu_job_id;
    }

    public void setStu_job_id(Long stu_job_id) {
        this.stu_job_id = stu_job_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCdate() {
        return cdate;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }
}

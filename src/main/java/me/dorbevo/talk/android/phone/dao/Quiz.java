package me.dorbevo.talk.android.phone.dao;

/**
 * Entity stored by QuizDao in table QUIZ: one quiz of a homework with its read, repeat and recite
 * parts (a part id of 0 means the quiz has no such part). The listen and write parts, the score
 * share and the quiz type are kept in memory only, for the exam catalog.
 */
public class Quiz {
    private long quiz_id;
    private Integer score;
    private Long stu_job_id;
    private String title;
    private String description;
    private Integer level;
    private String commit_time;
    private String spend_time;
    private String quiz_name;
    private Integer read_quiz_id;
    private Integer read_times;
    private Integer read_count;
    private Integer repeat_quiz_id;
    private Integer repeat_times;
    private Integer repeat_count;
    private Integer recite_quiz_id;
    private Integer recite_times;
    private Integer recite_count;
    private String upload_spend_time;
    private Boolean readingIsDone;
    private Boolean repeatIsDone;
    private Boolean reciteIsDone;

    private Integer listen_quiz_id;
    private Integer listen_times;
    private Boolean listenIsDone;
    private Integer write_quiz_id;
    private Integer write_times;
    private Boolean writeIsDone;
    private String score_proportion;
    private String quiz_type;

    public Quiz() {
    }

    public Quiz(long quiz_id) {
        this.quiz_id = quiz_id;
    }

    /**
     * The parameter order matches the column offsets that QuizDao.readEntity passes.
     */
    public Quiz(long quiz_id, Integer score, Long stu_job_id, String title, String description, Integer level, String commit_time, String spend_time, String quiz_name, Integer read_quiz_id, Integer read_times, Integer read_count, Integer repeat_quiz_id, Integer repeat_times, Integer repeat_count, Integer recite_quiz_id, Integer recite_times, Integer recite_count, String upload_spend_time, Boolean readingIsDone, Boolean repeatIsDone, Boolean reciteIsDone) {
        this.quiz_id = quiz_id;
        this.score = score;
        this.stu_job_id = stu_job_id;
        this.title = title;
        this.description = description;
        this.level = level;
        this.commit_time = commit_time;
        this.spend_time = spend_time;
        this.quiz_name = quiz_name;
        this.read_quiz_id = read_quiz_id;
        this.read_times = read_times;
        this.read_count = read_count;
        this.repeat_quiz_id = repeat_quiz_id;
        this.repeat_times = repeat_times;
        this.repeat_count = repeat_count;
        this.recite_quiz_id = recite_quiz_id;
        this.recite_times = recite_times;
        this.recite_count = recite_count;
        this.upload_spend_time = upload_spend_time;
        this.readingIsDone = readingIsDone;
        this.repeatIsDone = repeatIsDone;
        this.reciteIsDone = reciteIsDone;
    }

    public long getQuiz_id() {
        return this.quiz_id;
    }

    public void setQuiz_id(long quiz_id) {
        this.quiz_id = quiz_id;
    }

    public Integer getScore() {
        return this.score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Long getStu_job_id() {
        return this.stu_job_id;
    }

    public void setStu_job_id(Long stu_job_id) {
        this.stu_job_id = stu_job_id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getLevel() {
        return this.level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getCommit_time() {
        return this.commit_time;
    }

    public void setCommit_time(String commit_time) {
        this.commit_time = commit_time;
    }

    public String getSpend_time() {
        return this.spend_time;
    }

    public void setSpend_time(String spend_time) {
        this.spend_time = spend_time;
    }

    public String getQuiz_name() {
        return this.quiz_name;
    }

    public void setQuiz_name(String quiz_name) {
        this.quiz_name = quiz_name;
    }

    public Integer getRead_quiz_id() {
        return this.read_quiz_id;
    }

    public void setRead_quiz_id(Integer read_quiz_id) {
        this.read_quiz_id = read_quiz_id;
    }

    public Integer getRead_times() {
        return this.read_times;
    }

    public void setRead_times(Integer read_times) {
        this.read_times = read_times;
    }

    public Integer getRead_count() {
        return this.read_count;
    }

    public void setRead_count(Integer read_count) {
        this.read_count = read_count;
    }

    public Integer getRepeat_quiz_id() {
        return this.repeat_quiz_id;
    }

    public void setRepeat_quiz_id(Integer repeat_quiz_id) {
        this.repeat_quiz_id = repeat_quiz_id;
    }

    public Integer getRepeat_times() {
        return this.repeat_times;
    }

    public void setRepeat_times(Integer repeat_times) {
        this.repeat_times = repeat_times;
    }

    public Integer getRepeat_count() {
        return this.repeat_count;
    }

    public void setRepeat_count(Integer repeat_count) {
        this.repeat_count = repeat_count;
    }

    public Integer getRecite_quiz_id() {
        return this.recite_quiz_id;
    }

    public void setRecite_quiz_id(Integer recite_quiz_id) {
        this.recite_quiz_id = recite_quiz_id;
    }

    public Integer getRecite_times() {
        return this.recite_times;
    }

    public void setRecite_times(Integer recite_times) {
        this.recite_times = recite_times;
    }

    public Integer getRecite_count() {
        return this.recite_count;
    }

    public void setRecite_count(Integer recite_count) {
        this.recite_count = recite_count;
    }

    public String getUpload_spend_time() {
        return this.upload_spend_time;
    }

    public void setUpload_spend_time(String upload_spend_time) {
        this.upload_spend_time = upload_spend_time;
    }

    public Boolean getReadingIsDone() {
        return this.readingIsDone;
    }

    public void setReadingIsDone(Boolean readingIsDone) {
        this.readingIsDone = readingIsDone;
    }

    public Boolean getRepeatIsDone() {
        return this.repeatIsDone;
    }

    public void setRepeatIsDone(Boolean repeatIsDone) {
        this.repeatIsDone = repeatIsDone;
    }

    public Boolean getReciteIsDone() {
        return this.reciteIsDone;
    }

    public void setReciteIsDone(Boolean reciteIsDone) {
        this.reciteIsDone = reciteIsDone;
    }

    public Integer getListen_quiz_id() {
        return this.listen_quiz_id;
    }

    public void setListen_quiz_id(Integer listen_quiz_id) {
        this.listen_quiz_id = listen_quiz_id;
    }

    public Integer getListen_times() {
        return this.listen_times;
    }

    public void setListen_times(Integer listen_times) {
        this.listen_times = listen_times;
    }

    public Boolean getListenIsDone() {
        return this.listenIsDone;
    }

    public void setListenIsDone(Boolean listenIsDone) {
        this.listenIsDone = listenIsDone;
    }

    public Integer getWrite_quiz_id() {
        return this.write_quiz_id;
    }

    public void setWrite_quiz_id(Integer write_quiz_id) {
        this.write_quiz_id = write_quiz_id;
    }

    public Integer getWrite_times() {
        return this.write_times;
    }

    public void setWrite_times(Integer write_times) {
        this.write_times = write_times;
    }

    public Boolean getWriteIsDone() {
        return this.writeIsDone;
    }

    public void setWriteIsDone(Boolean writeIsDone) {
        this.writeIsDone = writeIsDone;
    }

    public String getScore_proportion() {
        return this.score_proportion;
    }

    public void setScore_proportion(String score_proportion) {
        this.score_proportion = score_proportion;
    }

    public String getQuiz_type() {
        return this.quiz_type;
    }

    public void setQuiz_type(String quiz_type) {
        this.quiz_type = quiz_type;
    }
}

package me.dorbevo.talk.android.phone.bean;

/**
 * 作业目录里的一个题型，分朗读、跟读、背诵、听力、表述五个部分，没有的部分 hw_quiz_id 为 0
 */
public class HomeWorkCatlogQuiz {
    private String quiz_id;
    private String name;
    private String quiz_type;
    private String description;
    /**
     * 该题型的分值
     */
    private String score_proportion;
    private QuizPart reading;
    private QuizPart repeat;
    private QuizPart recite;
    private QuizPart listen;
    private QuizPart write;

    public String getQuiz_id() {
        return quiz_id;
    }

    public void setQuiz_id(String quiz_id) {
        this.quiz_id = quiz_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuiz_type() {
        return quiz_type;
    }

    public void setQuiz_type(String quiz_type) {
        this.quiz_type = quiz_type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getScore_proportion() {
        return score_proportion;
    }

    public void setScore_proportion(String score_proportion) {
        this.score_proportion = score_proportion;
    }

    public QuizPart getReading() {
        return reading;
    }

    public void setReading(QuizPart reading) {
        this.reading = reading;
    }

    public QuizPart getRepeat() {
        return repeat;
    }

    public void setRepeat(QuizPart repeat) {
        this.repeat = repeat;
    }

    public QuizPart getRecite() {
        return recite;
    }

    public void setRecite(QuizPart recite) {
        this.recite = recite;
    }

    public QuizPart getListen() {
        return listen;
    }

    public void setListen(QuizPart listen) {
        this.listen = listen;
    }

    public QuizPart getWrite() {
        return write;
    }

    public void setWrite(QuizPart write) {
        this.write = write;
    }

    /**
     * 题型的一个部分
     */
    public static class QuizPart {
        private int hw_quiz_id;
        /**
         * 要求的次数
         */
        private int times;
        private boolean is_done;

        public int getHw_quiz_id() {
            return hw_quiz_id;
        }

        public void setHw_quiz_id(int hw_quiz_id) {
            this.hw_quiz_id = hw_quiz_id;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public boolean is_done() {
            return is_done;
        }

        public void setIs_done(boolean is_done) {
            this.is_done = is_done;
        }
    }
}

/*
 * Keeps eleven independent boolean flags, each starting false on every new instance, with one
 * getter and one setter per flag. No method reads or writes more than one flag, so setting one
 * never changes another. The class neither extends BaseBean nor implements Serializable, so it
 * stands apart from the response beans around it.
 */
package me.dorbevo.talk.android.phone.bean;

public class RecordFristBean {
    /**
     * The explicit false initialisers match Java's default for boolean fields, so removing them
     * would not change behaviour.
     */
    private boolean isFirstExercise= false;//首次答题提示
    private boolean job= false;//首次做作业
    private boolean job_catalogue= false;
    private boolean exercise=false;//首次做练习
    private boolean exercise_catalogue =false;
    private boolean voice_exercise=false;
    private boolean mock_catalogue=false;//首次模拟作业列表
    private boolean mock=false;
    private boolean look_exercise=false;//首次查看练习
    private boolean look_job=false;//首次查看作业

    /**
     * A flag with no link to the exercise and job fields; it is read and written only through
     * isLogin and setLogin.
     */
    private boolean login=false;

    /**
     * Because the field is isFirstExercise, the accessors are isFirstExercise() and
     * setFirstExercise(), and the JavaBeans property name is firstExercise.
     */
    public boolean isFirstExercise() {
        return isFirstExercise;
    }

    public void setFirstExercise(boolean firstExercise) {
        isFirstExercise = firstExercise;
    }

    public boolean isLook_job() {
        return look_job;
    }

    public void setLook_job(boolean look_job) {
        this.look_job = look_job;
    }

    public boolean isMock_catalogue() {
        return mock_catalogue;
    }

    public void setMock_catalogue(boolean mock_catalogue) {
        this.mock_catalogue = mock_catalogue;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isLook_exercise() {
        return look_exercise;
    }

    public void setLook_exercise(boolean look_exercise) {
        this.look_exercise = look_exercise;
    }

    public boolean isMock() {
        return mock;
    }

    public void setMock(boolean mock) {
        this.mock = mock;
    }

    public boolean isVoice_exercise() {
        return voice_exercise;
    }

    public void setVoice_exercise(boolean voice_exercise) {
        this.voice_exercise = voice_exercise;
    }

    public boolean isExercise() {
        return exercise;
    }

    public void setExercise(boolean exercise) {
        this.exercise = exercise;
    }

    public boolean isExercise_catalogue() {
        return exercise_catalogue;
    }

    public void setExercise_catalogue(boolean exercise_catalogue) {
        this.exercise_catalogue = exercise_catalogue;
    }

    public boolean isJob() {
        return job;
    }

    public void setJob(boolean job) {
        this.job = job;
    }

    public boolean isJob_catalogue() {
        return job_catalogue;
    }

    public void setJob_catalogue(boolean job_catalogue) {
        this.job_catalogue = job_catalogue;
    }
}

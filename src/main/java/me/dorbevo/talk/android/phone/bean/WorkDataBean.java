package me.dorbevo.talk.android.phone.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 老师布置作业、测评时在各页面之间传递的数据：班级、单元、题目、截止时间和选中的学生
 */
public class WorkDataBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 页面返回时的状态：正常预览、重新选择、继续添加题目
     */
    public static final int NOMAL = 0;
    public static final int RESET = 1;
    public static final int ADDING = 2;

    private int STATUS = NOMAL;
    private String uid;
    private String cid;
    private String class_name;
    private String book_id;
    private String unitid;
    /**
     * 提交给服务器的截止时间，yyyy-MM-dd HH:mm:ss
     */
    private String deadline;
    /**
     * 显示用的截止时间
     */
    private String deadlinestr;
    /**
     * 班级学生总数
     */
    private int total;
    /**
     * 选中的学生
     */
    private List<ClassStudentBean.DataEntity> selects;
    /**
     * 选中学生的 uid，由 selectToArray 从 selects 得到
     */
    private List<String> uids;
    private List<Quiz> quizList;

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getUnitid() {
        return unitid;
    }

    public void setUnitid(String unitid) {
        this.unitid = unitid;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getDeadlinestr() {
        return deadlinestr;
    }

    public void setDeadlinestr(String deadlinestr) {
        this.deadlinestr = deadlinestr;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ClassStudentBean.DataEntity> getSelects() {
        return selects;
    }

    public void setSelects(List<ClassStudentBean.DataEntity> selects) {
        this.selects = selects;
    }

    public List<String> getUids() {
        return uids;
    }

    public void setUids(List<String> uids) {
        this.uids = uids;
    }

    public List<Quiz> getQuizList() {
        return quizList;
    }

    public void setQuizList(List<Quiz> quizList) {
        this.quizList = quizList;
    }

    /**
     * 由选中的学生得到 uids
     */
    public void selectToArray() {
        uids = new ArrayList<>();
        if (selects != null) {
            for (ClassStudentBean.DataEntity student : selects) {
                uids.add(student.getUid());
            }
        }
    }

    /**
     * 当前（最后一道）题目已经选好句子，才能再添加下一道题
     */
    public boolean isCurrentQuizOk() {
        if (quizList == null || quizList.isEmpty()) {
            return true;
        }
        return quizList.get(quizList.size() - 1).getSentence_num() > 0;
    }
}

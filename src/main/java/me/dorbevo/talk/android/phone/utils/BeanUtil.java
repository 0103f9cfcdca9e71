package me.dorbevo.talk.android.phone.utils;

import android.content.Context;

import me.dorbevo.talk.android.phone.bean.BookNewType;
import me.dorbevo.talk.android.phone.bean.ExerciseDowanloadInfoBean;
import me.dorbevo.talk.android.phone.db.bean.BookTypeSentence;
import me.dorbevo.talk.android.phone.db.bean.CentenceBean;
import me.dorbevo.talk.android.phone.db.bean.LessonBean;
import me.dorbevo.talk.android.phone.db.bean.PartBean;
import me.dorbevo.talk.android.phone.db.bean.UnitBean;
import me.dorbevo.talk.android.phone.db.mdao.MBookTypeSnetenceDao;
import me.dorbevo.talk.android.phone.db.mdao.MCentenceDao;
import me.dorbevo.talk.android.phone.db.mdao.MUnitDao;

/**
 * 把下载到的单元数据（单元 → 课 → 部分 → 句子）转换成本地数据库的实体。
 * 已在本地的单元和句子保留用户的学习记录（是否完成、练习时长），其余字段用服务器的新数据。
 */
public class BeanUtil {

    /**
     * 课文类（type 8）单元
     */
    public static UnitBean toUnitBean(BookNewType bean, Context context) {
        BookNewType.DataBean data = bean.getData();
        return toUnitBean(data.getUnit_id(), data.getUnit_name(), data.getBook_id(), context);
    }

    /**
     * 练习单元
     */
    public static UnitBean toUnitBean(ExerciseDowanloadInfoBean bean, Context context) {
        ExerciseDowanloadInfoBean.DataBean data = bean.getData();
        UnitBean unit = toUnitBean(data.getUnit_id(), data.getUnit_name(), data.getBook_id(), context);
        // 答题时间是用户可在更多设置里改的练习时长，已有时保留
        if (unit.getAllow_time() == null) {
            unit.setAllow_time(data.getAllow_time());
        }
        unit.setPractice_id(data.getPractice_id());
        return unit;
    }

    private static UnitBean toUnitBean(Long unitId, String unitName, int bookId, Context context) {
        UnitBean unit = new MUnitDao(context).getDataById(unitId);
        if (unit == null) {
            unit = new UnitBean();
            unit.setUnit_id(unitId);
        }
        unit.setUnit_name(unitName);
        unit.setTextbook_id(bookId);
        unit.setInsert_time(System.currentTimeMillis());
        return unit;
    }

    public static LessonBean toLessonBean(BookNewType.DataBean.LessonListBean bean, UnitBean unit) {
        return toLessonBean(bean.getLesson_id(), bean.getLesson_name(), unit);
    }

    public static LessonBean toLessonBean(ExerciseDowanloadInfoBean.DataBean.LessonListBean bean, UnitBean unit) {
        return toLessonBean(bean.getLesson_id(), bean.getLesson_name(), unit);
    }

    private static LessonBean toLessonBean(Long lessonId, String lessonName, UnitBean unit) {
        LessonBean lesson = new LessonBean();
        lesson.setLesson_id(lessonId);
        lesson.setLesson_name(lessonName);
        lesson.setUnitBean(unit);
        return lesson;
    }

    public static PartBean toPartBean(BookNewType.DataBean.LessonListBean.QuizListBean bean, Context context, LessonBean lesson) {
        return toPartBean(bean.getQuiz_id(), bean.getQuiz_name(), bean.getDescription(), lesson);
    }

    public static PartBean toPartBean(ExerciseDowanloadInfoBean.DataBean.LessonListBean.QuizListBean bean, Context context, LessonBean lesson) {
        PartBean part = toPartBean(bean.getQuiz_id(), bean.getQuiz_name(), bean.getDescription(), lesson);
        part.setQuiz_type(bean.getQuiz_type());
        part.setHomework_type(bean.getHomework_type());
        part.setScore_proportion(bean.getScore_proportion());
        part.setClick_number(bean.getClick_number());
        return part;
    }

    private static PartBean toPartBean(Long partId, String partName, String description, LessonBean lesson) {
        PartBean part = new PartBean();
        part.setPart_id(partId);
        part.setPart_name(partName);
        part.setDescription(description);
        part.setLessonBean(lesson);
        return part;
    }

    /**
     * 课文句子；文件地址仍是网络地址，下载后由调用方换成本地路径
     */
    public static BookTypeSentence toCentenceBean(BookNewType.DataBean.LessonListBean.QuizListBean.SentencesBean bean,
                                                  Context context, PartBean part) {
        BookTypeSentence old = new MBookTypeSnetenceDao(context).getDataById(bean.getId());
        BookTypeSentence sentence = new BookTypeSentence();
        // 句子的 id 即服务器的 id，重新下载时替换原来的行
        sentence.setId(bean.getId());
        sentence.setBooktype_id(bean.getId());
        sentence.setUnit_id(part.getLessonBean().getUnitBean().getUnit_id());
        sentence.setPart_id(part.getPart_id());
        sentence.setIsdone(old == null ? Integer.valueOf(0) : old.getIsdone());
        sentence.setLock_state(old == null ? Integer.valueOf(0) : old.getLock_state());
        sentence.setContent(bean.getContent());
        sentence.setKey_points(bean.getKey_points());
        sentence.setVideo_title(bean.getVideo_title());
        sentence.setVideo_teacher(bean.getVideo_teacher());
        sentence.setMd5_code(bean.getMd5_code());
        sentence.setMp3_path(bean.getMp3_path());
        sentence.setMp4_path(bean.getMp4_path());
        sentence.setPdf_path(bean.getPdf_path());
        sentence.setVideo_type(bean.getVideo_type());
        sentence.setOrder_no(bean.getOrder_no());
        sentence.setKnowledge_points(bean.getKnowledge_points());
        sentence.setSeconds(bean.getSeconds());
        sentence.setImg_path(bean.getImg_path());
        sentence.setPartBean(part);
        return sentence;
    }

    /**
     * 练习句子；示范音频地址仍是网络地址，下载后由调用方换成本地路径
     */
    public static CentenceBean toCentenceBean(ExerciseDowanloadInfoBean.DataBean.LessonListBean.QuizListBean.SentenceListBean bean,
                                              Context context, PartBean part) {
        CentenceBean old = new MCentenceDao(context).getDataById(bean.getSentence_id());
        CentenceBean centence = old != null ? old : new CentenceBean();
        centence.setCentence_id(bean.getSentence_id());
        centence.setEnglish(bean.getEnglish());
        centence.setChines(bean.getChinese());
        centence.setUrl_exemple(bean.getMp3_path());
        centence.setPdf_path(bean.getPdf_path());
        centence.setAnswer(bean.getAnswer());
        centence.setImg_path(bean.getImg_path() == null ? "" : bean.getImg_path());
        centence.setMokeTime(bean.getMock_time());
        centence.setAnswer_time(bean.getAnswer_time());
        if (centence.getSeconds() == null) {
            centence.setSeconds(0);
        }
        centence.setPartBean(part);
        return centence;
    }
}

package me.dorbevo.talk.android.phone.manager;

import android.content.Context;

import com.BRIMELOR.ENGlobalParams;
import com.BRIMELOR.net.NetworkUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.ExerciseDowanloadInfoBean;
import me.dorbevo.talk.android.phone.db.bean.CentenceBean;
import me.dorbevo.talk.android.phone.db.bean.DownloadBean;
import me.dorbevo.talk.android.phone.db.bean.LessonBean;
import me.dorbevo.talk.android.phone.db.bean.PartBean;
import me.dorbevo.talk.android.phone.db.bean.UnitBean;
import me.dorbevo.talk.android.phone.middle.ExerciseDownloadInfoMiddle;
import me.dorbevo.talk.android.phone.utils.BeanUtil;
import me.dorbevo.talk.android.phone.utils.FileUtil;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.UserUtil;

/**
 * 下载一个练习单元：取单元的全部内容，把每句的示范音频和 pdf 下载到本地，
 * 完成后把句子和单元交给 DownloadState.stateFinish（由下载管理保存到数据库）。
 * 课文类（type 8）的单元由 MBookTypeDownloadTask 下载。
 */
public class MDownloadTask implements Runnable {
    public static final int STATE_DOWNLOADFAIL = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_DOWNLOADFINISH = 2;
    public static final int STATE_WAITTING = 3;
    public static final int STATE_NOTDOWN = 4;
    public static final int STATE_DOWNLOADSTOP = 5;

    private DownloadState state;
    private String userId;
    private volatile boolean stop;
    private Context context;
    private DownloadBean downloadInfo;
    private List<CentenceBean> centenceBeans;
    private UnitBean unitBean;

    public MDownloadTask(Context context, long download_id, String download_name, int subject, int category) {
        this.context = context;
        this.userId = UserUtil.getUid();
        downloadInfo = new DownloadBean();
        downloadInfo.setDownload_id(download_id);
        downloadInfo.setDownload_name(download_name);
        downloadInfo.setDownload_state(STATE_NOTDOWN);
        downloadInfo.setDownload_message("");
        downloadInfo.setDownload_progress(0);
        downloadInfo.setDownload_subject(subject);
        downloadInfo.setDownload_category(category);
        centenceBeans = new ArrayList<>();
    }

    public interface DownloadState {
        void stateStart(String uid, DownloadBean download);

        void stateFinish(String uid, DownloadBean download, List<CentenceBean> beans, UnitBean unitBean);

        void stateError(String uid, DownloadBean download);

        void stateWaitting(String uid, DownloadBean download);

        void stateChange(String uid, DownloadBean download);

        void stateStop(String uid, DownloadBean download);
    }

    public void addDoanloadState(DownloadState state) {
        this.state = state;
    }

    public void removeDoanloadState() {
        this.state = null;
    }

    public void setWaitting() {
        downloadInfo.setDownload_state(STATE_WAITTING);
        if (state != null)
            state.stateWaitting(userId, downloadInfo);
    }

    public int getState() {
        return downloadInfo.getDownload_state();
    }

    public long getId() {
        return downloadInfo.getDownload_id();
    }

    public String getName() {
        return downloadInfo.getDownload_name();
    }

    public DownloadBean getDownloadInfo() {
        return downloadInfo;
    }

    /**
     * 下载中的任务在下一块数据时停下，状态为 STATE_DOWNLOADSTOP
     */
    public void setStop() {
        stop = true;
    }

    /**
     * 还在排队的任务被取消
     */
    public void setStateWaittingStop() {
        downloadInfo.setDownload_state(STATE_DOWNLOADSTOP);
        if (state != null)
            state.stateStop(userId, downloadInfo);
    }

    @Override
    public void run() {
        stop = false;
        downloadInfo.setDownload_state(STATE_DOWNLOADING);
        downloadInfo.setDownload_progress(0);
        if (state != null)
            state.stateStart(userId, downloadInfo);
        try {
            ExerciseDowanloadInfoBean content = getExerciseData();
            if (stop) {
                throw new StopException();
            }
            startDownload(content);
            downloadInfo.setDownload_state(STATE_DOWNLOADFINISH);
            downloadInfo.setDownload_progress(100);
            downloadInfo.setDownload_message("下载完成");
            if (state != null)
                state.stateFinish(userId, downloadInfo, centenceBeans, unitBean);
        } catch (StopException e) {
            downloadInfo.setDownload_state(STATE_DOWNLOADSTOP);
            if (state != null)
                state.stateStop(userId, downloadInfo);
        } catch (Exception e) {
            e.printStackTrace();
            downloadInfo.setDownload_state(STATE_DOWNLOADFAIL);
            downloadInfo.setDownload_message("下载失败");
            if (state != null)
                state.stateError(userId, downloadInfo);
        }
    }

    /**
     * 取单元的全部内容；没有网络或服务器没有给出单元时抛出异常
     */
    private ExerciseDowanloadInfoBean getExerciseData() throws Exception {
        if (ENGlobalParams.applicationContext != null && !NetworkUtil.checkNetwork(ENGlobalParams.applicationContext)) {
            throw new IOException("没有网络");
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PreferencesUtils.getUid());
        params.put("unit_id", downloadInfo.getDownload_id() + "");
        ExerciseDowanloadInfoBean bean = (ExerciseDowanloadInfoBean) NetworkUtil.postAndParse(
                ExerciseDownloadInfoMiddle.DOWNLOAD_URL, params, ExerciseDowanloadInfoBean.class, 30000);
        if (bean == null || bean.getStatus() != 1 || bean.getData() == null) {
            throw new IOException(bean == null ? "没有数据" : bean.getMsg());
        }
        return bean;
    }

    private void startDownload(ExerciseDowanloadInfoBean bean) throws IOException, StopException {
        centenceBeans.clear();
        unitBean = BeanUtil.toUnitBean(bean, context);
        unitBean.setTextbook_subject(downloadInfo.getDownload_subject());
        unitBean.setCategory(downloadInfo.getDownload_category());

        List<ExerciseDowanloadInfoBean.DataBean.LessonListBean> lessons = bean.getData().getLesson_list();
        int total = getFileTotal(lessons);
        int done = 0;
        String destPath = FileUtil.getExerciseExamplePath(context, unitBean.getUnit_id());
        for (ExerciseDowanloadInfoBean.DataBean.LessonListBean lessonItem : lessons) {
            LessonBean lesson = BeanUtil.toLessonBean(lessonItem, unitBean);
            for (ExerciseDowanloadInfoBean.DataBean.LessonListBean.QuizListBean quiz : lessonItem.getQuiz_list()) {
                PartBean part = BeanUtil.toPartBean(quiz, context, lesson);
                for (ExerciseDowanloadInfoBean.DataBean.LessonListBean.QuizListBean.SentenceListBean item : quiz.getSentence_list()) {
                    CentenceBean centence = BeanUtil.toCentenceBean(item, context, part);
                    if (item.getMp3_path() != null && !item.getMp3_path().isEmpty()) {
                        String name = item.getSentence_id() + FileUtil.getUrlName(item.getMp3_path());
                        downloadTo(item.getMp3_path(), destPath, name);
                        centence.setUrl_exemple(destPath + name);
                        reportProgress(++done, total);
                    }
                    if (item.getPdf_path() != null && !item.getPdf_path().isEmpty()) {
                        String name = item.getSentence_id() + FileUtil.getUrlName(item.getPdf_path());
                        downloadTo(item.getPdf_path(), destPath, name);
                        centence.setPdf_path(destPath + name);
                        reportProgress(++done, total);
                    }
                    centenceBeans.add(centence);
                }
            }
        }
    }

    private void reportProgress(int done, int total) {
        downloadInfo.setDownload_state(STATE_DOWNLOADING);
        downloadInfo.setDownload_progress(total == 0 ? 100 : done * 100 / total);
        downloadInfo.setDownload_message("正在下载");
        if (state != null)
            state.stateChange(userId, downloadInfo);
    }

    /**
     * 要下载的文件数（示范音频与 pdf）
     */
    private int getFileTotal(List<ExerciseDowanloadInfoBean.DataBean.LessonListBean> lessons) {
        int total = 0;
        for (ExerciseDowanloadInfoBean.DataBean.LessonListBean lesson : lessons) {
            for (ExerciseDowanloadInfoBean.DataBean.LessonListBean.QuizListBean quiz : lesson.getQuiz_list()) {
                for (ExerciseDowanloadInfoBean.DataBean.LessonListBean.QuizListBean.SentenceListBean item : quiz.getSentence_list()) {
                    if (item.getMp3_path() != null && !item.getMp3_path().isEmpty()) {
                        total++;
                    }
                    if (item.getPdf_path() != null && !item.getPdf_path().isEmpty()) {
                        total++;
                    }
                }
            }
        }
        return total;
    }

    private static class StopException extends Exception {
    }

    private void downloadTo(String url, String dirPath, String fileName) throws IOException, StopException {
        File destDir = new File(dirPath);
        destDir.mkdirs();
        File destFile = new File(destDir, fileName);
        if (!destFile.getCanonicalPath().startsWith(destDir.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(30 * 1000);
        connection.setReadTimeout(30 * 1000);
        InputStream is = connection.getInputStream();
        OutputStream os;
        try {
            os = new FileOutputStream(destFile);
        } catch (IOException e) {
            is.close();
            throw e;
        }
        try {
            byte[] buff = new byte[4096];
            int len;
            while ((len = is.read(buff)) != -1) {
                if (stop) {
                    throw new StopException();
                }
                os.write(buff, 0, len);
            }
        } finally {
            os.close();
            is.close();
        }
    }
}

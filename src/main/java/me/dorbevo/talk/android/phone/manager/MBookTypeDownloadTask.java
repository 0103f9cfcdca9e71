/*
 * Downloads one unit's book-type practice content and reports progress through an optional
 * DownloadState listener. run fetches the unit description from the server with getBookTypeData.
 * startBookTypeDownload then turns it into unit, lesson, part and sentence beans and saves each
 * sentence's mp3 and pdf files into the unit's example folder. The shared DownloadBean is updated
 * in place and handed to every callback, and setStop ends a running download at the next check.
 * Separate helpers fetch a bitmap from a URL and save one as a PNG.
 */
package me.dorbevo.talk.android.phone.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.BRIMELOR.ENGlobalParams;
import com.BRIMELOR.exception.NetException;
import com.BRIMELOR.exception.ParseException;
import com.BRIMELOR.exception.ServerConnException;
import com.BRIMELOR.net.NetworkUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.BookNewType;
import me.dorbevo.talk.android.phone.bean.ExerciseDowanloadInfoBean;
import me.dorbevo.talk.android.phone.db.bean.BookTypeSentence;
import me.dorbevo.talk.android.phone.db.bean.DownloadBean;
import me.dorbevo.talk.android.phone.db.bean.LessonBean;
import me.dorbevo.talk.android.phone.db.bean.PartBean;
import me.dorbevo.talk.android.phone.db.bean.UnitBean;
import me.dorbevo.talk.android.phone.utils.BeanUtil;
import me.dorbevo.talk.android.phone.utils.FileUtil;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.UserUtil;

/**
 * Instances are meant to be executed through run, typically on a worker thread; the listener must
 * be attached with addDoanloadState before run to receive start, change, finish, error and stop
 * callbacks.
 */
public class MBookTypeDownloadTask implements Runnable {
    /**
     * Status codes stored in downloadInfo's download_state and read back by getState.
     */
    public static final int STATE_DOWNLOADFAIL = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_DOWNLOADFINISH = 2;
    public static final int STATE_WAITTING = 3;
    public static final int STATE_NOTDOWN = 4;
    public static final int STATE_DOWNLOADSTOP = 5;

    /**
     * Optional listener; every notification below is skipped while it is null.
     */
    private DownloadState state;
    private long lessonid;
    private int category;
    private int subject;

    private String userId;
    /**
     * Set by setStop and cleared at the start of run; checked after the server fetch and before
     * each buffer write in downloadTo.
     */
    private boolean stop;

    private Context context;

    private DownloadBean downloadInfo;

    /**
     * Count of sentences processed so far in the current run, used as the numerator of the
     * progress percentage.
     */
    private int index;
    BookTypeSentence centenceBean;
    private List<BookTypeSentence> centenceBeans;
    UnitBean unitBeanwen;
    private int progress;
    private String message;

    /**
     * Delegates with subject 0 and category -1.
     */
    private MBookTypeDownloadTask(Context context, long download_id) {
        this(context, download_id, 0, -1);


    }

    /**
     * Delegates with an empty name and category -1.
     */
    private MBookTypeDownloadTask(Context context, long download_id, int subject) {
        this(context, download_id, "", subject, -1);
    }

    private MBookTypeDownloadTask(Context context, long download_id, int subject, int category) {
        this(context, download_id, "", subject, category);
    }

    public MBookTypeDownloadTask(Context context, long download_id, String download_name, int subject, int category) {

        this(context, download_id, download_name, subject, -1, category);

    }

    /**
     * The user id passed on is whatever UserUtil.getUid returns when the task is built.
     */
    public MBookTypeDownloadTask(Context context, long download_id, String download_name, int subject, long lessonId, int category) {
        this(context, download_id, download_name, subject, -1, UserUtil.getUid(), category);
    }


    /**
     * The DownloadBean starts as STATE_NOTDOWN with progress 0 and an empty message.
     */
    public MBookTypeDownloadTask(Context context, long download_id, String download_name, int subject, long lessonId, String uid, int category) {
        this.context = context;
        this.subject = subject;
        this.category = category;
        this.lessonid = lessonId;
        this.userId = uid;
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

    /**
     * Only marks the task queued and notifies; it does not touch the stop flag or start any work.
     */
    public void setWaitting() {
        downloadInfo.setDownload_state(STATE_WAITTING);
        if (state != null)
            state.stateWaitting(userId, downloadInfo);
    }

    public int getState() {
        return getDownloadInfo().getDownload_state();
    }

    public void addDoanloadState(DownloadState state) {
        this.state = state;
    }

    public void removeDoanloadState() {
        this.state = null;
    }

    public long getId() {
        return downloadInfo.getDownload_id();
    }

    public String getName() {
        return downloadInfo.getDownload_name();
    }

    @Override
    public void run() {
        // Per-run counters are reset here, so a task object can be run again after it stops or
        // fails.
        downloadInfo.setDownload_state(STATE_DOWNLOADING);
        if (state != null)
            state.stateStart(userId, downloadInfo);

        // Clearing stop here means a setStop call made before run starts has no effect.
        stop = false;

        index = 0;
        progress = 0;
        message = "";
        try {

            BookNewType content = getBookTypeData();
            // Server values replace the constructor's category and the bean's name and subject.
            // The subject field itself keeps its constructor value, and startBookTypeDownload uses
            // that field.
            category = Integer.parseInt(content.getData().getBook_category());

            downloadInfo.setDownload_name(content.getData().getUnit_name());
            downloadInfo.setDownload_subject(Integer.parseInt(content.getData().getBook_type()));

            // The only stop check between the network fetch and the file downloads.
            if (stop) {
                throw new StopException();
            }
            startBookTypeDownload(content);
            // Progress is forced to 100 on success because the per-sentence value is computed
            // before each sentence's files are fetched and never reaches 100 itself.
            downloadInfo.setDownload_state(STATE_DOWNLOADFINISH);
            downloadInfo.setDownload_progress(100);
            if (state != null)
                state.stateFinish(userId, downloadInfo, centenceBeans, unitBeanwen);
        } catch (NetException e) {
            e.printStackTrace();
            downloadInfo.setDownload_state(STATE_DOWNLOADFAIL);
            if (state != null)
                state.stateError(userId, downloadInfo);
        } catch (ParseException e) {
            e.printStackTrace();
            downloadInfo.setDownload_state(STATE_DOWNLOADFAIL);
            if (state != null)
                state.stateError(userId, downloadInfo);
        } catch (ServerConnException e) {
            e.printStackTrace();
            downloadInfo.setDownload_state(STATE_DOWNLOADFAIL);
            if (state != null)
                state.stateError(userId, downloadInfo);
        } catch (StopException e) {
            e.printStackTrace();
            downloadInfo.setDownload_state(STATE_DOWNLOADSTOP);
            if (state != null)
                state.stateStop(userId, downloadInfo);
        } catch (IOException e) {
            e.printStackTrace();
            downloadInfo.setDownload_state(STATE_DOWNLOADFAIL);
            if (state != null)
                state.stateError(userId, downloadInfo);
        } catch (Exception e) {
            e.printStackTrace();
            downloadInfo.setDownload_state(STATE_DOWNLOADFAIL);
            if (state != null)
                state.stateError(userId, downloadInfo);
        }
    }

    /**
     * Takes effect only while run is executing, at the next check after the fetch or inside the
     * copy loop of downloadTo.
     */
    public void setStop() {
        stop = true;
    }

    /**
     * Used for a task that is still waiting: it reports a stop without setting the stop flag.
     */
    public void setStateWaittingStop() {
        downloadInfo.setDownload_state(STATE_DOWNLOADSTOP);
        if (state != null)
            state.stateStop(userId, downloadInfo);
    }

    /**
     * Callbacks receive the same DownloadBean instance each time. stateFinish also gets the task's
     * live sentence list and unit bean.
     */
    public interface DownloadState {
        public void stateStart(String uid, DownloadBean download);

        public void stateFinish(String uid, DownloadBean download, List<BookTypeSentence> beans, UnitBean unitBean);

        public void stateError(String uid, DownloadBean download);

        public void stateWaitting(String uid, DownloadBean download);

        public void stateChange(String uid, DownloadBean download);

        void stateStop(String uid, DownloadBean download);
    }


    /**
     * 下载单元练习数据
     *
     * @return 解析后的数据，无数据时为null
     * @throws NetException
     * @throws ParseException
     * @throws ServerConnException
     */
    private BookNewType getBookTypeData() throws NetException, ParseException, ServerConnException {
        // The user id sent comes from PreferencesUtils, not from the userId field given to the
        // constructor. The unit id is the download id.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PreferencesUtils.getUid());
        params.put("unit_id", downloadInfo.getDownload_id() + "");

        // The global application context must be set before any download; otherwise this throws an
        // unchecked exception, which run reports as a failure.
        if (ENGlobalParams.applicationContext == null) {
            throw new IllegalArgumentException("参数异常 请在Application中初始化ENGlobalParams.applicationContext");
        }
        if (!NetworkUtil.checkNetwork(ENGlobalParams.applicationContext)) {
            throw new NetException();
        }
        // Passes 30000 as the timeout argument and parses the response into a BookNewType.
        Object data = NetworkUtil.postAndParse("http://api.learning.example/v4_5_2/practice/download-for-type8", params, new BookNewType().getClass(), 30000);
        if (data == null)
            return null;
        return (BookNewType) data;
    }


    /**
     * Walks lesson, then quiz, then sentence. Each level is converted by BeanUtil with its parent
     * bean, so every sentence links back through part and lesson to unitBeanwen.
     */
    public void startBookTypeDownload(BookNewType bookType8Bean) throws IOException, StopException {
        // Removing the list's own contents empties it, so a rerun does not keep sentences from an
        // earlier attempt.
        centenceBeans.removeAll(centenceBeans);
        unitBeanwen = BeanUtil.toUnitBean(bookType8Bean, context);
        unitBeanwen.setTextbook_subject(subject);
        unitBeanwen.setCategory(this.category);

        List<BookNewType.DataBean.LessonListBean> lessonBeanList = bookType8Bean.getData().getLesson_list();
        // This total counts files, one per non-empty mp3 and pdf path, while index counts
        // sentences. For 4 sentences with both files the total is 8, and the reported progress
        // goes 0, 12, 25, 37. If sentences exist but none has a path, the total is 0 and the
        // division below throws ArithmeticException, which run reports as a failure.
        int centenceTotal = getBookTypeCentenceTotal(lessonBeanList);
        for (int a = 0; a < lessonBeanList.size(); a++) {
            List<BookNewType.DataBean.LessonListBean.QuizListBean> lessonBeen = lessonBeanList.get(a).getQuiz_list();
            LessonBean unitBean = BeanUtil.toLessonBean(lessonBeanList.get(a), unitBeanwen);
            for (int b = 0; b < lessonBeen.size(); b++) {
                List<BookNewType.DataBean.LessonListBean.QuizListBean.SentencesBean> sectionbeans = lessonBeen.get(b).getSentences();
                PartBean part = BeanUtil.toPartBean(lessonBeen.get(b), context, unitBean);
                for (int c = 0; c < sectionbeans.size(); c++) {
                    BookTypeSentence centence = BeanUtil.toCentenceBean(sectionbeans.get(c), context, part);
                    // Computed before this sentence's files download, so it reflects sentences
                    // already finished.
                    progress = index * 100 / centenceTotal;
                    message = "正在下载";
                    downloadInfo.setDownload_state(STATE_DOWNLOADING);
                    downloadInfo.setDownload_progress(progress);
                    downloadInfo.setDownload_message(message);
                    if (state != null)
                        state.stateChange(userId, downloadInfo);
                    // Both files go into the same per-unit folder. Prefixing the booktype id to
                    // the URL's file name keeps sentences whose URLs share a name from overwriting
                    // each other. The sentence's path is then rewritten to the local file.
                    if (centence.getMp3_path() != null && !centence.getMp3_path().equals("")) {
                        String destPath = FileUtil.getExerciseExamplePath(context, unitBeanwen.getUnit_id());
                        String biaoName = centence.getBooktype_id() + FileUtil.getUrlName(centence.getMp3_path());
                        downloadTo(centence.getMp3_path(), destPath, biaoName);
                        centence.setMp3_path(destPath + biaoName);
                    }
                    if (centence.getPdf_path() != null && !centence.getPdf_path().equals("")) {
                        String destPath = FileUtil.getExerciseExamplePath(context, unitBeanwen.getUnit_id());
                        String biaoName = centence.getBooktype_id() + FileUtil.getUrlName(centence.getPdf_path());
                        downloadTo(centence.getPdf_path(), destPath, biaoName);
                        centence.setPdf_path(destPath + biaoName);
                    }
                    centenceBeans.add(centence);
                    index++;
                }
            }
        }
    }

    /**
     * Counts every sentence in the exercise-download structure, whether or not it has media paths,
     * unlike getBookTypeCentenceTotal.
     */
    private int getCentenceTotal(List<ExerciseDowanloadInfoBean.DataBean.LessonListBean> lessonListBeans) {
        int a = 0;
        for (int i = 0; i < lessonListBeans.size(); i++) {
            List<ExerciseDowanloadInfoBean.DataBean.LessonListBean.QuizListBean> quiz_list = lessonListBeans.get(i).getQuiz_list();
            for (int j = 0; j < quiz_list.size(); j++) {
                List<ExerciseDowanloadInfoBean.DataBean.LessonListBean.QuizListBean.SentenceListBean> list = quiz_list.get(j).getSentence_list();
                for (int q = 0; q < list.size(); q++) {
                    a++;
                }
            }
        }
        return a;
    }

    private int getBookTypeCentenceTotal(List<BookNewType.DataBean.LessonListBean> quiz_list) {
        int a = 0;
        for (int i = 0; i < quiz_list.size(); i++) {
            List<BookNewType.DataBean.LessonListBean.QuizListBean> quizListBeen = quiz_list.get(i).getQuiz_list();
            for (int j = 0; j < quizListBeen.size(); j++) {
                List<BookNewType.DataBean.LessonListBean.QuizListBean.SentencesBean> list = quizListBeen.get(j).getSentences();
                for (int q = 0; q < list.size(); q++) {
                    if (list.get(q).getMp3_path() != null && !list.get(q).getMp3_path().equals("")) {
                        a++;
                    }
                    if (list.get(q).getPdf_path() != null && !list.get(q).getPdf_path().equals("")) {
                        a++;
                    }

                }
            }

        }
        return a;
    }


    /**
     * Thrown when stop is seen. run turns it into STATE_DOWNLOADSTOP instead of a failure.
     */
    private class StopException extends Exception {

    }

    private class NetErrorException extends Exception {

    }

    /**
     * Synchronized on the task, so two calls on the same task never write files at the same time.
     */
    private synchronized void downloadTo(String url, String dirPath, String fileName) throws IOException, StopException {
        File destDir = new File(dirPath);
        destDir.mkdirs();
        File destFile = new File(destDir, fileName);
        // Rejects names that resolve outside dirPath, for example one containing "../".
        if (!isInsideDir(destDir, destFile)) {
            throw new IOException("Invalid file name: " + fileName);
        }

        // Any earlier copy is deleted first, so the result is always a fresh file.
        if (destFile.exists()) {
            destFile.delete();
        }
        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        URL fileUrl = new URL(url);
        URLConnection connection = fileUrl.openConnection();
        // Only the connect time is limited here; reads wait on the stream.
        connection.setConnectTimeout(30 * 1000);
        InputStream is = connection.getInputStream();

        byte[] buff = new byte[1024];
        OutputStream os;
        try {
            // If the output file cannot be opened, the input stream is closed before the exception
            // goes on.
            os = new FileOutputStream(destFile);
        } catch (IOException e) {
            is.close();
            throw e;
        }
        try {
            int len = -1;
            while ((len = is.read(buff)) != -1) {
                // Stopping here leaves a partly written file on disk. Both streams are still
                // closed by the finally block.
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

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved first. The trailing
     * separator stops a sibling such as /data/unit12 from passing as inside /data/unit1.
     */
    private static boolean isInsideDir(File dir, File target) throws IOException {
        String base = dir.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return target.getCanonicalPath().startsWith(base);
    }

    /**
     * Holds the file last returned by SavaImage.
     */
    File file;

    /**
     * Returns null if the URL, the connection or decoding fails. Errors are only printed.
     */
    public Bitmap GetImageInputStream(String imageurl) {
        URL url;
        HttpURLConnection connection = null;
        Bitmap bitmap = null;
        try {
            url = new URL(imageurl);
            connection = (HttpURLConnection) url.openConnection();
            // Six-second connect timeout, with caching off so each call fetches the image again.
            connection.setConnectTimeout(6000); //超时设置
            connection.setDoInput(true);
            connection.setUseCaches(false); //设置不使用缓存
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * 保存文件
     *
     * @param bm
     * @param dirPath
     * @param fileName
     * @throws IOException
     */

    public synchronized File SavaImage(Bitmap bm, String dirPath, String fileName) throws IOException, StopException {
        // The ".png" suffix is added before the inside-directory check, so the check sees the
        // final name.
        fileName = fileName + ".png";
        File destDir = new File(dirPath);
        destDir.mkdirs();
        File target = new File(destDir, fileName);
        if (!isInsideDir(destDir, target)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        // The target is stored in the shared file field before any work on it.
        file = target;
        if (file.exists()) {
            file.delete();
        }
        if (!file.exists()) {
            file.createNewFile();
        }

        // The quality value 100 is a hint that PNG, being lossless, ignores. A failed compress or
        // write is only printed, and the created file is still returned, possibly empty.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;


    }

    /**
     * Returns the live bean that the task keeps updating, not a copy.
     */
    public DownloadBean getDownloadInfo() {
        return downloadInfo;
    }
}

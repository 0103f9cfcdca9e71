package me.dorbevo.talk.android.phone.utils;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import okhttp3.Call;

/**
 * 竞赛人脸资料的上传：表单参数加文件，multipart 方式提交。
 * 结果在主线程交给 OnUploadProcessListener。
 */
public class UploadUtil {

    /**
     * 上传成功，message 为服务器返回的内容
     */
    public static final int UPLOAD_SUCCESS_CODE = 1;
    /**
     * 要上传的文件不存在
     */
    public static final int UPLOAD_FILE_NOT_EXISTS_CODE = 2;
    /**
     * 网络或服务器出错
     */
    public static final int UPLOAD_SERVER_ERROR_CODE = 3;

    private static UploadUtil instance;
    private OnUploadProcessListener onUploadProcessListener;

    private UploadUtil() {
    }

    public static synchronized UploadUtil getInstance() {
        if (instance == null) {
            instance = new UploadUtil();
        }
        return instance;
    }

    public void setOnUploadProcessListener(OnUploadProcessListener onUploadProcessListener) {
        this.onUploadProcessListener = onUploadProcessListener;
    }

    /**
     * 上传人脸特征文件与人脸照片
     */
    public void uploadCompetitionFace(String url, Map<String, String> params, File featureFile, File pictureFile) {
        upload(url, params, new String[]{"face_feature", "face_picture"}, featureFile, pictureFile);
    }

    /**
     * 上传答题时拍下的照片
     */
    public void uploadCompetitionPicture(String url, Map<String, String> params, File pictureFile) {
        upload(url, params, new String[]{"face_picture"}, pictureFile);
    }

    private void upload(String url, Map<String, String> params, String[] names, File... files) {
        final OnUploadProcessListener listener = onUploadProcessListener;
        long total = 0;
        PostFormBuilder builder = OkHttpUtils.post().url(url).params(params);
        for (int i = 0; i < files.length; i++) {
            if (files[i] == null || !files[i].isFile()) {
                if (listener != null) {
                    listener.onUploadDone(UPLOAD_FILE_NOT_EXISTS_CODE, "文件不存在");
                }
                return;
            }
            total += files[i].length();
            builder.addFile(names[i], files[i].getName(), files[i]);
        }
        final int fileSize = (int) total;
        if (listener != null) {
            listener.initUpload(fileSize);
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onUploadDone(UPLOAD_SERVER_ERROR_CODE, "网络异常");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onUploadProcess(fileSize);
                    listener.onUploadDone(UPLOAD_SUCCESS_CODE, response);
                }
            }
        });
    }

    /**
     * 上传过程的回调，都在主线程
     */
    public interface OnUploadProcessListener {
        /**
         * 上传结束：responseCode 为 UPLOAD_SUCCESS_CODE 时 message 为服务器返回的内容，否则为出错说明
         */
        void onUploadDone(int responseCode, String message);

        /**
         * 已上传的字节数
         */
        void onUploadProcess(int uploadSize);

        /**
         * 开始上传，fileSize 为文件总字节数
         */
        void initUpload(int fileSize);
    }
}

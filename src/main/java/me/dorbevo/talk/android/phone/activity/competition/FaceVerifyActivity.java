/*
 * Runs face verification. toStart checks the Android version, empties the local face store, and
 * then downloads this user's face feature file in a DownloadAsyncTask while a progress dialog
 * shows. If the download reports 0, step 1 shows a FaceArcfaceFragment in mode 3; otherwise an
 * error toast appears and no step is shown. Step 2 uses FaceVerifyStep2Fragment. uploadPicture
 * sends a photo through the middle layer together with cp_id. verifySuccess hands the "sid" value
 * back to the caller with RESULT_OK.
 */
package me.dorbevo.talk.android.phone.activity.competition;

import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import com.BRIMELOR.net.NetworkUtil;
import com.BRIMELOR.utils.UIUtils;
import com.arcsoft.arcfacedemo.faceserver.FaceServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import me.dorbevo.talk.android.phone.fragment.competition.FaceArcfaceFragment;
import me.dorbevo.talk.android.phone.fragment.competition.FaceVerifyStep2Fragment;
import me.dorbevo.talk.android.phone.middle.DorbeVoDoctorMiddle;
import me.dorbevo.talk.android.phone.utils.UploadUtil;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 人脸验证主Activity
 */

public class FaceVerifyActivity extends FaceBaseActivity implements UploadUtil.OnUploadProcessListener {

    /**
     * Read from the "cid" extra, not "cp_id" as on the other competition screens, and used for
     * picture uploads.
     */
    private String cp_id;
    /**
     * Passed through unchanged from the "sid" extra into the result that verifySuccess sets.
     */
    private String mSid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_verify;
    }

    @Override
    protected void toStart() {
        super.toStart();

        // Below Android 5.0 no faces are cleared and nothing is downloaded. The dialog's button
        // just closes the activity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setMessage("请使用" + "Android 5.0以上的手机进行口语竞赛").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    dialog.dismiss();
                }
            }).create().show();

        } else {
            // 初始化时先清空人脸库中人脸
            if (FaceServer.getInstance().getFaceNumber(this) > 0) {
                FaceServer.getInstance().clearAllFaces(this);
            }
            cp_id = getIntent().getStringExtra("cid");
            mSid = getIntent().getStringExtra("sid");
            // The "face" extra only forms the end of the download address. The file is saved
            // locally under a name built from the user id.
            String faceNameCode =  getIntent().getStringExtra("face");
            String downloadDir = FaceServer.ROOT_PATH + File.separator + FaceServer.SAVE_FEATURE_DIR;
            DownloadAsyncTask downloadAsyncTask = new DownloadAsyncTask(faceNameCode, downloadDir);
            // execute runs onPreExecute at once on this thread and posts onPostExecute back to it
            // later. The progress dialog shown next is therefore already up when onPostExecute
            // hides it.
            downloadAsyncTask.execute();
            showMyprogressDialog();
        }
    }

    @Override
    protected void showStep1() {
        mTextViewTitle.setText(R.string.text_face_verify_step1);
        FaceArcfaceFragment faceArcfaceFragment = new FaceArcfaceFragment();
        Bundle bundle = new Bundle();
        // 3: 验证步骤1
        bundle.putInt("mode", 3);
        faceArcfaceFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame_main, faceArcfaceFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void showStep2() {
        mTextViewTitle.setText(R.string.text_face_verify_step2);
        FaceVerifyStep2Fragment faceVerifyStep2Fragment = new FaceVerifyStep2Fragment();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // Unlike the other steps, this fragment is given no arguments.
        fragmentTransaction.add(R.id.frame_main, faceVerifyStep2Fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void verifySuccess() {
        Intent intent = new Intent();
        intent.putExtra("sid", mSid);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void uploadPicture(String filepath) {
        // This activity is set as the upload listener before the upload starts.
        UploadUtil.getInstance().setOnUploadProcessListener(this);
        DorbeVoDoctorMiddle bdMiddle = new DorbeVoDoctorMiddle(this, this);
        bdMiddle.uploadPicture(cp_id, filepath);
    }

    @Override
    public void onUploadProcess(int uploadSize) {

    }

    @Override
    public void initUpload(int fileSize) {

    }

    @Override
    public void onUploadDone(int responseCode, String message) {

    }

    /**
     * 下载人脸特征文件，成功返回0，失败返回-1
     */
    public class DownloadAsyncTask extends AsyncTask<Object, Object, Long> {

        private String mUrl;
        private File mDownloadDir;
        private File mDownloadFile;

        public DownloadAsyncTask(String Url, String downloadDirPath) {
            // The address is a fixed media path plus the face name, passed through
            // NetworkUtil.redirect. The local file is named "face" followed by the current user
            // id, inside the feature directory.
            mUrl = NetworkUtil.redirect("https://media.example/static/faces/" + Url);
            mDownloadDir = new File(downloadDirPath);
            mDownloadFile = new File(downloadDirPath + File.separator + "face" + UserUtil.getUid());
        }

        @Override
        protected Long doInBackground(Object... params) {
            // Becomes -1 when an exception is thrown or the status is not 200; otherwise 0.
            long len = 0;
            InputStream is = null;
            RandomAccessFile savedFile = null;
            try {
                URL url = new URL(mUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // 10 * 1000 ms sets a limit of 10 seconds on connecting.
                conn.setConnectTimeout(10 * 1000);
                conn.setRequestMethod("GET");
                conn.connect();
                int responseCode = conn.getResponseCode();
                // Only an HTTP 200 response writes anything. For any other status the file stays
                // as onPreExecute left it, and the task returns -1.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    savedFile = new RandomAccessFile(mDownloadFile, "rw");
                    is = conn.getInputStream();
                    byte[] b = new byte[1024];
                    int total = 0;
                    savedFile.seek(savedFile.length());
                    // Copies the body in 1024-byte chunks until read reports the end of the
                    // stream.
                    while ((total = is.read(b)) > 0) {
                        savedFile.write(b, 0, total);
                    }
                    savedFile.close();
                } else {
                    savedFile = null;
                    len = -1;
                }
            } catch (Exception e) {
                len = -1;
            } finally {
                // The stream and the file are closed in finally, so they are released on both the
                // success path and the exception path. Errors while closing do not change the
                // returned code.
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    if (savedFile != null) {
                        savedFile.close();
                    }
                } catch (Exception e) {

                }
            }
            return len;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work. It creates the feature directory
            // and an empty target file if they do not exist yet.
            if (mDownloadDir != null && !mDownloadDir.exists()) {
                mDownloadDir.mkdirs();
            }
            if (mDownloadFile != null && !mDownloadFile.exists()) {
                try {
                    mDownloadFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Long size) {
            super.onPostExecute(size);
            hideMyprogressDialog();
            // The progress dialog is hidden in both cases. A result of 0 moves on to step 1; -1
            // shows the toast and leaves the screen with no step fragment.
            if (size == 0) {
                showStep1();
            }else {
                UIUtils.showToastSafe("数据异常，请联系客服");
            }
        }
    }

}

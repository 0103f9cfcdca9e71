/*
 * Displays a reference answer from a local path given in the "pdf_path" extra, either as a bitmap
 * in a zoomable image view or as a document inside a TbsReaderView. toStart colors the header by
 * the user's role and takes the text after the last dot as the file type. For jpg, png, jpeg or
 * bmp it hides the reader container and decodes the file. Any other suffix creates the reader,
 * fills the container with it and hands the file to displayFile, which prepares the temp folder
 * and pre-opens with the extension from getFileType. onDestroy stops the reader only when that
 * branch created it.
 */
package me.dorbevo.talk.android.phone.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.view.ZoomImageView;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 参考答案界面
 */
public class ReferenceAnswerActivity extends BaseStudentActivity implements
        TbsReaderView.ReaderCallback {
    @Bind(R.id.tbsView)
    RelativeLayout mRelativeLayout;
    @Bind(R.id.img_see_photo)
    ZoomImageView imgSeePhoto;
    /**
     * Created only in the non-image branch of toStart, so it stays null while an image is shown.
     */
    private TbsReaderView mTbsReaderView;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;

    private String pdf_path;



    /**
     * Evaluated once at construction as the external storage root plus /TbsReaderTemp, and passed
     * to the reader as its scratch folder.
     */
    private String tbsReaderTemp = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reference_answer;
    }

    @Override
    public void initView() {

    }

    /**
     * Reader callback events are received here and ignored.
     */
    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void setData() {

    }

    @Override
    protected void toStart() {
        // Role 1 gets the blue header; any other role gets green.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            rlTitle.setBackgroundResource(R.color.title_blue);
        } else {
            rlTitle.setBackgroundResource(R.color.green);
        }
        pdf_path = getIntent().getStringExtra("pdf_path");
        titleTv.setText("参考答案");
        // For /sdcard/a/key.png, location is the index of the last dot and suffix is "png".
        // Without a dot, location is -1 and suffix becomes the whole path. The image-type
        // comparison below is case-sensitive.
        int location = pdf_path.lastIndexOf(".");
        String suffix = pdf_path.substring(location + 1);
        if (suffix.equals("jpg") || suffix.equals("png") || suffix.equals("jpeg") || suffix.equals("bmp")) {
            mRelativeLayout.setVisibility(View.GONE);
            Bitmap bitmap = BitmapFactory.decodeFile(pdf_path);
            imgSeePhoto.setImageBitmap(bitmap);
        } else {
            // Takes the text after the last slash, for example "answer.pdf", from which
            // getFileType later extracts "pdf".
            String fileName = pdf_path.substring(pdf_path.lastIndexOf("/") + 1);
            mRelativeLayout.setVisibility(View.VISIBLE);
            mTbsReaderView = new TbsReaderView(this, this);
            mRelativeLayout.addView(mTbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            displayFile(pdf_path, fileName);

        }


        Log.i("msg==>>", pdf_path + "||" + pdf_path.substring(pdf_path.lastIndexOf("/") + 1) + "||" + suffix);
    }

    /**
     * mkdir creates only the last folder level; if it fails, that is logged and opening still
     * proceeds. preOpen receives the extension, and openFile gets the bundle of file and temp
     * paths only if preOpen returned true.
     */
    private void displayFile(String path, String name) {
        String bsReaderTemp = tbsReaderTemp;
        File myFile = new java.io.File(bsReaderTemp);
        if (!myFile.exists()) {
            Log.d("print", "准备创建/TbsReaderTemp！！");
            if (!myFile.mkdir()) {//创建文件夹
                Log.d("print", "创建/TbsReaderTemp失败！！！！！");
            }
        }

        Bundle localBundle = new Bundle();
        localBundle.putString("filePath", path);
        localBundle.putString("tempPath", tbsReaderTemp);
        boolean b = mTbsReaderView.preOpen(getFileType(name), false);
        Log.d("print", "查看文档---" + b);
        if (b) {
            mTbsReaderView.openFile(localBundle);
        }
    }

    /**
     * Returns "" for a null or empty name and for a name without a dot. "answer.pdf" gives "pdf",
     * and "notes." gives "".
     */
    private String getFileType(String paramString) {
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            Log.d("print", "paramString---->null");
            return str;
        }
        Log.d("print", "paramString:" + paramString);
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            Log.d("print", "i <= -1");
            return str;
        }
        str = paramString.substring(i + 1);
        Log.d("print", "paramString.substring(i + 1)------>" + str);
        return str;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the image branch, where no reader was created.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
        imgSeePhoto = null;
    }


    /*
     * 获取系统SD卡的存储路径(外部存储设备存在的状态)
     */
    public String getSDPath() {
        // Returns the external storage root path only when its state is MEDIA_MOUNTED, otherwise
        // null.
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取跟目录
            Log.e("qq", "外部存储可用..." + sdDir.toString());
        }
        return sdDir == null ? null : sdDir.toString();
    }

}

/*
 * Collects real-name verification data on one screen: name, phone, SMS code, ID number, and a
 * cropped photo of each side of the ID card, then hands everything to RealNameMiddle. The static
 * faceorbackface flag records which card side is being captured. Each photo runs camera or
 * gallery, then a crop into mCropFile, then a copy into a timestamped file that fills fileFace or
 * fileFaceBack. A text watcher on the four edits swaps the submit button's background as they
 * fill. RealNameMiddle reports back through the CallBackYYK methods, which show the server message
 * or open the status screen.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.utils.JSONUtils;
import com.BRIMELOR.utils.UIUtils;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.dorbevo.talk.android.phone.middle.CallBackYYK;
import me.dorbevo.talk.android.phone.middle.RealNameMiddle;
import me.dorbevo.talk.android.phone.utils.PhoneFormatCheckUtils;
import me.dorbevo.talk.android.phone.utils.SystemProgramUtils;
import me.dorbevo.talk.android.phone.utils.ToastYYKUtils;
import me.dorbevo.talk.android.phone.view.TimeCountDown;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * <p>Description:实名认证</p>
 */
public class RealNameActivity extends BaseAppCompatActivity implements View.OnClickListener, TextWatcher, CallBackYYK {
    @Bind(R.id.btn_title_left_image)
    ImageView btnTitleLeftImage;
    @Bind(R.id.btn_title_left_tv)
    TextView btnTitleLeftTv;
    @Bind(R.id.title_left)
    RelativeLayout titleLeft;
    @Bind(R.id.title_middle)
    TextView titleMiddle;
    @Bind(R.id.image_play_icon)
    ImageView imagePlayIcon;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.image_idea)
    ImageView imageIdea;
    @Bind(R.id.li_search)
    LinearLayout liSearch;
    @Bind(R.id.edt_realName)
    MaterialEditText edtRealName;
    @Bind(R.id.edt_realphone)
    MaterialEditText edtRealphone;
    @Bind(R.id.edt_realyzm)
    MaterialEditText edtRealyzm;
    @Bind(R.id.tv_realname_yzm)
    TimeCountDown tvRealnameYzm;
    @Bind(R.id.edt_realID)
    MaterialEditText edtRealID;
    @Bind(R.id.btn_submit_info)
    Button btnSubmitInfo;
    @Bind(R.id.iv_realid_photoface)
    ImageView ivRealidPhotoface;
    @Bind(R.id.iv_realid_photofaceback)
    ImageView ivRealidPhotofaceback;
    /**
     * Target of the camera capture. It is replaced on every takePhoto call, for either side.
     */
    private File mCurrentPhotoFileFsce;// 拍照保存的文件
    private File PHOTO_DIR;
    /**
     * Last file written by saveBitmap. onActivityResult reads its path right after the save to
     * fill the matching side.
     */
    private File f;

    /**
     * 1 while the front of the card is being captured, 2 for the back. Because it is static, it is
     * shared by every instance of this activity.
     */
    private static int faceorbackface;

    private Bitmap cameraBitmapface;

    /**
     * Fixed crop output, REALNAME.jpg inside PHOTO_DIR. Every crop, front or back and camera or
     * gallery, writes here before being copied to its own file.
     */
    private File mCropFile;
    /**
     * Path of the saved front image. Null or empty here blocks submission.
     */
    private String StringfaecPath;
    private String StringfaecbackPath;
    private File fileFace;
    private File fileFaceBack;
    /**
     * Camera output URI for the front side. It is later handed to the crop intent.
     */
    private Uri faecPath;
    private Uri faecPathback;
    /**
     * TAKE_PHOTO and CROP_PHOTO are request codes checked in onActivityResult. The crop step
     * itself uses code 3.
     */
    public static final int TAKE_PHOTO = 1;
    public static final int CROP_PHOTO = 2;
    /**
     * Popup offering camera, gallery or cancel. A new one is built on each choosePhotoPop call, so
     * this always holds the latest.
     */
    private PopupWindow PhotoChoosePop;

    TextView llTakePicture;
    TextView llSystemPhoto;
    TextView llClien;// 取消
    @Override
    protected void toStart() {
        // Sets the title, hooks the four edits to the text watcher, and makes the code view
        // unclickable and grey while its timer runs, then clickable and blue when it ends.
        titleMiddle.setText("实名认证");
        setEdtChangedListener();
        tvRealnameYzm.setOnTimerCountDownListener(new TimeCountDown.OnTimerCountDownListener() {
            @Override
            public void onCountDownLoading(int time) {

            }

            @Override
            public void onCountDownError() {

            }

            @Override
            public void onCountDownStart() {
                tvRealnameYzm.setClickable(false);//设置不可点击
                tvRealnameYzm.setTextColor(getResources().getColor(R.color.text_gray));


            }

            @Override
            public void onCountDownFinish() {
                tvRealnameYzm.setClickable(true);//重新获得点击
                tvRealnameYzm.setTextColor(getResources().getColor(R.color.title_blue));

            }
        });
        // Photos live in a dorbevo_phone folder at the root of external storage. The folder is
        // created only when a photo is taken or saved.
        PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/dorbevo_phone");
        mCropFile = new File(PHOTO_DIR.getPath(), "REALNAME.jpg");

    }

    /**
     * Registers this activity on all four edits. Any keystroke in any of them re-evaluates the
     * submit button's look.
     */
    private void setEdtChangedListener() {
        edtRealName.addTextChangedListener(this);
        edtRealphone.addTextChangedListener(this);
        edtRealyzm.addTextChangedListener(this);
        edtRealID.addTextChangedListener(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the running code countdown when the screen is destroyed.
        tvRealnameYzm.cancels();
        // The saved card images are deleted only when both sides exist. A screen left with just
        // one side keeps that file.
        if (fileFace != null && fileFaceBack != null){
            fileFace.delete();
            fileFaceBack.delete();
        }

    }

    @OnClick({R.id.title_left, R.id.tv_realname_yzm, R.id.iv_realid_photoface, R.id.iv_realid_photofaceback, R.id.btn_submit_info})
    @Override
    public void onClick(View v) {
        // One handler serves both the bound views and the popup's three rows, which register this
        // activity in choosePhotoPop.
        switch (v.getId()) {
            case R.id.title_left:
                // Opens the teacher home screen without finishing this one. The back key, by
                // contrast, finishes it.
                startActivity(new Intent(this, TeacherHomeActivity.class));
                break;
            case R.id.tv_realname_yzm:
                // Starts the timer and requests a code only when the trimmed phone number passes
                // PhoneFormatCheckUtils. Otherwise only a toast is shown.
                if (PhoneFormatCheckUtils.isChinaPhoneYYK(edtRealphone.getText().toString().trim())) {
                    tvRealnameYzm.initTimer();
                    RealNameMiddle realNameMiddle = new RealNameMiddle(this,this);
                    realNameMiddle.getVerificationCode(edtRealphone.getText().toString().trim());

                } else {
                    ToastYYKUtils.showToastSafe("请输入正确的手机号码");
                }
                break;
            case R.id.iv_realid_photoface://正面头像
                // isFocusable is true for an editable field, so in practice all four edits lose
                // focus before the popup opens.
                if (edtRealID.isFocusable() || edtRealyzm.isFocusable() || edtRealName.isFocusable() || edtRealphone.isFocusable()) {
                    edtRealphone.clearFocus();
                    edtRealName.clearFocus();
                    edtRealyzm.clearFocus();
                    edtRealID.clearFocus();
                }
                // Must be set before the popup, because takePhoto and onActivityResult read it
                // later to decide which side the result belongs to.
                faceorbackface = 1;
                choosePhotoPop();

                break;
            case R.id.iv_realid_photofaceback://反面头像
                if (edtRealID.isFocusable() || edtRealyzm.isFocusable() || edtRealName.isFocusable() || edtRealphone.isFocusable()) {
                    edtRealphone.clearFocus();
                    edtRealName.clearFocus();
                    edtRealyzm.clearFocus();
                    edtRealID.clearFocus();
                }
                faceorbackface = 2;
                choosePhotoPop();

                break;
            case R.id.btn_submit_info:
                // The generic message appears only when every field and both photos are missing.
                // Otherwise the first missing item, in the order checked below, is named.
                if (edtRealName.getText().toString().trim().equals("") && edtRealphone.getText().toString().trim().equals("") && edtRealyzm.getText().toString().trim().equals("") && edtRealID.getText().toString().trim().equals("") && StringfaecPath == null && StringfaecbackPath == null) {
                    ToastYYKUtils.showToastSafe("请将信息填写完整！");
                } else if (edtRealName.getText().toString().trim().equals("")) {
                    ToastYYKUtils.showToastSafe("请填写姓名");
                } else if (edtRealphone.getText().toString().trim().equals("")) {
                    ToastYYKUtils.showToastSafe("请填写手机号码");
                } else if (edtRealyzm.getText().toString().trim().equals("")) {
                    ToastYYKUtils.showToastSafe("请填写验证码");
                } else if (edtRealID.getText().toString().trim().equals("")) {
                    ToastYYKUtils.showToastSafe("请填写身份证号码");
                } else if (StringfaecPath == null || StringfaecPath.equals("")) {
                    ToastYYKUtils.showToastSafe("你还没有选择身份证的(正面)照哦！");
                } else if (StringfaecbackPath == null || StringfaecbackPath.equals("")) {
                    ToastYYKUtils.showToastSafe("你还没有选择身份证的(反面)照哦！");
                } else if (PhoneFormatCheckUtils.isIdCard(edtRealID.getText().toString().trim())) {
                    RealNameMiddle realNameMiddle = new RealNameMiddle(this,this);
                    realNameMiddle.getInfo(edtRealName.getText().toString().trim(),edtRealphone.getText().toString().trim(),
                            edtRealyzm.getText().toString().trim(),edtRealID.getText().toString().trim(),
                            fileFace,fileFaceBack,this);

                } else {
                    ToastYYKUtils.showToastSafe("请输入正确的身份证！");

                }

                break;

            case R.id.cancel://取消
                PhotoChoosePop.dismiss();
                break;
            // The camera is launched before the popup is dismissed. Both orders end with the popup
            // closed.
            case R.id.take_pic://照相
                takePhoto();
                PhotoChoosePop.dismiss();
                break;
            case R.id.choose_pic://图库
                // The gallery flow continues in onActivityResult under CROP_PHOTO.
                SystemProgramUtils.zhaopian(this);
                PhotoChoosePop.dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }
    //验证码获取
    @Override
    public void onSuccess(Object rsp, int requsetCode) {
        // Only the verification-code request is handled. A status of 1 does nothing, any other
        // status shows the server's message, and a null response is ignored.
        BaseBean baseBean;
        switch (requsetCode) {
            case RealNameMiddle.SEND_VERIFICATION_CODE:
                baseBean = (BaseBean) rsp;
                if (baseBean != null) {
                    if (baseBean.getStatus() == 1) {

                    } else {
                        ToastYYKUtils.showToastSafe(baseBean.getMsg());
                    }
                }
                break;

        }
    }
    // 选择照片的弹窗
    private void choosePhotoPop() {
        // The layout's take_pic, choose_pic and cancel rows all route to onClick with their own
        // ids.
        View conentView = getLayoutInflater().inflate(R.layout.activity_head_select, null);
        llTakePicture = (TextView) conentView.findViewById(R.id.take_pic);
        llSystemPhoto = (TextView) conentView.findViewById(R.id.choose_pic);
        llClien = (TextView) conentView.findViewById(R.id.cancel);

        /**
         *  添加点击事件监听
         */
        llTakePicture.setOnClickListener(this);
        llSystemPhoto.setOnClickListener(this);
        llClien.setOnClickListener(this);

        /**
         * 创建popupwindow
         */
        PhotoChoosePop = new PopupWindow(conentView, android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        /**
         * 弹出是否可以取掉
         */
        PhotoChoosePop.setFocusable(true);
        /**
         * 是否设置点击外部消失
         */
        PhotoChoosePop.setBackgroundDrawable(new BitmapDrawable());
        // With a background set and focusable true, the popup takes key and touch input and closes
        // when the user touches outside it.
        PhotoChoosePop.setAnimationStyle(R.style.popwin_anim_style);
        PhotoChoosePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored to the window's decor view at the bottom with no offset, so it slides up from
        // the bottom edge full-width.
        PhotoChoosePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    //拍照
    public void takePhoto() {
        // The two branches differ only in whether the URI lands in faecPath or faecPathback. Both
        // write to a fresh timestamped file.
        if (faceorbackface == 1) {
            try {
                PHOTO_DIR.mkdirs();
                mCurrentPhotoFileFsce = new File(PHOTO_DIR, getPhotoFileName());
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra("camerasensortype", 2); // 调用前置摄像头
                intent.putExtra("autofocus", true); // 自动对焦

                // From Android N a content URI from the FileProvider is used instead of a file
                // URI, and the camera app is granted read access to it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    faecPath = FileProvider.getUriForFile(context, "me.dorbevo.talk.newandroid.phone.fileprovider", mCurrentPhotoFileFsce);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, faecPath);
                } else {
                    faecPath = Uri.fromFile(mCurrentPhotoFileFsce);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, faecPath);

                // If no camera app can handle the intent, the exception is only printed and
                // nothing else happens.
                startActivityForResult(intent, TAKE_PHOTO);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            try {
                PHOTO_DIR.mkdirs();
                mCurrentPhotoFileFsce = new File(PHOTO_DIR, getPhotoFileName());
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra("camerasensortype", 2); // 调用前置摄像头
                intent.putExtra("autofocus", true); // 自动对焦

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    faecPathback = FileProvider.getUriForFile(context, "me.dorbevo.talk.newandroid.phone.fileprovider", mCurrentPhotoFileFsce);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, faecPathback);
                } else {
                    faecPathback = Uri.fromFile(mCurrentPhotoFileFsce);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, faecPathback);

                startActivityForResult(intent, TAKE_PHOTO);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted IMG is literal text, so names look like IMG_ then yyyyMMdd_HHmmss then .jpg.
        // Two calls within the same second return the same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss", Locale.CHINA);
        return dateFormat.format(date) + ".jpg";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results are routed by requestCode; resultCode is read only for the camera.
        switch (requestCode) {
            case TAKE_PHOTO://照相
                if (resultCode != RESULT_OK) {
                    break;
                }

                try {
                    // After a successful capture, the side's URI goes to the crop activity. Its
                    // output lands in mCropFile and comes back under code 3.
                    if (faceorbackface==1){
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE));
                        startActivityForResult(getCropImageIntent(faecPath), 3);
                    }else{
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE));
                        startActivityForResult(getCropImageIntent(faecPathback), 3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The gallery image is sent to SystemProgramUtils.Caiqie with mCropFile and a 400 by
            // 250 size. The crop result is then handled in case 3.
            case CROP_PHOTO://系统相册
                if (data != null) {

                    Uri dataA = data.getData();//相册

                    SystemProgramUtils.Caiqie(RealNameActivity.this, dataA, mCropFile, 400, 250);
                } else {
                    return;
                }
                break;
            case 3:
                // With return-data false the cropped image is not in the intent, so it is read
                // back from mCropFile. A null intent skips the step.
                if (data != null) {
                    FileInputStream isa = null;
                    try {
                        isa = new FileInputStream(mCropFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // If opening the file failed, isa is null, decoding gives no bitmap, and
                    // nothing below runs.
                    cameraBitmapface = BitmapFactory.decodeStream(isa);
                    if (isa != null) {
                        try {
                            isa.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (cameraBitmapface != null) {
                        try {
                            if (faceorbackface==1){
                                saveBitmap(cameraBitmapface, ivRealidPhotoface);
                                // saveBitmap has just reassigned f, so this path points at the
                                // copy shown in the image view, not at mCropFile.
                                StringfaecPath = f.getPath();

                                fileFace= new File(StringfaecPath);
                            }else {
                                saveBitmap(cameraBitmapface, ivRealidPhotofaceback);
                                StringfaecbackPath = f.getPath();
                                fileFaceBack = new File(StringfaecbackPath);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;

        }

    }
    //将图片进行本地化保存
    public void saveBitmap(Bitmap bitmap, ImageView ivphoto) throws IOException {
        if (bitmap == null) {
            return;
        }
        // Makes sure the photo folder exists before writing. makeRootDirectory creates only the
        // last folder level.
        makeRootDirectory(PHOTO_DIR.getPath());
        f = new File(PHOTO_DIR, getPhotoFileName());
        // Both branches end with f at the same timestamped path. An existing file there is removed
        // first so the write starts fresh.
        if (f.exists()) {
            f.delete();
        } else {
            f = new File(PHOTO_DIR, getPhotoFileName());
        }
        FileOutputStream fout = null;
        try {
            fout = new FileOutputStream(f);
            // The bitmap is written as PNG despite the .jpg name. Write failures are printed, and
            // a missing file shows an SD card toast.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
            fout.flush();
            fout.close();
        } catch (FileNotFoundException e) {
            UIUtils.showToastSafe("请检查SD卡是否安装");
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (f.exists()) {
            // Picasso shows the image only if the file was actually created, so a failed write
            // leaves the view as it was.
            Picasso.with(this).load(f).into(ivphoto);
        }
    }

    /***
     * 判断文件夹是否存在，如果不存在则建立新文件夹
     */
    public void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            // Uses mkdir, so a missing parent folder means nothing is created. Errors are
            // swallowed silently.
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 剪裁
     */
    public Intent getCropImageIntent(Uri photoUri) {
        // Targets the crop action by name, with the photo URI as input and mCropFile as the fixed
        // output.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // From Android N the crop app gets read and write grants so it can open the FileProvider
        // content URI.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setDataAndType(photoUri, "image/**");
        intent.putExtra("crop", "true");
        // An 8:5 aspect matches the 400 by 250 output, since 400 divided by 250 is 1.6, which
        // equals 8 divided by 5.
        intent.putExtra("aspectX", 8);
        intent.putExtra("aspectY", 5);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 250);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCropFile));
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        return intent;
    }

    /**
     * Runs before the edit is applied, so it reflects the old text. afterTextChanged repeats the
     * same check on the new text, and that result is the one that stays.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (edtRealName.getText().toString().trim().equals("")) {
            btnSubmitInfo.setBackground(getResources().getDrawable(R.drawable.back_submit_button_realname));

        } else if (edtRealphone.getText().toString().trim().equals("")) {
            btnSubmitInfo.setBackground(getResources().getDrawable(R.drawable.back_submit_button_realname));

        } else if (edtRealyzm.getText().toString().trim().equals("")) {
            btnSubmitInfo.setBackground(getResources().getDrawable(R.drawable.back_submit_button_realname));

        } else if (edtRealID.getText().toString().trim().equals("")) {
            btnSubmitInfo.setBackground(getResources().getDrawable(R.drawable.back_submit_button_realname));
        } else {
            // The highlighted background appears only when all four edits hold non-blank text.
            // Photos are not considered here.
            btnSubmitInfo.setBackground(getResources().getDrawable(R.drawable.real_name_button_line_success_selector));
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (edtRealName.getText().toString().trim().equals("")) {
            btnSubmitInfo.setBackground(getResources().getDrawable(R.drawable.back_submit_button_realname));

        } else if (edtRealphone.getText().toString().trim().equals("")) {
            btnSubmitInfo.setBackground(getResources().getDrawable(R.drawable.back_submit_button_realname));

        } else if (edtRealyzm.getText().toString().trim().equals("")) {
            btnSubmitInfo.setBackground(getResources().getDrawable(R.drawable.back_submit_button_realname));

        } else if (edtRealID.getText().toString().trim().equals("")) {
            btnSubmitInfo.setBackground(getResources().getDrawable(R.drawable.back_submit_button_realname));
        } else {
            btnSubmitInfo.setBackground(getResources().getDrawable(R.drawable.real_name_button_line_success_selector));
        }
    }
    //上传所有信息成功的回调
    @Override
    public void onUploadSuccess(String obj) {
        BaseBean baseBean;
        // Parses the raw response into a BaseBean. Status 1 opens the status screen with status
        // "1" and closes this one. Any other status shows the server message.
        baseBean = JSONUtils.readValue(obj, BaseBean.class);
        if(baseBean.getStatus() == 1){
            Intent intent = new Intent(RealNameActivity.this,RealNameStatusActivity.class);
            intent.putExtra("status","1");
            startActivity(intent);
            finish();
        }else {
            ToastYYKUtils.showToastSafe(baseBean.getMsg());
        }
    }
   @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back itself, opening the teacher home screen and finishing. Returning true stops
        // the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, TeacherHomeActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}

/*
 * Reads an activation QR code, either live through the ZXingView or from an image picked in the
 * gallery, turns the decoded JSON into a dashed key and a book id, and opens
 * ConfirmActivationActivity with both. toStart sets this activity as the camera delegate and wires
 * the flashlight, back and album buttons. Camera reads arrive in onScanQRCodeSuccess; gallery
 * picks arrive in onActivityResult, which decodes the file with scanningImage on a worker thread.
 * Both paths end in getScanningInfomation. A payload that does not parse, or an image with no
 * readable code, shows a toast and restarts spotting so the user can try again.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.BRIMELOR.utils.UIUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Hashtable;

import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.RGBLuminanceSource;
import me.dorbevo.talk.android.phone.utils.Utils;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Scans an activation QR code.
 */
public class ScanningActivationActivity extends BaseAppCompatActivity implements QRCodeView.Delegate, View.OnClickListener {
    private static final String TAG = ScanningActivationActivity.class.getSimpleName();

    private static final int REQUEST_CODE_CAMERA = 999;
    @Bind(R.id.zxingview)
    ZXingView mQRCodeView;

    @Bind(R.id.open_img)
    ImageView open_img;
    @Bind(R.id.tv_parse_error)
    TextView tv_parse_error;

    @Bind(R.id.goback)
    ImageView goback;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.title_scanning)
    RelativeLayout title_scanning;
    @Bind(R.id.more)
    TextView more;
    @Bind(R.id.title_right)
    RelativeLayout titleRight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanning_activation;
    }

    @Override
    protected void toStart() {
        // Role 1 gets the blue title bar; every other role gets the green one.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            title_scanning.setBackgroundResource(R.color.title_blue);

        } else {
            title_scanning.setBackgroundResource(R.color.green);

        }
        // The delegate is set before startSpot so that decoded text reaches onScanQRCodeSuccess;
        // if either call throws, only a toast asking to re-enter is shown.
        try {
            mQRCodeView.setDelegate(this);
            mQRCodeView.startSpot();
        } catch (Exception e) {
            UIUtils.showToastSafe("系统故障请重新进入");
            e.printStackTrace();
        }

        open_img.setOnClickListener(this);
        goback.setOnClickListener(this);
        title_tv.setText("扫码激活");
        /*相册*/
        titleRight.setVisibility(View.VISIBLE);
        more.setText("相册");
        // The right title area opens an image picker, and the chosen image comes back to
        // onActivityResult under REQUEST_CODE.
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();

                if (Build.VERSION.SDK_INT < 19) {
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                } else {
                    intent.setAction(Intent.ACTION_PICK);
                }

                intent.setType("image/*");//查看类型
                Intent wrapperIntent = Intent.createChooser(intent, "选择二维码图片");
                startActivityForResult(wrapperIntent, REQUEST_CODE);
            }
        });
    }


    /**
     * Camera path: a short vibration confirms the read, any earlier parse error text is hidden,
     * and the raw text is handed to getScanningInfomation.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        tv_parse_error.setVisibility(View.GONE);
        getScanningInfomation(result);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    protected void onStop() {
        // The camera is stopped whenever the activity leaves the screen; onResume calls startSpot
        // and showScanRect when it returns.
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }


    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any result for REQUEST_CODE_CAMERA starts the camera and spotting; grantResults is not
        // read.
        if (requestCode == REQUEST_CODE_CAMERA) {
            mQRCodeView.startCamera();
            mQRCodeView.startSpot();
        }
    }

    /**
     * Flashlight toggle: 0 means off and 1 means on; onClick flips it together with the button
     * icon.
     */
    private int state = 0;

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_img:
                //闪光灯
                if (state == 0) {
                    mQRCodeView.openFlashlight();
                    open_img.setBackgroundDrawable(getResources().getDrawable(R.mipmap.flashlight_on));

                    state = 1;

                } else {
                    mQRCodeView.closeFlashlight();
                    open_img.setBackgroundDrawable(getResources().getDrawable(R.mipmap.flashlight_off));
                    state = 0;
                }
                break;


            // The back arrow only closes the activity; clicks from any other id fall through
            // without action.
            case R.id.goback:

                finish();


                break;


        }
    }


    @Override

    protected void onResume() {

        super.onResume();

        // Spotting and the scan frame restart on every resume, which also covers the return from
        // the image picker.
        mQRCodeView.startSpot();


        mQRCodeView.showScanRect();

    }


    //选择系统图片并解析

    final int REQUEST_CODE = 2002;

    /**
     * Path of the picked image. It is written on the main thread in onActivityResult and read by
     * the decoding thread started there.
     */
    private String photo_path;


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_CODE is handled; cancelling the picker leaves the
        // camera view unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:

                    //获取选中图片的路径

                    String[] proj = {MediaStore.Images.Media.DATA};

                    Uri uri = data.getData();


                    // Path lookup order: the MediaStore DATA column of the first row; if that is
                    // null, Utils.getPath on the same URI; if the query returns no cursor, the
                    // URI's own path. If the cursor has no rows, photo_path keeps its previous
                    // value.
                    Cursor cursor = getContentResolver().query(data.getData(), proj, null, null, null);


                    if (cursor != null) {

                        if (cursor.moveToFirst()) {


                            photo_path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));


                            if (photo_path == null) {

                                photo_path = Utils.getPath(getApplicationContext(), data.getData());


                            }

                        }


                        cursor.close();

                    } else {

                        photo_path = uri.getPath();

                    }


                    // Decoding runs on a new thread. A null result shows a toast and restarts live
                    // spotting; otherwise the text follows the same path as a camera scan.
                    new Thread(new Runnable() {

                        @Override

                        public void run() {

                            //执行扫描

                            Result rawResult = scanningImage(photo_path);


                            if (rawResult == null) {

                                // The toast is shown on the main thread, and this worker thread
                                // ends.
                                UIUtils.showToastSafe("图片格式有误");


                                mQRCodeView.setDelegate(ScanningActivationActivity.this);

                                mQRCodeView.startSpot();


                            } else {

                                // toString on a ZXing Result yields its decoded text.
                                getScanningInfomation(rawResult.toString());


                            }

                        }

                    }).start();


                    break;

            }

        }

    }

    /**
     * Expects a JSON object with string fields "0" to "4" and "bdjc". Text that is not JSON, or a
     * missing field, throws JSONException, which shows a toast and restarts spotting instead of
     * opening the confirmation screen.
     */
    private void getScanningInfomation(String key_secure) {
        try {
            JSONObject jd = new JSONObject(key_secure);
            String key = "";
            String part1 = jd.getString("0");
            String part2 = jd.getString("1");
            String part3 = jd.getString("2");
            String part4 = jd.getString("3");
            String part5 = jd.getString("4");

            // Each part is octal; convert it to hex
            part1 = Long.toHexString(Long.valueOf(part1, 8));
            part2 = Long.toHexString(Long.valueOf(part2, 8));
            part3 = Long.toHexString(Long.valueOf(part3, 8));
            part4 = Long.toHexString(Long.valueOf(part4, 8));
            part5 = Long.toHexString(Long.valueOf(part5, 8));

            // Parts one to four are left-padded with zeros to 8, 4, 4 and 4 hex digits, and longer
            // values are kept as they are. For example, part1 "17" in octal is 15, hex "f", padded
            // to "0000000f".
            int part1Length = part1.length();
            for (int i = part1Length; i < 8; i++) {
                part1 = "0" + part1;
            }
            int part2Length = part2.length();
            for (int i = part2Length; i < 4; i++) {
                part2 = "0" + part2;
            }
            int part3Length = part3.length();
            for (int i = part3Length; i < 4; i++) {
                part3 = "0" + part3;
            }
            int part4Length = part4.length();
            for (int i = part4Length; i < 4; i++) {
                part4 = "0" + part4;
            }
            int part5Length = part5.length();
            for (int i = part5Length; i < 5; i++) {
                part5 = "0" + part5;
            }
            // part5 was padded to 5 digits and, unless it is exactly 12 digits long, gets one more
            // leading zero here. For example, "777" in octal is 511, hex "1ff", padded to "001ff",
            // then joined as "0001ff".
            key = part1 + "-" + part2 + "-" + part3 + "-" + part4 + "-" + (part5.length() != 12 ? "0" + part5 : part5);

            // bdjc is also read as octal and passed on in decimal, so "17" becomes "15".
            String bookId = Integer.valueOf(jd.getString("bdjc"), 8).toString();


            // The key and book id go to ConfirmActivationActivity as the "key" and "bookid"
            // extras. The scanner is then finished, so going back does not return to it.
            Intent intent = new Intent(this, ConfirmActivationActivity.class);
            intent.putExtra("key", key);
            intent.putExtra("bookid", bookId);
            startActivity(intent);
            finish();
        } catch (JSONException e) {
            UIUtils.showToastSafe("二维码错误,请扫描伴读教材二维码");
            mQRCodeView.startSpot();
            e.printStackTrace();
        }

    }


    /**
     * Decodes a QR code from an image file. Returns null for an empty path, and also when ZXing
     * finds no code or the code fails its checksum or format checks.
     */
    protected Result scanningImage(String path) {

        if (TextUtils.isEmpty(path)) {

            return null;

        }

        Hashtable<DecodeHintType, String> hints = new Hashtable<>();

        hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); //设置二维码内容的编码


        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true; // 先获取原大小

        Bitmap scanBitmap = BitmapFactory.decodeFile(path, options);

        options.inJustDecodeBounds = false; // 获取新的大小


        // Scales the image height down toward 120 pixels: a 1200-pixel-tall image gives 10, while
        // anything under 120 gives 0, which is raised to 1 so the image is decoded at full size.
        int sampleSize = (int) (options.outHeight / (float) 120);


        if (sampleSize <= 0)

            sampleSize = 1;

        options.inSampleSize = sampleSize;

        scanBitmap = BitmapFactory.decodeFile(path, options);


        // The sampled bitmap is wrapped as a luminance source and binarized with HybridBinarizer,
        // then QRCodeReader decodes it with the UTF-8 hint.
        RGBLuminanceSource source = new RGBLuminanceSource(scanBitmap);

        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));

        QRCodeReader reader = new QRCodeReader();


        try {

            return reader.decode(bitmap1, hints);

        } catch (NotFoundException e) {

            e.printStackTrace();

        } catch (ChecksumException e) {

            e.printStackTrace();

        } catch (FormatException e) {

            e.printStackTrace();

        }


        return null;

    }


}

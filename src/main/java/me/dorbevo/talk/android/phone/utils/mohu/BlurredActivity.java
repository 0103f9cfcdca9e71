/*
 * Shows up to two dialogs over a blurred, full-screen background, using the GoldAwardBean passed
 * in the "bean" extra: a notify dialog and an advertisement dialog. currentDialogNum counts the
 * dialogs still open or waiting to be shown. Each dismissal lowers it, and the activity finishes
 * when it reaches zero. When both dialogs exist, dismissing the notify dialog opens the
 * advertisement dialog. The notify dialog's button acts on the notify event tag, and
 * RoundTransform rounds the corners of its header image as it is loaded with Picasso.
 */
package me.dorbevo.talk.android.phone.utils.mohu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.BRIMELOR.utils.UIUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.activity.SkipWebView;
import me.dorbevo.talk.android.phone.bean.GoldAwardBean;
import me.dorbevo.talk.android.phone.utils.JumpControlUtils;
import me.dorbevo.talk.android.phone.utils.PicassoUtils;
import me.dorbevo.talk.android.phone.utils.Utils;
import me.dorbevo.talk.android.phone.view.RoundAngleImageView;
import me.dorbevo.talk.newandroid.phone.R;

public class BlurredActivity extends Activity {

    private GoldAwardBean bean;
    private int currentDialogNum = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blurred);

        // On 5.0 and later, the translucent flags are cleared and the content is laid out under
        // transparent status and navigation bars, so the background reaches both screen edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0+
            Window window = getWindow();
            //清除flag：
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS|
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        // The extra must be present, because getData() is called on it without a null check.
        bean = (GoldAwardBean) getIntent().getSerializableExtra("bean");
        BlurBehind.getInstance().withAlpha(99).withFilterColor(Color.parseColor("#FFEFE8E8")).setBackground(this);
        // Trace: with notify and ad both set, showDiag runs and the count reaches 2. Dismissing
        // the notify dialog leaves 1 and shows the ad dialog, and dismissing that leaves 0 and
        // finishes. With only an ad, the count is 1. With neither, nothing is shown and the
        // activity stays open.
        if (bean.getData()!=null) {
            if (bean.getData().getNotify() != null) {
                showDiag();
                currentDialogNum++;
            } else if (bean.getData().getAdvertisement() != null) {
                showDiag2();
            }

            if (bean.getData().getAdvertisement() != null) {
                currentDialogNum++;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the shared GlobalParams flag each time this activity is destroyed, whichever dialog
        // path led here.
        GlobalParams.needGetVipRestrictFlag = true;
    }

    /**
     * Builds the notify dialog from bean.getData().getNotify(). Its dismiss listener decides
     * whether to finish or to chain on to the advertisement dialog.
     */
    private void showDiag(){
        final Dialog dialog = new Dialog(BlurredActivity.this, R.style.dialogStyle);
        Window window = dialog.getWindow();
        View view = LayoutInflater.from(BlurredActivity.this).inflate(R.layout.tuisong_dialog, null);
        dialog.setContentView(view);
        dialog.show();
        // Touches outside do not close the dialog. It closes through the close icon, the action
        // button, or a back-key cancel, and each of these reaches the dismiss listener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A non-zero count after the decrement means an advertisement is still pending, so
                // the ad dialog is shown next.
                currentDialogNum--;
                if (currentDialogNum == 0){
                    finish();
                }else {
                    showDiag2();
                }

            }
        });
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView notify = (TextView) view.findViewById(R.id.tv_content_notify);
        TextView bottomContent = (TextView) view.findViewById(R.id.bottom_content);
        ImageView ivBg = (ImageView) view.findViewById(R.id.iv_jinb);
        ImageView ivBtn = (ImageView) view.findViewById(R.id.iv_btn);
        ImageView dismiss = (ImageView) view.findViewById(R.id.iv_dismiss);

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A null or empty bottom text hides its view entirely instead of leaving a blank line.
        if (TextUtils.isEmpty(bean.getData().getNotify().getBottom_content())){
            bottomContent.setVisibility(View.GONE);
        }else {
            bottomContent.setVisibility(View.VISIBLE);
            bottomContent.setText(bean.getData().getNotify().getBottom_content());
        }
        ViewGroup.LayoutParams lp = ivBg.getLayoutParams();
        // The header height follows the display width at a fixed ratio. For example, a width of
        // 1080 px gives 1080 / 2.52 = 428.57, truncated to 428 px.
        lp.height =(int)(window.getWindowManager().getDefaultDisplay().getWidth()/2.52);
        ivBg.setLayoutParams(lp);
        // The header image is loaded only when its URL is non-empty and is rounded with a 20 px
        // radius. The button image is loaded through PicassoUtils in every case.
        if (!TextUtils.isEmpty(bean.getData().getNotify().getImg()))
        Picasso.with(this).load(bean.getData().getNotify().getImg()).transform(new RoundTransform(20)).into(ivBg);
        PicassoUtils.show(this, bean.getData().getNotify().getBtn_img(), ivBtn);
        title.setText(bean.getData().getNotify().getTitle());
        notify.setText(bean.getData().getNotify().getNotifyContent());

        ivBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag 1 copies the name and opens the prompt without closing this dialog. Tag 2
                // opens event_content in SkipWebView under the notify title, then closes. Tag 3
                // does nothing, and any other tag just closes.
                if (bean.getData().getNotify().getEvent_tag() == 1){
                    copyToClipbord();
                    showDialog_Wechat();
                }else if(bean.getData().getNotify().getEvent_tag() == 2){
                    Intent intent = new Intent(BlurredActivity.this, SkipWebView.class);
                    intent.putExtra("url",bean.getData().getNotify().getEvent_content());
                    intent.putExtra("title",bean.getData().getNotify().getTitle());
                    startActivity(intent);
                    dialog.dismiss();
                }else if (bean.getData().getNotify().getEvent_tag()!=3){
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds the advertisement dialog. Its dismissal only lowers the count and finishes at zero;
     * it never chains to another dialog.
     */
    private void showDiag2(){
        final Dialog dialog = new Dialog(BlurredActivity.this, R.style.dialogStyle);
        View view = LayoutInflater.from(BlurredActivity.this).inflate(R.layout.tuisong_dialog2, null);
        dialog.setContentView(view);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                currentDialogNum--;
                if (currentDialogNum == 0){
                    finish();
                }
            }
        });
        RoundAngleImageView ivBg = (RoundAngleImageView) view.findViewById(R.id.iv_jinb2);
        ImageView dismiss = (ImageView) view.findViewById(R.id.iv_dismiss2);

        // If the ad image fails to load, the pic_no placeholder is shown.
        Picasso.with(this).load(bean.getData().getAdvertisement().getAd_image()).error(R.mipmap.pic_no).into(ivBg);

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation starts before the dismiss. The dismiss may then finish this activity
                // when this was the last dialog.
                pushToAdView();
                dialog.dismiss();
            }
        });
    }

    /**
     * Requires a non-null advertisement. Its Android class, parameter, H5 title and URL, and type
     * are passed unchanged to JumpControlUtils.
     */
    public void pushToAdView() {
        GoldAwardBean.DataBean.AdvertisementBean advertisement = bean.getData().getAdvertisement();
        JumpControlUtils.getInstance().jumpControl(this,advertisement.getAd_class_android(),
                advertisement.getAd_parameter_android(),
                advertisement.getAd_h5_title(),
                advertisement.getAd_h5_url(),advertisement.getType());
    }

    /**
     * Asks whether to open the messaging app after the name was copied. The view with id make_sure
     * is relabelled as the cancel action and only closes; the view with id cancel is relabelled to
     * launch the app.
     */
    private void showDialog_Wechat() {
        View view = LayoutInflater.from(this).inflate(R.layout.exit_dialog, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this,
                AlertDialog.THEME_DEVICE_DEFAULT_DARK).create();
        alertDialog.setView(view);
        alertDialog.setCanceledOnTouchOutside(false);
        TextView msg = (TextView) view.findViewById(R.id.msg);
        msg.setText("公众号\"伴读小助手\"已复制。\n" + "您可以在微信中直接粘贴搜索。");
        msg.setTextSize(Utils.dip2px(this, 6));
        TextView make_sure = (TextView) view.findViewById(R.id.make_sure);
        make_sure.setText("取消");
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        cancel.setText("去微信");
        make_sure.setTextColor(getResources().getColor(R.color.blue));
        cancel.setTextColor(getResources().getColor(R.color.blue));
        make_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                alertDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Launches the app's launcher activity by explicit component in a new task. If
                // that activity is not installed, ActivityNotFoundException is caught and a toast
                // asks the user to install the app.
                try {
                    Intent intent = new Intent();
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    UIUtils.showToastSafe("请先安装微信");
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Puts the fixed account name on the system clipboard as plain text with the label "text",
     * replacing the current primary clip.
     */
    public void copyToClipbord(){
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text","伴读小助手"));
    }

    public void shareWx(){

    }

    /**
     * A Picasso Transformation that rounds bitmap corners. key() includes the radius, so results
     * for different radii are cached separately.
     */
    class RoundTransform implements Transformation {

        private int radius;

        /**
         * 构造方法
         *
         * @param radius 圆角像素
         */
        public RoundTransform(int radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(Bitmap bitmap) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The output has the same size and config as the input. The shader paints the source
            // inside a rounded rectangle, and the SRC_IN pass then redraws the source only where
            // that rectangle left pixels.
            Bitmap srcBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());
            Paint paint = new Paint();
            Canvas canvas = new Canvas(srcBitmap);
            paint.setAntiAlias(true);
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(new RectF(new Rect(0, 0, width, height)), radius, radius, paint);

            // 抗锯齿
            paint.setFilterBitmap(true);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, 0, 0, paint);
            // The input is recycled because a new bitmap is returned; Picasso's contract requires
            // a transformation to recycle the source in that case.
            bitmap.recycle();
            return srcBitmap;
        }

        @Override
        public String key() {
            return "round : radius = " + radius;
        }
    }
}

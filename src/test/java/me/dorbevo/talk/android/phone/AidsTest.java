package me.dorbevo.talk.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.dorbevo.talk.android.phone.activity.AllBDPayActivity;
import me.dorbevo.talk.android.phone.activity.ChargeTeachingMaterialActivity;
import me.dorbevo.talk.android.phone.activity.ConfirmActivationActivity;
import me.dorbevo.talk.android.phone.activity.LoginActivity;
import me.dorbevo.talk.android.phone.activity.PurchaseFailedActivity;
import me.dorbevo.talk.android.phone.activity.ScanningActivationActivity;
import me.dorbevo.talk.android.phone.activity.TeachingAuxiliaryActivity;
import me.dorbevo.talk.android.phone.activity.WatchRecordActivity;
import me.dorbevo.talk.android.phone.activity.WatchRecordActivity_t;
import me.dorbevo.talk.android.phone.wxapi.WXPayEntryActivity;
import me.dorbevo.talk.newandroid.phone.R;

/** A book's teaching aids, buying them (ends unpaid) and activating them by QR code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AidsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    /** Logs in on the login screen as the user would, and waits for the home to be opened. */
    static void logIn(String username, String password) {
        LoginActivity login = AppHost.create(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_username)).setText(username);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        click(login, R.id.btn_login);
        AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        shadowOf(login).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Taps a view and lets the screen settle (ButterKnife takes one tap per pass of the main loop). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppHost.idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen of a book, once the server has told its lock state. */
    private static WatchRecordActivity book(int bookId) {
        return book(WatchRecordActivity.class, new Intent().putExtra("bookid", bookId));
    }

    static <T extends Activity> T book(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).create();
        // its hint animation starts itself again at its end, for ever: a host that runs the
        // frames at once would never come back from it
        controller.get().findViewById(R.id.watch_record_ImageView_group).clearAnimation();
        T book = controller.start().postCreate(null).resume().visible().get();
        AppHost.waitFor(() -> text(book, R.id.watch_lockbook).length() > 0);
        return book;
    }

    /** Pays for the aids on their screen with coins; returns the result screen. */
    private static PurchaseFailedActivity buyWithCoins(TeachingAuxiliaryActivity aids) {
        AppHost.waitFor(() -> text(aids, R.id.textbook_details_price).length() > 0);
        click(aids, R.id.online_payment_btn);
        AllBDPayActivity pay = AppHost.next(aids);
        AppHost.waitFor(() -> text(pay, R.id.tv_rmb_number).length() > 0);
        click(pay, R.id.rl_gold_pay);
        click(pay, R.id.li_confirm_pay);
        AppHost.settle();
        // the pay screen opens the result 1.5 s after the server's answer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return AppHost.next(pay);
    }

    /** The notice popup (tuisong_dialog) that is showing, or null. */
    private static Dialog notice() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_content_notify) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * A picture of the QR code printed in an aids book: the five parts of the activation code and
     * the book id, each written in octal.
     */
    private static Uri qrPicture(String code, int bookId) throws Exception {
        StringBuilder text = new StringBuilder("{");
        String[] parts = code.split("-");
        for (int i = 0; i < parts.length; i++) {
            text.append('"').append(i).append("\":\"").append(Long.toOctalString(Long.parseLong(parts[i], 16))).append("\",");
        }
        text.append("\"bdjc\":\"").append(Integer.toOctalString(bookId)).append("\"}");
        BitMatrix matrix = new QRCodeWriter().encode(text.toString(), BarcodeFormat.QR_CODE, 200, 200,
                Collections.singletonMap(EncodeHintType.MARGIN, 2));
        Bitmap picture = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return save(picture, code);
    }

    private static Uri save(Bitmap picture, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Picks the picture in the album from the scan screen of the aids. */
    private static ScanningActivationActivity pick(TeachingAuxiliaryActivity aids, Uri picture) {
        click(aids, R.id.scanning_activation_btn);
        ScanningActivationActivity scan = AppHost.next(aids);
        click(scan, R.id.title_right);
        ShadowActivity shadow = shadowOf(scan);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picture));
        return scan;
    }

    /** Picks the picture in the album from the scan screen; returns the screen that the scan opened. */
    private static ConfirmActivationActivity scanPicture(TeachingAuxiliaryActivity aids, Uri picture) {
        ScanningActivationActivity scan = pick(aids, picture);
        AppHost.waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        return AppHost.next(scan);
    }

    /** Confirms the activation with the given button; returns the result screen. */
    private static PurchaseFailedActivity activate(ConfirmActivationActivity confirm, int button) {
        confirm.findViewById(button).performClick();
        AppHost.waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        return AppHost.next(confirm);
    }

    @Test
    public void lockedBookShowsItsAidsWithPriceAndUnits() {
        logIn("student1", "study123");
        WatchRecordActivity book = book(102);
        assertEquals("解锁教辅书", text(book, R.id.watch_lockbook));
        click(book, R.id.watch_record_ImageView_locked);
        TeachingAuxiliaryActivity aids = AppHost.next(book);
        AppHost.waitFor(() -> text(aids, R.id.textbook_details_price).length() > 0);
        assertEquals("TeachingAuxiliaryActivity: \"教辅详情\" (image) \"三年级英语下册 口语精讲\" \"外研版\" \"使用年级:3年级\" \"30元\" \"目录\""
                + " \"Unit 1 Welcome back\" \"Unit 2 My school\" \"温馨提示\" \"购买或激活后可下载本书全部教辅\" \"扫码激活\" \"在线支付\"",
                AppHost.describe(aids));
    }

    @Test
    public void payingForAidsEndsUnpaidAndTheBookStaysLocked() {
        Activity home = LiveListsTest.home("student1", "study123");
        TeachingAuxiliaryActivity aids = open(TeachingAuxiliaryActivity.class, new Intent().putExtra("bookid", 102));
        AppHost.waitFor(() -> text(aids, R.id.textbook_details_price).length() > 0);
        click(aids, R.id.online_payment_btn);
        AllBDPayActivity pay = AppHost.next(aids);
        AppHost.waitFor(() -> text(pay, R.id.tv_rmb_number).length() > 0);
        // student1's coins don't reach the 300 that the aids cost
        assertEquals("30元 300金币 余额不足，无法支付", text(pay, R.id.tv_rmb_number) + " "
                + text(pay, R.id.tv_gold_number) + " " + text(pay, R.id.btn_tv_text));
        click(pay, R.id.rl_rmb_pay);
        click(pay, R.id.li_confirm_pay);
        AppHost.waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, GlobalParams.have_to_pay);
        assertNull(shadowOf(pay).getNextStartedActivity());

        click(pay, R.id.rl_pay_wx);
        click(pay, R.id.li_confirm_pay);
        AppHost.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Activity result = AppHost.next(pay);
        assertTrue(result instanceof WXPayEntryActivity && result.isFinishing());
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertEquals("解锁教辅书", text(book(102), R.id.watch_lockbook));

        // the same payment from the screen that server data (a banner) opens
        ChargeTeachingMaterialActivity charge = LiveListsTest.banner(home, ChargeTeachingMaterialActivity.class);
        AppHost.waitFor(() -> text(charge, R.id.tv_rmb_number).length() > 0);
        assertEquals("精品教辅支付 30元", text(charge, R.id.title_tv) + " " + text(charge, R.id.tv_rmb_number));
        ShadowToast.reset();
        click(charge, R.id.rl_rmb_pay);
        click(charge, R.id.li_confirm_pay);
        AppHost.waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void buyingAidsWithCoinsShowsTheStoresNoticeAndNoneForABookWithout() throws Exception {
        Activity home = LiveListsTest.home("student1", "study123");
        // a recharge that no payment stand-in takes, made by the test: student1's 120 coins grow
        // to reach both books' aids (300 and 250 coins)
        for (Object wallet : MockTest.store().getJSONObject("vip").getJSONArray("wallets")) {
            if ("1001".equals(((JSONObject) wallet).getString("uid"))) {
                ((JSONObject) wallet).put("coin", 620);
            }
        }
        LiveListsTest.tab(home, 3, "推荐");
        BooksTest.tapBook(BooksTest.choose(home, "三年级"), "三年级英语下册 口语精讲");
        WatchRecordActivity_t book = book(WatchRecordActivity_t.class, shadowOf(home).getNextStartedActivity());
        click(book, R.id.watch_record_ImageView_locked);
        PurchaseFailedActivity result = buyWithCoins(AppHost.next(book));
        assertEquals("购买成功 恭喜您！教辅“三年级英语下册 口语精讲”购买成功。",
                text(result, R.id.title_buy_fail) + " " + text(result, R.id.tv_hint1));
        AppHost.waitFor(() -> notice() != null);
        assertEquals("教辅已解锁 本书全部单元的教辅都可以下载了", ((TextView) notice().findViewById(R.id.tv_title)).getText()
                + " " + ((TextView) notice().findViewById(R.id.tv_content_notify)).getText());
        notice().findViewById(R.id.iv_btn).performClick();

        // book 103's aids have no notice in the store
        result = buyWithCoins(open(TeachingAuxiliaryActivity.class, new Intent().putExtra("bookid", 103)));
        assertEquals("购买成功", text(result, R.id.title_buy_fail));
        AppHost.settle();
        assertNull(notice());
    }

    @Test
    public void qrCodeInAPictureActivatesItsBook() throws Exception {
        logIn("student1", "study123");
        TeachingAuxiliaryActivity aids = open(TeachingAuxiliaryActivity.class, new Intent().putExtra("bookid", 103));
        ConfirmActivationActivity confirm = scanPicture(aids, qrPicture("3f2a9c10-7b4e-4d21-9a6c-5e8f1b2d3c4a", 103));
        assertEquals("扫描结果信息符合你之前选择的教辅信息", text(confirm, R.id.tv_result_hint));
        PurchaseFailedActivity result = activate(confirm, R.id.activation_btn2);
        assertEquals("激活成功 《四年级课文精读（含教辅）》的教辅已激活，快去下载吧",
                text(result, R.id.title_buy_fail) + " " + text(result, R.id.tv_hint1));
        assertEquals("教辅已解锁", text(book(103), R.id.watch_lockbook));
    }

    @Test
    public void pictureWithoutACodeIsRefusedAndItsDecodingEnds() throws Exception {
        logIn("student1", "study123");
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        pick(open(TeachingAuxiliaryActivity.class, new Intent().putExtra("bookid", 103)), save(blank, "blank"));
        AppHost.waitFor(() -> "图片格式有误".equals(ShadowToast.getTextOfLatestToast()));
        // its decoding of the picture ends
        AppHost.waitFor(() -> AppHost.threadOf(ScanningActivationActivity.class) == null);
    }

    @Test
    public void unknownOrUsedCodesAreRefusedWithTheServersMessage() throws Exception {
        logIn("student1", "study123");
        TeachingAuxiliaryActivity aids = open(TeachingAuxiliaryActivity.class, new Intent().putExtra("bookid", 103));
        // a code of another book than the one chosen: the screen warns, and confirming sends it
        ConfirmActivationActivity confirm = scanPicture(aids, qrPicture("11111111-2222-4333-8444-955555555555", 102));
        assertEquals("扫描结果信息不符合你之前选择的教辅信息，请确认信息", text(confirm, R.id.tv_result_hint));
        PurchaseFailedActivity result = activate(confirm, R.id.activation_btn1);
        assertEquals("激活失败 激活码无效，请扫描教辅书上的二维码",
                text(result, R.id.title_buy_fail) + " " + text(result, R.id.tv_hint1));

        result = activate(scanPicture(aids, qrPicture("5b7e0d93-c2f1-4a68-8e04-9f1d2c3b4a51", 103)), R.id.activation_btn2);
        assertEquals("该激活码已被使用", text(result, R.id.tv_hint1));
        assertEquals("解锁教辅书", text(book(102), R.id.watch_lockbook));
    }
}

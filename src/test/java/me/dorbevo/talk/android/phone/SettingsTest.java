package me.dorbevo.talk.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jelly.mango.MultiplexImage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.dorbevo.talk.android.phone.activity.DownloadManagerActivity1;
import me.dorbevo.talk.android.phone.activity.FeedBackActivity;
import me.dorbevo.talk.android.phone.activity.GoldAwardActivity;
import me.dorbevo.talk.android.phone.activity.GroupActivity;
import me.dorbevo.talk.android.phone.activity.LoginActivity;
import me.dorbevo.talk.android.phone.activity.MainActivity2;
import me.dorbevo.talk.android.phone.activity.ModifyPasswordActivity;
import me.dorbevo.talk.android.phone.activity.MyImageBrowseActivity;
import me.dorbevo.talk.android.phone.activity.SettingActivity;
import me.dorbevo.talk.android.phone.activity.SkipWebView;
import me.dorbevo.talk.android.phone.activity.StudentHomeActivity;
import me.dorbevo.talk.android.phone.activity.StudentMainActivity;
import me.dorbevo.talk.android.phone.fragment.factory.HomeFragmentFactory;
import me.dorbevo.talk.android.phone.utils.FileUtil;
import me.dorbevo.talk.android.phone.utils.JavaScriptMethods;
import me.dorbevo.talk.android.phone.utils.MyMango;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.android.phone.utils.pictrueutil.Global;
import me.dorbevo.talk.android.phone.utils.pictrueutil.PagerActivity;
import me.dorbevo.talk.android.phone.voiceengine.VoiceEngCreateUtils;
import me.dorbevo.talk.newandroid.phone.R;

/** Settings and the screens it opens, web pages and the award popup, image viewing. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        HomeFragmentFactory.cleanFragment();
        // the download folder is fixed once per JVM: units that other tests downloaded are not this install's
        FileUtil.deleteFile(new File(FileUtil.DOWNLOAD_DIR));
    }

    /** Logs in on the login screen and returns the home that it opens. */
    private static StudentHomeActivity logIn(String username, String password) {
        LoginActivity login = AppHost.create(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_username)).setText(username);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return AppHost.next(login);
    }

    /** Logs in as student1 and opens the settings screen from the avatar on the exercise tab. */
    private static SettingActivity openSettings() {
        StudentHomeActivity home = logIn("student1", "study123");
        ((ViewGroup) home.findViewById(R.id.home_tabs)).getChildAt(3).performClick();
        AppHost.idle();
        home.findViewById(R.id.civ_head).performClick();
        SettingActivity settings = AppHost.next(home);
        // the cache size comes from a worker thread
        TextView size = settings.findViewById(R.id.tv_size);
        AppHost.waitFor(() -> size.getText().length() > 0);
        return settings;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Fills in the password screen and waits for the server's answer. */
    private static void changePassword(ModifyPasswordActivity screen, String old, String password) {
        ((TextView) screen.findViewById(R.id.et_old_password)).setText(old);
        ((TextView) screen.findViewById(R.id.et_new_password)).setText(password);
        ((TextView) screen.findViewById(R.id.et_confirm_password)).setText(password);
        ShadowToast.reset();
        screen.findViewById(R.id.btn_modify_password).performClick();
        AppHost.waitFor(() -> toast() != null);
    }

    @Test
    public void settingsOpensFromTheHomeAndLogOutReturnsToLoginAlsoOnTheNextStart() {
        SettingActivity settings = openSettings();
        assertEquals("SettingActivity: \"设置\" \"修改密码\" \"我的金币\" \"下载管理\" \"清除缓存\" \"0B\" \"检查更新\" \"1.0\" \"意见反馈\""
                + " \"关注公众号\" \"给我们评分\" \"关于我们\" \"退出登录\"", AppHost.describe(settings));
        settings.findViewById(R.id.us_rl).performClick();
        assertTrue(AppHost.describe(AppHost.next(settings)).contains("\"v1.0\""));
        settings.findViewById(R.id.download_rl).performClick();
        assertEquals(DownloadManagerActivity1.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.exit_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.make_sure).performClick();
        assertTrue(AppHost.next(settings) instanceof LoginActivity);
        assertFalse(UserUtil.isLogin());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity start = AppHost.create(MainActivity2.class);
        ImageView startImage = start.findViewById(R.id.imaeview);
        AppHost.waitFor(() -> startImage.getDrawable() != null);
        start.findViewById(R.id.tv_count_down).performClick();
        assertTrue(AppHost.next(start) instanceof LoginActivity);
    }

    @Test
    public void passwordChangeNeedsTheRightOldPassword() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.modify_pass_rl).performClick();
        ModifyPasswordActivity screen = AppHost.next(settings);
        changePassword(screen, "wrong99", "newpass1");
        assertEquals("原密码错误", toast());
        assertFalse(screen.isFinishing());
        changePassword(screen, "study123", "newpass1");
        assertEquals("密码修改成功", toast());
        assertTrue(screen.isFinishing());
        // the server now holds the new one: change it back with it
        changePassword(AppHost.create(ModifyPasswordActivity.class), "newpass1", "study123");
        assertEquals("密码修改成功", toast());
    }

    @Test
    public void cacheRowShowsTheDownloadSizeAndClearsIt() throws Exception {
        File file = new File(FileUtil.DOWNLOAD_DIR, "unit.mp3");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        logIn("student1", "study123");
        SettingActivity settings = AppHost.create(SettingActivity.class);
        TextView size = settings.findViewById(R.id.tv_size);
        AppHost.waitFor(() -> size.getText().length() > 0);
        assertEquals("2.00KB", size.getText().toString());
        settings.findViewById(R.id.cache_rl).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertFalse(file.exists());
        assertEquals("0.00M", size.getText().toString());
    }

    @Test
    public void versionCheckOffersTheNewerVersionOnly() throws Exception {
        logIn("student1", "study123");
        SettingActivity settings = AppHost.create(SettingActivity.class);
        settings.findViewById(R.id.update_app_layout).performClick();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.1", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        // installing needs the user's leave first
        assertEquals("请您同意权限申请", toast());
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", shadowOf(settings).getNextStartedActivity().getAction());

        settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0);
        shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).versionCode = 2;
        ShadowToast.reset();
        settings.findViewById(R.id.update_app_layout).performClick();
        AppHost.waitFor(() -> toast() != null);
        assertEquals("已是最新版本", toast());
    }

    @Test
    public void teacherOpensSettingsFromTheHomeChoosesTheScoringEngineAndLogsOut() {
        StudentHomeActivity home = logIn("teacher1", "teach123");
        home.findViewById(R.id.iv_person_center).performClick();
        SettingActivity settings = AppHost.next(home);
        String shown = AppHost.describe(settings);
        assertTrue(shown, shown.contains("\"评分引擎\"") && shown.contains("\"退出登录\""));
        assertFalse(shown, shown.contains("我的金币"));
        settings.findViewById(R.id.engine_set_rl).performClick();
        AppHost.idle();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ll_sk_engine).performClick();
        assertFalse(popup.isShowing());
        assertEquals(1, VoiceEngCreateUtils.ENGINE_CHOOSE);
        // kept when the settings open again
        home.findViewById(R.id.iv_person_center).performClick();
        settings = AppHost.next(home);
        assertEquals("1号引擎", ((TextView) settings.findViewById(R.id.tv_engine_type)).getText().toString());

        settings.findViewById(R.id.exit_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.make_sure).performClick();
        assertTrue(AppHost.next(settings) instanceof LoginActivity);
        assertFalse(UserUtil.isLogin());
    }

    @Test
    public void feedbackNeedsATypeFromTheServerAndContent() {
        logIn("student1", "study123");
        FeedBackActivity screen = AppHost.create(FeedBackActivity.class);
        RadioGroup tags = screen.findViewById(R.id.rg_feedback_tag);
        AppHost.waitFor(() -> tags.getChildCount() > 0);
        assertEquals(3, tags.getChildCount());
        ((TextView) screen.findViewById(R.id.et_feedback_content)).setText("第二单元的录音听不清");
        screen.findViewById(R.id.btn_feedback_submit).performClick();
        assertEquals("请选择问题类型", toast());
        tags.getChildAt(1).performClick();
        screen.findViewById(R.id.btn_feedback_submit).performClick();
        AppHost.waitFor(screen::isFinishing);
        assertEquals("感谢您的反馈", toast());
    }

    /** Opens the gold screen and returns the award popup that it opens with the server's notice. */
    private static Activity openAward() {
        GoldAwardActivity gold = AppHost.create(GoldAwardActivity.class);
        AppHost.waitFor(() -> shadowOf(gold).peekNextStartedActivity() != null);
        assertEquals("我的金币: 120 金币", ((TextView) gold.findViewById(R.id.title_tv)).getText() + ": "
                + ((TextView) gold.findViewById(R.id.tv_gold_count)).getText());
        return AppHost.next(gold);
    }

    @Test
    public void awardPopupLeadsToTheWebPageAndTheScreensThatTheServerNames() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.ll_jinbi).performClick();
        GoldAwardActivity gold = AppHost.next(settings);
        AppHost.waitFor(() -> shadowOf(gold).peekNextStartedActivity() != null);
        Activity award = AppHost.next(gold);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("签到奖励", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("恭喜获得 10 金币", ((TextView) notice.findViewById(R.id.tv_content_notify)).getText().toString());

        // the notice's button opens the award page, whose buttons call into the app
        notice.findViewById(R.id.iv_btn).performClick();
        SkipWebView page = AppHost.next(award);
        WebView webView = page.findViewById(R.id.wv_zb_skip);
        assertEquals(System.getProperty("dorbevo.server") + "/settings/h5/gold.html", shadowOf(webView).getLastLoadedUrl());
        // a link on the page's own site stays in it; one to another site opens in the browser
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, System.getProperty("dorbevo.server") + "/settings/h5/rules.html"));
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://other.example/gold.html"));
        assertEquals("http://other.example/gold.html", shadowOf(page).getNextStartedActivity().getDataString());
        ((JavaScriptMethods) shadowOf(webView).getJavascriptInterface("android")).androidMethod("GroupActivity", "");
        GroupActivity group = AppHost.next(page);
        assertEquals("file:///android_asset/group.html", shadowOf((WebView) group.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(AppHost.describe(group).contains("\"交流群\""));

        // then the advertisement, which opens the class that the server names
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_jinb2).performClick();
        assertTrue(AppHost.next(award) instanceof GroupActivity);
        assertTrue(award.isFinishing());

        Activity second = openAward();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_jinb2).performClick();
        assertTrue(AppHost.next(second) instanceof StudentMainActivity);
        Activity third = openAward();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_jinb2).performClick();
        assertTrue(AppHost.next(third) instanceof MyImageBrowseActivity);
    }

    @Test
    public void webPageCallAsksForLoginWhenNoOneIsLoggedIn() {
        SkipWebView page = Robolectric.buildActivity(SkipWebView.class, new Intent()
                .putExtra("url", "file:///android_asset/group.html").putExtra("title", "交流群")).setup().get();
        WebView webView = page.findViewById(R.id.wv_zb_skip);
        ((JavaScriptMethods) shadowOf(webView).getJavascriptInterface("android")).androidMethod("GroupActivity", "");
        assertTrue(AppHost.next(page) instanceof LoginActivity);
    }

    @Test
    public void imagesOpenAndPage() {
        MyMango.setImages(Arrays.asList(new MultiplexImage("http://img.example/a.png", null, 1),
                new MultiplexImage("http://img.example/b.png", null, 1), new MultiplexImage("http://img.example/c.png", null, 1)));
        MyMango.setPosition(0);
        Activity from = AppHost.create(GroupActivity.class);
        MyMango.open(from);
        MyImageBrowseActivity browser = AppHost.next(from);
        TextView hint = browser.findViewById(R.id.hint);
        assertEquals("1/3", hint.getText().toString());
        ((ViewPager) browser.findViewById(R.id.viewPager)).setCurrentItem(2);
        assertEquals("3/3", hint.getText().toString());

        String[] urls = {"http://img.example/1.png", "http://img.example/2.png"};
        Global.setImageSource(urls);
        PagerActivity pager = Robolectric.buildActivity(PagerActivity.class,
                new Intent().putExtra("url", urls).putExtra("potion", 1)).setup().get();
        ViewPager pages = pager.findViewById(R.id.pager);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        pages.setCurrentItem(0);
        pages.getChildAt(0).performClick();
        assertTrue(pager.isFinishing());
    }
}

package me.dorbevo.talk.android.phone;

import static me.dorbevo.talk.android.phone.BooksTest.texts;
import static me.dorbevo.talk.android.phone.BooksTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import appserver.AppServer;

import com.BRIMELOR.net.NetworkUtil;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import me.dorbevo.talk.android.phone.activity.ChoiceCheckpointActivity;
import me.dorbevo.talk.android.phone.activity.DownloadManagerActivity1;
import me.dorbevo.talk.android.phone.activity.MoreEducationAssistantBookActiviy_t;
import me.dorbevo.talk.android.phone.activity.SettingActivity;
import me.dorbevo.talk.android.phone.activity.StudentExerciseDownloadActivity;
import me.dorbevo.talk.android.phone.activity.StudentHomeActivity;
import me.dorbevo.talk.android.phone.activity.StudentVideoActivity;
import me.dorbevo.talk.android.phone.activity.StudyAndMemorySectionActivity;
import me.dorbevo.talk.android.phone.activity.TeachingAuxiliaryActivity;
import me.dorbevo.talk.android.phone.activity.VoiceExerciseActivity;
import me.dorbevo.talk.android.phone.db.bean.CentenceBean;
import me.dorbevo.talk.android.phone.db.mdao.MBookDao;
import me.dorbevo.talk.android.phone.db.mdao.MCentenceDao;
import me.dorbevo.talk.android.phone.db.mdao.MUnitDao;
import me.dorbevo.talk.android.phone.manager.MDownloadManager;
import me.dorbevo.talk.android.phone.utils.New_VoiceUtils;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.android.phone.view.widget.CustomCircleProgress;
import me.dorbevo.talk.android.phone.view.widget.CustomCircleProgress_t;
import me.dorbevo.talk.newandroid.phone.R;

/** A book's units and their downloads, the download manager, a unit's parts. */
@RunWith(RobolectricTestRunner.class)
public class UnitsTest {
    private AppServer server;
    private StudentHomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = BooksTest.logIn();
        home = BooksTest.exerciseTab();
    }

    @After
    public void tearDown() {
        server.stop();
        ShadowChoreographer.setPaused(false);
    }

    /** The unit list of a book on the device: the book in the tab's strip, then its page's book icon. */
    private MoreEducationAssistantBookActiviy_t units(String book) {
        RecyclerView strip = home.findViewById(R.id.recycview_exercise_top);
        waitFor(() -> texts(strip).contains(book));
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (texts(strip.getChildAt(i)).contains(book)) {
                strip.getChildAt(i).findViewById(R.id.ll_item).performClick();
            }
        }
        Activity page = AppHost.next(home);
        page.findViewById(R.id.watch_record_ImageView_books_icon).performClick();
        MoreEducationAssistantBookActiviy_t units = AppHost.next(page);
        waitFor(() -> texts(list(units)).contains("Unit 2"));
        return units;
    }

    static ListView list(Activity units) {
        return units.findViewById(R.id.maore_assistant_listview);
    }

    /** The row of a unit in a unit list. */
    static View row(Activity units, String unit) {
        ListView list = list(units);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(unit)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no unit " + unit + " in " + texts(list));
    }

    /** Taps a unit's round button and, off Wi-Fi, says yes to downloading. */
    private static void tapDownload(Activity units, String unit) {
        Dialog before = ShadowDialog.getLatestDialog();
        row(units, unit).findViewById(R.id.more_next_cicle).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        if (ask instanceof AlertDialog && ask != before && ask.isShowing()) {
            ((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> !ask.isShowing());
        }
    }

    static void download(Activity units, String unit) {
        tapDownload(units, unit);
        waitFor(() -> texts(row(units, unit)).contains("已练习"));
    }

    @Test
    public void unitDownloadsItsSentencesAndAudioFromTheServer() throws Exception {
        MoreEducationAssistantBookActiviy_t units = units("三年级英语上册 同步跟读");
        assertEquals("\"Unit 1 Hello\" \"未下载\" ", texts(row(units, "Unit 1 Hello")));
        download(units, "Unit 1 Hello");
        assertEquals("\"Unit 1 Hello\" \"已练习0/4\" ", texts(row(units, "Unit 1 Hello")));
        assertEquals(CustomCircleProgress_t.Status.End,
                ((CustomCircleProgress_t) row(units, "Unit 1 Hello").findViewById(R.id.more_next_cicle)).getStatus());
        assertTrue(new MUnitDao(units).hasKey(10101));
        File audio = new File(new MCentenceDao(units).<CentenceBean>getDataById(1010111).getUrl_exemple());
        assertEquals("ID3Hello! I'm Tom.", new String(Files.readAllBytes(audio.toPath()), StandardCharsets.UTF_8));
        assertTrue(texts(row(units, "Unit 2 My family")).contains("未下载"));
    }

    /** The download manager, opened from its row in the settings. */
    private static DownloadManagerActivity1 downloadManager() {
        SettingActivity settings = AppHost.create(SettingActivity.class);
        settings.findViewById(R.id.download_rl).performClick();
        return AppHost.next(settings);
    }

    @Test
    public void downloadManagerPausesAndResumesAWaitingDownloadAndAFailedOneCanBeRetried() throws Exception {
        MoreEducationAssistantBookActiviy_t units = units("三年级英语上册 同步跟读");
        // a server that takes the request and never answers: the first download hangs, the second waits
        ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        System.setProperty(NetworkUtil.SERVER_PROPERTY, "http://127.0.0.1:" + silent.getLocalPort());
        tapDownload(units, "Unit 1 Hello");
        tapDownload(units, "Unit 2 My family");

        DownloadManagerActivity1 manager = downloadManager();
        manager.findViewById(R.id.record_right).performClick();
        waitFor(() -> manager.findViewById(R.id.lv_download_process) != null
                && texts(manager.findViewById(R.id.lv_download_process)).contains("\"Unit 2 My family\" \"等待下载\""));
        ListView running = manager.findViewById(R.id.lv_download_process);
        assertTrue(texts(running), texts(running).contains("\"Unit 1 Hello\" \"正在下载\""));
        View second = running.getChildAt(1).findViewById(R.id.btn_download_state);
        second.performClick();
        waitFor(() -> texts(running).contains("\"Unit 2 My family\" \"未下载\""));

        // the hanging download fails and leaves the running page; the paused one resumes there
        silent.close();
        waitFor(() -> !texts(running).contains("Unit 1 Hello"));
        System.setProperty(NetworkUtil.SERVER_PROPERTY, server.getUrl());
        running.getChildAt(0).findViewById(R.id.btn_download_state).performClick();
        waitFor(() -> manager.findViewById(R.id.ll_empty_process).isShown() && new MUnitDao(manager).hasKey(10102));
        assertFalse(new MUnitDao(manager).hasKey(10101));

        download(units("三年级英语上册 同步跟读"), "Unit 1 Hello");
    }

    @Test
    public void closedDownloadManagerHearsNoMoreOfTheDownloads() throws Exception {
        MoreEducationAssistantBookActiviy_t units = units("三年级英语上册 同步跟读");
        SettingActivity settings = AppHost.create(SettingActivity.class);
        settings.findViewById(R.id.download_rl).performClick();
        ActivityController<DownloadManagerActivity1> manager = Robolectric.buildActivity(
                DownloadManagerActivity1.class, shadowOf(settings).getNextStartedActivity()).setup();
        waitFor(() -> manager.get().findViewById(R.id.lv_download_process) != null);
        ListView running = manager.get().findViewById(R.id.lv_download_process);
        manager.get().findViewById(R.id.iv_back_download_manager).performClick();
        manager.pause().stop().destroy();

        // a server that never answers keeps the download going
        ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        System.setProperty(NetworkUtil.SERVER_PROPERTY, "http://127.0.0.1:" + silent.getLocalPort());
        tapDownload(units, "Unit 1 Hello");
        AppHost.idle();
        // the closed manager's list took nothing in
        assertEquals(0, running.getAdapter().getCount());
        silent.close();
        waitFor(() -> MDownloadManager.getInstence(units).getTask(10101) == null);
    }

    @Test
    public void bookFromTheListIsStoredWhenAUnitDownloadsAndItsChargedUnitAsksToUnlock() {
        RecyclerView strip = home.findViewById(R.id.recycview_exercise_top);
        View grade3 = BooksTest.choose(home, "三年级");
        BooksTest.tapBook(grade3, "三年级英语下册 口语精讲");
        Activity page = AppHost.next(home);
        waitFor(() -> texts(page.findViewById(R.id.watch_price)).contains("12.8"));
        page.findViewById(R.id.watch_record_ImageView_books_icon).performClick();
        StudentExerciseDownloadActivity units = AppHost.next(page);
        waitFor(() -> texts(list(units)).contains("Unit 2 My school"));

        row(units, "Unit 2 My school").findViewById(R.id.more_next_cicle).performClick();
        Intent unlock = shadowOf(units).getNextStartedActivity();
        assertEquals(TeachingAuxiliaryActivity.class.getName(), unlock.getComponent().getClassName());
        assertEquals(102, unlock.getIntExtra("bookid", 0));
        assertFalse(new MBookDao(units).hasKey(102));

        download(units, "Unit 1 Welcome back");
        assertEquals("三年级英语下册 口语精讲", new MBookDao(units).getDataById(102).getBook_name());
        assertEquals(CustomCircleProgress.Status.start,
                ((CustomCircleProgress) row(units, "Unit 2 My school").findViewById(R.id.more_next_cicle)).getStatus());
        assertFalse(texts(strip).contains("口语精讲"));
    }

    @Test
    public void downloadManagerListsTheDownloadedUnitAndDeletesItWithItsExercise() {
        download(units("三年级英语上册 同步跟读"), "Unit 1 Hello");
        DownloadManagerActivity1 manager = downloadManager();
        waitFor(() -> manager.findViewById(R.id.list_download_record) != null
                && texts(manager.findViewById(R.id.list_download_record)).contains("Unit 1 Hello"));
        ListView records = manager.findViewById(R.id.list_download_record);
        assertTrue(texts(records), texts(records).contains("三年级英语上册 同步跟读"));

        records.getOnItemLongClickListener().onItemLongClick(records, records.getChildAt(0), 0, 0);
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.getChildAt(1).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        waitFor(() -> manager.findViewById(R.id.ll_empty_record).isShown() && !records.isShown());
        waitFor(() -> !new MUnitDao(manager).hasKey(10101));
    }

    @Test
    public void partsOfADownloadedUnitOpenWithTheirSentences() {
        MoreEducationAssistantBookActiviy_t units = units("三年级英语上册 同步跟读");
        download(units, "Unit 1 Hello");
        row(units, "Unit 1 Hello").findViewById(R.id.more_next_cicle).performClick();
        StudentVideoActivity sentences = AppHost.next(units);
        waitFor(() -> AppHost.describe(sentences).contains("\"Hello! I'm Tom.\" \"你好！我是汤姆。\""));

        MoreEducationAssistantBookActiviy_t text = units("四年级课文精读（含教辅）");
        download(text, "Unit 1 Our school");
        row(text, "Unit 1 Our school").findViewById(R.id.more_next_cicle).performClick();
        StudyAndMemorySectionActivity sections = AppHost.next(text);
        waitFor(() -> AppHost.describe(sections).contains("\"总节数:2\" \"第1节\" \"Reading\" \"已学0/2\" \"第2节\" \"Reading 2\""));

        MoreEducationAssistantBookActiviy_t listening = units("四年级英语听力");
        download(listening, "Unit 1 Listen and say");
        // the player of the host plays the downloaded file as a clip of two seconds
        String audio = new MCentenceDao(listening).<CentenceBean>getDataById(1040111).getUrl_exemple();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(2000, 0));
        row(listening, "Unit 1 Listen and say").findViewById(R.id.more_next_cicle).performClick();
        VoiceExerciseActivity voice = AppHost.next(listening);
        waitFor(() -> AppHost.describe(voice).contains("\"Unit 1 Listen and say\" \"Listening 1\" \"00:00\" \"00:02\""));
        assertTrue(New_VoiceUtils.isPlaying());
        // the first practice of a day counts one more day
        assertEquals(1, UserUtil.getExerciseDay(voice));

        // the checkpoint map: opened from server data (a banner of the 放映厅 tab, shown here with
        // frames that wait for the clock)
        ((ViewGroup) home.findViewById(R.id.home_tabs)).getChildAt(2).performClick();
        waitFor(() -> AppHost.describe(home).contains("\"问路\""));
        ChoiceCheckpointActivity map = LiveListsTest.banner(home, ChoiceCheckpointActivity.class);
        waitFor(() -> AppHost.describe(map).contains("\"1\" \"2\""));
    }
}

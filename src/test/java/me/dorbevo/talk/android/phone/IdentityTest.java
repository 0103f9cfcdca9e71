package me.dorbevo.talk.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import appserver.AppServer;
import me.dorbevo.talk.android.phone.activity.BDGameActivity;
import me.dorbevo.talk.android.phone.activity.ExamCatalogActivity;
import me.dorbevo.talk.android.phone.activity.LoginActivity;
import me.dorbevo.talk.android.phone.activity.RealNameActivity;
import me.dorbevo.talk.android.phone.activity.RealNameStatusActivity;
import me.dorbevo.talk.android.phone.activity.SelectClassActivity;
import me.dorbevo.talk.android.phone.activity.StudentHomeActivity;
import me.dorbevo.talk.android.phone.activity.competition.FaceInfoActivity;
import me.dorbevo.talk.android.phone.activity.competition.FaceRegisterActivity;
import me.dorbevo.talk.android.phone.activity.competition.FaceSubmitResultActivity;
import me.dorbevo.talk.android.phone.activity.competition.FaceVerifyActivity;
import me.dorbevo.talk.android.phone.fragment.factory.HomeFragmentFactory;
import me.dorbevo.talk.android.phone.live_t.CreateLiveBroadcastActivity;
import me.dorbevo.talk.android.phone.live_t.PlayLiveBroadcastActivity;
import me.dorbevo.talk.newandroid.phone.R;

/** Face information, real name, class and grade. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = IdentityTest.FaceCamera.class)
public class IdentityTest {

    /** The device's camera: it takes the picture of whatever is in front of it. */
    @Implements(Camera.class)
    public static class FaceCamera extends ShadowCamera {
        static Bitmap inFront;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            inFront.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        // each test is a new device: FileProvider must not keep the folders of the one before
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(android.support.v4.content.FileProvider.class, "sCache")).clear();
    }

    /** A face: a round head with eyes and a mouth, drawn where the person's features are. */
    static Bitmap face(int eyes, int mouth, int skin) {
        Bitmap picture = Bitmap.createBitmap(200, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(skin);
        canvas.drawCircle(100, 120, 85, paint);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(100 - eyes, 95, 12, paint);
        canvas.drawCircle(100 + eyes, 95, 12, paint);
        canvas.drawRect(100 - mouth, 165, 100 + mouth, 178, paint);
        return picture;
    }

    static final Bitmap STUDENT = face(30, 30, Color.rgb(230, 190, 150));
    static final Bitmap SOMEONE_ELSE = face(55, 10, Color.rgb(120, 80, 50));

    /** The code that the server sent to the phone, read as the user reads the message. */
    static String sentCode(String phone) {
        AppServer server = ReflectionHelpers.getStaticField(AppHost.class, "server");
        JSONObject store = ReflectionHelpers.getField(server, "store");
        JSONObject sent = store.getJSONObject("identity").getJSONObject("captchas").getJSONObject(phone);
        return sent == null ? null : sent.getString("code");
    }

    /** Takes a picture with the screen's capture button, the given face in front of the camera. */
    static void capture(Activity screen, Bitmap inFront) {
        AppHost.idle();
        FaceCamera.inFront = inFront;
        screen.findViewById(R.id.btn_face_capture).performClick();
        AppHost.idle();
    }

    /** Hands the result of a screen opened for a result back to its opener. */
    static void returnResult(Activity opener, ShadowActivity.IntentForResult opened, Activity done) {
        assertTrue(done.isFinishing());
        shadowOf(opener).receiveResult(opened.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** Goes on with the face information of contest 2 to its second step: the face registered, a code sent. */
    static FaceInfoActivity faceInfoStep2(FaceInfoActivity info) {
        AppHost.waitFor(() -> info.findViewById(R.id.tv_facenform_name) != null);
        info.findViewById(R.id.btn_faceinform).performClick();
        AppHost.idle();
        assertEquals("13800000001", ((TextView) info.findViewById(R.id.tv_faceinform_phone)).getText().toString());

        info.findViewById(R.id.btn_faceinfo_toface).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(info).getNextStartedActivityForResult();
        FaceRegisterActivity register = AppHost.next(info);
        capture(register, STUDENT);
        capture(register, SOMEONE_ELSE);
        assertEquals("与第一次拍的不是同一人，请重试", ((TextView) register.findViewById(R.id.tv_face_tip)).getText().toString());
        capture(register, STUDENT);
        returnResult(info, opened, register);

        info.findViewById(R.id.tv_faceinform_yzm).performClick();
        AppHost.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return info;
    }

    @Test
    public void faceDetailsAndPhotoAreSubmittedThenTheFaceIsVerifiedAtTheStage() {
        StudentHomeActivity home = ContestTest.doctorTab();
        ContestTest.contests(home).getChildAt(1).performClick();
        ContestTest.faceDialog(home).findViewById(R.id.btn_popup_information).performClick();
        FaceInfoActivity info = faceInfoStep2(AppHost.next(home));
        ((TextView) info.findViewById(R.id.edt_faceinform_yzm)).setText(sentCode("13800000001"));
        // a password of 15 characters is within the 6 to 16 that the form allows
        ((TextView) info.findViewById(R.id.edt_faceinfo_password)).setText("study123study12");
        info.findViewById(R.id.btn_faceinfo_commit).performClick();
        assertFalse("the password was refused", "请输入6~16位密码".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        FaceSubmitResultActivity result = AppHost.next(info);
        assertEquals(View.VISIBLE, result.findViewById(R.id.layout_submitresult_success).getVisibility());

        // the contest, with the new password, now opens its stages; a stage asks for the face before the questions
        home = ContestTest.doctorTab("study123study12");
        ContestTest.contests(home).getChildAt(1).performClick();
        BDGameActivity game = ContestTest.stages(home);
        ListView list = game.findViewById(R.id.listview);
        list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.btn_start_answer).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(game).getNextStartedActivityForResult();
        FaceVerifyActivity verify = AppHost.next(game);
        AppHost.waitFor(() -> verify.findViewById(R.id.btn_face_capture) != null);
        capture(verify, SOMEONE_ELSE);
        assertEquals("人脸验证未通过，请本人正对镜头重试", ((TextView) verify.findViewById(R.id.tv_face_tip)).getText().toString());
        capture(verify, STUDENT);
        verify.findViewById(R.id.layout_check_read).performClick();
        AppHost.idle();
        verify.findViewById(R.id.btn_start).performClick();
        AppHost.idle();
        returnResult(game, opened, verify);
        Intent exam = shadowOf(game).getNextStartedActivity();
        assertEquals(ExamCatalogActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("21", exam.getStringExtra("sid"));
    }

    @Test
    public void theFaceDialogStillLeadsToTheFormAfterTheScreenTurns() {
        StudentHomeActivity home = ContestTest.doctorTab();
        ContestTest.contests(home).getChildAt(1).performClick();
        ContestTest.faceDialog(home);
        ActivityController<StudentHomeActivity> controller = ReflectionHelpers.getField(shadowOf(home), "controller");
        Configuration landscape = new Configuration(home.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        StudentHomeActivity turned = controller.configurationChange(landscape).get();
        ContestTest.faceDialog(turned).findViewById(R.id.btn_popup_information).performClick();
        Intent form = shadowOf(turned).getNextStartedActivity();
        assertEquals(FaceInfoActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("2", form.getStringExtra("cp_id"));
    }

    @Test
    public void aWrongCodeIsRefusedAndTheSubmissionFails() {
        ContestTest.doctorTab();
        FaceInfoActivity info = faceInfoStep2(Robolectric.buildActivity(FaceInfoActivity.class, new Intent().putExtra("cp_id", "2")).setup().get());
        ((TextView) info.findViewById(R.id.edt_faceinform_yzm)).setText("x" + sentCode("13800000001"));
        ((TextView) info.findViewById(R.id.edt_faceinfo_password)).setText("12345");
        info.findViewById(R.id.btn_faceinfo_commit).performClick();
        assertEquals("请输入6~16位密码", ShadowToast.getTextOfLatestToast());
        ((TextView) info.findViewById(R.id.edt_faceinfo_password)).setText("study123");
        AppHost.idle();
        info.findViewById(R.id.btn_faceinfo_commit).performClick();
        AppHost.waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        FaceSubmitResultActivity result = AppHost.next(info);
        assertEquals(View.VISIBLE, result.findViewById(R.id.layout_submitresult_error).getVisibility());
    }

    /** Logs in and returns the home that the login opens. */
    static Activity logIn(String username, String password) {
        HomeFragmentFactory.cleanFragment();
        LoginActivity login = AppHost.create(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_username)).setText(username);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return AppHost.next(login);
    }

    /** Takes a photo of a side of the ID card as the screen asks: the camera, then the crop of the picture. */
    static void photograph(RealNameActivity real, int side, int colour) throws Exception {
        AppHost.idle();
        real.findViewById(side).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.take_pic).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(real).getNextStartedActivityForResult();
        shadowOf(real).getNextStartedActivity();
        shadowOf(real).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult crop = shadowOf(real).getNextStartedActivityForResult();
        shadowOf(real).getNextStartedActivity();
        Bitmap card = Bitmap.createBitmap(400, 250, Bitmap.Config.ARGB_8888);
        card.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            card.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(real).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
    }

    /** The real-name form of teacher1, filled in with the code given, both sides of the card taken. */
    static RealNameActivity realName(Activity home, boolean rightCode) throws Exception {
        RealNameActivity real = LiveListsTest.banner(home, RealNameActivity.class);
        ContestTest.shown(real);
        ((TextView) real.findViewById(R.id.edt_realName)).setText("王芳");
        ((TextView) real.findViewById(R.id.edt_realphone)).setText("13800000002");
        String before = sentCode("13800000002");
        real.findViewById(R.id.tv_realname_yzm).performClick();
        AppHost.waitFor(() -> sentCode("13800000002") != null && !sentCode("13800000002").equals(before));
        ((TextView) real.findViewById(R.id.edt_realyzm)).setText(rightCode ? sentCode("13800000002") : "000000x");
        ((TextView) real.findViewById(R.id.edt_realID)).setText("11010519491231002X");
        photograph(real, R.id.iv_realid_photoface, Color.BLUE);
        photograph(real, R.id.iv_realid_photofaceback, Color.GREEN);
        AppHost.idle();
        real.findViewById(R.id.btn_submit_info).performClick();
        return real;
    }

    @Test
    public void realNameIsSubmittedWithTheCodeTheServerSent() throws Exception {
        RealNameActivity real = realName(logIn("teacher1", "teach123"), true);
        AppHost.waitFor(() -> shadowOf(real).peekNextStartedActivity() != null);
        RealNameStatusActivity status = AppHost.next(real);
        assertEquals("RealNameStatusActivity: \"实名认证\" \"实名认证审核中，请耐心等待\"", AppHost.describe(status).replace(" \"返回\"", ""));
        // the hall's banner to the status, on the next start, shows the record as sent: under review
        status = LiveListsTest.banner(logIn("teacher1", "teach123"), RealNameStatusActivity.class);
        assertEquals("RealNameStatusActivity: \"实名认证\" \"实名认证审核中，请耐心等待\"", AppHost.describe(status).replace(" \"返回\"", ""));
    }

    @Test
    public void aWrongCodeIsRefusedAndAVerifiedTeacherGoesOnToTheLiveForm() throws Exception {
        Activity home = logIn("teacher1", "teach123");
        RealNameActivity real = realName(home, false);
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null
                && "验证码错误".equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString()));
        assertFalse(real.isFinishing());

        RealNameStatusActivity status = LiveListsTest.banner(home, RealNameStatusActivity.class);
        status.findViewById(R.id.btn_real_name_success).performClick();
        CreateLiveBroadcastActivity create = AppHost.next(status);
        ((TextView) create.findViewById(R.id.et_live_room_name)).setText("口语直播课");
        create.findViewById(R.id.btn_live_start).performClick();
        Intent live = shadowOf(create).getNextStartedActivity();
        assertEquals(PlayLiveBroadcastActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("口语直播课", live.getStringExtra("RoomName"));
    }

    @Test
    public void aGradeIsChosenAndKeptForTheTab() throws Exception {
        StudentHomeActivity home = ContestTest.doctorTab();
        String grade = AppHost.describe(home).replaceAll(".*\"当前年段:([^\"]*)\".*", "$1");
        home.findViewById(R.id.btn_again_select_class).performClick();
        SelectClassActivity select = AppHost.next(home);
        AppHost.waitFor(() -> AppHost.describe(select).contains("当前年段：" + grade));
        ContestTest.shown(select);
        View sure = select.findViewById(R.id.btn_sure);
        assertFalse(sure.isClickable());
        GridView grades = select.findViewById(R.id.gv_relect_class);
        String chosen = "五六年级".equals(grade) ? "初中" : "五六年级";
        for (int i = 0; i < grades.getChildCount(); i++) {
            if (((TextView) grades.getChildAt(i).findViewById(R.id.tv_relect_class_name)).getText().toString().equals(chosen)) {
                grades.getChildAt(i).performClick();
            }
        }
        assertTrue(sure.isClickable());
        sure.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.make_sure).performClick();
        AppHost.waitFor(select::isFinishing);
        assertTrue(AppHost.describe(ContestTest.doctorTab()).contains("\"B.D.博士班(" + chosen + ")\""));
    }
}

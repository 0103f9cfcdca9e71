package me.dorbevo.talk.android.phone.fragment.competition;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.arcsoft.arcfacedemo.faceserver.FaceServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.dorbevo.talk.android.phone.activity.competition.FaceBaseActivity;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 人脸采集页：前置摄像头预览，拍照后从照片中找出人脸并计算特征。
 * 参数 mode：1 注册第一步（拍下人脸照片），2 注册第二步（再拍一次，与第一步是同一人才登记特征），
 * 3 验证（与人脸库中本人的特征比对）。结果通过 FaceBaseActivity.mHandler 交给所在页面。
 */
public class FaceArcfaceFragment extends Fragment implements SurfaceHolder.Callback, View.OnClickListener {

    private static final int MODE_REGISTER_STEP1 = 1;
    private static final int MODE_REGISTER_STEP2 = 2;
    private static final int MODE_VERIFY = 3;
    /**
     * 相似度达到该值视为同一人
     */
    private static final float SIMILAR_THRESHOLD = 0.8f;

    private int mode;
    private SurfaceHolder surfaceHolder;
    private Camera camera;
    private int cameraOrientation;
    private ImageView ivResult;
    private TextView tvTip;
    private Button btnCapture;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_face_arcface, container, false);
        mode = getArguments() == null ? MODE_REGISTER_STEP1 : getArguments().getInt("mode", MODE_REGISTER_STEP1);
        SurfaceView preview = (SurfaceView) view.findViewById(R.id.sv_face_preview);
        ivResult = (ImageView) view.findViewById(R.id.iv_face_result);
        tvTip = (TextView) view.findViewById(R.id.tv_face_tip);
        btnCapture = (Button) view.findViewById(R.id.btn_face_capture);
        btnCapture.setOnClickListener(this);
        surfaceHolder = preview.getHolder();
        surfaceHolder.addCallback(this);
        if (mode == MODE_REGISTER_STEP2) {
            tvTip.setText("请再拍一次，确认是本人");
        } else if (mode == MODE_VERIFY) {
            tvTip.setText("请正对镜头，验证本人身份");
        } else {
            tvTip.setText("请正对镜头，拍下清晰的正脸");
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    public void onPause() {
        releaseCamera();
        super.onPause();
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            int id = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    id = i;
                    break;
                }
            }
            Camera.getCameraInfo(id, info);
            camera = Camera.open(id);
            cameraOrientation = info.orientation;
            boolean frontCamera = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            // 前置摄像头的预览是镜像的，方向要反过来补偿
            camera.setDisplayOrientation(frontCamera ? (360 - cameraOrientation) % 360 : cameraOrientation);
            if (surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
                startPreview();
            }
        } catch (RuntimeException e) {
            camera = null;
            tvTip.setText("无法打开摄像头");
            btnCapture.setEnabled(false);
        }
    }

    private void startPreview() {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            tvTip.setText("无法打开摄像头");
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_face_capture && camera != null) {
            btnCapture.setEnabled(false);
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    btnCapture.setEnabled(true);
                    Bitmap picture = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (picture != null && cameraOrientation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(cameraOrientation);
                        picture = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true);
                    }
                    onPicture(picture);
                    startPreview();
                }
            });
        }
    }

    /**
     * 从照片中取人脸特征，按 mode 比对或登记
     */
    private void onPicture(Bitmap picture) {
        if (picture == null) {
            tvTip.setText("拍照失败，请重试");
            return;
        }
        ivResult.setImageBitmap(picture);
        FaceServer server = FaceServer.getInstance();
        byte[] feature = server.extractFeature(picture);
        if (feature == null) {
            tvTip.setText("未检测到人脸，请正对镜头重试");
            return;
        }
        FaceBaseActivity activity = (FaceBaseActivity) getActivity();
        String name = "face" + UserUtil.getUid();
        if (mode == MODE_REGISTER_STEP1) {
            String pic = savePicture(picture, name);
            if (pic == null) {
                tvTip.setText("照片保存失败，请检查存储空间");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("pic", pic);
            bundle.putByteArray("feature", feature);
            finishStep(activity, FaceBaseActivity.MSG_FACE_CAPTURED, bundle);
        } else if (mode == MODE_REGISTER_STEP2) {
            Bundle first = activity.getFaceBundle();
            byte[] firstFeature = first == null ? null : first.getByteArray("feature");
            if (server.compareFeature(firstFeature, feature) < SIMILAR_THRESHOLD) {
                tvTip.setText("与第一次拍的不是同一人，请重试");
                return;
            }
            File sig = server.register(getActivity(), firstFeature, name);
            if (sig == null) {
                tvTip.setText("人脸信息保存失败，请检查存储空间");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("pic", first.getString("pic"));
            bundle.putString("sig", sig.getAbsolutePath());
            finishStep(activity, FaceBaseActivity.MSG_FACE_REGISTERED, bundle);
        } else {
            FaceServer.CompareResult best = server.searchBestMatch(feature);
            if (best == null || !name.equals(best.getUserName()) || best.getSimilar() < SIMILAR_THRESHOLD) {
                tvTip.setText("人脸验证未通过，请本人正对镜头重试");
                return;
            }
            String pic = savePicture(picture, name + "_verify");
            if (pic == null) {
                tvTip.setText("照片保存失败，请检查存储空间");
                return;
            }
            finishStep(activity, FaceBaseActivity.MSG_FACE_VERIFIED, pic);
        }
    }

    /**
     * 本步完成：交还摄像头并移除本页，再通知所在页面进入下一步
     */
    private void finishStep(FaceBaseActivity activity, int what, Object obj) {
        releaseCamera();
        getFragmentManager().beginTransaction().remove(this).commit();
        activity.mHandler.sendMessage(activity.mHandler.obtainMessage(what, obj));
    }

    /**
     * 照片存为 JPEG，返回路径；失败返回 null
     */
    private String savePicture(Bitmap picture, String name) {
        File dir = new File(getActivity().getFilesDir(), "face");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}

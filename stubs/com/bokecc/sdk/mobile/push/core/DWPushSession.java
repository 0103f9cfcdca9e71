// Stand-in for the push SDK's DWPushSession, which no registry serves. It runs the camera preview
// through android.hardware.Camera on the DWTextureView and keeps the publisher's chat room on this
// device: a push succeeds once the camera is open, the room holds the publisher, and sent messages
// come back to the chat listener as the room would echo them. No stream server is reached. Every
// callback is delivered on the main thread.
package com.bokecc.sdk.mobile.push.core;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.TextureView;

import com.bokecc.sdk.mobile.push.chat.exception.ChatMsgIllegalException;
import com.bokecc.sdk.mobile.push.chat.listener.OnChatMsgListener;
import com.bokecc.sdk.mobile.push.chat.listener.OnChatRoomListener;
import com.bokecc.sdk.mobile.push.chat.model.ChatMsg;
import com.bokecc.sdk.mobile.push.chat.model.ChatUser;
import com.bokecc.sdk.mobile.push.core.listener.DWOnPushStatusListener;
import com.bokecc.sdk.mobile.push.view.DWTextureView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The publisher's side of a live: camera preview, push state and chat room.
 */
public class DWPushSession {
    private static final String TAG = "DWPushSession";
    /** Longest chat message accepted, in characters. */
    private static final int MAX_MSG_LENGTH = 300;

    private static DWPushSession instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ChatUser self = new ChatUser("publisher", "主讲", "");
    private final Set<String> roomUsers = new LinkedHashSet<>();
    private DWTextureView textureView;
    private DWPushConfig config;
    private DWOnPushStatusListener statusListener;
    private OnChatRoomListener chatRoomListener;
    private OnChatMsgListener chatMsgListener;
    private Camera camera;
    private boolean frontCamera = true;
    private boolean previewing;
    private boolean pushing;
    private boolean beauty;
    private int whiteLevel;
    private int skinLevel;
    private int pinkLevel;

    public static synchronized DWPushSession getInstance() {
        if (instance == null) {
            instance = new DWPushSession();
        }
        return instance;
    }

    public void setTextureView(DWTextureView textureView) {
        this.textureView = textureView;
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                startPreview();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                stopPreview();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /**
     * Beauty levels 0 (off) to 5 for whitening, skin smoothing and rosiness; out-of-range values
     * are clamped.
     */
    public void setBeautifulLevel(int white, int skin, int pink) {
        whiteLevel = clamp(white);
        skinLevel = clamp(skin);
        pinkLevel = clamp(pink);
    }

    public void openBeauty() {
        beauty = true;
        Log.i(TAG, "beauty on: white " + whiteLevel + ", skin " + skinLevel + ", pink " + pinkLevel);
    }

    /**
     * Opens the camera for the settings; the preview starts as soon as the view has a surface.
     */
    public void prepare(DWPushConfig config) {
        this.config = config;
        openCamera();
        startPreview();
    }

    /**
     * Starts the push. It needs settings and an open camera; the room then holds the publisher.
     */
    public void start(DWPushConfig config, final DWOnPushStatusListener listener) {
        this.config = config;
        this.statusListener = listener;
        if (config == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailed("推流参数为空");
                }
            });
            return;
        }
        if (camera == null) {
            openCamera();
        }
        if (camera == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailed("摄像头不可用");
                }
            });
            return;
        }
        pushing = true;
        roomUsers.add(self.getUserId());
        final String message = (config.orientation == 1 ? "portrait" : "landscape") + (frontCamera ? ", front camera" : ", back camera") + (beauty ? ", beauty on" : "");
        post(new Runnable() {
            @Override
            public void run() {
                listener.onConfigMessage(message);
                listener.onSuccessed();
            }
        });
    }

    public void setOnChatRoomListener(OnChatRoomListener listener) {
        chatRoomListener = listener;
    }

    public void setOnChatMsgListener(OnChatMsgListener listener) {
        chatMsgListener = listener;
    }

    /**
     * Reports the number of users in the room to the chat room listener.
     */
    public void getRoomUserCount() {
        final int count = pushing ? roomUsers.size() : 0;
        post(new Runnable() {
            @Override
            public void run() {
                if (chatRoomListener != null) {
                    chatRoomListener.onRoomUserCountUpdate(count);
                }
            }
        });
    }

    public void onResume() {
        if (config != null && camera == null) {
            openCamera();
        }
        startPreview();
    }

    public void onPause() {
        releaseCamera();
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
        if (camera != null) {
            releaseCamera();
            openCamera();
            startPreview();
        }
    }

    public void sendChatMsgToAll(String msg) throws ChatMsgIllegalException {
        check(msg);
        final ChatMsg chatMsg = new ChatMsg(msg, now());
        post(new Runnable() {
            @Override
            public void run() {
                if (chatMsgListener != null) {
                    chatMsgListener.onReceivedPublic(self, chatMsg, true);
                }
            }
        });
    }

    public void sendMsgToOne(String userId, String userName, String msg) throws ChatMsgIllegalException {
        check(msg);
        if (TextUtils.isEmpty(userId)) {
            throw new ChatMsgIllegalException("请选择私聊对象");
        }
        final ChatUser to = new ChatUser(userId, userName, "");
        final ChatMsg chatMsg = new ChatMsg(msg, now());
        post(new Runnable() {
            @Override
            public void run() {
                if (chatMsgListener != null) {
                    chatMsgListener.onReceivedPrivate(self, to, chatMsg, true);
                }
            }
        });
    }

    /**
     * Ends the push; the room empties.
     */
    public void stop() {
        if (!pushing) {
            return;
        }
        pushing = false;
        roomUsers.clear();
        final DWOnPushStatusListener listener = statusListener;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onClosed(0);
                }
            }
        });
    }

    public void release() {
        releaseCamera();
    }

    public void onDestory() {
        statusListener = null;
        chatRoomListener = null;
        chatMsgListener = null;
        textureView = null;
        config = null;
    }

    private void check(String msg) throws ChatMsgIllegalException {
        if (!pushing) {
            throw new ChatMsgIllegalException("直播未开始，无法发送消息");
        }
        if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(msg.trim())) {
            throw new ChatMsgIllegalException("消息不能为空");
        }
        if (msg.length() > MAX_MSG_LENGTH) {
            throw new ChatMsgIllegalException("消息不能超过" + MAX_MSG_LENGTH + "字");
        }
    }

    private void openCamera() {
        int facing = frontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        try {
            int id = -1;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    id = i;
                    break;
                }
            }
            camera = id >= 0 ? Camera.open(id) : Camera.open();
        } catch (RuntimeException e) {
            Log.w(TAG, "camera not available", e);
            camera = null;
        }
        if (camera != null) {
            camera.setDisplayOrientation(config != null && config.orientation != 1 ? 0 : 90);
        }
    }

    private void startPreview() {
        if (camera == null || previewing || textureView == null || textureView.getSurfaceTexture() == null) {
            return;
        }
        try {
            camera.setPreviewTexture(textureView.getSurfaceTexture());
            camera.startPreview();
            previewing = true;
        } catch (IOException e) {
            Log.w(TAG, "camera preview failed", e);
        }
    }

    private void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
        }
        previewing = false;
    }

    private void releaseCamera() {
        stopPreview();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static String now() {
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static int clamp(int level) {
        return Math.max(0, Math.min(5, level));
    }
}

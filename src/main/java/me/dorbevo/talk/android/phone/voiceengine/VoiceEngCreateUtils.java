package me.dorbevo.talk.android.phone.voiceengine;

import android.content.Context;

import com.BRIMELOR.voiceengine.OnSpeechEngineLoaded;
import com.bean.EvaRequestParamBean;
import com.callback.DSYRecordCallBack;
import com.caltalin.DSYEngOperator;
import com.xs.BaseSingEngine;

import me.dorbevo.talk.android.phone.App;

/**
 * 评分引擎的创建与选择。ENGINE_CHOOSE：0 智能分配（由服务器指定），1 xs 引擎，2 DSY 引擎；
 * 创建好的引擎放在 xsEngine / dsyEngine，录音时由 VoiceEngineUtils 取用
 */
public class VoiceEngCreateUtils {

    /** 用户或服务器选定的引擎，见类说明 */
    public static int ENGINE_CHOOSE = 0;
    /** 当前题目的题型，评测参数按它选择 */
    public static String typeNew = "";
    public static BaseSingEngine xsEngine;
    public static DSYEngOperator dsyEngine;

    private static Context context;

    /**
     * 引擎所用的 Context（保存其 Application Context）
     */
    public static void setContexts(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * 创建引擎（1 xs，2 DSY），完成后回调 listener；没有先 setContexts 或引擎编号不对时回调 onLoadError。
     * 每次都换一个新的引擎，旧的 xs 引擎若在录音则先停下
     */
    public static void createEnginAndAIRecorder(OnSpeechEngineLoaded listener, int engine) {
        if (context == null) {
            listener.onLoadError();
            return;
        }
        if (engine == 1) {
            if (xsEngine != null) {
                xsEngine.stop();
            }
            xsEngine = new BaseSingEngine(context);
            listener.onLoadSuccess(1);
        } else if (engine == 2) {
            dsyEngine = DSYEngOperator.getOperatorInstance(context);
            listener.onLoadSuccess(2);
        } else {
            listener.onLoadError();
        }
    }

    /**
     * 当天评分次数用完的非会员：改用只录音、不评分的 DSY 引擎。
     * 录音照常进行，评测结果不交给页面，而是报一次“评分次数已用完”的错误
     */
    public static void useDSYEngineNotScore() {
        if (context == null) {
            context = App.getInstance();
        }
        ENGINE_CHOOSE = 2;
        dsyEngine = new NotScoreOperator(context);
    }

    /**
     * 只录音不评分的 DSY 引擎
     */
    private static class NotScoreOperator extends DSYEngOperator {

        NotScoreOperator(Context context) {
            super(context);
        }

        @Override
        public void startEvaluate(String studyDataUuid, EvaRequestParamBean paramBean, final DSYRecordCallBack callBack) {
            super.startEvaluate(studyDataUuid, paramBean, new DSYRecordCallBack() {
                @Override
                public void dsyRecordInitialize() {
                    callBack.dsyRecordInitialize();
                }

                @Override
                public void dsyRecordStart(String recordId, String filePath) {
                    callBack.dsyRecordStart(recordId, filePath);
                }

                @Override
                public void dsyRecording(int volume) {
                    callBack.dsyRecording(volume);
                }

                @Override
                public void dsyRecordFinished() {
                    callBack.dsyRecordFinished();
                }

                @Override
                public void dsyRecordEvaResult(int code, String result) {
                    callBack.dsyRecordEvaError(code, "今日评分次数已用完", "", "");
                }

                @Override
                public void dsyRecordEvaError(int code, String message, String detail, String extra) {
                    callBack.dsyRecordEvaError(code, message, detail, extra);
                }
            });
        }
    }
}

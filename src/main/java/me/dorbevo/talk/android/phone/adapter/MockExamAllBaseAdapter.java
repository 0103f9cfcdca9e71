package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;

import com.BRIMELOR.base.AIRecorderDetails;
import com.BRIMELOR.utils.UIUtils;
import com.xs.BaseSingEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.dorbevo.talk.android.phone.activity.ExamCatalogActivity;
import me.dorbevo.talk.android.phone.activity.MockExamDetailsActivity;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.greendao.bean.BestSentenceBean;

import org.json.JSONObject;

/**
 * 模考录音题的基类适配器。录音、评分与得分计算沿用 DoExamAllBaseAdapter；
 * 评分得到的句子成绩会从考试的待提交列表移入模考的待提交列表 MockExamDetailsActivity.submitTask，
 * 并且 selectedPosition 记录正在作答的条目。
 */
public abstract class MockExamAllBaseAdapter extends DoExamAllBaseAdapter {

    /**
     * 子类的名字（"one"、"two"…），表示当前是哪种题型的列表
     */
    protected String isAdapter;

    /**
     * 正在作答（录音）的条目位置，模考时列表定位并高亮该行
     */
    protected int selectedPosition;

    public MockExamAllBaseAdapter(DetailNew.DataEntity detail, Context context) {
        super(detail);
        this.context = context;
        this.list = detail.getList();
        // 每个条目一开始都未完成
        doneMap = new HashMap<>();
        holdersFlag = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            doneMap.put(i, false);
            holdersFlag.add(WORK_NOTDONE);
        }
    }

    @Override
    public int startRecord(int position, String sentence, String goldID, Map<String, Object> extra, BaseSingEngine.ResultListener mResultListener) {
        selectedPosition = position;
        notifyDataSetChanged();
        return super.startRecord(position, sentence, goldID, extra, mResultListener);
    }

    @Override
    public void getScore(String lanvatiaScore, String mp3Url, String sentenceID, int position, List<AIRecorderDetails> details, Map<String, Object> extra) {
        super.getScore(lanvatiaScore, mp3Url, sentenceID, position, details, extra);
        UIUtils.post(takeScored);
    }

    @Override
    public void dsyRecordEvaResult(int code, String json) {
        super.dsyRecordEvaResult(code, json);
        // 父类在主线程上登记成绩，这里排在它之后
        UIUtils.post(takeScored);
    }

    @Override
    public void onResult(JSONObject result) {
        super.onResult(result);
        UIUtils.post(takeScored);
    }

    private final Runnable takeScored = new Runnable() {
        @Override
        public void run() {
            takeScoredSentences();
        }
    };

    /**
     * 把本题句子的新成绩从 ExamCatalogActivity.submitTask 移到 MockExamDetailsActivity.submitTask，
     * 同一句子只保留最新的一条
     */
    private void takeScoredSentences() {
        Iterator<BestSentenceBean> scored = ExamCatalogActivity.submitTask.iterator();
        while (scored.hasNext()) {
            BestSentenceBean bean = scored.next();
            String sentenceId = String.valueOf(bean.getSentenceID());
            if (!isOwnSentence(sentenceId)) {
                continue;
            }
            scored.remove();
            Iterator<BestSentenceBean> old = MockExamDetailsActivity.submitTask.iterator();
            while (old.hasNext()) {
                if (sentenceId.equals(String.valueOf(old.next().getSentenceID()))) {
                    old.remove();
                }
            }
            MockExamDetailsActivity.submitTask.add(bean);
        }
    }

    private boolean isOwnSentence(String sentenceId) {
        for (int i = 0; i < list.size(); i++) {
            if (sentenceId.equals(String.valueOf(list.get(i).getSentence_id()))) {
                return true;
            }
        }
        return false;
    }
}

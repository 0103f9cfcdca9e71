package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;

import java.util.List;

/**
 * 直播课标签：与 AnalysisEvaluateAdapter 相同，每个字符串一个标签，放在 FlowTagView 里
 */
public class EvaluateAdapter extends AnalysisEvaluateAdapter {

    public EvaluateAdapter(Context context, List<String> list) {
        super(context, list);
    }
}

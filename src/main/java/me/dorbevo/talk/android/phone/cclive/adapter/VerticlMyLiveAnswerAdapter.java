package me.dorbevo.talk.android.phone.cclive.adapter;

import android.content.Context;

/**
 * 本人提问下方的老师回答列表，与 VerticlLiveAnswerAdapter 相同
 */
public class VerticlMyLiveAnswerAdapter extends VerticlLiveAnswerAdapter {
    public VerticlMyLiveAnswerAdapter(Context context, String[] answers) {
        super(context, answers);
    }
}

package me.dorbevo.talk.android.phone.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import me.dorbevo.talk.android.phone.bean.WordBean;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 点读单词时从页面底部弹出的释义窗：单词、音标、释义、发音按钮和“加入生词本”按钮
 */
public class PopWordUtils {
    private static PopWordUtils instance;
    private PopupWindow popupWindow;

    /**
     * 释义窗上按钮的点击
     */
    public interface PopWordViewOnClick {
        /**
         * “加入生词本”
         */
        void btnOnClick(WordBean wordBean);

        /**
         * 发音图标
         */
        void imgOnClick(WordBean wordBean);
    }

    public static synchronized PopWordUtils getInstance() {
        if (instance == null) {
            instance = new PopWordUtils();
        }
        return instance;
    }

    /**
     * 在 parent 底部弹出释义窗，之前的窗先关掉
     *
     * @return 释义窗的内容 View（调用方据此找到 btnAddWord）
     */
    public View showWorkPop(Context context, View parent, final WordBean wordBean, final PopWordViewOnClick onClick,
                            PopupWindow.OnDismissListener onDismissListener) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.pop_word, null);
        ((TextView) view.findViewById(R.id.tv_word)).setText(wordBean.getQuery());
        ((TextView) view.findViewById(R.id.tv_phonetic)).setText(TextUtils.isEmpty(wordBean.getPhonetic()) ? "" : "[" + wordBean.getPhonetic() + "]");
        StringBuilder explains = new StringBuilder();
        if (wordBean.getExplains() != null) {
            for (String explain : wordBean.getExplains()) {
                explains.append(explain).append('\n');
            }
        }
        ((TextView) view.findViewById(R.id.tv_explains)).setText(explains.toString().trim());
        view.findViewById(R.id.iv_word_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.imgOnClick(wordBean);
            }
        });
        view.findViewById(R.id.btnAddWord).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.btnOnClick(wordBean);
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(onDismissListener);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return view;
    }
}

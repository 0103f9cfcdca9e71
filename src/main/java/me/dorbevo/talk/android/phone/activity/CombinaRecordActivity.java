package me.dorbevo.talk.android.phone.activity;

/**
 * 合成录音页留下的分享状态：data 为正在分享的合成录音地址，分享回调（BaseUiListener）据此判断分享是否来自这里
 */
public class CombinaRecordActivity {

    /** 正在分享的合成录音地址，没有时为 null */
    public static String data;
}

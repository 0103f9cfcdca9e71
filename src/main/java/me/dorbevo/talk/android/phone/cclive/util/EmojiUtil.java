package me.dorbevo.talk.android.phone.cclive.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * 聊天表情：消息中以 "[em2_01]" 这样 8 个字符的标记表示表情，显示时换成图片
 */
public class EmojiUtil {
    /**
     * 表情面板的图片，最后一格是删除键
     */
    public static final Integer[] imgs = new Integer[]{
            R.drawable.em2_01, R.drawable.em2_02, R.drawable.em2_03, R.drawable.em2_04,
            R.drawable.em2_05, R.drawable.em2_06, R.drawable.em2_07, R.drawable.em2_08,
            R.drawable.em2_09, R.drawable.em2_10, R.drawable.em2_11, R.drawable.em2_12,
            R.drawable.em2_13, R.drawable.em2_14, R.drawable.em2_15, R.drawable.em2_16,
            R.drawable.em2_17, R.drawable.em2_18, R.drawable.em2_19, R.drawable.em2_20,
            R.drawable.emoji_delete};
    /**
     * 与 imgs 前面各格对应的表情标记
     */
    public static final String[] imgNames = new String[]{
            "[em2_01]", "[em2_02]", "[em2_03]", "[em2_04]", "[em2_05]", "[em2_06]", "[em2_07]",
            "[em2_08]", "[em2_09]", "[em2_10]", "[em2_11]", "[em2_12]", "[em2_13]", "[em2_14]",
            "[em2_15]", "[em2_16]", "[em2_17]", "[em2_18]", "[em2_19]", "[em2_20]"};
    /**
     * 匹配一个表情标记，组 1 为两位编号
     */
    public static final Pattern pattern = Pattern.compile("\\[em2_(\\d{2})\\]");

    /**
     * 把文本中的表情标记换成与文字同高的图片，未知编号保持原文
     */
    public static SpannableString parseFaceMsg(Context context, SpannableString text) {
        Matcher m = pattern.matcher(text);
        int size = 0;
        while (m.find()) {
            int index = Integer.parseInt(m.group(1)) - 1;
            if (index < 0 || index >= imgNames.length) {
                continue;
            }
            Drawable drawable = context.getResources().getDrawable(imgs[index]);
            if (size == 0) {
                size = (int) (20 * context.getResources().getDisplayMetrics().density);
            }
            drawable.setBounds(0, 0, size, size);
            text.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /**
     * 在光标处插入第 position 个表情，光标移到表情之后
     */
    public static void addEmoji(Context context, EditText editText, int position) {
        String emoji = imgNames[position];
        int index = Math.max(editText.getSelectionStart(), 0);
        String input = editText.getText().toString();
        SpannableString text = new SpannableString(input.substring(0, index) + emoji + input.substring(index));
        editText.setText(parseFaceMsg(context, text));
        editText.setSelection(index + emoji.length());
    }

    /**
     * 删除光标前的一个字符；光标前正好是一个表情标记时整个删除
     */
    public static void deleteInputOne(EditText editText) {
        Editable editable = editText.getText();
        int end = editText.getSelectionStart();
        if (editable.length() == 0 || end <= 0) {
            return;
        }
        int length = imgNames[0].length();
        if (end >= length && pattern.matcher(editable.subSequence(end - length, end)).matches()) {
            editable.delete(end - length, end);
        } else {
            editable.delete(end - 1, end);
        }
    }
}

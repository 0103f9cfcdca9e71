package me.dorbevo.talk.android.phone.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * 底部弹出的选择框：截止时间（今天起 30 天内的某天、某个整点）
 */
public class PopUtils {

    /**
     * 可选的天数
     */
    private static final int DAYS = 30;

    private static PopUtils instance;

    private String year, month, day, hour;

    private PopUtils() {
    }

    public static synchronized PopUtils getInstance() {
        if (instance == null) {
            instance = new PopUtils();
        }
        return instance;
    }

    /**
     * 选择框打开时默认选中的日期和整点；任一为 null 时默认明天的当前整点
     */
    public void setDate(String year, String month, String day, String hour) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
    }

    /**
     * 在 parent 的底部弹出截止时间选择框，确定后回调 onCommit(年, 月, 日, 时)，取消回调 onCancel
     */
    public void showTimePopou(Activity activity, View parent, final OnPopDismissListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_select_time, null);
        final NumberPicker dayPicker = (NumberPicker) view.findViewById(R.id.np_day);
        final NumberPicker hourPicker = (NumberPicker) view.findViewById(R.id.np_hour);

        final Calendar today = Calendar.getInstance();
        String[] dayNames = new String[DAYS];
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA);
        for (int i = 0; i < DAYS; i++) {
            Calendar c = (Calendar) today.clone();
            c.add(Calendar.DAY_OF_MONTH, i);
            dayNames[i] = format.format(c.getTime());
        }
        dayPicker.setMinValue(0);
        dayPicker.setMaxValue(DAYS - 1);
        dayPicker.setDisplayedValues(dayNames);
        dayPicker.setWrapSelectorWheel(false);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d:00", value);
            }
        });
        dayPicker.setValue(dayOffset(today));
        hourPicker.setValue(hour == null ? today.get(Calendar.HOUR_OF_DAY) : Integer.parseInt(hour));

        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        view.findViewById(R.id.tv_pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        view.findViewById(R.id.tv_pop_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Calendar chosen = (Calendar) today.clone();
                chosen.add(Calendar.DAY_OF_MONTH, dayPicker.getValue());
                if (listener != null) {
                    listener.onCommit(String.valueOf(chosen.get(Calendar.YEAR)),
                            String.format(Locale.US, "%02d", chosen.get(Calendar.MONTH) + 1),
                            String.format(Locale.US, "%02d", chosen.get(Calendar.DAY_OF_MONTH)),
                            String.format(Locale.US, "%02d", hourPicker.getValue()));
                }
            }
        });
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 默认日期离今天的天数，不在可选范围内时为明天
     */
    private int dayOffset(Calendar today) {
        if (year == null || month == null || day == null) {
            return 1;
        }
        Calendar chosen = Calendar.getInstance();
        chosen.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day),
                today.get(Calendar.HOUR_OF_DAY), today.get(Calendar.MINUTE));
        long days = (chosen.getTimeInMillis() - today.getTimeInMillis() + 60000) / (24L * 3600 * 1000);
        return days < 0 || days >= DAYS ? 1 : (int) days;
    }

    /**
     * 选择框的回调
     */
    public interface OnPopDismissListener {
        /**
         * 选中列表中的一项：文字和位置
         */
        void onCommit(String s, int i);

        /**
         * 选定截止时间，月、日、时都是两位数字
         */
        void onCommit(String year, String month, String day, String hour);

        void onCancel();
    }
}

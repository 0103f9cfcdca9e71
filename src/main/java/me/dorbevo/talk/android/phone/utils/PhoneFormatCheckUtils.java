package me.dorbevo.talk.android.phone.utils;

import java.util.regex.Pattern;

/**
 * 手机号与身份证号的格式校验
 */
public class PhoneFormatCheckUtils {

    /**
     * 大陆手机号：1 开头，第二位 3~9，共 11 位
     */
    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 香港手机号：5、6、8、9 开头，共 8 位
     */
    private static final Pattern HK_PHONE = Pattern.compile("^[5689]\\d{7}$");
    private static final Pattern ID_15 = Pattern.compile("^\\d{15}$");
    private static final Pattern ID_18 = Pattern.compile("^\\d{17}[\\dXx]$");
    /**
     * 18 位身份证前 17 位的加权因子与校验码
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 大陆或香港手机号
     */
    public static boolean isPhoneLegal(String phone) {
        return isChinaPhoneYYK(phone) || (phone != null && HK_PHONE.matcher(phone).matches());
    }

    /**
     * 大陆手机号
     */
    public static boolean isChinaPhoneYYK(String phone) {
        return phone != null && CHINA_PHONE.matcher(phone).matches();
    }

    /**
     * 15 位老身份证号，或校验码正确的 18 位身份证号
     */
    public static boolean isIdCard(String id) {
        if (id == null) {
            return false;
        }
        if (ID_15.matcher(id).matches()) {
            return true;
        }
        if (!ID_18.matcher(id).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK[sum % 11];
    }
}

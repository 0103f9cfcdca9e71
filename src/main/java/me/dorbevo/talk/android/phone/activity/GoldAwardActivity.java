package me.dorbevo.talk.android.phone.activity;

/**
 * 设置页“我的金币”一栏打开的页面，即 MyGoldCoinActivity
 */
public class GoldAwardActivity extends MyGoldCoinActivity {
}

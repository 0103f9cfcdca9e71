package me.dorbevo.talk.android.phone.activity;

/**
 * 一本书的单元下载列表（书的详情页、练习设置、购买结果页从这里进入），即 MoreBookExerciseDownloadActivity
 */
public class StudentExerciseDownloadActivity extends MoreBookExerciseDownloadActivity {
}

package me.dorbevo.talk.android.phone.fragment;

import android.app.Fragment;

/**
 * 学生作业页。job_status 是进入答题时的作业状态，目录页、答题页和题目适配器据此决定能否作答
 */
public class StudentWorkFragment extends Fragment {

    /**
     * 0 正常作答，1 查看答案（只看不答）
     */
    public static int job_status = 0;
}

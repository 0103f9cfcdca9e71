package me.dorbevo.talk.android.phone.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.dorbevo.talk.android.phone.activity.CreatWorkContentActivity;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 老师首页的作业页：布置测评，进入题目内容的选择
 */
public class TeacherWorkFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_work, container, false);
        view.findViewById(R.id.tv_creat_work).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CreatWorkContentActivity.class));
            }
        });
        return view;
    }
}

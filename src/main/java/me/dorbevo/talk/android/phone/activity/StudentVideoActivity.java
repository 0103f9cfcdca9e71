package me.dorbevo.talk.android.phone.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.BRIMELOR.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.db.bean.CentenceBean;
import me.dorbevo.talk.android.phone.db.bean.PartBean;
import me.dorbevo.talk.android.phone.db.bean.UnitBean;
import me.dorbevo.talk.android.phone.db.mdao.MCentenceDao;
import me.dorbevo.talk.android.phone.db.mdao.MPartDao;
import me.dorbevo.talk.android.phone.db.mdao.MUnitDao;
import me.dorbevo.talk.android.phone.utils.New_VoiceUtils;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 已下载单元的跟读页：按课、小节的顺序列出单元里的句子（英文与中文），点一句播放它的示范音。
 * 单元由 "unitid" 给出（内置的示例单元也走这里）
 */
public class StudentVideoActivity extends BaseAppCompatActivity {

    private final List<CentenceBean> centences = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_video;
    }

    @Override
    protected void toStart() {
        // 发送方有的按 long、有的按 int 放入 unitid，这里两种都接受
        Object extra = getIntent().getExtras() == null ? null : getIntent().getExtras().get("unitid");
        long unitId = extra instanceof Number ? ((Number) extra).longValue() : -1L;

        UnitBean unit = unitId == -1L ? null : new MUnitDao(this).<UnitBean>getDataById(unitId);
        TextView titleTv = (TextView) findViewById(R.id.title_tv);
        titleTv.setText(unit == null || TextUtils.isEmpty(unit.getUnit_name()) ? "跟读练习" : unit.getUnit_name());
        findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        MCentenceDao centenceDao = new MCentenceDao(this);
        for (PartBean part : new MPartDao(this).getPartsByUnitId(unitId)) {
            centences.addAll(centenceDao.getCentencesByPartId(part.getPart_id()));
        }
        findViewById(R.id.tv_student_video_empty).setVisibility(centences.isEmpty() ? View.VISIBLE : View.GONE);

        ListView listView = (ListView) findViewById(R.id.lv_student_video);
        listView.setAdapter(new CentenceAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                play(centences.get(position).getUrl_exemple());
            }
        });
    }

    /**
     * 播放一句的示范音（本地文件或网址），正在放的先停下
     */
    private void play(String path) {
        if (TextUtils.isEmpty(path)) {
            UIUtils.showToastSafe("这一句没有示范音");
        } else if (path.startsWith("/")) {
            New_VoiceUtils.getInstance().startVoiceFile(new File(path));
        } else {
            New_VoiceUtils.getInstance().startVoiceNet(path);
        }
    }

    @Override
    protected void onDestroy() {
        New_VoiceUtils.stopVoice();
        super.onDestroy();
    }

    private class CentenceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return centences.size();
        }

        @Override
        public Object getItem(int position) {
            return centences.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.item_student_video, parent, false);
            CentenceBean centence = centences.get(position);
            ((TextView) view.findViewById(R.id.tv_video_english)).setText(centence.getEnglish());
            ((TextView) view.findViewById(R.id.tv_video_chinese)).setText(centence.getChines());
            return view;
        }
    }
}

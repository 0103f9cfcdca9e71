/*
 * Shows the summary of one mock exam unit and starts the timed test. toStart picks the unit either
 * by list position or by unit id, depending on the launch source. setBaseData then reads the parts
 * of the unit's first lesson to fill the title, time and full mark. setDetail turns every sentence
 * of those parts into an exam payload, a list of quiz types and the shared static submitTask list.
 * Meanwhile a speech evaluation engine is built, either at once when a choice is already stored
 * globally or after the engine setting arrives in onSuccess; the begin button hands the payload
 * and a deadline to the test screen.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.BRIMELOR.voiceengine.OnSpeechEngineLoaded;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.ChooseengineBean;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.bean.RecordFristBean;
import me.dorbevo.talk.android.phone.db.bean.CentenceBean;
import me.dorbevo.talk.android.phone.db.bean.LessonBean;
import me.dorbevo.talk.android.phone.db.bean.PartBean;
import me.dorbevo.talk.android.phone.db.bean.UnitBean;
import me.dorbevo.talk.android.phone.db.mdao.MBookDao;
import me.dorbevo.talk.android.phone.db.mdao.MCentenceDao;
import me.dorbevo.talk.android.phone.db.mdao.MLessonDao;
import me.dorbevo.talk.android.phone.db.mdao.MPartDao;
import me.dorbevo.talk.android.phone.db.mdao.MUnitDao;
import me.dorbevo.talk.android.phone.greendao.bean.BestSentenceBean;
import me.dorbevo.talk.android.phone.middle.WorkCatalogMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.pictrueutil.UserFirstUse;
import me.dorbevo.talk.android.phone.voiceengine.VoiceEngCreateUtils;
import me.dorbevo.talk.newandroid.phone.R;

public class MockExamDetailsActivity extends BaseAppCompatActivity implements View.OnClickListener, OnSpeechEngineLoaded {
    /**
     * Guide images passed to the first-use overlay in showFirstUseGuides.
     */
    public static final int[] imageResID = {
            R.mipmap.mock_history
    };

    @Bind(R.id.img_mock_exam_back)
    ImageView img_mock_exam_back;
    @Bind(R.id.tv_mock_exam_head)
    TextView tv_mock_exam_head;
    @Bind(R.id.tv_exam_time)
    TextView tv_exam_time;
    @Bind(R.id.tv_topic_num)
    TextView tv_topic_num;
    @Bind(R.id.tv_full_mark)
    TextView tv_full_mark;
    @Bind(R.id.btn_begin_exam)
    Button btn_begin_exam;
    @Bind(R.id.look_history_btn)
    TextView  look_history_btn;
    @Bind(R.id.title_course)
    RelativeLayout title_course;
    private List<PartBean> listPartBean = new ArrayList<>();
    private UnitBean unitBean;
    private MUnitDao unitDao;
    private MCentenceDao  centenceDao;
    private List<CentenceBean> centences = new ArrayList<>();
    /**
     * One entry per part, in the same order as the parts in detail, so the test screen can match a
     * type to each part by index.
     */
    private ArrayList<String> quiz_type  = new ArrayList<>();
    /**
     * All sentences of all parts, emptied and rebuilt by setDetail on each start.
     */
    public ArrayList<CentenceBean> centencesAll = new ArrayList<>();
    private String practice_id;
    private DetailNew detail;
    private Long daojishi;
    private Long allowTime;
    private String source;
    private long unitid;
    private WorkCatalogMiddle middle;
    /**
     * 评测引擎
     **/
    private int voiceEngineOption = -1;
    private Map<Integer, String> quiz_map = new HashMap<>();

    //提交全部类型答案
    public static List<BestSentenceBean> submitTask = new ArrayList<>();
    private long quiz_id;
    private Long booid;
    /**
     * Position in the full unit list; setBaseData reads it only when the source is "home".
     */
    int pos;
    @Override
    protected void toStart() {
        // Users with role 1 get a blue title bar; every other role gets green.
        if (PreferencesUtils.getUserInfo().getRole()==1) {
            title_course.setBackgroundResource(R.color.title_blue);
        }else {
            title_course.setBackgroundResource(R.color.green);
        }
        // The dialog is closed only by onLoadSuccess or onLoadError, so it waits for the engine
        // build, not for the local data loading below.
        showMyprogressDialog();
        middle = new WorkCatalogMiddle(this, this);
        // A nonzero global choice means the engine type is already known; otherwise the choice is
        // requested first, and onSuccess with request type 60 builds the engine once it has the
        // setting.
        if (VoiceEngCreateUtils.ENGINE_CHOOSE!=0) {
            creatEngine();
        } else {
            middle.sendEngCreate(5);
        }
        initListeners();
        source = getIntent().getStringExtra("source");
        unitDao=new MUnitDao(this);
        // For "download" the unit is found by its id, and practice_id stays null when the unit has
        // none; other sources take the position and practice_id from the intent, turning a missing
        // id into an empty string.
        if (source.equals("download")) {
            unitid = getIntent().getLongExtra("unitid",-1);
            UnitBean tdata = (UnitBean) unitDao.getDataById(unitid);
            if (tdata.getPractice_id() == null) {
            } else {
                this.practice_id = tdata.getPractice_id();
            }
        }else {
            pos = getIntent().getIntExtra("pos",-1);
            practice_id = getIntent().getStringExtra("practice_id")==null?"":getIntent().getStringExtra("practice_id");
        }
        // setBaseData must run before setDetail, because setDetail reads the parts list and the
        // sentence DAO that setBaseData fills.
        setBaseData(pos);
        setDetail();
        look_history_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MockExamDetailsActivity.this,MockHistoryActivity.class);
                intent.putExtra("practice_id",practice_id);
                startActivity(intent);
            }
        });
        showFirstUseGuides();

        // The default of -1 means no book was passed, so nothing is updated; the posted runnable
        // runs on this thread's looper after toStart has returned.
        booid = getIntent().getLongExtra("bookid",-1);
        final MBookDao bookDao=new MBookDao(this);
        if (booid!=-1&&bookDao.hasKey(booid)) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    bookDao.updateBookTime(booid);
                }
            });
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mock_exam_details;
    }

    private void showFirstUseGuides() {


        // Delayed 200 ms, then shown only once, because the flag saved back to preferences stops
        // it from reappearing on later visits.
        tv_exam_time.postDelayed(new Runnable() {  // 首次使用时延时显示引导图
            @Override
            public void run() {
                RecordFristBean bean =   PreferencesUtils.getRecordFristInfo();
                if (!bean.isMock_catalogue()) {
                    UserFirstUse.showView(MockExamDetailsActivity.this, imageResID);
                    bean.setMock_catalogue(true);
                    PreferencesUtils.setRecordFristInfo(bean);
                }

            }
        },200);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the guide overlay when the screen goes to the background.
        UserFirstUse.removeView();
    }

    /**
     * Resolves the unit, loads the parts of its first lesson into listPartBean, and writes the
     * head, time and full mark texts.
     */
    private void  setBaseData(int  pos){
        listPartBean.clear();
         List<UnitBean>  list = new ArrayList<>();
         List<LessonBean> listLessoBean = new ArrayList<>();
        list.addAll(unitDao.getAllData());
        MLessonDao lessonDao=new MLessonDao(this);
        if (source.equals("home")) {
            //UnitBean
            unitBean = list.get(pos);
            //LessonBean
            listLessoBean.addAll(lessonDao.getLessonsByUnitid(unitBean.getUnit_id()));
        }else {
            unitBean=(UnitBean) unitDao.getDataById(unitid);
            listLessoBean.addAll(lessonDao.getLessonsByUnitid(unitid));
        }
          //PartBean
        MPartDao partDao=new MPartDao(this);
        centenceDao = new MCentenceDao(this);
        // Only the first lesson's parts are read, so the unit is expected to have at least one
        // lesson.
        LessonBean lessonBean = listLessoBean.get(0);
        listPartBean.addAll(partDao.getPartsByLessonid(lessonBean.getLesson_id()));
           //头部数据
        tv_mock_exam_head.setText(unitBean.getUnit_name());
        tv_exam_time.setText(unitBean.getAllow_time() + "分钟");
        double  score_proportion =0;
        // The full mark sums each part's score_proportion cut to an int, or its
        // fractions_proportion when that is null; parts of 40 and 60 give a double of 100.0, shown
        // as "100.0分".
        for (int  i=0;i<listPartBean.size();i++) {
            if (listPartBean.get(i).getScore_proportion()!=null) {
                score_proportion += listPartBean.get(i).getScore_proportion().intValue();
            }else{
                score_proportion+=listPartBean.get(i).getFractions_proportion();
            }

        }
        tv_full_mark.setText(""+score_proportion +"分");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_mock_exam_back:
                finish();
                break;
            case R.id.btn_begin_exam:
                // allow_time is in minutes; 30 gives 30 * 60 * 1000 = 1,800,000 ms added to the
                // current time, and that absolute deadline is what the test screen receives.
                allowTime = Long.valueOf(unitBean.getAllow_time());  //答题时间

                daojishi = System.currentTimeMillis() + allowTime * 60 * 1000L;
                Intent intent = new Intent(MockExamDetailsActivity.this, SimulationTestActivity.class);
                intent.putExtra("quiz_type", quiz_type);
                intent.putExtra("practice_id", practice_id);
                intent.putExtra("detail", detail);
                intent.putExtra("daojishi", daojishi);
                intent.putExtra("state", 1);
                startActivity(intent);
                break;
        }
    }

    private void initListeners() {
        img_mock_exam_back.setOnClickListener(this);
        btn_begin_exam.setOnClickListener(this);
    }

    private void setDetail() {
        // All three lists are cleared first so a repeated start does not append a second copy of
        // the sentences; submitTask is static, so it would otherwise keep entries from an earlier
        // screen.
        quiz_type.clear();
        centencesAll.clear();
        submitTask.clear();

        List<DetailNew.DataEntity> list = new ArrayList<>();
        detail = new DetailNew();
        //PartBean
        for (int i = 0; i < listPartBean.size(); i++) {
            // Each part yields one DataEntity with one ListEntity per sentence, plus one
            // BestSentenceBean per sentence in submitTask, all in part order.
            centences = centenceDao.getCentencesByPartId(listPartBean.get(i).getPart_id());
            Log.i("centences", JSON.toJSONString(centences));

            centencesAll.addAll(centences);
            //DataEntity
            DetailNew.DataEntity data = new DetailNew.DataEntity();
            List<DetailNew.DataEntity.ListEntity> listEntities = new ArrayList<>();
            for (int j = 0; j < centences.size(); j++) {
                BestSentenceBean bestSentenceBean = new BestSentenceBean();
                bestSentenceBean.setHw_quiz_id(centences.get(j).getPart_id());
                bestSentenceBean.setSentenceID(centences.get(j).getCentence_id());
                // A missing student score is stored as 0 in both objects.
                bestSentenceBean.setMyNumDouble(centences.get(j).getStu_score()==null?0:centences.get(j).getStu_score());
                bestSentenceBean.setTextColor(centences.get(j).getStu_answer()+"");
                bestSentenceBean.setChishengNetAddress(centences.get(j).getUrl_current());
                bestSentenceBean.setMyVoiceTime(centences.get(j).getSeconds().intValue());
                bestSentenceBean.setMyAddress(centences.get(j).getMp3_url());
                bestSentenceBean.setPartID(centences.get(j).getPart_id());

                //ListEntity
                DetailNew.DataEntity.ListEntity listEntity = new DetailNew.DataEntity.ListEntity();
                listEntity.setAnswer(centences.get(j).getAnswer());
                listEntity.setEn(centences.get(j).getEnglish());
                // The image path holds several paths joined by "#", so "a.png#b.png" becomes two
                // images.
                listEntity.setImages(centences.get(j).getImg_path().split("#"));
                listEntity.setSentence_id(centences.get(j).getCentence_id());
                listEntity.setMp3(centences.get(j).getUrl_exemple());
                listEntity.setQuiz_id(centences.get(j).getPart_id());
                listEntity.setWords_score(""+centences.get(j).getStu_answer());
                listEntity.setSeconds(centences.get(j).getSeconds());
                listEntity.setMock_time(centences.get(j).getMokeTime());
                listEntity.setCurrent_stu_seconds(centences.get(j).getSeconds());
                listEntity.setStu_mp3(centences.get(j).getMp3_url());
                listEntity.setAnswer_time(centences.get(j).getAnswer_time());
                listEntity.setCurrent_mp3(centences.get(j).getMp3_url());
                listEntity.setStu_score(centences.get(j).getStu_score()==null?0:centences.get(j).getStu_score());
                submitTask.add(bestSentenceBean);
                listEntities.add(listEntity);
                // The entity is already in the list, but the list holds the same object, so these
                // later fields are still part of the payload.
                listEntity.setVideo_end(centences.get(j).getVideo_end());
                listEntity.setVideo_start(centences.get(j).getVideo_start());
            }
            data.setList(listEntities);
            // The part's header fields are read from its first sentence, so each part is expected
            // to contain at least one sentence.
            data.setDescription(centences.get(0).getPartBean().getDescription());
            data.setName(centences.get(0).getPartBean().getPart_name());

            // Here fractions_proportion is used when present and score_proportion otherwise, the
            // reverse of the order setBaseData uses for the full mark.
            if (centences.get(0).getPartBean().getFractions_proportion()!=null) {
                data.setScore_proportion("" + centences.get(0).getPartBean().getFractions_proportion());
            }else{
                data.setScore_proportion("" + centences.get(0).getPartBean().getScore_proportion());
            }

            // The part id is turned into text and parsed back, so it must fit in an int.
            data.setHomework_quiz_id(Integer.valueOf(centences.get(0).getPartBean().getPart_id()+""));
            quiz_type.add(centences.get(0).getPartBean().getQuiz_type());
            Log.i("quiz_type", JSON.toJSONString(quiz_type));
            list.add(data);
        }

        detail.setData(list);
        int  all_size=0;
        // The question count is the total number of sentences: parts with 5 and 3 sentences give
        // "8题".
        for (int  i=0;i<list.size();i++) {
            all_size+=list.get(i).getList().size();
        }
        tv_topic_num.setText(all_size+"题");
        Log.e("detail", JSON.toJSONString(quiz_type));
    }

    private void creatEngine() {
        int engineType;
        // With no stored choice, option 1 gives engine 1 and anything else, including the initial
        // -1, gives engine 2, and the result is saved globally so later calls reuse it. A stored 1
        // or 2 is used as is, and any other stored value gives 0.
        if (VoiceEngCreateUtils.ENGINE_CHOOSE == 0) {
            if (voiceEngineOption == 1) {
                engineType = 1;
            } else {
                engineType = 2;
            }
            if (engineType == 1) {
                VoiceEngCreateUtils.ENGINE_CHOOSE = 1;
            } else {
                VoiceEngCreateUtils.ENGINE_CHOOSE = 2;
            }
        } else {
            if (VoiceEngCreateUtils.ENGINE_CHOOSE == 1) {
                engineType = 1;
            } else if (VoiceEngCreateUtils.ENGINE_CHOOSE == 2) {
                engineType = 2;
            } else {
                engineType = 0;
            }
        }
        // The context is set before creation so the engine utilities have it when the recorder is
        // built.
        VoiceEngCreateUtils.setContexts(context);
        VoiceEngCreateUtils.createEnginAndAIRecorder(this, engineType);
    }


    @Override
    public void onLoadSuccess(int type) {
        hideMyprogressDialog();
        Log.e("fuck", "onLoadSuccess: ---> success ");
        Log.e("dsy", "onLoadSuccess: ---> success成功 ");
    }


    @Override
    public void onLoadError() {
        hideMyprogressDialog();
        // The dialog is closed on failure too, so the screen stays usable while the user is told
        // to re-enter.
        Toast.makeText(context, "引擎创建失败，请尝试重新进入!", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onSuccess(Object type, int requestType) {
        super.onSuccess(type, requestType);
        // Request 70 builds the engine only when a choice is already stored. Request 60 takes the
        // engine option only for status 1 or 2, otherwise leaving -1, which creatEngine maps to
        // engine 2, and then always builds.
        if (requestType == 70) {
            if (VoiceEngCreateUtils.ENGINE_CHOOSE!=0) {
                creatEngine();
            }
        } else if (requestType == 60) {
            ChooseengineBean bean = (ChooseengineBean) type;
            if (bean.getStatus() == 1||bean.getStatus() == 2) {
                voiceEngineOption = bean.getData().getEngine();
                Log.e("engine", "onSuccess:engine---> " + voiceEngineOption);
            }
            creatEngine();
        }
    }
}

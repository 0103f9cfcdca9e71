/*
 * Lists question rows whose nested MyScrollList holds answer choices driven by a
 * VerticlThreeAdapter. The constructor splits the first entry's en text on "#" to count the
 * choices, seeds a selection map that every nested adapter shares, and registers one
 * BestSentenceBean per row in SimulationTestActivity.choosesThreeItem and
 * MockExamDetailsActivity.submitTask. getView branches on SimulationTestActivity.Mockstate. In
 * state 1 the answer and score are hidden, and choice taps go through updateSingle to the nested
 * adapter. Otherwise the stored answer and score are shown, and pictures load from strings instead
 * of local files.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.dorbevo.talk.android.phone.activity.MockExamDetailsActivity;
import me.dorbevo.talk.android.phone.activity.SimulationTestActivity;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.greendao.bean.BestSentenceBean;
import me.dorbevo.talk.android.phone.view.MyScrollList;
import me.dorbevo.talk.newandroid.phone.R;

public class MockExamThreeAdapter extends BaseAdapter {

    private int HORIZONTAL_VIEW_X = 0;

    /**
     * Type code for which the row picture is shown when images[0] is non-empty; type 0 always
     * hides it.
     */
    private int TEXTANSWER = 2001;

    Context context;

    DetailNew.DataEntity detail;

    private List<DetailNew.DataEntity.ListEntity> list;

    int type;

    boolean isClick;

    /**
     * Selection flags keyed by the row index followed by the choice index as decimal digits, e.g.
     * row 1, choice 2 gives key 12; all start false and the same map goes to every nested adapter.
     */
    private HashMap<Integer, Boolean> ItemString;
    /**
     * Holds the nested adapter built by the latest getView call; updateSingle reports choices to
     * this one.
     */
    private VerticlThreeAdapter adapter;

    public MockExamThreeAdapter(Context context, DetailNew.DataEntity detail, int type) {
        this.context = context;
        this.detail = detail;
        this.list = detail.getList();
        this.type = type;

        // Needs a non-empty list. Only the first entry sets the count: "Q#A#B#C" gives four
        // pieces, the question and three choices, and that count applies to every row.
        chooseItems = list.get(0).getEn().split("#");
        for (int i = 0; i < chooseItems.length; i++) {
            chooeseList.add(chooseItems[i]);
        }
        // Must run after chooeseList is filled, since the number of keys per row depends on its
        // length.
        initItemNum();

        //初始化提交成绩的bean
        for (int i = 0; i < list.size(); i++) {
            BestSentenceBean bean = new BestSentenceBean();
            SimulationTestActivity.choosesThreeItem.put(i, bean);
            // Each bean starts from the row's stored score, the homework quiz id and the sentence
            // id.
            bean.setMyNumDouble(detail.getList().get(i).getStu_score());
            bean.setHw_quiz_id(detail.getHomework_quiz_id());
            bean.setSentenceID(detail.getList().get(i).getSentence_id());
            // An empty words score becomes a one-entry JSON array with a "?" answer and zero
            // score.
            if (TextUtils.isEmpty(detail.getList().get(i).getWords_score()))
                bean.setTextColor("[{\"stu_answer\":\"?\",\"score\":0}]");
            else
                bean.setTextColor(detail.getList().get(i).getWords_score());

            // submitTask is static and shared: beans with the same sentence id are removed before
            // this one is appended.
            if (MockExamDetailsActivity.submitTask.size() == 0) {
                MockExamDetailsActivity.submitTask.add(bean);
            } else {
                for (int j = 0; j < MockExamDetailsActivity.submitTask.size(); j++) {
                    if (MockExamDetailsActivity.submitTask.get(j).getSentenceID() == bean.getSentenceID()) {
                        MockExamDetailsActivity.submitTask.remove(j);
                    }
                }
                MockExamDetailsActivity.submitTask.add(bean);
            }
        }
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    /**
     * Pieces of the first entry's en text split on "#"; chooeseList holds the same pieces as a
     * list.
     */
    String[] chooseItems;

    List<String> chooeseList = new ArrayList<>();
    /**
     * Rebuilt on each getView so that it reads the width of that row's image view.
     */
    Transformation transformation;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.son_recycleview_three_item, null);
            holder.hor_recyclerview = (MyScrollList) view.findViewById(R.id.mock_three_recycle);
            holder.tv_mock_question = (TextView) view.findViewById(R.id.tv_mock_question);
            holder.img_three_picture = (ImageView) view.findViewById(R.id.img_three_picture);
            holder.ll_three_answer = (LinearLayout) view.findViewById(R.id.ll_three_answer);
            holder.tv_three_answer = (TextView) view.findViewById(R.id.tv_three_answer);
            holder.tv_three_stu_score = (TextView) view.findViewById(R.id.tv_three_stu_score);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //孩子答案栏
        if (SimulationTestActivity.Mockstate == 1) {
            holder.ll_three_answer.setVisibility(View.GONE);
            holder.tv_three_stu_score.setVisibility(View.GONE);

            //监听在模考期间
            holder.hor_recyclerview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position is the tapped choice in the nested list; i is the question row.
                    updateSingle(position, i, holder.hor_recyclerview);
                }
            });

        } else {
            double score = list.get(i).getStu_score();
            // Zero is set as "0" so the label doesn't read "0.0".
            if (score == 0)
                holder.tv_three_stu_score.setText("0");
            else
                holder.tv_three_stu_score.setText("" + score );

            holder.tv_three_stu_score.setVisibility(View.VISIBLE);

            holder.tv_three_answer.setText(list.get(i).getAnswer());
            holder.ll_three_answer.setVisibility(View.VISIBLE);
        }


        // Shrinks the bitmap to the ImageView's current width, keeping the aspect ratio, e.g.
        // 800x600 into a 400-wide view gives 400x300.
        transformation = new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                //获得imageview的desiredWidth使用wrap_content imageview的宽度是没有值的会通过transformation获得
                int desiredWidth = holder.img_three_picture.getWidth();
                //原始bitmap宽度为0时不处理
                if (source.getWidth() == 0)
                    return source;

                if (source.getWidth() < desiredWidth)
                    return source;

                //获得原始Bitmap的宽高比
                double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                //高度算到desiredHeight
                int desiredHeight = (int) (desiredWidth * aspectRatio);

                // A view width of zero (not yet laid out) or a height that rounds to zero would
                // make createScaledBitmap throw, so the source is returned.
                if (desiredHeight == 0 || desiredWidth == 0)
                    return source;

                Bitmap result = Bitmap.createScaledBitmap(source, desiredWidth, desiredHeight, false);
                // Picasso expects the source to be recycled when a different bitmap is returned,
                // and only then.
                if (result != source) {
                    source.recycle();
                }
                return result;
            }

            @Override
            public String key() {
                return "transformation" + " desiredWidth";
            }
        };

        final String[] images = list.get(i).getImages();
        //判断当前题目类型
        if (type == TEXTANSWER) {
            if (TextUtils.isEmpty(images[0]))
                holder.img_three_picture.setVisibility(View.GONE);
            else {
                holder.img_three_picture.setVisibility(View.VISIBLE);
                // The transformation applies only to file loads; the placeholder is the drawable
                // already in the view.
                if (SimulationTestActivity.Mockstate == 1) {
                    //模考 用File
                    Picasso.with(context).load(new File(images[0])).fit().placeholder(holder.img_three_picture.getDrawable()).error(R.mipmap.pic_no).transform(transformation).into(holder.img_three_picture);
                } else
                    //报告 用String
                    Picasso.with(context).load(images[0]).fit().placeholder(holder.img_three_picture.getDrawable()).error(R.mipmap.pic_no).into(holder.img_three_picture);

            }

        } else if (type == 0) {
            holder.img_three_picture.setVisibility(View.GONE);
        }

        // The first "#" piece is the question; literal backslash-n pairs in it become line breaks.
        String[] enQuestions = list.get(i).getEn().split("#");
        holder.tv_mock_question.setText(enQuestions[0].replace("\\n","\n"));
        // A new nested adapter is built on each bind and replaces the field that updateSingle
        // uses.
        adapter = new VerticlThreeAdapter(context, list.get(i), ItemString, i, detail, list.size());
        holder.hor_recyclerview.setAdapter(adapter);
        return view;
    }


    class ViewHolder {
        MyScrollList hor_recyclerview;
        TextView tv_mock_question;
        ImageView img_three_picture;
        LinearLayout ll_three_answer;
        TextView tv_three_answer;
        TextView tv_three_stu_score;
    }

    /**
     * Marks the tapped choice green with its check shown and the other choices gray, then passes
     * the row and choice indexes as strings to the field adapter's multipleChoice.
     */
    private void updateSingle(int clickedPosition, int itemIndex, MyScrollList list) {
        int firstPosition = list.getFirstVisiblePosition();
        int lastPosition = list.getLastVisiblePosition();
        // 子项位置在当前屏幕显示区域内
        if (clickedPosition >= firstPosition && clickedPosition <= lastPosition) {
            // 计算该子项位置与第一个可见子项位置的差
            int realPosition = clickedPosition - firstPosition;
            View view = list.getChildAt(realPosition);
            LinearLayout ll_three_choose = (LinearLayout) view.findViewById(R.id.ll_three_choose);
            ImageView iv_three_choosed = (ImageView) view.findViewById(R.id.iv_three_choosed);
            iv_three_choosed.setVisibility(View.VISIBLE);
            ll_three_choose.setBackgroundResource(R.drawable.bg_exam_item_three_item_green_shap);
            // Child indexes 0 up to the choice count minus one, skipping the tapped one.
            for (int i = 0; i < chooeseList.size() - 1; i++) {
                if (i != realPosition) {
                    View view1 = list.getChildAt(i);
                    LinearLayout ll_three_choose1 = (LinearLayout) view1.findViewById(R.id.ll_three_choose);
                    ImageView iv_three_choosed1 = (ImageView) view1.findViewById(R.id.iv_three_choosed);
                    ll_three_choose1.setBackgroundResource(R.drawable.bg_exam_item_three_item_gray_shap);
                    iv_three_choosed1.setVisibility(View.INVISIBLE);
                }
            }
        }

        // Runs even when the tapped choice is off screen, so the choice is recorded regardless of
        // highlighting.
        adapter.multipleChoice(itemIndex + "", clickedPosition + "");
    }

    private void initItemNum() {
        ItemString = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < chooeseList.size() - 1; j++) {
                // The key is i's digits followed by j's, parsed as one int, e.g. i 10 and j 3 give
                // 103.
                ItemString.put(Integer.parseInt(i + "" + j), false);
                Log.i("MSG=====>>>", i + "" + j);
            }

        }
    }


}

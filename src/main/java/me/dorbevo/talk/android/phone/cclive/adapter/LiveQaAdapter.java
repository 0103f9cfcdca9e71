/*
 * Feeds one RecyclerView that mixes live chat messages and Q&A questions. Live callbacks append
 * single entries under a 300-row cap, while replay loaders append batches and re-sort them with
 * LiveSort. Answers are held apart, in a map from question id to '#'-joined text. Each entry's
 * type and user id choose one of four row kinds. Binding fills the row and, for questions, builds
 * a nested answer list. The isShow mode can collapse either the chat rows or the question rows.
 */
package me.dorbevo.talk.android.phone.cclive.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.Question;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import me.dorbevo.talk.android.phone.cclive.module.ChatEntity;
import me.dorbevo.talk.android.phone.cclive.module.LiveAnswerEntity;
import me.dorbevo.talk.android.phone.cclive.module.QuestionEntity;
import me.dorbevo.talk.android.phone.cclive.util.EmojiUtil;
import me.dorbevo.talk.android.phone.cclive.util.LiveSort;
import me.dorbevo.talk.android.phone.manager.FullyLinearLayoutLiveManager;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.view.CircleImageView;
import me.dorbevo.talk.newandroid.phone.R;

public class LiveQaAdapter extends android.support.v7.widget.RecyclerView.Adapter<android.support.v7.widget.RecyclerView.ViewHolder> {
    private static final String TAG = "LiveQaAdapter";
    public static HashMap<Integer, String> map_type = new HashMap<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<QuestionEntity> questionEntities;
    private String selfId;
    private LiveAnswerEntity entity;
    private Answer answer;
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder: 0 is chat
     * from others, 1 is own chat, 2 is a question from others and 3 is an own question.
     */
    private int otherType = 0;
    private int selfType = 1;
    private int question = 2;
    private int my_question = 3;

    private VerticlLiveAnswerAdapter adapter;
    private VerticlMyLiveAnswerAdapter adapter1;

    /**
     * Filter mode read on every bind: 2 collapses chat rows, 1 collapses question rows, and any
     * other value (0 by default) shows both; setShow changes it and rebinds every row.
     */
    private int isShow;
    ArrayList<String> list;
    /**
     * Answers keyed by question id; several answers to one question are joined into one string
     * with '#' and split apart again when the question row binds.
     */
    HashMap<String, String> hashMap;

    public LiveQaAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        questionEntities = new ArrayList<>();
        list = new ArrayList<>();
        hashMap = new HashMap<>();
    }

    public void setShow(int isShow) {
        this.isShow = isShow;
        this.notifyDataSetChanged();
    }

    /**
     * Entries typed "question" become question rows and anything else becomes a chat row; in both
     * cases a user id equal to PreferencesUtils.getUid() picks the own variant, e.g. the current
     * user's chat entry returns selfType (1).
     */
    @Override
    public int getItemViewType(int position) {
        if (questionEntities.get(position).getType().equals("question")) {
            if (questionEntities.get(position).getUserId().equals(PreferencesUtils.getUid())) {
                return my_question;
            }
            return question;
        } else {
            if (questionEntities.get(position).getUserId().equals(PreferencesUtils.getUid())) {
                return selfType;
            }
            return otherType;
        }

    }

    /**
     * Turns a live SDK Question into an entry typed "question", keeping its id so that answers can
     * later be matched to it through hashMap.
     */
    public void addQuestion(Question question) {
        QuestionEntity questionEntity = new QuestionEntity();
        questionEntity.setContent(question.getContent());
        questionEntity.setQuestionUserName(question.getQuestionUserName());
        questionEntity.setUserAvatar(question.getUserAvatar());
        questionEntity.setType("question");
        questionEntity.setUserId(question.getQuestionUserId());
        questionEntity.setQuestionId(question.getId());
        questionEntity.setUserRole("qa");
        questionEntities.add(questionEntity);
        // Keeps at most 300 rows: on the 301st add the oldest row is removed first, so the insert
        // is reported at index 299, the last index of the trimmed list.
        if (questionEntities.size() > 300) {
            questionEntities.remove(0);
            notifyItemRemoved(0);
        }
        notifyItemInserted(questionEntities.size() - 1);

    }

    /**
     * Appends a live chat message; its type is not "question", so getItemViewType treats it as a
     * chat row.
     */
    public void add(ChatEntity data) {
        QuestionEntity questionEntity = new QuestionEntity();
        questionEntity.setContent(data.getMsg());
        questionEntity.setQuestionUserName(data.getUserName());
        questionEntity.setUserAvatar(data.getUserAvatar());
        questionEntity.setType("selfType");
        // Chat rows all get question id "1"; within this adapter the id is read only when binding
        // question rows.
        questionEntity.setQuestionId("1");
        questionEntity.setUserRole(data.getUserRole());
        questionEntity.setUserId(data.getUserId());
        questionEntities.add(questionEntity);
        if (questionEntities.size() > 300) {
            questionEntities.remove(0);
            notifyItemRemoved(0);
        }
        notifyItemInserted(questionEntities.size() - 1);

    }

    /**
     * Merges replayed entries into the existing rows and re-sorts the whole list with LiveSort
     * before a full refresh; unlike the live add methods, this path has no 300-row cap.
     */
    public void addReplayQuestion(ArrayList<QuestionEntity> questionEntityAll) {
        questionEntities.addAll(questionEntityAll);
        Collections.sort(questionEntities, new LiveSort());
        notifyDataSetChanged();
    }

    public void addReplayMsg(ArrayList<QuestionEntity> datas) {
        questionEntities.addAll(datas);
        Collections.sort(questionEntities, new LiveSort());
        notifyDataSetChanged();
    }

    /**
     * Replaces the answer map wholesale rather than merging, so answers added earlier through
     * addAnswerData are lost unless the new map holds them.
     */
    public void addReplaAnswer(HashMap<String, String> hashMap) {
        this.hashMap = hashMap;
        notifyDataSetChanged();
    }

    /**
     * With no entry for question q1, answer "A" stores "A", and a second answer "B" makes it
     * "A#B", which binding splits into two answer lines. The whole list is refreshed because only
     * the question id is known here, not its row position.
     */
    public void addAnswerData(Answer data) {
        answer = data;
        if (hashMap.get(data.getQuestionId()) == null) {
            hashMap.put(data.getQuestionId(), data.getContent());
        } else {
            hashMap.put(data.getQuestionId(), hashMap.get(data.getQuestionId()) + "#" + data.getContent());
        }
        notifyDataSetChanged();
    }

    /**
     * Chat codes 0 and 1 inflate the other or self chat layout into ChatViewHolder1. Code 2
     * inflates the Q&A layout into ChatViewHolder, and any other code falls to the own-question
     * layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == otherType) {
            view = mInflater.inflate(R.layout.live_portrait_chat_single_other, parent, false);
            return new ChatViewHolder1(view);
        } else if (viewType == selfType) {
            view = mInflater.inflate(R.layout.live_portrait_chat_single_self, parent, false);
            return new ChatViewHolder1(view);
        } else if (viewType == question) {
            view = mInflater.inflate(R.layout.live_pc_qa_single_line, parent, false);
            return new ChatViewHolder(view);
        } else {
            view = mInflater.inflate(R.layout.live_my_pc_qa_single_line, parent, false);
            return new ChatViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChatViewHolder1) {
            // Own messages get a bubble coloured by role, blue when the stored user role is 1 and
            // green otherwise; other users' rows are never given a background here.
            if (questionEntities.get(position).getUserId().equals(PreferencesUtils.getUid())) {
                if (PreferencesUtils.getUserInfo().getRole() == 1) {
                    ((ChatViewHolder1) holder).mContent.setBackgroundResource(R.drawable.chat_blue);
                } else {
                    ((ChatViewHolder1) holder).mContent.setBackgroundResource(R.drawable.chat_green);
                }
            }
            ChatViewHolder1 chatViewHolder1 = (ChatViewHolder1) holder;
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) chatViewHolder1.itemView.getLayoutParams();
            String content = questionEntities.get(position).getContent();
            SpannableString spanna = new SpannableString(content);
            chatViewHolder1.mContent.setText(EmojiUtil.parseFaceMsg(mContext, spanna));
            chatViewHolder1.mName.setText(questionEntities.get(position).getQuestionUserName());

            // The avatar is loaded only when a URL is present; Picasso shows the phtho image while
            // loading and on failure.
            if (!TextUtils.isEmpty(questionEntities.get(position).getUserAvatar())) {
                Picasso.with(mContext).load(questionEntities.get(position).getUserAvatar())
                        .placeholder(R.mipmap.phtho).error(R.mipmap.phtho).into(chatViewHolder1.imgChatHeadPortrait);
            }

            if (questionEntities.get(position).getUserRole().equals("publisher")) {

                chatViewHolder1.imgLiveTeacherInfo.setVisibility(View.VISIBLE);
            } else {
                chatViewHolder1.imgLiveTeacherInfo.setVisibility(View.GONE);
            }

            // Mode 2 collapses chat rows with GONE and zero width and height. Every other mode
            // restores VISIBLE, WRAP_CONTENT height and MATCH_PARENT width, which a recycled
            // holder collapsed for an earlier row needs.
            if (isShow == 2) {
                chatViewHolder1.itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
                chatViewHolder1.itemView.setLayoutParams(param);
            } else {
                param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                param.width = RecyclerView.LayoutParams.MATCH_PARENT;
                chatViewHolder1.itemView.setVisibility(View.VISIBLE);
                chatViewHolder1.itemView.setLayoutParams(param);
            }

        } else if (holder instanceof ChatViewHolder) {
            ChatViewHolder holder3 = (ChatViewHolder) holder;
            RecyclerView.LayoutParams m = (RecyclerView.LayoutParams) holder3.itemView.getLayoutParams();
            holder3.questionContent.setText(questionEntities.get(position).getContent());
            if (!TextUtils.isEmpty(questionEntities.get(position).getUserAvatar())) {
                Picasso.with(mContext).load(questionEntities.get(position).getUserAvatar())
                        .placeholder(R.mipmap.phtho).error(R.mipmap.phtho).into(holder3.imgQaMyName);
            }

            // Answers for this question are looked up by question id and split on '#'; a question
            // with no answers gets an empty array, so its nested list shows nothing.
            if (hashMap.get(questionEntities.get(position).getQuestionId()) != null) {
                result = hashMap.get(questionEntities.get(position).getQuestionId()).split("#");
            } else {
                result = new String[]{};
            }
            // Own questions use VerticlMyLiveAnswerAdapter and leave questionName unset, while
            // others show the asker's name and use VerticlLiveAnswerAdapter. A fresh answer
            // adapter and layout manager are built on every bind.
            if(questionEntities.get(position).getUserId().equals(PreferencesUtils.getUid())){
                adapter1 = new VerticlMyLiveAnswerAdapter(mContext, result);
                FullyLinearLayoutLiveManager manager = new FullyLinearLayoutLiveManager(mContext);
                holder3.rcyAnswer.setLayoutManager(manager);
                holder3.rcyAnswer.setAdapter(adapter1);
            }else {
                holder3.questionName.setText(questionEntities.get(position).getQuestionUserName());
                adapter = new VerticlLiveAnswerAdapter(mContext, result);
                FullyLinearLayoutLiveManager manager = new FullyLinearLayoutLiveManager(mContext);
                holder3.rcyAnswer.setLayoutManager(manager);
                holder3.rcyAnswer.setAdapter(adapter);
            }



            // Mode 1 collapses question rows the same way mode 2 collapses chat rows, and other
            // modes restore full size and visibility.
            if (isShow == 1) {
                holder3.itemView.setVisibility(View.GONE);
                m.height = 0;
                m.width = 0;
                holder3.itemView.setLayoutParams(m);

            } else {
                m.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                m.width = RecyclerView.LayoutParams.MATCH_PARENT;
                holder3.itemView.setVisibility(View.VISIBLE);
                holder3.itemView.setLayoutParams(m);
            }
        }
    }

    @Override
    public int getItemCount() {
        return questionEntities.size();
    }

    public void resetQaInfos() {

    }

    /**
     * Holds the split answers of the most recently bound question row; each question bind
     * overwrites it before handing it to the nested adapter.
     */
    String[] result = new String[]{};

    final class ChatViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_question_name)
        @Nullable
        TextView questionName;
        @Bind(R.id.tv_question)
        TextView questionContent;
        @Bind(R.id.rcy_answer)
        RecyclerView rcyAnswer;
        @Bind(R.id.img_qa_my_name)
        CircleImageView imgQaMyName;

        public ChatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    final class ChatViewHolder1 extends RecyclerView.ViewHolder {

        @Bind(R.id.pc_chat_single_msg)
        TextView mContent;
        @Bind(R.id.pc_chat_single_name)
        TextView mName;
        @Nullable
        @Bind(R.id.img_live_teacher_info)
        ImageView imgLiveTeacherInfo;
        @Bind(R.id.img_chat_head_portrait)
        CircleImageView imgChatHeadPortrait;

        ChatViewHolder1(View view) {
            super(view);
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) view.getLayoutParams();
            ButterKnife.bind(this, view);
        }

    }

}

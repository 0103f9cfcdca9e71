package me.dorbevo.talk.android.phone.live_t.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import me.dorbevo.talk.android.phone.cclive.module.ChatEntity;
import me.dorbevo.talk.android.phone.cclive.util.EmojiUtil;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 老师直播页的聊天列表：每条显示 "名字：内容"，名字为老师本人时用黄色，私聊显示接收者
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
    private final Context mContext;
    private ArrayList<ChatEntity> mChatEntities = new ArrayList<>();

    public ChatAdapter(Context context) {
        mContext = context;
    }

    /**
     * 列表直接使用传入的集合，调用方改动后 notifyDataSetChanged
     */
    public void setChatEntities(ArrayList<ChatEntity> chatEntities) {
        mChatEntities = chatEntities;
        notifyDataSetChanged();
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatViewHolder(LayoutInflater.from(mContext).inflate(R.layout.live_chat_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        ChatEntity entity = mChatEntities.get(position);
        String name = entity.getUserName();
        if (entity.isPrivate()) {
            name = name + " 对 " + entity.getReceivedUserName() + " 说";
        }
        SpannableString text = new SpannableString(name + "：" + entity.getMsg());
        text.setSpan(new ForegroundColorSpan(entity.isPublisher() ? Color.parseColor("#ffd200") : Color.parseColor("#ffffff")),
                0, name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvLiveMsg.setText(EmojiUtil.parseFaceMsg(mContext, text));
    }

    @Override
    public int getItemCount() {
        return mChatEntities == null ? 0 : mChatEntities.size();
    }

    static class ChatViewHolder extends RecyclerView.ViewHolder {
        TextView tvLiveMsg;

        ChatViewHolder(View itemView) {
            super(itemView);
            tvLiveMsg = (TextView) itemView.findViewById(R.id.tv_live_msg);
        }
    }
}

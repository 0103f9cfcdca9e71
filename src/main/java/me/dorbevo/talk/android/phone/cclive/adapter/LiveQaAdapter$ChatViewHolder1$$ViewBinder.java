/*
 * Wires the four views of a chat-message row into LiveQaAdapter.ChatViewHolder1 through
 * ButterKnife. bind finds and casts each id in the inflated row, and unbind nulls the same four
 * fields.
 */
package me.dorbevo.talk.android.phone.cclive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.android.phone.view.CircleImageView;
import me.dorbevo.talk.newandroid.phone.R;

public class LiveQaAdapter$ChatViewHolder1$$ViewBinder<T extends LiveQaAdapter.ChatViewHolder1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The teacher badge is optional, so a layout lacking img_live_teacher_info binds
    // imgLiveTeacherInfo to null instead of throwing.
    view = (View) finder.findOptionalView(source, R.id.img_live_teacher_info, null);
    target.imgLiveTeacherInfo = (ImageView) finder.castView(view, R.id.img_live_teacher_info, "field 'imgLiveTeacherInfo'");
    // The message, name and avatar views are required; a row layout missing any of them makes
    // binding fail with that field named in the message.
    view = (View) finder.findRequiredView(source, R.id.pc_chat_single_msg, "field 'mContent'");
    target.mContent = (TextView) finder.castView(view, R.id.pc_chat_single_msg, "field 'mContent'");
    view = (View) finder.findRequiredView(source, R.id.pc_chat_single_name, "field 'mName'");
    target.mName = (TextView) finder.castView(view, R.id.pc_chat_single_name, "field 'mName'");
    view = (View) finder.findRequiredView(source, R.id.img_chat_head_portrait, "field 'imgChatHeadPortrait'");
    target.imgChatHeadPortrait = (CircleImageView) finder.castView(view, R.id.img_chat_head_portrait, "field 'imgChatHeadPortrait'");
  }

  @Override public void unbind(T target) {
    target.imgLiveTeacherInfo = null;
    target.mContent = null;
    target.mName = null;
    target.imgChatHeadPortrait = null;
  }
}

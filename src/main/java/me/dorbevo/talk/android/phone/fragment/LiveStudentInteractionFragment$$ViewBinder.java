/*
 * Connects thirteen view fields of the fragment to views found by id in the inflated layout, and
 * releases them again. bind looks up each id through the ButterKnife Finder, casts the view to the
 * field's declared type and stores it on the target. unbind sets exactly the same fields back to
 * null. The fragment calls ButterKnife.bind(this, view) in onCreateView, and that call reaches
 * this binder, so the fields are usable from then on.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.view.View;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * The type bound lets this binder serve the fragment or any subclass of it. It writes the fields
 * directly, so they must stay non-private in the fragment.
 */
public class LiveStudentInteractionFragment$$ViewBinder<T extends me.dorbevo.talk.android.phone.fragment.LiveStudentInteractionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of steps is a lookup followed by a cast. findRequiredView throws when the id is
   * absent from source, so a layout that lacks any of these ids stops binding at that view. The
   * quoted string only names the field in such an error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chat_container, "field 'mChatList'");
    target.mChatList = finder.castView(view, R.id.chat_container, "field 'mChatList'");
    view = finder.findRequiredView(source, R.id.id_push_chat_input, "field 'mInput'");
    target.mInput = finder.castView(view, R.id.id_push_chat_input, "field 'mInput'");
    view = finder.findRequiredView(source, R.id.id_push_chat_emoji, "field 'mEmoji'");
    target.mEmoji = finder.castView(view, R.id.id_push_chat_emoji, "field 'mEmoji'");
    view = finder.findRequiredView(source, R.id.id_push_emoji_grid, "field 'mEmojiGrid'");
    target.mEmojiGrid = finder.castView(view, R.id.id_push_emoji_grid, "field 'mEmojiGrid'");
    view = finder.findRequiredView(source, R.id.id_push_chat_send, "field 'idPushChatSend'");
    target.idPushChatSend = finder.castView(view, R.id.id_push_chat_send, "field 'idPushChatSend'");
    view = finder.findRequiredView(source, R.id.li_hand_put_questions, "field 'liPutQuestions'");
    target.liPutQuestions = finder.castView(view, R.id.li_hand_put_questions, "field 'liPutQuestions'");
    view = finder.findRequiredView(source, R.id.li_live_lt_switch, "field 'liLiveLtSwitch'");
    target.liLiveLtSwitch = finder.castView(view, R.id.li_live_lt_switch, "field 'liLiveLtSwitch'");
    view = finder.findRequiredView(source, R.id.tv_notice_content, "field 'tvNoticeContent'");
    target.tvNoticeContent = finder.castView(view, R.id.tv_notice_content, "field 'tvNoticeContent'");
    view = finder.findRequiredView(source, R.id.li_notive_big, "field 'liNotiveBig'");
    target.liNotiveBig = finder.castView(view, R.id.li_notive_big, "field 'liNotiveBig'");
    view = finder.findRequiredView(source, R.id.li_live_notice, "field 'liLiveNotice'");
    target.liLiveNotice = finder.castView(view, R.id.li_live_notice, "field 'liLiveNotice'");
    view = finder.findRequiredView(source, R.id.img_notice_fork, "field 'ImgNoticeFork'");
    target.ImgNoticeFork = finder.castView(view, R.id.img_notice_fork, "field 'ImgNoticeFork'");
    view = finder.findRequiredView(source, R.id.rl_chat, "field 'rlChat'");
    target.rlChat = finder.castView(view, R.id.rl_chat, "field 'rlChat'");
    view = finder.findRequiredView(source, R.id.li_live_no_msg, "field 'liLiveNoMsg'");
    target.liLiveNoMsg = finder.castView(view, R.id.li_live_no_msg, "field 'liLiveNoMsg'");
  }

  /**
   * Clears the same thirteen fields that bind sets, so any later use of them in the fragment gets
   * null.
   */
  @Override public void unbind(T target) {
    target.mChatList = null;
    target.mInput = null;
    target.mEmoji = null;
    target.mEmojiGrid = null;
    target.idPushChatSend = null;
    target.liPutQuestions = null;
    target.liLiveLtSwitch = null;
    target.tvNoticeContent = null;
    target.liNotiveBig = null;
    target.liLiveNotice = null;
    target.ImgNoticeFork = null;
    target.rlChat = null;
    target.liLiveNoMsg = null;
  }
}

/*
 * Binds the live-watching activity's views with ButterKnife. bind first lets the parent binder
 * fill the base-class fields, then finds each required view by id, casts it and stores it in the
 * matching activity field. Five of the views also get a debounced click listener, and every one of
 * those listeners calls the same sendChat method with the clicked view. unbind reverses the field
 * assignments after the parent's unbind.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

@SuppressWarnings("unchecked")
public class WatchTeacherLiveActivity$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.WatchTeacherLiveActivity> extends me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder<T> {
  /**
   * The description string passed to each finder call names the field or method. It only appears
   * in the exception that findRequiredView throws when the layout lacks that id, so a missing view
   * fails here rather than later with a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.textureview_phone_live_play, "field 'textureviewPcLivePlay'");
    target.textureviewPcLivePlay = finder.castView(view, R.id.textureview_phone_live_play, "field 'textureviewPcLivePlay'");
    view = finder.findRequiredView(source, R.id.doc_view, "field 'docView'");
    target.docView = finder.castView(view, R.id.doc_view, "field 'docView'");
    // This view is both stored in imgOpenChat and made clickable. sendChat tells it apart from the
    // other click sources by calling getId.
    view = finder.findRequiredView(source, R.id.img_open_chat, "field 'imgOpenChat' and method 'sendChat'");
    target.imgOpenChat = finder.castView(view, R.id.img_open_chat, "field 'imgOpenChat'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one is
    // handled, so a double tap reaches sendChat only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendChat(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_push_chat_input, "field 'mChatInput'");
    target.mChatInput = finder.castView(view, R.id.id_push_chat_input, "field 'mChatInput'");
    view = finder.findRequiredView(source, R.id.id_push_chat_layout, "field 'idPushChatLayout'");
    target.idPushChatLayout = finder.castView(view, R.id.id_push_chat_layout, "field 'idPushChatLayout'");
    view = finder.findRequiredView(source, R.id.id_push_emoji_grid, "field 'mEmojiGrid'");
    target.mEmojiGrid = finder.castView(view, R.id.id_push_emoji_grid, "field 'mEmojiGrid'");
    view = finder.findRequiredView(source, R.id.id_push_chat_emoji, "field 'mEmoji' and method 'sendChat'");
    target.mEmoji = finder.castView(view, R.id.id_push_chat_emoji, "field 'mEmoji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendChat(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_land_live_push_mask_layer, "field 'mMaskLayer' and method 'sendChat'");
    target.mMaskLayer = finder.castView(view, R.id.id_land_live_push_mask_layer, "field 'mMaskLayer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendChat(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_online_count, "field 'tvOnlineCount'");
    target.tvOnlineCount = finder.castView(view, R.id.tv_online_count, "field 'tvOnlineCount'");
    view = finder.findRequiredView(source, R.id.phone_live_chat_list, "field 'phoneLiveChatList'");
    target.phoneLiveChatList = finder.castView(view, R.id.phone_live_chat_list, "field 'phoneLiveChatList'");
    view = finder.findRequiredView(source, R.id.iv_live_head, "field 'ivLiveHead'");
    target.ivLiveHead = finder.castView(view, R.id.iv_live_head, "field 'ivLiveHead'");
    view = finder.findRequiredView(source, R.id.tv_live_teacher_name, "field 'tvLiveTeacherName'");
    target.tvLiveTeacherName = finder.castView(view, R.id.tv_live_teacher_name, "field 'tvLiveTeacherName'");
    // The send button and the close button get only a click listener and no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.id_push_chat_send, "method 'sendChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendChat(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_close_live, "method 'sendChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendChat(p0);
      }
    });
  }

  /**
   * Only the fields set in bind are nulled here. The click listeners stay attached to the views,
   * and they still hold the target until the views themselves go away.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.textureviewPcLivePlay = null;
    target.docView = null;
    target.imgOpenChat = null;
    target.mChatInput = null;
    target.idPushChatLayout = null;
    target.mEmojiGrid = null;
    target.mEmoji = null;
    target.mMaskLayer = null;
    target.tvOnlineCount = null;
    target.phoneLiveChatList = null;
    target.ivLiveHead = null;
    target.tvLiveTeacherName = null;
  }
}

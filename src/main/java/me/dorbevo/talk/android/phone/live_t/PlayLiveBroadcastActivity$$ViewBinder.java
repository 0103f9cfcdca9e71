/*
 * Connects the live broadcast screen's view fields to the views in its layout and routes its
 * clickable views to one click handler, using ButterKnife's Finder. bind first runs the parent
 * binder, then looks up each view by resource id, casts it to the field's declared type and stores
 * it on the target. Seven of the views also get a debouncing listener that forwards to
 * target.onViewClicked. unbind nulls the same nineteen fields after the parent's unbind, so the
 * fields are only usable between a bind and an unbind.
 */
package me.dorbevo.talk.android.phone.live_t;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

public class PlayLiveBroadcastActivity$$ViewBinder<T extends me.dorbevo.talk.android.phone.live_t.PlayLiveBroadcastActivity> extends me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder<T> {
  /**
   * Calling super first binds the fields declared for BaseAppCompatActivity before this class's
   * own; source is the object the Finder searches for each id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks the id,
    // so every id here must exist in the inflated layout; castView then converts the found view to
    // the field's type and reports the same description if the cast fails.
    view = finder.findRequiredView(source, R.id.id_push_gl_surface, "field 'idPushGlSurface'");
    target.idPushGlSurface = finder.castView(view, R.id.id_push_gl_surface, "field 'idPushGlSurface'");
    view = finder.findRequiredView(source, R.id.iv_image_switch, "field 'ivImageSwitch' and method 'onViewClicked'");
    target.ivImageSwitch = finder.castView(view, R.id.iv_image_switch, "field 'ivImageSwitch'");
    // The debouncing listener filters rapid repeat clicks before calling doClick; every listener
    // in this method forwards to the same onViewClicked, which tells the views apart by their id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_image_flash, "field 'ivImageFlash' and method 'onViewClicked'");
    target.ivImageFlash = finder.castView(view, R.id.iv_image_flash, "field 'ivImageFlash'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_sendMsg, "field 'btnSendMsg' and method 'onViewClicked'");
    target.btnSendMsg = finder.castView(view, R.id.btn_sendMsg, "field 'btnSendMsg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_notice_stu, "field 'btnNoticeStu' and method 'onViewClicked'");
    target.btnNoticeStu = finder.castView(view, R.id.btn_notice_stu, "field 'btnNoticeStu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // These three views take no listener; the activity fills them with the room name, the user's
    // avatar and the polled room user count.
    view = finder.findRequiredView(source, R.id.tch_headImg, "field 'tchHeadImg'");
    target.tchHeadImg = finder.castView(view, R.id.tch_headImg, "field 'tchHeadImg'");
    view = finder.findRequiredView(source, R.id.tch_name, "field 'tchName'");
    target.tchName = finder.castView(view, R.id.tch_name, "field 'tchName'");
    view = finder.findRequiredView(source, R.id.tch_number, "field 'tchNumber'");
    target.tchNumber = finder.castView(view, R.id.tch_number, "field 'tchNumber'");
    view = finder.findRequiredView(source, R.id.id_push_chat_send, "field 'idPushChatSend' and method 'onViewClicked'");
    target.idPushChatSend = finder.castView(view, R.id.id_push_chat_send, "field 'idPushChatSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.id_push_chat_emoji, "field 'mEmoji' and method 'onViewClicked'");
    target.mEmoji = finder.castView(view, R.id.id_push_chat_emoji, "field 'mEmoji'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.id_push_chat_content, "field 'idPushChatContent'");
    target.idPushChatContent = finder.castView(view, R.id.id_push_chat_content, "field 'idPushChatContent'");
    view = finder.findRequiredView(source, R.id.id_chat_input_layout, "field 'idChatInputLayout'");
    target.idChatInputLayout = finder.castView(view, R.id.id_chat_input_layout, "field 'idChatInputLayout'");
    view = finder.findRequiredView(source, R.id.id_chat_send_input_layout, "field 'mChatInputLayout'");
    target.mChatInputLayout = finder.castView(view, R.id.id_chat_send_input_layout, "field 'mChatInputLayout'");
    // mRoot is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.id_push_root, "field 'mRoot'");
    target.mRoot = view;
    view = finder.findRequiredView(source, R.id.id_push_chat_list, "field 'mChatList'");
    target.mChatList = finder.castView(view, R.id.id_push_chat_list, "field 'mChatList'");
    view = finder.findRequiredView(source, R.id.id_push_temp_frame, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.id_push_temp_frame, "field 'mFrameLayout'");
    view = finder.findRequiredView(source, R.id.id_push_emoji_grid, "field 'mEmojiGrid'");
    target.mEmojiGrid = finder.castView(view, R.id.id_push_emoji_grid, "field 'mEmojiGrid'");
    // The mask layer is clickable too; onViewClicked uses a tap on it to close the chat panel,
    // keyboard and emoji grid.
    view = finder.findRequiredView(source, R.id.id_push_mask_layer, "field 'mMaskLayer' and method 'onViewClicked'");
    target.mMaskLayer = finder.castView(view, R.id.id_push_mask_layer, "field 'mMaskLayer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.id_push_chat_layout, "field 'mChatLayout'");
    target.mChatLayout = finder.castView(view, R.id.id_push_chat_layout, "field 'mChatLayout'");
  }

  /**
   * Nulling after super releases this class's view references as well as the parent's; the click
   * listeners attached in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.idPushGlSurface = null;
    target.ivImageSwitch = null;
    target.ivImageFlash = null;
    target.btnSendMsg = null;
    target.btnNoticeStu = null;
    target.tchHeadImg = null;
    target.tchName = null;
    target.tchNumber = null;
    target.idPushChatSend = null;
    target.mEmoji = null;
    target.idPushChatContent = null;
    target.idChatInputLayout = null;
    target.mChatInputLayout = null;
    target.mRoot = null;
    target.mChatList = null;
    target.mFrameLayout = null;
    target.mEmojiGrid = null;
    target.mMaskLayer = null;
    target.mChatLayout = null;
  }
}

/*
 * Binds live chat messages to rows of a RecyclerView, one TextView per message. Each message
 * becomes a SpannableString of sender name, a full-width colon and text, with the name part
 * coloured white. Messages from any role other than student also get an anchor icon, drawn by
 * MyIm, in place of a leading placeholder character. The finished text passes through
 * EmojiUtil.parseFaceMsg before display.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;

import java.util.List;

import me.dorbevo.talk.android.phone.cclive.util.EmojiUtil;
import me.dorbevo.talk.newandroid.phone.R;

public class WatchTeacherLiveAdapter extends RecyclerView.Adapter<WatchTeacherLiveAdapter.MyViewHolder> {

    List<ChatMessage> list;
    Context context;


    public WatchTeacherLiveAdapter(Context context, List<ChatMessage> list) {
        this.context = context;
        this.list = list;
    }
 
    /**
     * Inflated with the parent for layout params but not attached; RecyclerView attaches it.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
 
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.live_chat_item, parent, false));
    }
 
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        SpannableString spannableString;

        // The role must equal "student" exactly. The white span covers the name plus the colon,
        // e.g. name "Li" gives range 0 to 3 over "Li：".
        if (list.get(position).getUserRole().equals("student")) {

            String message = list.get(position).getUserName() + "：" + list.get(position).getMessage();

            spannableString = new SpannableString(message);

            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, list.get(position).getUserName().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }else {

            // 首字符"图"会被主播图标替换
            String message = "图" + list.get(position).getUserName() + "：" + list.get(position).getMessage();
            spannableString = new SpannableString(message);

            // The icon bitmap is decoded again for every non-student row that is bound.
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.anchor_tv_icon);
            // Thumbnail at the bitmap's own width and height, so the size is unchanged.
            Bitmap bmp_thumb = ThumbnailUtils.extractThumbnail(bmp, bmp.getWidth(), bmp.getHeight());
            // Only the placeholder at index 0 is covered by the icon span.
            spannableString.setSpan(new MyIm(context, bmp_thumb), 0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The end is 2 + name length, to include the placeholder and the colon, e.g. "Li"
            // gives 0 to 4.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0,
                    2+list.get(position).getUserName().length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        holder.tvLiveMsg.setText(EmojiUtil.parseFaceMsg(context,spannableString));

    }

    public class MyIm extends ImageSpan{

        public MyIm(Context context, Bitmap b) {
            super(context, b);
        }

        // 让图标相对文字垂直居中
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
            // When metrics are requested, the line is sized around the image. With image height 40
            // and font height 20, top = 20 - 5 = 15 and bottom = 25, so ascent -25 and descent 15
            // span 40 pixels. The returned width is the drawable's right bound.
            Drawable d = getDrawable();
            Rect rect = d.getBounds();
            if (fontMetricsInt != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;
                int top = drHeight / 2 - fontHeight / 4;
                int bottom = drHeight / 2 + fontHeight / 4;
                fontMetricsInt.ascent = -bottom;
                fontMetricsInt.top = -bottom;
                fontMetricsInt.bottom = top;
                fontMetricsInt.descent = top;
            }
            return rect.right;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            // save and restore keep the translation from affecting later drawing on the canvas.
            canvas.save();
            int transY = 0;
            // This offset centres the image between the line's top and bottom, e.g. top 0, bottom
            // 50 and image bottom 40 give 5.
            transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_live_msg)
        TextView tvLiveMsg;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills tvLiveMsg through the generated ViewBinder.
            ButterKnife.bind(this, itemView);
        }
    }

}

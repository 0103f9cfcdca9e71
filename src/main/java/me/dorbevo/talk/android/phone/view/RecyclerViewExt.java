package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 支持条目点击与长按的 RecyclerView：按触摸位置找到条目，回调它的 ViewHolder 和位置
 */
public class RecyclerViewExt extends RecyclerView {

    private OnItemClickListener onItemClickListener;
    private GestureDetectorCompat gestureDetector;

    public RecyclerViewExt(Context context) {
        this(context, null);
    }

    public RecyclerViewExt(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewExt(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                ViewHolder holder = holderUnder(e);
                if (holder != null && onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder, holder.getAdapterPosition());
                    return true;
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                ViewHolder holder = holderUnder(e);
                if (holder != null && onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(holder, holder.getAdapterPosition());
                }
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                gestureDetector.onTouchEvent(e);
                // 不拦截，条目内的控件照常收到事件
                return false;
            }
        });
    }

    private ViewHolder holderUnder(MotionEvent e) {
        View child = findChildViewUnder(e.getX(), e.getY());
        if (child == null) {
            return null;
        }
        ViewHolder holder = getChildViewHolder(child);
        if (holder == null || holder.getAdapterPosition() == NO_POSITION) {
            return null;
        }
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ViewHolder holder, int position);

        void onItemLongClick(ViewHolder holder, int position);
    }
}

package me.dorbevo.talk.android.phone.holder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 可侧滑出菜单的列表项：内容盖在菜单上，横向拖动内容露出菜单（如删除按钮），松手时过半则停在打开处，
 * 否则合上；打开时点内容合上。
 * RecyclerView 持有的是 getDragViewHolder() 返回的包装 holder，onBindViewHolder 里用 getHolder 取回本类。
 * 子类在 initView 中查找 View，传入的是包含菜单与内容的整个条目。
 */
public abstract class RecyclerViewDragHolder {
    /**
     * 菜单在左侧，向右拖出
     */
    public static final int EDGE_LEFT = 1;
    /**
     * 菜单在右侧，向左拖出
     */
    public static final int EDGE_RIGHT = 2;

    private final DragViewHolder dragViewHolder;

    public RecyclerViewDragHolder(Context context, View menuView, View contentView) {
        this(context, menuView, contentView, EDGE_RIGHT);
    }

    public RecyclerViewDragHolder(Context context, View menuView, View contentView, int edge) {
        SwipeLayout itemView = new SwipeLayout(context, menuView, contentView, edge);
        dragViewHolder = new DragViewHolder(itemView, this);
        initView(itemView);
    }

    public abstract void initView(View itemView);

    public RecyclerView.ViewHolder getDragViewHolder() {
        return dragViewHolder;
    }

    public static RecyclerViewDragHolder getHolder(RecyclerView.ViewHolder holder) {
        return ((DragViewHolder) holder).owner;
    }

    private static class DragViewHolder extends RecyclerView.ViewHolder {
        final RecyclerViewDragHolder owner;

        DragViewHolder(View itemView, RecyclerViewDragHolder owner) {
            super(itemView);
            this.owner = owner;
        }
    }

    /**
     * 菜单在下、内容在上的条目布局，内容按 offset 横向平移
     */
    private static class SwipeLayout extends ViewGroup {
        private final View menuView;
        private final View contentView;
        private final int edge;
        private final int touchSlop;
        private int offset;
        private float downX;
        private float downY;
        private float lastX;
        private boolean dragging;
        private ValueAnimator animator;

        SwipeLayout(Context context, View menuView, View contentView, int edge) {
            super(context);
            this.menuView = menuView;
            this.contentView = contentView;
            this.edge = edge;
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(menuView);
            addView(contentView);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), getChildSpec(heightMeasureSpec));
            int height = contentView.getMeasuredHeight();
            menuView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        private int getChildSpec(int heightMeasureSpec) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            return mode == MeasureSpec.UNSPECIFIED ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            int height = b - t;
            int menuWidth = menuView.getMeasuredWidth();
            if (edge == EDGE_LEFT) {
                menuView.layout(0, 0, menuWidth, height);
            } else {
                menuView.layout(width - menuWidth, 0, width, height);
            }
            contentView.layout(offset, 0, offset + width, height);
        }

        /**
         * 完全打开时内容的偏移：菜单在右为负，在左为正
         */
        private int openOffset() {
            return edge == EDGE_LEFT ? menuView.getMeasuredWidth() : -menuView.getMeasuredWidth();
        }

        private void setOffset(int value) {
            int open = openOffset();
            offset = Math.max(Math.min(value, Math.max(open, 0)), Math.min(open, 0));
            requestLayout();
        }

        private void settle(boolean open) {
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofInt(offset, open ? openOffset() : 0);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setOffset((Integer) animation.getAnimatedValue());
                }
            });
            animator.start();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = ev.getX();
                    downY = ev.getY();
                    dragging = false;
                    // 打开状态下点在内容上：由本布局处理，松手时合上
                    return offset != 0 && isOnContent(ev.getX());
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(ev.getX() - downX);
                    if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                        dragging = true;
                        lastX = ev.getX();
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        private boolean isOnContent(float x) {
            return x >= contentView.getLeft() && x < contentView.getRight();
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = ev.getX();
                    downY = ev.getY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                        dragging = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    if (dragging) {
                        setOffset(offset + (int) (ev.getX() - lastX));
                        lastX = ev.getX();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        settle(Math.abs(offset) > menuView.getMeasuredWidth() / 2);
                    } else {
                        settle(false);
                    }
                    dragging = false;
                    return true;
                default:
                    return true;
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            // 条目被回收时合上菜单，复用时从合上的状态开始
            if (animator != null) {
                animator.cancel();
            }
            offset = 0;
            super.onDetachedFromWindow();
        }
    }
}

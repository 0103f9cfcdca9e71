/*
 * Shows a list of books as rows with a cover image and a name, followed by one extra footer row at
 * the end. The item count is the list size plus one, and the last position always gets the footer
 * type. When a row is bound, its cover comes from a default icon, the book's image URL, or a
 * textbook placeholder. A delete-mode flag shows or hides the cancel icon on every row. Taps on a
 * row, its cancel icon or the footer all go to one listener, which must be set before any tap.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import me.dorbevo.talk.android.phone.db.bean.BookBean;
import me.dorbevo.talk.newandroid.phone.R;

public class StudentExerciseLocalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;  // 说明是带有Header的
    public static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    public static final int TYPE_NORMAL = 2;  //说明是不带有header和footer的
    Context context;
    /**
     * The list is kept by reference, so changes made by the caller appear only after updateData
     * redraws the rows.
     */
    List<BookBean> exercises;
    private boolean hasMore = true;
    OnItemRVClickListener mClickListener;

    public StudentExerciseLocalAdapter(Context context, List<BookBean> exercises,boolean hasmore) {
        this.context = context;
        this.exercises = exercises;
        this.hasMore= hasmore;
    }

        /**
         * Only the footer's tips view reads this flag, and only when it is bound, so call
         * updateData afterwards to refresh a footer that is already on screen.
         */
        public void setHasMore(boolean hasMore) {
          this.hasMore = hasMore;
    }

    public void updateData() {
        notifyDataSetChanged();
    }

    private boolean isDelect =false;
    /**
     * Stores the delete-mode flag and redraws everything, so all visible rows show or hide their
     * cancel icon at once.
     */
    public void isdelect(boolean isdelect){
        isDelect=isdelect;
        updateData();
    }

    @Override
    public int getItemViewType(int position) {
        //判断是否该显示footer
        if(position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Any type other than TYPE_NORMAL, including TYPE_HEADER, gets a footer holder.
        if (viewType == TYPE_NORMAL)
        {
            return new ExerciseViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_exercise_top_layout, parent, false));
        }
        return new FootHolder(LayoutInflater.from(context).inflate
                (R.layout.layout_exercise_footitem_more, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ExerciseViewHolder) {
            // A book_id of 0 always shows the default icon, even if the book has an image URL.
            if (exercises.get(position).getBook_id() == 0){
                Picasso.with(context)
                        .load(R.mipmap.default_icon)
                        .into(((ExerciseViewHolder) holder).iv_item_exercise_top);
            }else {
                // The loading image is used both while the URL loads and when it fails.
                if (!TextUtils.isEmpty(exercises.get(position).getBook_images())){
                    Picasso.with(context)
                            .load(exercises.get(position).getBook_images())
                            .placeholder(R.mipmap.exercise_loading)
                            .error(R.mipmap.exercise_loading)
                            .into(((ExerciseViewHolder) holder).iv_item_exercise_top);
                }else {
                    Picasso.with(context)
                            .load(R.mipmap.textbook_default)
                            .into(((ExerciseViewHolder) holder).iv_item_exercise_top);
                }

            }
            ((ExerciseViewHolder) holder).tv_exercise_item_bookname.setText(exercises.get(position).getBook_name());
            // Visibility is set in both branches because holders are recycled, so a reused row
            // could otherwise keep the previous state.
            if (isDelect) {
                ((ExerciseViewHolder) holder).iv_cancle.setVisibility(View.VISIBLE);
            } else {
                ((ExerciseViewHolder) holder).iv_cancle.setVisibility(View.GONE);
            }
        }
        else if (hasMore){
            ((FootHolder)holder).tips.setVisibility(View.VISIBLE);
        }else {
            ((FootHolder)holder).tips.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {

        // The extra one is the footer row.
        return exercises.size() + 1;
    }

    /**
     * This is the footer's position, one past the last book index.
     */
    public int getRealLastPosition() {
        return exercises.size();
    }

    public void setOnItemClickListener(OnItemRVClickListener loader) {
        this.mClickListener = loader;
    }

    /**
     * The clicked view is passed so the listener can tell a row tap, a cancel tap and a footer tap
     * apart by view id.
     */
    public interface OnItemRVClickListener {
        void onItemClick(View view, int pos);
    }

    public class ExerciseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_item_exercise_top;
        ImageView iv_cancle;
        RelativeLayout ll_item;
        TextView tv_exercise_item_bookname;

        public ExerciseViewHolder(View itemView) {
            super(itemView);
            iv_item_exercise_top = (ImageView) itemView.findViewById(R.id.iv_item_exercise_top);
            ll_item = (RelativeLayout) itemView.findViewById(R.id.ll_item);
            iv_cancle = (ImageView) itemView.findViewById(R.id.iv_cancle);
            tv_exercise_item_bookname = (TextView) itemView.findViewById(R.id.tv_exercise_item_bookname);
            ll_item.setOnClickListener(this);
            iv_cancle.setOnClickListener(this);

        }

        @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_item:
                        // For normal rows this position is a valid index into exercises.
                        mClickListener.onItemClick(v, getPosition());
                        break;
                    case R.id.iv_cancle:
                        mClickListener.onItemClick(v, getPosition());
                        break;
                }

        }
    }

    class FootHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout tips;

        public FootHolder(View itemView) {
            super(itemView);
            tips = (RelativeLayout) itemView.findViewById(R.id.tips);
            // The footer can only be tapped through tips. While hasMore is false, tips is GONE and
            // cannot be clicked.
            tips.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position here equals exercises.size(), not a book index.
            mClickListener.onItemClick(v, getPosition());
        }
    }
}

/*
 * Shows a list of BookBean entries as rows with a name, a grade label and a cover image, and sends
 * taps on the cover or on the cancel icon to one shared click listener. The isDelect flag applies
 * to every row. isdelect() stores it and rebinds the whole list, so each row shows or hides its
 * cancel icon. A listener must be registered through setOnItemClickListener before any row is
 * tapped, because the view holder calls it without a check.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import me.dorbevo.talk.android.phone.db.bean.BookBean;
import me.dorbevo.talk.android.phone.view.RoundAngleImageView;
import me.dorbevo.talk.newandroid.phone.R;

public class MoreBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives both cover taps and cancel taps with the same call. The receiver can tell them
     * apart by the id of the view it is passed.
     */
    StudentExerciseLocalAdapter.OnItemRVClickListener mClickListener;
    /**
     * When true, every bound row shows its cancel icon. It changes only through isdelect(), which
     * also rebinds all rows.
     */
    private boolean isDelect = false;
    /**
     * Held by reference, so changes the caller makes to this list appear after updateData().
     */
    List<BookBean> exercises;
    Context context;

    public MoreBookAdapter(List<BookBean> exercises, Context context) {
        this.exercises = exercises;
        this.context = context;


    }


    /**
     * Caches the four row views once per inflated layout and turns their taps into listener calls
     * with the holder's current adapter position.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView item_exercise_more_book_tv_age;
        TextView item_exercise_more_book_tv_try;
        ImageView item_exercise_more_book_iv_cancle;
        RoundAngleImageView item_exercise_more_book_img;


        public MyViewHolder(View view) {
            super(view);
            item_exercise_more_book_tv_age = (TextView) view.findViewById(R.id.item_exercise_more_book_tv_age);
            item_exercise_more_book_tv_try = (TextView) view.findViewById(R.id.item_exercise_more_book_tv_try);
            item_exercise_more_book_iv_cancle = (ImageView) view.findViewById(R.id.item_exercise_more_book_iv_cancle);
            item_exercise_more_book_img = (RoundAngleImageView) view.findViewById(R.id.item_exercise_more_book_img);
            // Both clickable views share this holder as their listener, so onClick below must
            // branch on the view id.
            item_exercise_more_book_iv_cancle.setOnClickListener(this);
            item_exercise_more_book_img.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both cases make the same call. The tapped view is passed along so the listener can
            // check its id.
            switch (v.getId()) {

                case R.id.item_exercise_more_book_img:
                    mClickListener.onItemClick(v, getPosition());
                    break;
                case R.id.item_exercise_more_book_iv_cancle:

                    mClickListener.onItemClick(v, getPosition());
                    break;

            }
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Passing false leaves attaching the row to the RecyclerView, while the parent still
        // supplies layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exercise_more_book, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever returns MyViewHolder, so this check always passes here.
        if (holder instanceof MyViewHolder) {
            // A book id of 0 gets the bundled default icon. Any other id loads an image by URL.
            if (exercises.get(position).getBook_id() == 0) {
                ((MyViewHolder) holder).item_exercise_more_book_tv_age.setText(exercises.get(position).getBook_name());
                ((MyViewHolder) holder).item_exercise_more_book_tv_try.setText("适用于：" + exercises.get(position).getGrade_code() + "年级");
                Picasso.with(context).load(R.mipmap.default_icon).into(((MyViewHolder) holder).item_exercise_more_book_img);

            } else {
                ((MyViewHolder) holder).item_exercise_more_book_tv_age.setText(exercises.get(position).getBook_name());
                // TextUtils.isEmpty is true for both null and "", so either case shows the loading
                // image.
                if (TextUtils.isEmpty(exercises.get(position).getBook_images())) {

                    Picasso.with(context).load(R.mipmap.exercise_loading).placeholder(R.mipmap.exercise_loading).into(((MyViewHolder) holder).item_exercise_more_book_img);


                } else {

                    // The loading image is both the placeholder while fetching and the fallback if
                    // the URL fails.
                    Picasso.with(context).load(exercises.get(position).getBook_images()).error(R.mipmap.exercise_loading).placeholder(R.mipmap.exercise_loading).into(((MyViewHolder) holder).item_exercise_more_book_img);


                }

            }
            // The grade code "0" gets the all-grades text. Any other code, e.g. "3", is placed
            // between the prefix and the grade suffix.
            if (exercises.get(position).getGrade_code().equals("0")) {
                ((MyViewHolder) holder).item_exercise_more_book_tv_try.setText("适用于：全年级");

            } else {


                ((MyViewHolder) holder).item_exercise_more_book_tv_try.setText("适用于：" + exercises.get(position).getGrade_code() + "年级");
            }

            // GONE rather than INVISIBLE, so a hidden cancel icon takes no space in the row.
            if (isDelect) {
                ((MyViewHolder) holder).item_exercise_more_book_iv_cancle.setVisibility(View.VISIBLE);
            } else {
                ((MyViewHolder) holder).item_exercise_more_book_iv_cancle.setVisibility(View.GONE);

            }
        }
    }

    public int getBasicItemCount() {
        // A null list counts as zero rows instead of failing.
        return exercises == null ? 0 : exercises.size();
    }

    @Override
    public int getItemCount() {
        return getBasicItemCount();
    }

    public void setOnItemClickListener(StudentExerciseLocalAdapter.OnItemRVClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public void updateData() {

        notifyDataSetChanged();
    }

    /**
     * Stores the flag and rebinds every row, since onBindViewHolder reads it per row.
     */
    public void isdelect(boolean isDelect) {
        this.isDelect = isDelect;
        updateData();
    }

}

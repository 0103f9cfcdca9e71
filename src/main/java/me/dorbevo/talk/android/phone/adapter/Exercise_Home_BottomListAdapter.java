/*
 * Shows a book list as a grid of three books per row, under a single header row at position 0.
 * Each later row p shows books (p-1)*3 to (p-1)*3+2 of listBeen and hides any slot past the end of
 * the list. The row count in getBasicItemCount, the slot indexes in onBindViewHolder and the click
 * indexes in ExerciseViewHolder.onClick all rely on this one mapping, so they must change
 * together. update swaps in a new list and redraws every row, and setOnItemClickListener supplies
 * the receiver for slot taps.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.List;

import me.dorbevo.talk.android.phone.bean.ExerciseBottomListBean;
import me.dorbevo.talk.android.phone.utils.Utils;
import me.dorbevo.talk.android.phone.view.RoundTransform;
import me.dorbevo.talk.newandroid.phone.R;

public class Exercise_Home_BottomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the flat book index of a tapped slot. It stays null until setOnItemClickListener is
     * called, and onClick calls it without a check, so it must be set before rows can be tapped.
     */
    StudentExerciseLocalAdapter.OnItemRVClickListener mClickListener;
    Context context;
    /**
     * Flat list of books, read three at a time per row. It may be null, which gives zero rows.
     */
    List<ExerciseBottomListBean.DataBean.BooksBean> listBeen;
    /**
     * View types returned by getItemViewType: the header is only position 0, and every other
     * position is a three-book row.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 2;
    public Exercise_Home_BottomListAdapter(List<ExerciseBottomListBean.DataBean.BooksBean> listBeen, Context context) {
        this.listBeen=listBeen;
        this.context=context;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;

        return TYPE_ITEM;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two types from getItemViewType reach this method. The header uses its own
        // layout and a holder with nothing to bind.
        if (viewType == TYPE_ITEM){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_exercise_bottom_list, parent, false);
            return new ExerciseViewHolder(view);
        }else if (viewType == TYPE_HEADER){
            View view =  LayoutInflater.from(context).inflate(R.layout.exercise_recycler_header, parent, false);
            return new ButtonHolder(view);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Log.e("postion_exercise",position+"---"+listBeen.size()+"size");
// The header row has no data, so binding skips it entirely.
if (!isPositionHeader(position)) {
        if (holder instanceof ExerciseViewHolder) {
            // 每行显示三本书，第 0 行是表头
            int postion2 = 0;
            if (position == 0) {
                postion2 = position * 3;
            } else {
                // Row p starts at book (p-1)*3 because row 0 is the header. For example, row 2
                // shows books 3, 4 and 5.
                postion2 = (position - 1) * 3;
            }
            // The third slot is bound first. Each slot checks its own index against the list size,
            // so with 7 books, row 3 (start 6) fills only slot one and hides the other two.
            if (postion2 + 2 < listBeen.size()) {
                ExerciseBottomListBean.DataBean.BooksBean booksBean = listBeen.get(postion2 + 2);
                // A null or empty image URL falls back to the bundled default cover. Both paths
                // use the same rounded transform.
                if (booksBean.getImages() != null && !booksBean.getImages().equals("")) {
                    Picasso.with(context).load(booksBean.getImages() + "").transform(new RoundTransform(context, 2)).into(((ExerciseViewHolder) holder).iv_item_exercise_bottom3);
                } else {
                    Picasso.with(context).load(R.mipmap.textbook_default).transform(new RoundTransform(context, 2)).into(((ExerciseViewHolder) holder).iv_item_exercise_bottom3);
                }
                ((ExerciseViewHolder) holder).item_exercise_bottom_bookname3.setText(booksBean.getName() + "");
                ((ExerciseViewHolder) holder).item_exercise_bottom_book_try3.setText("适用于：" + booksBean.getGrade_code());
                (((ExerciseViewHolder) holder).iv_exercise_gold3).setVisibility(View.INVISIBLE);
                // A price state of "0" hides the gold icon. Any other value, including null, shows
                // it.
                if (booksBean.getPrice_state() != null && booksBean.getPrice_state().equals("0")) {
                    (((ExerciseViewHolder) holder).iv_exercise_gold3).setVisibility(View.INVISIBLE);
                } else {
                    (((ExerciseViewHolder) holder).iv_exercise_gold3).setVisibility(View.VISIBLE);
                }
                ((ExerciseViewHolder) holder).item_exercise_bottom_list_rl3.setVisibility(View.VISIBLE);
                ((ExerciseViewHolder) holder).item_exercise_bottom_bookname3.setVisibility(View.VISIBLE);
                ((ExerciseViewHolder) holder).item_exercise_bottom_book_try3.setVisibility(View.VISIBLE);
            } else {
                (((ExerciseViewHolder) holder).iv_exercise_gold3).setVisibility(View.INVISIBLE);
                ((ExerciseViewHolder) holder).item_exercise_bottom_list_rl3.setVisibility(View.INVISIBLE);
                ((ExerciseViewHolder) holder).item_exercise_bottom_bookname3.setVisibility(View.INVISIBLE);
                ((ExerciseViewHolder) holder).item_exercise_bottom_book_try3.setVisibility(View.INVISIBLE);
            }
            // Slot one, at index postion2, is always filled on a normal row, except when the list
            // shrinks between the count and the bind.
            if (postion2 < listBeen.size()) {

                ExerciseBottomListBean.DataBean.BooksBean booksBean = listBeen.get(postion2);
                if (booksBean.getImages() != null && !booksBean.getImages().equals("")) {
                    Picasso.with(context).load(booksBean.getImages() + "").transform(new RoundTransform(context, 2)).into(((ExerciseViewHolder) holder).iv_item_exercise_bottom1);

                } else {
                    Picasso.with(context).load(R.mipmap.textbook_default).transform(new RoundTransform(context, 2)).into(((ExerciseViewHolder) holder).iv_item_exercise_bottom1);

                }
                ((ExerciseViewHolder) holder).item_exercise_bottom_bookname1.setText(booksBean.getName() + "");
                ((ExerciseViewHolder) holder).item_exercise_bottom_book_try1.setText("适用于：" + booksBean.getGrade_code());
                (((ExerciseViewHolder) holder).iv_exercise_gold1).setVisibility(View.INVISIBLE);
                if (booksBean.getPrice_state() != null && booksBean.getPrice_state().equals("0")) {
                    (((ExerciseViewHolder) holder).iv_exercise_gold1).setVisibility(View.INVISIBLE);
                } else {
                    (((ExerciseViewHolder) holder).iv_exercise_gold1).setVisibility(View.VISIBLE);
                }
                ((ExerciseViewHolder) holder).item_exercise_bottom_list_rl1.setVisibility(View.VISIBLE);
                ((ExerciseViewHolder) holder).item_exercise_bottom_bookname1.setVisibility(View.VISIBLE);
                ((ExerciseViewHolder) holder).item_exercise_bottom_book_try1.setVisibility(View.VISIBLE);

            } else {
                (((ExerciseViewHolder) holder).iv_exercise_gold1).setVisibility(View.INVISIBLE);
                ((ExerciseViewHolder) holder).item_exercise_bottom_list_rl1.setVisibility(View.INVISIBLE);
                ((ExerciseViewHolder) holder).item_exercise_bottom_bookname1.setVisibility(View.INVISIBLE);
                ((ExerciseViewHolder) holder).item_exercise_bottom_book_try1.setVisibility(View.INVISIBLE);

            }
            // Slot two uses the middle index of the row's three books.
            int postion3 = postion2 + 1;
            if (postion3 < listBeen.size()) {
                ExerciseBottomListBean.DataBean.BooksBean booksBean = listBeen.get(postion3);
                if (booksBean.getImages() != null && !booksBean.getImages().equals("")) {
                    Picasso.with(context).load(booksBean.getImages() + "").transform(new RoundTransform(context, 2)).into(((ExerciseViewHolder) holder).iv_item_exercise_bottom2);
                } else {
                    Picasso.with(context).load(R.mipmap.textbook_default).transform(new RoundTransform(context, 2)).into((((ExerciseViewHolder) holder).iv_item_exercise_bottom2));
                }
                ((ExerciseViewHolder) holder).item_exercise_bottom_bookname2.setText(booksBean.getName() + "");
                ((ExerciseViewHolder) holder).item_exercise_bottom_book_try2.setText("适用于：" + booksBean.getGrade_code());
                (((ExerciseViewHolder) holder).iv_exercise_gold2).setVisibility(View.INVISIBLE);
                if (booksBean.getPrice_state() != null && booksBean.getPrice_state().equals("0")) {
                    (((ExerciseViewHolder) holder).iv_exercise_gold2).setVisibility(View.INVISIBLE);
                } else {
                    (((ExerciseViewHolder) holder).iv_exercise_gold2).setVisibility(View.VISIBLE);
                }
                ((ExerciseViewHolder) holder).item_exercise_bottom_list_rl2.setVisibility(View.VISIBLE);
                ((ExerciseViewHolder) holder).item_exercise_bottom_bookname2.setVisibility(View.VISIBLE);
                ((ExerciseViewHolder) holder).item_exercise_bottom_book_try2.setVisibility(View.VISIBLE);
            } else {
                (((ExerciseViewHolder) holder).iv_exercise_gold2).setVisibility(View.INVISIBLE);
                ((ExerciseViewHolder) holder).item_exercise_bottom_list_rl2.setVisibility(View.INVISIBLE);
                ((ExerciseViewHolder) holder).item_exercise_bottom_bookname2.setVisibility(View.INVISIBLE);
                ((ExerciseViewHolder) holder).item_exercise_bottom_book_try2.setVisibility(View.INVISIBLE);
            }
        }
        }
    }

    /**
     * Holds the views for the three slots of one row, plus the shelf strip whose height follows
     * its width.
     */
    class ExerciseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView item_exercise_bottom_list_bookrack,iv_item_exercise_bottom1,iv_item_exercise_bottom2,iv_item_exercise_bottom3;
        TextView item_exercise_bottom_bookname1,item_exercise_bottom_book_try1,item_exercise_bottom_bookname2,item_exercise_bottom_book_try2,item_exercise_bottom_bookname3,item_exercise_bottom_book_try3;
        ImageView iv_exercise_gold1,iv_exercise_gold2,iv_exercise_gold3;
        LinearLayout item_exercise_bottom_list_ll;
        RelativeLayout item_exercise_bottom_list_rl1,item_exercise_bottom_list_rl2,item_exercise_bottom_list_rl3;
        public ExerciseViewHolder(View itemview) {
            super(itemview);
            item_exercise_bottom_list_bookrack= (ImageView) itemview.findViewById(R.id.item_exercise_bottom_list_bookrack);
            item_exercise_bottom_list_ll= (LinearLayout) itemview.findViewById(R.id.item_exercise_bottom_list_ll);
            item_exercise_bottom_list_rl1 = (RelativeLayout) itemview.findViewById(R.id.item_exercise_bottom_list_rl1);
            item_exercise_bottom_list_rl2 = (RelativeLayout) itemview.findViewById(R.id.item_exercise_bottom_list_rl2);
            item_exercise_bottom_list_rl3 = (RelativeLayout) itemview.findViewById(R.id.item_exercise_bottom_list_rl3);
            iv_item_exercise_bottom1 = (ImageView) itemview.findViewById(R.id.iv_item_exercise_bottom1);
            iv_exercise_gold1= (ImageView) itemview.findViewById(R.id.iv_exercise_gold1);
            item_exercise_bottom_bookname1 = (TextView) itemview.findViewById(R.id.item_exercise_bottom_bookname1);
            item_exercise_bottom_book_try1 = (TextView) itemview.findViewById(R.id.item_exercise_bottom_book_try1);
            iv_item_exercise_bottom2 = (ImageView) itemview.findViewById(R.id.iv_item_exercise_bottom2);
            iv_exercise_gold2= (ImageView) itemview.findViewById(R.id.iv_exercise_gold2);
            item_exercise_bottom_bookname2 = (TextView) itemview.findViewById(R.id.item_exercise_bottom_bookname2);
            item_exercise_bottom_book_try2 = (TextView) itemview.findViewById(R.id.item_exercise_bottom_book_try2);
            iv_item_exercise_bottom3 = (ImageView) itemview.findViewById(R.id.iv_item_exercise_bottom3);
            iv_exercise_gold3= (ImageView) itemview.findViewById(R.id.iv_exercise_gold3);
            item_exercise_bottom_bookname3 = (TextView) itemview.findViewById(R.id.item_exercise_bottom_bookname3);
            item_exercise_bottom_book_try3 = (TextView) itemview.findViewById(R.id.item_exercise_bottom_book_try3);
            // All three slots share one listener, and onClick tells them apart by view id.
            item_exercise_bottom_list_rl1.setOnClickListener(this);
            item_exercise_bottom_list_rl2.setOnClickListener(this);
            item_exercise_bottom_list_rl3.setOnClickListener(this);
            // The shelf height follows the row width, e.g. 1000 px wide gives 400 px tall. The
            // listener runs on every global layout of the row and changes the layout only when the
            // height is off, so the row settles.
            item_exercise_bottom_list_ll.getViewTreeObserver()
                    .addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) item_exercise_bottom_list_ll.getLayoutParams();
                                    // The cast truncates the height. For example, a width of 1001
                                    // gives 400.4, which becomes 400.
                                    final int viewHeight= (int) (item_exercise_bottom_list_ll.getWidth()/2.5);
                                    if (para.height == viewHeight) {
                                        return;
                                    }
                                    para.height = viewHeight;
                                    // 高度取宽度的 1/2.5
                                    item_exercise_bottom_list_ll.setLayoutParams( para);

                                    // post queues the margin change so it runs after this layout
                                    // callback, once the new shelf height has been applied.
                                    item_exercise_bottom_list_bookrack.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)item_exercise_bottom_list_bookrack.getLayoutParams();
                                            // This places the bookrack 10 dp above the bottom edge
                                            // of the resized shelf, converted to pixels for the
                                            // current screen.
                                            params.topMargin=viewHeight-Utils.dip2px(context, 10);
                                            item_exercise_bottom_list_bookrack.setLayoutParams(params);
                                        }
                                    });

                                }
                            });

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.item_exercise_bottom_list_rl1:
                    // The book index is (row-1)*3 plus the slot, which matches the binding. For
                    // example, the third slot on row 2 reports 5. Header taps report nothing.
                    if(!isPositionHeader(getPosition()))
                    mClickListener.onItemClick(v,(getPosition()-1)*3);
                    break;
                case R.id.item_exercise_bottom_list_rl2:
                    if(!isPositionHeader(getPosition()))
                    mClickListener.onItemClick(v,(getPosition()-1)*3+1);
                    break;
                case R.id.item_exercise_bottom_list_rl3:
                    if(!isPositionHeader(getPosition()))
                    mClickListener.onItemClick(v,(getPosition()-1)*3+2);
                    break;
            }
        }
    }
    class ButtonHolder extends RecyclerView.ViewHolder {
        public ButtonHolder(View view) {
            super(view);
        }
    }

    /**
     * The result is one header row plus ceil(size/3) book rows. Traces: 0 books give 1, 3 books
     * give 1+1=2, and 4 books give re=1, re1=1, so 2 becomes 3.
     */
    public int getBasicItemCount(){
        int itemcount=0;
        if(listBeen!=null) {
            int re = listBeen.size() / 3;
            int re1 = listBeen.size() % 3;
            itemcount = re + 1;
            if (div(listBeen.size(), 3.0, 4) != 1.0)
                itemcount = re + 1;
            if (re1 != 0)
                itemcount++;
        }
            return listBeen == null ? 0 : itemcount;
    }
    /**
     * Divides using BigDecimal, rounding half up to scale decimal places. For example, div(4, 3.0,
     * 4) returns 1.3333.
     */
    public static double div(double v1,double v2,int scale){
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2,scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    @Override
    public int getItemCount() {
        return getBasicItemCount();
    }
    /**
     * The listener must be set before any slot is tapped, because onClick uses it directly.
     */
    public void setOnItemClickListener(StudentExerciseLocalAdapter.OnItemRVClickListener clickListener) {
        mClickListener = clickListener;
    }
/**
 * Replaces the whole list and redraws every row. A null list leaves only a count of zero.
 */
public void update(List<ExerciseBottomListBean.DataBean.BooksBean> listBeen){
    if(listBeen!=null)
    Log.d("listBeen",""+listBeen.size());

    this.listBeen=listBeen;

    notifyDataSetChanged();
}

    /**
     * Only position 0 is the header. The row mapping and the click mapping both subtract this one
     * row.
     */
    private boolean isPositionHeader(int position) {
        return position == 0;
    }

}

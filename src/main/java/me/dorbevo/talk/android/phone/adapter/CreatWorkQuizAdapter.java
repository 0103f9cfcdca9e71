/*
 * Lists lesson entries by quiz name with a sentence count, and turns an entry into a Quiz on
 * request. getView recycles rows through a CapterThreeHolder kept in the view tag. getQuiz copies
 * the id, name and sentence count of the entry at a given position into a new Quiz.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import me.dorbevo.talk.android.phone.bean.LessonInfoEntity;
import me.dorbevo.talk.android.phone.bean.Quiz;
import me.dorbevo.talk.android.phone.bean.WorkDataBean;
import me.dorbevo.talk.android.phone.viewholder.CapterThreeHolder;
import me.dorbevo.talk.newandroid.phone.R;

public class CreatWorkQuizAdapter extends BaseAdapter {

	private List<LessonInfoEntity> list;
	private Context context;
	private WorkDataBean dataBean;

	public CreatWorkQuizAdapter(Context context,
			List<LessonInfoEntity> quizList, WorkDataBean dataBean) {
		this.context = context;
		this.list = quizList;
		this.dataBean = dataBean;
	}

	public void setDataBean(WorkDataBean dataBean) {
		this.dataBean = dataBean;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself as an Integer rather than the entry. Callers that need the
		// entry's data use getQuiz.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CapterThreeHolder capterThreeHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_t, null);
			capterThreeHolder = new CapterThreeHolder(convertView);
			convertView.setTag(capterThreeHolder);
		} else {
			capterThreeHolder = (CapterThreeHolder) convertView.getTag();
		}
		capterThreeHolder.tv.setText(list.get(position).getQuiz_name());
		// The count view is made visible on every bind, so a recycled row always shows it,
		// followed by the character 句.
		capterThreeHolder.tv_sentence_count.setVisibility(View.VISIBLE);
		capterThreeHolder.tv_sentence_count.setText(list.get(position)
				.getSentences_count() + "句");
		return convertView;
	}

	public Quiz getQuiz(int pos) {
		// Returns null when there is no list or when pos is at or past the end, so callers must
		// check the result for null.
		if (list == null || list.size() <= pos) {
			return null;
		}
		Quiz quiz = new Quiz();
		quiz.setQuiz_id(list.get(pos).getQuiz_id());
		quiz.setQuiz_name(list.get(pos).getQuiz_name());
		quiz.setSentence_num(list.get(pos).getSentences_count());
		return quiz;
	}

}

/*
 * Serves as a ListView adapter for a list of spoken-exam items, and handles recording and scoring
 * them. It tracks the current row, which rows are done (doneMap) and each row's holder state
 * (holdersFlag). startRecord hands the recording to VoiceEngineUtils with this adapter as
 * listener, so a result arrives through getScore/faild, dsyRecordEvaResult or onResult. Each
 * handler writes the score, audio and duration into the row, marks it done, and moves on with
 * doNext. It then puts a BestSentenceBean into ExamCatalogActivity.submitTask, replacing any entry
 * with the same sentence id. Tapping a word in a row's text looks it up through WordsMiddle, and
 * successFromMid shows the result in a popup. list, lv, context, doneMap, holdersFlag and
 * currentType are read here but never assigned, so a subclass has to fill them before any of these
 * methods run.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.BRIMELOR.ENGlobalParams;
import com.BRIMELOR.base.AIRecorderDetails;
import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;
import com.BRIMELOR.net.NetworkUtil;
import com.BRIMELOR.prompt.dialog.MyProgressDialog;
import com.BRIMELOR.utils.JSONUtils;
import com.BRIMELOR.utils.LogUtils;
import com.BRIMELOR.utils.UIUtils;
import com.BRIMELOR.voiceengine.EngOkCallBack;
import com.bean.EvaResultBean;
import com.callback.DSYRecordCallBack;
import com.lanvatia.LanvatiaGlobalParams;
import com.lanvatia.bean.AIError;
import com.lanvatia.utils.LanvatiaCreateUtil;
import com.xs.BaseSingEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.activity.DoWorkActivity;
import me.dorbevo.talk.android.phone.activity.ExamCatalogActivity;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.bean.MWordBean;
import me.dorbevo.talk.android.phone.bean.WordBean;
import me.dorbevo.talk.android.phone.db.bean.ErrorBean;
import me.dorbevo.talk.android.phone.db.mdao.MErrorBeanDao;
import me.dorbevo.talk.android.phone.greendao.bean.BestSentenceBean;
import me.dorbevo.talk.android.phone.holder.BaseHolderView;
import me.dorbevo.talk.android.phone.middle.ErrorMiddle;
import me.dorbevo.talk.android.phone.middle.WordsMiddle;
import me.dorbevo.talk.android.phone.utils.ColorUtil;
import me.dorbevo.talk.android.phone.utils.FileUtil;
import me.dorbevo.talk.android.phone.utils.MediaPathUtils;
import me.dorbevo.talk.android.phone.utils.New_VoiceUtils;
import me.dorbevo.talk.android.phone.utils.PopWordUtils;
import me.dorbevo.talk.android.phone.utils.StringUtil;
import me.dorbevo.talk.android.phone.utils.Utils;
import me.dorbevo.talk.android.phone.voiceengine.VoiceEngCreateUtils;
import me.dorbevo.talk.android.phone.voiceengine.VoiceEngineUtils;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class DoExamAllBaseAdapter extends BaseAdapter implements BaseActivityIF, BaseSingEngine.ResultListener,
		EngOkCallBack, DSYRecordCallBack {
	/**
	 * Codes compared against currentType; the switch in onItemClick acts only on REPEAD, where it
	 * plays the row's audio after selecting it.
	 */
	final protected static String RECITE = "1";//跟读
	final protected static String READ = "2";//朗读
	final protected static String REPEAD = "0";//复述
	/**
	 * Output path chosen by the latest startRecord call; dsyRecordEvaResult stores it as the row's
	 * audio, while onResult uses a local path taken from the xs engine instead.
	 */
	private String path = "";
	private New_VoiceUtils new_voiceUtils = new New_VoiceUtils();
	/**
	 * Replaced by every parsed dsy result and read only by the last branch of dsyRecordEvaResult,
	 * which turns it into the per-word score array.
	 */
	private List<EvaResultBean.DataBean.ResultBean.EvaDetailsBean> evaDetailsBeans = new ArrayList<>();
	/**
	 * Only one dialog is held at a time: showPd dismisses and drops the previous one before
	 * creating a new one.
	 */
	private MyProgressDialog pd;//评分loading
	/**
	 * When true, a new result replaces the stored one only if its share of the score is higher
	 * than the row's current stu_score; otherwise the row and the submit queue stay as they were.
	 */
	protected boolean showBestWork;
	/**
	 * Values stored per row in holdersFlag; this class writes WORK_DOING when a row is selected in
	 * onItemClick and WORK_DONE when a score is stored.
	 */
	public static final int
			WORK_NOTDONE = 1,//当页面未完成
			WORK_DOING = 2,//当页面正在做
			WORK_DONE = 3,//当页面已经做完
			WORK_DONE_DOING = 4;//当页面做完又做
	protected String currentType;//当前类型
	protected Context context;//上下文

	protected  List<DetailNew.DataEntity.ListEntity> list;//条目列表
	protected ListView lv;//ListView

	/**
	 * Static, so it holds the sentence id of whichever row getContent read last, across every
	 * instance of this adapter.
	 */
	public static String Sentence_id; //句子id
	private DetailNew.DataEntity dataEntity;
	/**
	 * -1 means no row is current; haveNext and doNext put it back to -1 once no undone row
	 * remains, and result handlers skip doNext in that state.
	 */
	protected int currPosition = -1;//当前选择的位置
	protected List<Integer> holdersFlag;//holder状态数组
	/**
	 * Recomputed as list.size() - 1 on each getCount call, so navigation relies on the ListView
	 * having asked for the count after the list last changed.
	 */
	protected int maxPosition;//最大的位置
	protected VoiceEngineUtils lanvatiaUtil;//声音引擎的对象
	protected long stu_job_id;
	protected long hw_quiz_id;
	/**
	 * Only positions present as keys take part in navigation: getNextPosition, getAfterPosition
	 * and haveNext skip indices that have no entry.
	 */
	protected Map<Integer, Boolean> doneMap;//各个条目是否做完的Map数组
	/**
	 * Row passed to the last startRecord; the dsy and xs result handlers write into this row,
	 * while getScore uses the position the engine reports.
	 */
	int pos;//记录每行的position
	protected boolean needNewPage;//是否需要新的页面
	private int yykTime;

	/**
	 * score_proportion must be numeric, or Double.valueOf throws.
	 */
	public DoExamAllBaseAdapter(DetailNew.DataEntity data) {
		this.clickNum = data.getClick_number();
		// score_proportion is the score of the whole part; each row's share is score_proportion /
		// dataEntity.getList().size(), e.g. 20 over 10 rows gives 2 per row.
		this.score_proportion = Double.valueOf(data.getScore_proportion());
		this.dataEntity = data;
	}

	public boolean isNeedNewPage() {
		return needNewPage;
	}

	public Map<Integer, Boolean> getDoneMap() {
		return doneMap;
	}

	public boolean setDoneWorkOK(int pos){
		// Only flips a position that already has an entry; put returns the previous value, so the
		// result is false the first time a row is completed and true on a redo, and an absent
		// position stays absent and returns false.
		if (doneMap.containsKey(pos)){
			return doneMap.put(pos,true);
		}
		return false;
	}

	public long getHw_quiz_id() {
		return hw_quiz_id;
	}

	public String getContent(int pos) {//返回值 纯英文
		// Side effect: besides returning the English text, this overwrites the static Sentence_id
		// with this row's id.
		Sentence_id = "" + list.get(pos).getSentence_id();
		return list.get(pos).getEn();
	}

	public String getAnswer(int pos) {

		return list.get(pos).getAnswer();
	}

	public String getSentenceID(int pos) {//返回值  句子id

		return String.valueOf(list.get(pos).getSentence_id());
	}


	public int getCurrPosition() {
		//防止调用错误而修改值
		if (currPosition > maxPosition) {
			currPosition = maxPosition;
		}
		return currPosition;
	}

	public void setCurrPosition(int currPosition) {
		this.currPosition = currPosition;
	}

	@Override
	public int getCount() {
		// Refreshing maxPosition here keeps doNext's end-of-list checks in step with the list the
		// ListView last counted.
		maxPosition = list.size() - 1;
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	//停止录音
	public void stopRecord() {
		// Does nothing if no engine was ever created; the stop call is posted to the main handler
		// 100 ms later instead of running at once.
		if (lanvatiaUtil == null) return;
		UIUtils.getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				lanvatiaUtil.stop();
			}
		}, 100);


	}

	//播放录音文件
	public void playMp3(String url, int playtimes, View view) {

		// An empty or null url shows a toast and plays nothing. A url containing "http" goes to
		// the cached network player; anything else is opened as a local file path.
		if (TextUtils.isEmpty(url)) {
			UIUtils.showToastSafe("缺少音频文件,请重新尝试");
			return;
		}

		if (url.contains("http")) {
			// With a non-null view the listener animates its background, so that background must
			// be an AnimationDrawable or MyVoiceListenerImpl's cast throws.
			New_VoiceUtils.getInstance().startVoiceWithCacheListener(context, url, view == null ? null : new MyVoiceListenerImpl(view));
		} else {
			File file = new File(url);
			New_VoiceUtils.getInstance().startVoiceFileWithListener(file, view == null ? null : new MyVoiceListenerImpl(view));
		}

	}

	/**
	 * Gives every space-separated word of the text a clickable span that carries this row's
	 * position. The text must already be a Spannable, since it is cast directly.
	 */
	public void getEachWord(final TextView textView, int pos) {
		Spannable spans = (Spannable) textView.getText();
		Integer[] indices = getIndices(textView.getText().toString().trim() + " ", ' ');
		int start = 0;
		int end = 0;
		for (int i = 0; i < indices.length; i++) {
			ClickableSpan clickableSpan = getClickableSpan(pos);
			end = (i < indices.length ? indices[i] : spans.length());
			spans.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// The next word begins one character after the space just used as this word's end.
			start = end + 1;
		}
	}

	/**
	 * Returns every index of c in s in ascending order, or an empty array when c does not occur.
	 */
	public Integer[] getIndices(String s, char c) {
		int pos = s.indexOf(c, 0);
		List<Integer> indices = new ArrayList<Integer>();
		while (pos != -1) {
			indices.add(pos);
			pos = s.indexOf(c, pos + 1);
		}
		return indices.toArray(new Integer[0]);
	}

	/**
	 * A tap on a row that is not current only selects it and refreshes the list. A tap on the
	 * current row reads the word from the TextView's selection, highlights it and looks it up.
	 */
	private ClickableSpan getClickableSpan(final int pos) {
		return new ClickableSpan() {
			@Override
			public void onClick(View view) {
				if (pos != currPosition) {
					currPosition = pos;
					notifyDataSetChanged();
				} else {
					TextView tv = (TextView) view;
					String s = tv.getText().toString().trim();
					int start = tv.getSelectionStart();
					int end = tv.getSelectionEnd();
					// The lookup runs only when the trimmed text is non-empty and the selection is
					// a non-empty range that starts inside it.
					if (s != null && s.length() != 0 && start < s.length() && start < end) {
						String key = null;
						try {
							key = tv.getText().subSequence(start, end).toString();
							// The highlight replaces the view's text with a plain copy carrying
							// only the two colour spans. The clickable spans come back when the
							// row is rebound, which the popup's dismiss listener and failedFrom
							// trigger through notifyDataSetChanged.
							SpannableStringBuilder builder = new SpannableStringBuilder(s);
							ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.WHITE);
							builder.setSpan(redSpan, tv.getSelectionStart(), tv.getSelectionEnd(), Spannable
									.SPAN_EXCLUSIVE_INCLUSIVE);
							BackgroundColorSpan bgSpan = new BackgroundColorSpan(ColorUtil.getResourceColor(context, R
									.color.student_title_bg));
							builder.setSpan(bgSpan, tv.getSelectionStart(), tv.getSelectionEnd(), Spannable
									.SPAN_EXCLUSIVE_INCLUSIVE);
							tv.setText(builder);
						} catch (Exception e) {
							e.printStackTrace();
						}
						WordsMiddle wordsMiddle = new WordsMiddle(DoExamAllBaseAdapter.this, context);
						// The selected word passes through StringUtil.quBiaoDian before the
						// lookup, and the answer comes back to successFromMid with type
						// WordsMiddle.QUERY.
						wordsMiddle.getWord(StringUtil.quBiaoDian(key));

					}
				}
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setUnderlineText(false);
				//把下划线去掉
			}
		};
	}

	//评分加载框
	public void showPd(Context context) {
		// A dialog left over from a previous scoring is dismissed if still visible and dropped, so
		// only the new one can be closed by closePd.
		if (pd != null) {
			if (pd.isShowing()) {
				pd.dismiss();
			}
			pd = null;
		}
		pd = MyProgressDialog.createProgressDialog(context, "");
		// Back can cancel the dialog, but touches outside it do not.
		pd.setCancelable(true);
		pd.setCanceledOnTouchOutside(false);
		pd.show();
	}

	private MErrorBeanDao downloadDao = new MErrorBeanDao(context);
	public String clickNum;//总点击数
	//点击添加的单词
	private String clickstr = "";
	private double score_proportion;

	/**
	 * 中间层请求成功的回调
	 *
	 * @param data data[0] 返回数据, data[1] 任务类型
	 */
	@Override
	public void successFromMid(Object... data) {
		// data[1] selects the handling and data[0] carries the payload; a type other than QUERY or
		// CREATE is ignored.
		int dataType = (int) data[1];
		switch (dataType) {
			case WordsMiddle.QUERY://查询单词结果
				final MWordBean wordBean = (MWordBean) (data[0]);
				// Status 1 means a translation was found. The popup opens 200 ms later, anchored
				// to DoWorkActivity's rlRoot, so context must be a DoWorkActivity or the cast
				// throws.
				if (wordBean.getStatus() == 1) {
					UIUtils.postDelayed(new Runnable() {
						@Override
						public void run() {
							popView = PopWordUtils.getInstance().showWorkPop(context, ((DoWorkActivity)context).rlRoot, wordBean.getData(), new PopWordUtils.PopWordViewOnClick() {
								@Override
								public void btnOnClick(WordBean wb) {
									// Adding a word records its query text and asks WordsMiddle to
									// create it; the outcome returns here as WordsMiddle.CREATE.
									clickstr = wb.getQuery();
									WordsMiddle wm = new WordsMiddle(DoExamAllBaseAdapter.this, context);
									wm.createWord(wb.getQuery(), wb);
								}

								@Override
								public void imgOnClick(WordBean wb) {
									// The speaker icon plays the word's pronunciation from a
									// network dictionary address built from the query text.
									New_VoiceUtils.getInstance().startVoiceNet("http://dict.youdao.com/dictvoice?audio=" + wb.getQuery());

								}
							}, new PopupWindow.OnDismissListener() {
								@Override
								public void onDismiss() {
									notifyDataSetChanged();

								}
							});
						}
					}, 200);

				} else {
					UIUtils.showToastSafe("未查询到该单词的翻译结果");
				}

				break;
			case WordsMiddle.CREATE://添加单词结果
				UIUtils.showToastSafe(((BaseBean) (data[0])).getMsg());
				// Only the most recently shown popup is updated: its add button is greyed out and
				// made unclickable so the same word cannot be added twice from it.
				if (popView != null){
					Button moth = (Button) popView.findViewById(R.id.btnAddWord);
					moth.setText("已添加");
					moth.setBackgroundResource(R.drawable.corners_gray);
					moth.setTextColor(ColorUtil.getResourceColor(context,R.color.white));
					moth.setFocusable(false);
					moth.setClickable(false);

				}

				break;
		}

	}

	/**
	 * Content view of the latest word popup, kept so the CREATE result can change its add button.
	 */
	private View popView;

	@Override
	public void failedFrom(Object... data) {
		// Any failed middle-layer request just rebinds the rows, which among other things drops a
		// word highlight left by a tap.
		notifyDataSetChanged();

	}

	/**
	 * Subclass hook for updating one row's holder view to match the state stored for position pos.
	 */
	protected abstract void changeItemState(final int pos, final BaseHolderView item);

	//切换到下一个
	protected int getNextPosition() {
		// Returns the first index, scanning from 0, whose entry is false; with entries {0:true,
		// 1:false, 2:false} that is 1. Returns -1 when every entry is true or none exists.
		for (int i = 0; i < list.size(); i++) {
			if (doneMap.containsKey(i)){
				if (doneMap.get(i)) {
					continue;
				} else{
					return i;
				}
			}

		}
		return -1;
	}

	/**
	 * True only when pos2 has an entry marked done; an index with no entry counts as not done.
	 */
	protected boolean getNextPosition(int pos2) {
		if (doneMap.containsKey(pos2)){
			return doneMap.get(pos2);
		}
		return false;
	}


	//点击某一项后的跳转方法（未做完）
	protected int getAfterPosition(int pos) {
		// Same search as getNextPosition but starting at pos inclusive; with entries {0:false,
		// 1:true, 2:false} and pos 1 it returns 2, skipping the undone row 0 behind it.
		for (int i = pos; i < list.size(); i++)
			if (doneMap.containsKey(i)){
				if (!doneMap.get(i)) {
					return i;
				}
			}
		return -1;
	}

	//是否还有未做完的条目
	public boolean haveNext() {
		// Side effect: when no undone row remains, currPosition is reset to -1 before returning
		// false.
		for (int i = 0;i<list.size();i++) {
			if (doneMap.containsKey(i)) {
				if (!doneMap.get(i)) {
					return true;
				}
			}
		}
		setCurrPosition(-1);
		return false;
	}

	/**
	 * Advances from the current row to an undone one. When haveNext is true, an undone entry
	 * exists in range, so getNextPosition cannot return -1 in the branches below.
	 */
	public void doNext() {//跳到下一个
		currPosition++;
		LogUtils.e("当前的位置:" + currPosition + " 最大位置:" + maxPosition);
		// Past the last row, selection wraps to the first undone row from the start.
		if (currPosition > maxPosition) {
			boolean flag = haveNext();
			LogUtils.e("当currPosition > maxPosition时    是否还有下一个了?=== " + flag);
			if (flag) {
				onItemClick(getNextPosition(), "");
			} else {
				setCurrPosition(-1);
			}
		} else if (currPosition == maxPosition) {
			boolean flag = haveNext();
			LogUtils.e("当currPosition == maxPosition时    是否还有下一个了?=== " + flag);
			if (flag) {
				boolean nextPosition = getNextPosition(currPosition);
				if (nextPosition) {
					onItemClick(getNextPosition(), "");
				} else {
					onItemClick(currPosition, "");
				}
			} else {
				setCurrPosition(-1);
			}
		} else {
			boolean flag = haveNext();
			LogUtils.e("当currPosition != maxPosition && currPosition < maxPosition 时    是否还有下一个了?=== " + flag);
			if (flag) {
				// Before the last row, the first undone row at or after the new index is chosen.
				// Example: 5 rows, rows 0–2 done, current 1 → index 2 → getAfterPosition(2)
				// returns 3.
				final int afterPosition = getAfterPosition(currPosition);
				// A result of 0 or -1 falls to the else branch, which selects the first undone row
				// from the start instead.
				if (afterPosition > 0) {
					lv.smoothScrollToPosition(afterPosition);
					notifyDataSetChanged();
					// The click is delayed 100 ms so the scroll and refresh start first;
					// onItemClick then adds its own 1 s delay before marking the row.
					UIUtils.postDelayed(new Runnable() {
						@Override
						public void run() {
							onItemClick(afterPosition, "");
						}
					}, 100);

				} else {
					onItemClick(getNextPosition(), "");
				}
			} else {
				setCurrPosition(-1);
			}
		}
	}

	/**
	 * Makes the row current at once, but marks it WORK_DOING only a second later. currentType must
	 * be non-null, since a switch on a null String throws NullPointerException.
	 */
	public void onItemClick(final int position, final String mp3Url) {//点击某项
		currPosition = position;
		lv.smoothScrollToPosition(position);
		notifyDataSetChanged();
		UIUtils.postDelayed(new Runnable() {
			@Override
			public void run() {
				holdersFlag.set(position, WORK_DOING);
				notifyDataSetChanged();
				switch (currentType) {
					case REPEAD:
						// In REPEAD mode the row's audio plays once it is marked; an empty url
						// plays nothing.
						if (!TextUtils.isEmpty(mp3Url)) {
							New_VoiceUtils.getInstance().startVoiceWithCache(context, mp3Url);
						}
						break;
				}
			}
		}, 1000);
	}

	/**
	 * 播放语音时控制view背景动画
	 */
	public class MyVoiceListenerImpl implements New_VoiceUtils.VoiceListener {
		/**
		 * Taken from the view in the constructor; a null view is rejected, and a background that
		 * is not an AnimationDrawable fails the cast there. Playback starts the animation, and its
		 * end or an error stops it.
		 */
		private AnimationDrawable background;

		public MyVoiceListenerImpl(View view) {
			if (view == null) {
				throw new IllegalArgumentException("需要动画的view是null");
			}
			background = (AnimationDrawable) view.getBackground();
		}

		@Override
		public void startVoice(String path) {
			background.start();
		}

		@Override
		public void endVoice(String path) {
			background.stop();
		}

		@Override
		public void error(Exception e) {

			background.stop();
		}
	}

	/**
	 * 失败时关闭页面
	 */
	protected void closeActivity(final Activity activity) {
		// After 1.5 s, releases the engine and recorder, requests a stop and finishes the
		// activity. The stop is itself posted another 100 ms later by stopRecord, so it runs after
		// finish has been called.
		UIUtils.postDelayed(new Runnable() {

			@Override
			public void run() {
				LanvatiaCreateUtil.deleteEngineAndRecorder();
				stopRecord();
				activity.finish();
			}
		}, 1500);
	}

	/**
	 * Counts faild calls made while onLineCreateOk is true; the first such failure leaves the flag
	 * set and the second clears it.
	 */
	int count = 0;

	/**
	 * The START_LANVATIA flag is cleared even when no dialog is showing. Errors while dismissing are
	 * ignored.
	 */
	public void closePd() {
		LanvatiaGlobalParams.START_LANVATIA = false;
		if (pd != null && pd.isShowing()) {
			try {
				pd.dismiss();
			} catch (Exception e) {

			}
		}
	}

	/**
	 * An item's share of the part's score for an engine score, as the dsy and xs results store and
	 * submit it: rounded to one decimal, and with typeNew "10" the whole share at 100, else 0.
	 */
	private double share(int engineScore) {
		// Example: score_proportion 20 over 10 rows with engine score 87 gives 2 × 0.87 = 1.74,
		// and Math.round(17.4) / 10.0 gives 1.7. With typeNew "10", 100 gives 2.0 and anything
		// else gives 0.
		double share = score_proportion / dataEntity.getList().size() * (Double.valueOf(engineScore) / 100);
		if (VoiceEngCreateUtils.typeNew.equals("10")) {
			share = engineScore == 100 ? score_proportion / dataEntity.getList().size() : 0;
		}
		return Math.round(share * 10) / 10.0;
	}

	public int startRecord(int position, String sentence, String goldID, Map<String, Object> extra, BaseSingEngine.ResultListener mResultListener) {

		// Remembers the row and a fresh output path, which the dsy and xs result handlers read
		// back when the result arrives.
		pos = position;
		String mp3Url = MediaPathUtils.getPath();
		path = mp3Url;
		if (lanvatiaUtil == null) {
			// The engine is created once and reused; without a logged-in user it is created for
			// "Guest_Android".
			String userId = GlobalParams.userInfo == null ? "Guest_Android" : GlobalParams.userInfo.getUid();
			lanvatiaUtil = new VoiceEngineUtils(context, userId);
		}
		// Any audio still playing is stopped before recording starts.
		New_VoiceUtils.stopVoice();
		Log.i("dsy==>", "startRecord: "+mp3Url);
		// This adapter is passed three times because it implements each of the engine's callback
		// interfaces, so the result returns here through getScore/faild, the dsy callbacks or
		// onResult.
		return lanvatiaUtil.start(sentence, mp3Url, goldID, position, extra, this, this, this);
	}


	@Override
	public void getScore(final String lanvatiaScore, final String mp3Url, final String sentenceID, final int position, final List<AIRecorderDetails> details, final Map<String, Object> extra) {
		String engineScore = lanvatiaScore;
		Log.e("FUCK", "启蒙者");
		int dura = 0;
		// Clears the scoring-in-progress flag at once; closePd below clears it too.
		LanvatiaGlobalParams.START_LANVATIA = false;/**评分完成*/
		// Per-word scores as JSON objects with "word" and "score". The array is saved on the row
		// and, if still empty, given one blank entry before submission.
		final JSONArray array = new JSONArray();
		closePd();
		LogUtils.i("评分成功....");
		LogUtils.i("score : " + lanvatiaScore);
		LogUtils.i("details : " + details);
		LogUtils.i("sentenceID : " + sentenceID);
		LogUtils.i("position : " + position);
		Log.e("score", lanvatiaScore);
		double sc;
		// In best-work mode a new score whose share is not higher than the stored share leaves the
		// item, its score and its submission untouched and sets sc to 0. lanvatiaScore must parse
		// as an integer, or Integer.valueOf throws.
		boolean kept = showBestWork && !(list.get(position).getStu_score() < score_proportion / dataEntity.getList().size() * Integer.valueOf(lanvatiaScore) / 100);
		if (kept) {/**未超过最好成绩，不更新条目*/
			sc = 0;
		} else {
			holdersFlag.set(position, WORK_DONE);
			list.get(position).setCurrent_mp3(mp3Url);
			boolean isChange = false;
			try {
				for (int i = 0; i < details.size(); i++) {
					JSONObject object = new JSONObject();
					if (details.get(i).getIndict() == 0) {
						Random random = new Random();
						int randomScore = random.nextInt(20);

						details.get(i).setScore(randomScore + 70 + "");
						isChange = true;
					}
					object.put("score", Integer.valueOf(details.get(i).getScore()));
					object.put("word", details.get(i).getCharStr());
					array.put(object);

				}
			} catch (Exception e) {

			}
			// If any word score was rewritten in the loop above, engineScore becomes the integer
			// mean of all word scores, e.g. 80, 75 and 91 give 246 / 3 = 82.
			if (isChange) {
				int scoreSum = 0;
				for (int i = 0; i < details.size(); i++) {
					scoreSum += Integer.parseInt(details.get(i).getScore());
				}
				engineScore = String.valueOf(scoreSum / details.size());
			}
			// For typeNew "10" the share is all or nothing. It is the full share only when the
			// recognised text equals the row's answer after trimming and confidence is above 60.
			// extra must be non-null and any "confidence" value must be an Integer.
			if (VoiceEngCreateUtils.typeNew.equals("10")) {
				String user = "";
				int confidence = 0;
				if (extra.get("recognition") != null) {
					user = (String)extra.get("recognition");
				}

				if (extra.get("confidence") != null) {
					confidence =((Integer)extra.get("confidence")).intValue();
				}
				if (getAnswer(position).trim().equals(user.trim())  && confidence > 60) {
					sc = score_proportion/dataEntity.getList().size();
				} else {
					sc = 0;
				}
			} else {
				// Share rounded to one decimal: score_proportion 20, 10 rows, engine "87" gives
				// 1.74, stored as 1.7.
				sc = Math.round(score_proportion / dataEntity.getList().size() * (Double.valueOf(engineScore) / 100) * 10) / 10.0;
			}

			DetailNew.DataEntity.ListEntity entity = list.get(position);
			/**小于0，置 1*/
			int s = (int) sc;
			if (s <= 0) s = 1;
			entity.setCurrent_score(s);
			list.get(position).setCurrent_words_score(array.toString());
			list.get(position).setWords_score(array.toString());
			entity.setCurrent_type(WORK_DONE);
			entity.setStu_mp3(mp3Url);
			entity.setStu_score(s);


			// Duration in milliseconds. Any positive value under 1000 is raised to 1000, so a
			// short recording counts as 1 s, e.g. 450 → 1 s and 2700 → 2 s. A duration of 0 stays
			// 0.
			dura = New_VoiceUtils.getRingDuring(mp3Url);
			if (dura > 0 && dura < 1000) {
				dura = 1000;
			}

			entity.setSeconds(dura / 1000);
			int seconds = dura / 1000;
			entity.setCurrent_stu_seconds(seconds);
			entity.setMp3_url((String) extra.get("mp3_url"));
			setDoneWorkOK(position);
			Log.e("fuck", dura + "path==" + mp3Url);
		}
		// Moves on only while a row is selected; doNext may change currPosition, so the scroll
		// uses the updated value.
		int currposition = getCurrPosition();
		LogUtils.e("松手后currPosition" + currposition);
		if (currposition != -1) {

			doNext();
			lv.smoothScrollToPosition(currPosition);
		}
		notifyDataSetChanged();
		// A retry that did not beat the stored share still refreshes and advances, but adds
		// nothing to the submit queue.
		if (kept) {
			return;
		}
		final BestSentenceBean bean = new BestSentenceBean();
		// stu_done and the sentence id use pos, the row from startRecord, while the score uses
		// position from the engine; both refer to the same row only when these agree.
		list.get(pos).setStu_done(true);
		double ti = Math.round(sc * 10) / 10.0;
		bean.setMyNumDouble(ti);
		list.get(position).setStu_score(ti);
		bean.setMyAddress(mp3Url);

		Log.e("scro", "最终值：" + sc + "引擎总分：" + engineScore + "平均分" + score_proportion / dataEntity.getList().size());
		Log.e("MyNumDouble",sc+"==="+engineScore);
		bean.setHw_quiz_id(dataEntity.getHomework_quiz_id());
		bean.setSentenceID(dataEntity.getList().get(pos).getSentence_id());
		// A placeholder with empty word and score keeps the submitted word-score JSON from being
		// an empty array.
		if (array.length() == 0) {
			JSONObject json = new JSONObject();
			try {
				json.put("word", "");
				json.put("score", "");

			} catch (JSONException e) {
				e.printStackTrace();
			}
			array.put(json);
		}
		bean.setTextColor(array.toString());
		bean.setChishengNetAddress((String) extra.get("mp3_url"));
		bean.setMyVoiceTime(dura / 1000);
		bean.setDone(true);

		// The queue holds one entry per sentence: entries with the same sentence id are removed
		// before the new bean is appended.
		if (ExamCatalogActivity.submitTask.size() == 0) {//当前待上交文件数为0
			ExamCatalogActivity.submitTask.add(bean);
		} else {

			//清除掉以前重复的文件路径
			for (int i = 0; i < ExamCatalogActivity.submitTask.size(); i++) {
				if (ExamCatalogActivity.submitTask.get(i).getSentenceID() == (bean.getSentenceID())) {
					ExamCatalogActivity.submitTask.remove(i);
				}
			}
			ExamCatalogActivity.submitTask.add(bean);
		}

	}

	@Override
	public void faild(String lanvatiaScore, String mp3Url, String sentenceID, int position, String jsonMsg, Map<String, Object> extra) {

		// Closes the dialog and records the failure twice: as an ErrorBean in the local store, and
		// as a report sent through ErrorMiddle, whose answer arrives in onSuccess.
		// GlobalParams.userInfo must be non-null here.
		LanvatiaGlobalParams.START_LANVATIA = false;
		closePd();
		LogUtils.i("评分失败喽~~");

		ErrorBean errorBean = new ErrorBean(null, GlobalParams.userInfo.getUid(), ENGlobalParams.error_details, "1",
				NetworkUtil.getHostIP(), NetworkUtil.GetNetworkType(context), "2",
				Build.MODEL + Utils.getAppVersionName(context), "评分系统故障", ENGlobalParams.engin_param, ENGlobalParams.callInfo.toString(),
				FileUtil.getPathByFile(Environment.getExternalStorageDirectory() + "/error_xs.log"));
		downloadDao.addData(errorBean);

		ErrorMiddle errorMiddle = new ErrorMiddle((BaseActivityIF) context, context);
		errorMiddle.sendError(ENGlobalParams.callInfo.toString(), ENGlobalParams.engin_param, ENGlobalParams.error_details,
				"1", Build.MODEL + Utils.getAppVersionName(context), "2", jsonMsg, FileUtil.getPathByFile(Environment.getExternalStorageDirectory() + "/error_xs.log"), GlobalParams.userInfo.getUid(), NetworkUtil.getHostIP(), NetworkUtil.GetNetworkType(context));
		AIError error = JSONUtils.readValue(jsonMsg, AIError.class);
		// While online creation is marked OK, a failure only shows a toast and notifies, and the
		// second such failure clears the flag. Once the flag is clear, the engine is deleted and
		// the activity closes after 1.5 s.
		if (LanvatiaCreateUtil.onLineCreateOk) {
			if (count++ > 0) {
				LanvatiaCreateUtil.onLineCreateOk = false;
			}
			LanvatiaCreateUtil.notifyChanged();

			if (error != null) {
				UIUtils.showToastSafe("评分失败,错误编号=" + error.getErrId());
			} else {
				UIUtils.showToastSafe("评分失败,请重新尝试");
			}

		} else {
			if (error != null) {
				UIUtils.showToastSafe("评分失败,错误编号=" + error.getErrId());
			} else {
				UIUtils.showToastSafe("评分系统故障,请尝试重新进入");
			}

			LanvatiaCreateUtil.deleteEngineAndRecorder();
			// context must be an Activity, and it is also cast to BaseActivityIF above.
			closeActivity((Activity) context);


		}
	}

	/**
	 * 上报引擎错误的回调
	 *
	 * @param data 返回数据
	 * @param type 任务类型
	 */
	@Override
	public void onSuccess(Object data, int type) {
		// When an ENGINEERROR report is accepted (status 1), the locally stored errors and the
		// error log file are deleted; any other status shows the server's message.
		if (ErrorMiddle.ENGINEERROR == type) {
			ErrorBean error = (ErrorBean) data;
			if (error != null && error.getStatus() == 1) {
				downloadDao.deleteAll();
				FileUtil.deleteFile(new File(Environment.getExternalStorageDirectory() + "/error_xs" + ".log"));
			} else {
				UIUtils.showToastSafe(error.getMsg());
			}
		}
	}

	/**
	 * The dsy start, volume, finish and initialise hooks do nothing; only the evaluation result
	 * and its error are handled.
	 */
	@Override
	public void dsyRecordStart(String token, String cuId) {
	}

	@Override
	public void dsyRecording(int volume) {

	}

	@Override
	public void dsyRecordFinished() {

	}

	@Override
	public void dsyRecordInitialize() {

	}

	@Override
	public void dsyRecordEvaResult(int code, String json) {
		// Runs off the main thread: parsing happens here, and the dialog and row updates are
		// posted to the UI thread. A result missing data or its result part closes the dialog and
		// shows a toast without touching any row.
		Log.i("dsy==>", "dsyRecordEvaResult: "+json);
		final EvaResultBean resultBean = JSONUtils.readValue(json, EvaResultBean.class);
		if (resultBean == null || resultBean.getData() == null || resultBean.getData().getResult() == null) {
			UIUtils.post(new Runnable() {
				@Override
				public void run() {
					closePd();
				}
			});
			UIUtils.showToastSafe("评分系统故障,请尝试重新进入");
			return;
		}
		evaDetailsBeans = resultBean.getData().getResult().getEvaDetails();
		UIUtils.post(new Runnable() {
			@Override
			public void run() {
				final JSONArray array = new JSONArray();
				String filePath = "";
				int sc = 0;
				int dura = 0;
				// In best-work mode the stored share is what a retry's share has to beat.
				final double best = list.get(pos).getStu_score();
				// Branches on VoiceEngCreateUtils.typeNew. Every branch reads the total score and
				// the recording's file path. The last branch also builds per-word scores from
				// evaDetailsBeans; the others store an empty word array.
				if (VoiceEngCreateUtils.typeNew.equals("1") || VoiceEngCreateUtils.typeNew.equals("2") || VoiceEngCreateUtils.typeNew.equals("13")) {
					closePd();
					sc = (int) resultBean.getData().getResult().getTotalScore();
					filePath = resultBean.getData().getRecordInfo().getFilePath();
					if (!showBestWork || best < share(sc)) {/**最好成绩*/
						holdersFlag.set(pos, WORK_DONE);
						list.get(pos).setCurrent_mp3(path);

						if (sc<=0) sc = 1;
						list.get(pos).setCurrent_score(sc);
						list.get(pos).setCurrent_words_score(array.toString());
						list.get(pos).setWords_score(array.toString());
						list.get(pos).setCurrent_type(WORK_DONE);
						list.get(pos).setStu_mp3(path);
						list.get(pos).setStu_score(sc);

						dura = New_VoiceUtils.getRingDuring(path);
						if (dura > 0 && dura < 1000) {
							dura = 1000;
						}
						list.get(pos).setSeconds(dura / 1000);
						list.get(pos).setCurrent_stu_seconds(dura / 1000);
						list.get(pos).setMp3_url(filePath);
						setDoneWorkOK(pos);
					}
					int currposition = getCurrPosition();
					LogUtils.e("松手后currPosition" + currposition);
					if (currposition != -1) {

						doNext();
						lv.smoothScrollToPosition(currPosition);
					}
				} else if (VoiceEngCreateUtils.typeNew.equals("10") || VoiceEngCreateUtils.typeNew.equals("18")) {
					closePd();
					sc = (int) resultBean.getData().getResult().getTotalScore();
					filePath = resultBean.getData().getRecordInfo().getFilePath();
					if (!showBestWork || best < share(sc)) {/**最好成绩*/
						holdersFlag.set(pos, WORK_DONE);
						list.get(pos).setCurrent_mp3(path);

						list.get(pos).setCurrent_score(sc);
						list.get(pos).setCurrent_words_score(array.toString());
						list.get(pos).setWords_score(array.toString());
						list.get(pos).setCurrent_type(WORK_DONE);
						list.get(pos).setStu_mp3(path);
						list.get(pos).setStu_score(sc);

						dura = Integer.valueOf(New_VoiceUtils.getRingDuring(path));
						if (dura > 0 && dura < 1000) {
							dura = 1000;
						}

						list.get(pos).setSeconds(dura / 1000);
						list.get(pos).setCurrent_stu_seconds(dura / 1000);
						list.get(pos).setMp3_url(filePath);
						setDoneWorkOK(pos);
					}
					int currposition = getCurrPosition();
					LogUtils.e("松手后currPosition" + currposition);
					if (currposition != -1) {

						doNext();
						lv.smoothScrollToPosition(currPosition);
					}
				} else if (VoiceEngCreateUtils.typeNew.equals("40")) {
					closePd();
					sc = (int) resultBean.getData().getResult().getTotalScore();
					filePath = resultBean.getData().getRecordInfo().getFilePath();
					if (!showBestWork || best < share(sc)) {/**最好成绩*/
						holdersFlag.set(pos, WORK_DONE);
						list.get(pos).setCurrent_mp3(path);

						if (sc<=0) sc = 1;
						list.get(pos).setCurrent_score(sc);
						list.get(pos).setCurrent_words_score(array.toString());
						list.get(pos).setWords_score(array.toString());
						list.get(pos).setCurrent_type(WORK_DONE);
						list.get(pos).setStu_mp3(path);
						list.get(pos).setStu_score(sc);

						dura = New_VoiceUtils.getRingDuring(path);
						if (dura > 0 && dura < 1000) {
							dura = 1000;
						}
						Log.i("dsy==>", "time: "+dura);
						list.get(pos).setSeconds(dura / 1000);
						list.get(pos).setCurrent_stu_seconds(dura / 1000);
						list.get(pos).setMp3_url(filePath);
						setDoneWorkOK(pos);
					}
					int currposition = getCurrPosition();
					LogUtils.e("松手后currPosition" + currposition);
					if (currposition != -1) {

						doNext();
						lv.smoothScrollToPosition(currPosition);
					}
				} else {
					closePd();
					sc = (int) resultBean.getData().getResult().getTotalScore();
					filePath = resultBean.getData().getRecordInfo().getFilePath();
					if (!showBestWork || best < share(sc)) {/**最好成绩*/
						holdersFlag.set(pos, WORK_DONE);
						list.get(pos).setCurrent_mp3(path);
						for (int i = 0; i < evaDetailsBeans.size(); i++) {
							JSONObject object = new JSONObject();
							try {
								object.put("word", evaDetailsBeans.get(i).getWord());
								object.put("score", evaDetailsBeans.get(i).getScore());
							} catch (JSONException e) {
								e.printStackTrace();
							}
							array.put(object);
						}

						if (sc<=0) sc = 1;
						list.get(pos).setCurrent_score(sc);
						list.get(pos).setCurrent_words_score(array.toString());
						list.get(pos).setWords_score(array.toString());
						list.get(pos).setCurrent_type(WORK_DONE);
						list.get(pos).setStu_mp3(path);
						list.get(pos).setStu_score(sc);

						dura = New_VoiceUtils.getRingDuring(path);
						if (dura > 0 && dura < 1000) {
							dura = 1000;
						}

						list.get(pos).setSeconds(dura / 1000);
						list.get(pos).setCurrent_stu_seconds(dura / 1000);
						list.get(pos).setMp3_url(filePath);
						setDoneWorkOK(pos);
						Log.e("fuck", dura + "path==" + path);
						Log.e("FUCK", "details onResult -->" + array.toString());
					}
					int currposition = getCurrPosition();
					LogUtils.e("松手后currPosition" + currposition);
					if (currposition != -1) {

						doNext();
						lv.smoothScrollToPosition(currPosition);
					}
				}
				list.get(pos).setStu_done(true);
				notifyDataSetChanged();

				// sc may already have been raised from 0 to 1 in the branch above. Example:
				// score_proportion 20, 10 rows, sc 65 gives 2 × 0.65 = 1.3.
				double ti = score_proportion /dataEntity.getList().size() * (Double.valueOf(sc) / 100);


				final BestSentenceBean bean = new BestSentenceBean();
				bean.setMyAddress(path);
				bean.setPartID(dataEntity.getHomework_quiz_id());
				if (VoiceEngCreateUtils.typeNew.equals("10")) {
					if (sc==100){
						ti = score_proportion / dataEntity.getList().size();
					}else {
						ti = 0;
					}

				}
				double v1 = Math.round(ti * 10) / 10.0;
				// A retry that is no better leaves the stored score and submission as they are.
				if (showBestWork && !(best < v1)) {
					return;
				}
				bean.setMyNumDouble(v1);
				list.get(pos).setStu_score(v1);
				Log.e("scro", "最终值：" + ti + "引擎总分：" + sc + "平均分" + score_proportion / dataEntity.getList().size());
				bean.setHw_quiz_id(dataEntity.getHomework_quiz_id());
				bean.setSentenceID(dataEntity.getList().get(pos).getSentence_id());
				if (array.length() == 0) {
					JSONObject json = new JSONObject();
					try {
						json.put("word", "");
						json.put("score", "");

					} catch (JSONException e) {
						e.printStackTrace();
					}
					array.put(json);
				}
				bean.setTextColor(array.toString());
				bean.setChishengNetAddress(filePath);
				bean.setMyVoiceTime(dura/1000);
				bean.setDone(true);
				if (ExamCatalogActivity.submitTask.size() == 0) {//当前待上交文件数为0
					ExamCatalogActivity.submitTask.add(bean);
				} else {
					//清除掉以前重复的文件路径
					for (int i = 0; i < ExamCatalogActivity.submitTask.size(); i++) {
						if (ExamCatalogActivity.submitTask.get(i).getSentenceID() == (bean.getSentenceID())) {
							ExamCatalogActivity.submitTask.remove(i);
						}
					}
					ExamCatalogActivity.submitTask.add(bean);
				}
			}
		});


	}

	@Override
	public void dsyRecordEvaError(int code, String errorMsg, String json, String urlAddress) {
		// Only logs the code, message, JSON and address; no dialog or row state is changed here.
		Log.i("dsy==>", "dsyRecordEvaError: \n"+code+"\n"+errorMsg+"\n"+json+"\n"+urlAddress);
	}

	@Override
	public void onResult(final JSONObject result) {
		// Result from the xs engine. The whole update runs on the UI thread. It reads "overall" as
		// an integer string, "wavetime" in milliseconds and "audioUrl", and stores audioUrl +
		// ".wav" as the remote address.
		Log.e("FUCK", "result->" + result.toString() + "先生");
		UIUtils.post(new Runnable() {
			@Override
			public void run() {
				final JSONArray array = new JSONArray();
				String url = "";
				// Local path from the xs engine, shadowing the path field that startRecord set.
				String path = "";
				int sc = 0;
				int dura = 0;
				// In best-work mode the stored share is what a retry's share has to beat.
				final double best = list.get(pos).getStu_score();
				if (VoiceEngCreateUtils.typeNew.equals("1") || VoiceEngCreateUtils.typeNew.equals("2") || VoiceEngCreateUtils.typeNew.equals("13")) {
					closePd();
					path = VoiceEngCreateUtils.xsEngine.getWavPath();
					try {
						JSONObject results = result.getJSONObject("result");
						sc = Integer.parseInt(results.getString("overall"));
						if (!showBestWork || best < share(sc)) {/**最好成绩*/
							holdersFlag.set(pos, WORK_DONE);
							list.get(pos).setCurrent_mp3(path);
							url = result.getString("audioUrl");
							if (sc<=0) sc = 1;
							list.get(pos).setCurrent_score(sc);
							list.get(pos).setCurrent_words_score(array.toString());
							list.get(pos).setWords_score(array.toString());
							list.get(pos).setCurrent_type(WORK_DONE);
							list.get(pos).setStu_mp3(path);
							list.get(pos).setStu_score(sc);


							dura = Integer.valueOf(results.getString("wavetime"));
							if (dura > 0 && dura < 1000) {
								dura = 1000;
							}
							list.get(pos).setSeconds(dura / 1000);
							list.get(pos).setCurrent_stu_seconds(dura / 1000);
							list.get(pos).setMp3_url(url + ".wav");
							setDoneWorkOK(pos);
						}
						int currposition = getCurrPosition();
						LogUtils.e("松手后currPosition" + currposition);
						if (currposition != -1) {

							doNext();
							lv.smoothScrollToPosition(currPosition);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				} else if (VoiceEngCreateUtils.typeNew.equals("10")) {
					closePd();
					path = VoiceEngCreateUtils.xsEngine.getWavPath();
					try {
						JSONObject results = result.getJSONObject("result");
						sc = Integer.parseInt(results.getString("overall"));
						if (!showBestWork || best < share(sc)) {/**最好成绩*/
							holdersFlag.set(pos, WORK_DONE);
							list.get(pos).setCurrent_mp3(path);
							url = result.getString("audioUrl");
							if (sc<=0) sc = 1;
							list.get(pos).setCurrent_score(sc);
							list.get(pos).setCurrent_words_score(array.toString());
							list.get(pos).setWords_score(array.toString());
							list.get(pos).setCurrent_type(WORK_DONE);
							list.get(pos).setStu_mp3(path);
							list.get(pos).setStu_score(sc);

							dura = Integer.valueOf(results.getString("wavetime"));
							if (dura > 0 && dura < 1000) {
								dura = 1000;
							}
							list.get(pos).setSeconds(dura / 1000);
							list.get(pos).setCurrent_stu_seconds(dura / 1000);
							list.get(pos).setMp3_url(url + ".wav");
							setDoneWorkOK(pos);
						}
						int currposition = getCurrPosition();
						LogUtils.e("松手后currPosition" + currposition);
						if (currposition != -1) {

							doNext();
							lv.smoothScrollToPosition(currPosition);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				} else if (VoiceEngCreateUtils.typeNew.equals("40")) {
					closePd();
					path = VoiceEngCreateUtils.xsEngine.getWavPath();

					try {
						JSONObject results = result.getJSONObject("result");
						sc = Integer.parseInt(results.getString("overall"));
						if (!showBestWork || best < share(sc)) {/**最好成绩*/
							holdersFlag.set(pos, WORK_DONE);
							list.get(pos).setCurrent_mp3(path);
							url = result.getString("audioUrl");
							if (sc<=0) sc = 1;
							list.get(pos).setCurrent_score(sc);
							list.get(pos).setCurrent_words_score(array.toString());
							list.get(pos).setWords_score(array.toString());
							list.get(pos).setCurrent_type(WORK_DONE);
							list.get(pos).setStu_mp3(path);
							list.get(pos).setStu_score(sc);
							dura = Integer.valueOf(results.getString("wavetime"));
							if (dura > 0 && dura < 1000) {
								dura = 1000;
							}
							list.get(pos).setSeconds(dura / 1000);
							list.get(pos).setCurrent_stu_seconds(dura / 1000);
							list.get(pos).setMp3_url(url + ".wav");

							setDoneWorkOK(pos);
						}
						int currposition = getCurrPosition();
						LogUtils.e("松手后currPosition" + currposition);
						if (currposition != -1) {

							doNext();
							lv.smoothScrollToPosition(currPosition);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				} else {
					closePd();
					path = VoiceEngCreateUtils.xsEngine.getWavPath();
					try {
						JSONObject results = result.getJSONObject("result");
						sc = Integer.parseInt(results.getString("overall"));
						list.get(pos).getCurrent_score();
						if (!showBestWork || best < share(sc)) {/**最好成绩*/
							holdersFlag.set(pos, WORK_DONE);
							list.get(pos).setCurrent_mp3(path);
							// Only this branch fills the word array, from the "char" and "score"
							// fields of each entry in "details".
							JSONArray details = results.getJSONArray("details");
							url = result.getString("audioUrl");
							for (int i = 0; i < details.length(); i++) {
								JSONObject json = details.getJSONObject(i);
								JSONObject object = new JSONObject();
								object.put("word", json.get("char")); /*单个单词*/
								object.put("score", json.get("score")); /*单个单词的发音评分*/
								array.put(object);
							}
							if (sc<=0) sc = 1;
							list.get(pos).setCurrent_score(sc);
							list.get(pos).setCurrent_words_score(array.toString());
							list.get(pos).setWords_score(array.toString());
							list.get(pos).setCurrent_type(WORK_DONE);
							list.get(pos).setStu_mp3(path);
							list.get(pos).setStu_score(sc);

							dura = Integer.valueOf(results.getString("wavetime"));
							if (dura > 0 && dura < 1000) {
								dura = 1000;
							}
							list.get(pos).setSeconds(dura / 1000);
							list.get(pos).setCurrent_stu_seconds(dura / 1000);
							list.get(pos).setMp3_url(url + ".wav");
							setDoneWorkOK(pos);
							Log.e("fuck", dura + "path==" + path);
							Log.e("FUCK", "details onResult -->" + array.toString());
						}
						int currposition = getCurrPosition();
						LogUtils.e("松手后currPosition" + currposition);
						if (currposition != -1) {

							doNext();
							lv.smoothScrollToPosition(currPosition);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				list.get(pos).setStu_done(true);
				notifyDataSetChanged();

				// Same share rule as the dsy path: score_proportion / rows × sc / 100, rounded to
				// one decimal, with typeNew "10" giving the full share only for 100.
				double ti = score_proportion / dataEntity.getList().size() * (Double.valueOf(sc) / 100);
				final BestSentenceBean bean = new BestSentenceBean();
				bean.setMyAddress(path);
				bean.setPartID(dataEntity.getHomework_quiz_id());
				if (VoiceEngCreateUtils.typeNew.equals("10")) {
					if (sc==100){
						ti = score_proportion / dataEntity.getList().size();
					}else {
						ti = 0;
					}

				}
				double v1 = Math.round(ti * 10) / 10.0;
				// A retry that is no better leaves the stored score and submission as they are.
				if (showBestWork && !(best < v1)) {
					return;
				}
				bean.setMyNumDouble(v1);
				list.get(pos).setStu_score(v1);

				Log.e("scro", "最终值：" + ti + "引擎总分：" + sc + "平均分" + score_proportion / dataEntity.getList().size());
				bean.setHw_quiz_id(dataEntity.getHomework_quiz_id());
				bean.setSentenceID(dataEntity.getList().get(pos).getSentence_id());
				if (array.length() == 0) {
					JSONObject json = new JSONObject();
					try {
						json.put("word", "");
						json.put("score", "");

					} catch (JSONException e) {
						e.printStackTrace();
					}
					array.put(json);
				}
				bean.setTextColor(array.toString());
				bean.setChishengNetAddress(url + ".wav");
				bean.setMyVoiceTime(dura / 1000);
				bean.setDone(true);
				if (ExamCatalogActivity.submitTask.size() == 0) {//当前待上交文件数为0
					ExamCatalogActivity.submitTask.add(bean);
				} else {
					//清除掉以前重复的文件路径
					for (int i = 0; i < ExamCatalogActivity.submitTask.size(); i++) {
						if (ExamCatalogActivity.submitTask.get(i).getSentenceID() == (bean.getSentenceID())) {
							ExamCatalogActivity.submitTask.remove(i);
						}
					}
					ExamCatalogActivity.submitTask.add(bean);
				}
			}
		});


	}


	/**
	 * onFailed, onBegin, onReady and the volume, VAD, playback and length hooks do nothing; xs
	 * results are handled in onResult and the end code in onEnd.
	 */
	@Override
	public void onFailed(int i) {

	}

	@Override
	public void onBegin() {


	}


	@Override
	public void onEnd(int i, String s) {
		// Closes the dialog whatever the outcome; a non-zero code also shows a "录音失败" toast,
		// posted to the UI thread.
		closePd();

		if (i != 0) {

			UIUtils.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, "录音失败", Toast.LENGTH_LONG).show();
				}
			});

		}
		Log.e("FUCK", "onEnd: code-->" + i + "msg-->" + s);
	}

	@Override
	public void onReady() {

	}


	@Override
	public void onUpdateVolume(int i) {

	}

	@Override
	public void onFrontVadTimeOut() {

	}

	@Override
	public void onBackVadTimeOut() {

	}

	@Override
	public void onPlayCompeleted() {

	}

	@Override
	public void onRecordLengthOut() {

	}
}

/*
 * Shows a paged list of videos for the type and place_id taken from the fragment arguments, inside
 * a CustomRefreshView. toStart attaches an adapter over the shared list, registers refresh and
 * load-more handlers, and puts the view into its refreshing state. Each handler sets page and
 * sends a request through ScreeningHallMiddle with a fixed size of 10. onSuccess and onFailed read
 * page to decide whether to replace or append, and which loading indicator to stop. Scroll hide
 * and show events go to the host, which is cast to LiveMoreCurriculumActivity.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.activity.LiveMoreCurriculumActivity;
import me.dorbevo.talk.android.phone.adapter.CurriculumClassificationAdapter;
import me.dorbevo.talk.android.phone.bean.CurriculumClassificationBean;
import me.dorbevo.talk.android.phone.middle.ScreeningHallMiddle;
import me.dorbevo.talk.android.phone.view.refreshview.CustomRefreshView;
import me.dorbevo.talk.newandroid.phone.R;

public class MoreLiveCurriculumFragment extends BaseTitleFragment {


    /**
     * Both fields stay null when the fragment has no arguments. type + "" then sends the text
     * "null".
     */
    private String type;
    private String place_id;

    @Bind(R.id.ryl_live_curriculum)
    CustomRefreshView rylLiveCurriculum;
    /**
     * The adapter holds this list, so the list is cleared and appended in place rather than
     * replaced.
     */
    List<CurriculumClassificationBean.DataBean.VideoBean> list = new ArrayList<>();
    private CurriculumClassificationAdapter adapter;
    /**
     * page is 1-based. size is both the page length requested and the threshold for detecting the
     * last page.
     */
    private int page = 1;
    private int size = 10;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
            place_id = getArguments().getString("place_id");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.live_curriculum_classification_layout, null);
        ButterKnife.bind(this, view);
        toStart();
        return view;
    }

    private void toStart() {
        adapter = new CurriculumClassificationAdapter(list, getActivity());
        rylLiveCurriculum.setAdapter(adapter);

        rylLiveCurriculum.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 1 makes onSuccess clear the list and call complete() instead
                // of stopLoadingMore().
                page = 1;
                new ScreeningHallMiddle(MoreLiveCurriculumFragment.this, getActivity()).getMoreVideo(place_id, type + "", page, size);

            }

            @Override
            public void onLoadMore() {
                // page is incremented before the request is sent. If the request fails, onFailed
                // decrements it, so the next load-more asks for the same page again.
                page++;
                new ScreeningHallMiddle(MoreLiveCurriculumFragment.this, getActivity()).getMoreVideo(place_id, type + "", page, size);
            }

            @Override
            public void onHide() {
                ((LiveMoreCurriculumActivity) getActivity()).onHide();
            }

            @Override
            public void onShow() {
                ((LiveMoreCurriculumActivity) getActivity()).onShow();

            }
        });
        rylLiveCurriculum.setRefreshing(true);
    }

    @Override
    public String getFragmentTitle() {
        // Returns an empty title.
        return "";
    }

    @Override
    public void onSuccess(Object object, int tag) {
        // Only MOREVIDEO is handled; any other tag is ignored.
        if (tag == ScreeningHallMiddle.MOREVIDEO) {
            CurriculumClassificationBean bean = (CurriculumClassificationBean) object;
            if (bean.getStatus() == 1 && bean.getData().getVideo() != null) {
                // page tells the two request kinds apart: page 1 replaces the list and ends the
                // refresh, any later page appends and ends the load-more.
                if (page == 1) {
                    list.clear();
                    rylLiveCurriculum.complete();
                } else {
                    rylLiveCurriculum.stopLoadingMore();
                }

                list.addAll(bean.getData().getVideo());
                // a page shorter than the requested size is the last one
                if (bean.getData().getVideo().size() < size) {
                    rylLiveCurriculum.onNoMore();
                }
                adapter.notifyDataSetChanged();
            } else {
                // A status other than 1, or a null video list, ends the refresh and marks the list
                // as having no more pages.
                rylLiveCurriculum.complete();
                rylLiveCurriculum.onNoMore();

            }
        }
    }

    @Override
    public void successFromMid(Object... objects) {

    }

    @Override
    public void failedFrom(Object... objects) {

    }

    @Override
    public void onFailed(int tag) {
        if (tag == ScreeningHallMiddle.MOREVIDEO) {
            // A failed first page only ends the refresh. A failed later page also rolls page back
            // by one.
            if (page == 1) {
                rylLiveCurriculum.complete();
            } else {
                page--;
                rylLiveCurriculum.stopLoadingMore();
            }
        }
    }

}

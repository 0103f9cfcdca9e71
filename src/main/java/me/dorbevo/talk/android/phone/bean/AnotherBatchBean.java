package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 放映厅专辑“换一批”的结果
 */
public class AnotherBatchBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ScreeningHallBean.DataBean.VideoBean.ListBean> video;

        public List<ScreeningHallBean.DataBean.VideoBean.ListBean> getVideo() {
            return video;
        }

        public void setVideo(List<ScreeningHallBean.DataBean.VideoBean.ListBean> video) {
            this.video = video;
        }
    }
}

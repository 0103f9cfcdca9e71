package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 专辑位“更多课程”的分页视频
 */
public class CurriculumClassificationBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<VideoBean> video;

        public List<VideoBean> getVideo() {
            return video;
        }

        public void setVideo(List<VideoBean> video) {
            this.video = video;
        }

        /**
         * 与放映厅专辑里的视频相同
         */
        public static class VideoBean extends ScreeningHallBean.DataBean.VideoBean.ListBean {
        }
    }
}

package me.dorbevo.talk.android.phone.ccvideo;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 更多微课：栏目、系列课程与单节微课
 */
public class WeiCourseMoreBean extends BaseBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private List<Category> category;
        private List<Series> series;
        private List<Notseries> notseries;

        public List<Category> getCategory() {
            return category;
        }

        public void setCategory(List<Category> category) {
            this.category = category;
        }

        public List<Series> getSeries() {
            return series;
        }

        public void setSeries(List<Series> series) {
            this.series = series;
        }

        public List<Notseries> getNotseries() {
            return notseries;
        }

        public void setNotseries(List<Notseries> notseries) {
            this.notseries = notseries;
        }

        public static class Category {
            private String name;
            private String image;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        public static class Series extends WeiCourseListBean.DataEntity {
        }

        /**
         * 一节单独的微课
         */
        public static class Notseries extends WeiCourseListBean.DataEntity.Courses {
            private String series_id;

            public String getSeries_id() {
                return series_id;
            }

            public void setSeries_id(String series_id) {
                this.series_id = series_id;
            }
        }
    }
}

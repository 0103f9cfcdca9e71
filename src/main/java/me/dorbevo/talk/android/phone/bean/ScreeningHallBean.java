package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 放映厅首页：轮播图、直播课、导航栏与视频专辑
 */
public class ScreeningHallBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CarouselBean> carousel;
        private LiveBean live;
        private List<NavbarBean> navbar;
        private List<VideoBean> video;

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<CarouselBean> carousel) {
            this.carousel = carousel;
        }

        public LiveBean getLive() {
            return live;
        }

        public void setLive(LiveBean live) {
            this.live = live;
        }

        public List<NavbarBean> getNavbar() {
            return navbar;
        }

        public void setNavbar(List<NavbarBean> navbar) {
            this.navbar = navbar;
        }

        public List<VideoBean> getVideo() {
            return video;
        }

        public void setVideo(List<VideoBean> video) {
            this.video = video;
        }

        /**
         * 轮播图，点击按 cl_type / cl_class_android 跳转
         */
        public static class CarouselBean {
            private String cl_img;
            private String cl_type;
            private String cl_class_android;
            private String cl_parameter_android;
            private String cl_h5_title;
            private String cl_h5_url;

            public String getCl_img() {
                return cl_img;
            }

            public void setCl_img(String cl_img) {
                this.cl_img = cl_img;
            }

            public String getCl_type() {
                return cl_type;
            }

            public void setCl_type(String cl_type) {
                this.cl_type = cl_type;
            }

            public String getCl_class_android() {
                return cl_class_android;
            }

            public void setCl_class_android(String cl_class_android) {
                this.cl_class_android = cl_class_android;
            }

            public String getCl_parameter_android() {
                return cl_parameter_android;
            }

            public void setCl_parameter_android(String cl_parameter_android) {
                this.cl_parameter_android = cl_parameter_android;
            }

            public String getCl_h5_title() {
                return cl_h5_title;
            }

            public void setCl_h5_title(String cl_h5_title) {
                this.cl_h5_title = cl_h5_title;
            }

            public String getCl_h5_url() {
                return cl_h5_url;
            }

            public void setCl_h5_url(String cl_h5_url) {
                this.cl_h5_url = cl_h5_url;
            }
        }

        /**
         * 直播课区域
         */
        public static class LiveBean {
            /**
             * 0 时只在有课时显示直播区
             */
            private int state;
            private List<ListBean> list;

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {
                private String cid;
                private String sid;
                private String name;
                private String teacher;
                private String teacher_avatar;
                private String begin;
                private List<String> label;
                /**
                 * 1 直播中
                 */
                private int live_state;
                /**
                 * "1" 老师直播间
                 */
                private String live_type;

                public String getCid() {
                    return cid;
                }

                public void setCid(String cid) {
                    this.cid = cid;
                }

                public String getSid() {
                    return sid;
                }

                public void setSid(String sid) {
                    this.sid = sid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getTeacher() {
                    return teacher;
                }

                public void setTeacher(String teacher) {
                    this.teacher = teacher;
                }

                public String getTeacher_avatar() {
                    return teacher_avatar;
                }

                public void setTeacher_avatar(String teacher_avatar) {
                    this.teacher_avatar = teacher_avatar;
                }

                public String getBegin() {
                    return begin;
                }

                public void setBegin(String begin) {
                    this.begin = begin;
                }

                public List<String> getLabel() {
                    return label;
                }

                public void setLabel(List<String> label) {
                    this.label = label;
                }

                public int getLive_state() {
                    return live_state;
                }

                public void setLive_state(int live_state) {
                    this.live_state = live_state;
                }

                public String getLive_type() {
                    return live_type;
                }

                public void setLive_type(String live_type) {
                    this.live_type = live_type;
                }
            }
        }

        /**
         * 导航栏入口，点击按 nav_type / nav_class_android 跳转
         */
        public static class NavbarBean {
            private String nav_name;
            private String nav_img;
            private String nav_type;
            private String nav_class_android;
            private String nav_parameter_android;
            private String nav_h5_url;

            public String getNav_name() {
                return nav_name;
            }

            public void setNav_name(String nav_name) {
                this.nav_name = nav_name;
            }

            public String getNav_img() {
                return nav_img;
            }

            public void setNav_img(String nav_img) {
                this.nav_img = nav_img;
            }

            public String getNav_type() {
                return nav_type;
            }

            public void setNav_type(String nav_type) {
                this.nav_type = nav_type;
            }

            public String getNav_class_android() {
                return nav_class_android;
            }

            public void setNav_class_android(String nav_class_android) {
                this.nav_class_android = nav_class_android;
            }

            public String getNav_parameter_android() {
                return nav_parameter_android;
            }

            public void setNav_parameter_android(String nav_parameter_android) {
                this.nav_parameter_android = nav_parameter_android;
            }

            public String getNav_h5_url() {
                return nav_h5_url;
            }

            public void setNav_h5_url(String nav_h5_url) {
                this.nav_h5_url = nav_h5_url;
            }
        }

        /**
         * 一个专辑位及其视频
         */
        public static class VideoBean {
            private String place_id;
            private String place_name;
            private String button;
            private List<ListBean> list;

            public String getPlace_id() {
                return place_id;
            }

            public void setPlace_id(String place_id) {
                this.place_id = place_id;
            }

            public String getPlace_name() {
                return place_name;
            }

            public void setPlace_name(String place_name) {
                this.place_name = place_name;
            }

            public String getButton() {
                return button;
            }

            public void setButton(String button) {
                this.button = button;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {
                private String is_series;
                private String isfree;
                private String price;
                private String series_buyer;
                private String series_id;
                private String series_image;
                private String series_name;
                private String series_num;
                private String series_total;
                private String teacher;
                private String teacher_title;

                public String getIs_series() {
                    return is_series;
                }

                public void setIs_series(String is_series) {
                    this.is_series = is_series;
                }

                public String getIsfree() {
                    return isfree;
                }

                public void setIsfree(String isfree) {
                    this.isfree = isfree;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getSeries_buyer() {
                    return series_buyer;
                }

                public void setSeries_buyer(String series_buyer) {
                    this.series_buyer = series_buyer;
                }

                public String getSeries_id() {
                    return series_id;
                }

                public void setSeries_id(String series_id) {
                    this.series_id = series_id;
                }

                public String getSeries_image() {
                    return series_image;
                }

                public void setSeries_image(String series_image) {
                    this.series_image = series_image;
                }

                public String getSeries_name() {
                    return series_name;
                }

                public void setSeries_name(String series_name) {
                    this.series_name = series_name;
                }

                public String getSeries_num() {
                    return series_num;
                }

                public void setSeries_num(String series_num) {
                    this.series_num = series_num;
                }

                public String getSeries_total() {
                    return series_total;
                }

                public void setSeries_total(String series_total) {
                    this.series_total = series_total;
                }

                public String getTeacher() {
                    return teacher;
                }

                public void setTeacher(String teacher) {
                    this.teacher = teacher;
                }

                public String getTeacher_title() {
                    return teacher_title;
                }

                public void setTeacher_title(String teacher_title) {
                    this.teacher_title = teacher_title;
                }
            }
        }
    }
}

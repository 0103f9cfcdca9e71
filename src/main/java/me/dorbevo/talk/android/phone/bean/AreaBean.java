package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;
import java.util.List;

/**
 * 省、市、区三级地区
 */
public class AreaBean extends BaseBean {

    private List<Province> data;

    public List<Province> getData() {
        return data;
    }

    public void setData(List<Province> data) {
        this.data = data;
    }

    public static class Province {

        private String name;
        private List<City> city;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<City> getCity() {
            return city;
        }

        public void setCity(List<City> city) {
            this.city = city;
        }
    }

    public static class City {

        private String name;
        private List<District> district;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<District> getDistrict() {
            return district;
        }

        public void setDistrict(List<District> district) {
            this.district = district;
        }
    }

    public static class District {

        private String name;
        /**
         * 地区编码
         */
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}

package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 一本教辅的单元列表（旧版接口）
 */
public class ExerciseDowanloadBean extends BaseBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        //"1" 已购买，"0" 未购买
        private String paystate;
        private List<UnitListEntity> unit_list;

        public String getPaystate() {
            return paystate;
        }

        public void setPaystate(String paystate) {
            this.paystate = paystate;
        }

        public List<UnitListEntity> getUnit_list() {
            return unit_list;
        }

        public void setUnit_list(List<UnitListEntity> unit_list) {
            this.unit_list = unit_list;
        }

        public static class UnitListEntity {
            private Long unit_id;
            private String unit_name;
            //0、1 免费，2 收费
            private int charge_state;

            public Long getUnit_id() {
                return unit_id;
            }

            public void setUnit_id(Long unit_id) {
                this.unit_id = unit_id;
            }

            public String getUnit_name() {
                return unit_name;
            }

            public void setUnit_name(String unit_name) {
                this.unit_name = unit_name;
            }

            public int getCharge_state() {
                return charge_state;
            }

            public void setCharge_state(int charge_state) {
                this.charge_state = charge_state;
            }
        }
    }
}

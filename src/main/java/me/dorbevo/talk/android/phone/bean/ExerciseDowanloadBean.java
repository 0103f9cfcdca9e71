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

        /**
         * 与新版接口的单元同形（同一个单元列表适配器显示两者）
         */
        public static class UnitListEntity extends ExerciseDowanloadBean2.DataBean.UnitListBean {
        }
    }
}

package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;
import java.util.List;

/**
 * 编号加名称的列表（地区、学校、年级）
 */
public class IdNameListBean extends BaseBean {

    private List<Item> data;

    public List<Item> getData() {
        return data;
    }

    public void setData(List<Item> data) {
        this.data = data;
    }

    public static class Item {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.dorbevo.talk.android.phone.bean.AreaBean;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 省、市、区三级地区选择弹窗：三列滚轮联动，确定后回调所选名称和区县编码
 */
public class ChangeAddressPopwindow extends PopupWindow implements View.OnClickListener {

    private final List<AreaBean.Province> provinces;
    private final NumberPicker npProvince;
    private final NumberPicker npCity;
    private final NumberPicker npDistrict;
    private OnAddressCListener addressListener;

    public ChangeAddressPopwindow(Context context, List<AreaBean.Province> data, String province, String city, String country) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_change_address, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        provinces = data == null ? Collections.<AreaBean.Province>emptyList() : data;
        View view = getContentView();
        npProvince = (NumberPicker) view.findViewById(R.id.np_address_province);
        npCity = (NumberPicker) view.findViewById(R.id.np_address_city);
        npDistrict = (NumberPicker) view.findViewById(R.id.np_address_district);
        view.findViewById(R.id.btn_address_sure).setOnClickListener(this);
        view.findViewById(R.id.btn_address_cancel).setOnClickListener(this);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));

        npProvince.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(null, null);
            }
        });
        npCity.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts(null);
            }
        });
        // 初始选中传入的省市区，找不到时选第一项
        List<String> names = new ArrayList<>();
        for (AreaBean.Province p : provinces) {
            names.add(p.getName());
        }
        fill(npProvince, names, province);
        fillCities(city, country);
    }

    private AreaBean.Province currentProvince() {
        return provinces.isEmpty() ? null : provinces.get(npProvince.getValue());
    }

    private List<AreaBean.City> currentCities() {
        AreaBean.Province p = currentProvince();
        return p == null || p.getCity() == null ? Collections.<AreaBean.City>emptyList() : p.getCity();
    }

    private List<AreaBean.District> currentDistricts() {
        List<AreaBean.City> cities = currentCities();
        if (cities.isEmpty()) {
            return Collections.emptyList();
        }
        AreaBean.City c = cities.get(npCity.getValue());
        return c.getDistrict() == null ? Collections.<AreaBean.District>emptyList() : c.getDistrict();
    }

    private void fillCities(String city, String country) {
        List<String> names = new ArrayList<>();
        for (AreaBean.City c : currentCities()) {
            names.add(c.getName());
        }
        fill(npCity, names, city);
        fillDistricts(country);
    }

    private void fillDistricts(String country) {
        List<String> names = new ArrayList<>();
        for (AreaBean.District d : currentDistricts()) {
            names.add(d.getName());
        }
        fill(npDistrict, names, country);
    }

    /**
     * 换一组显示值：先清空再改范围，避免旧值越界
     */
    private static void fill(NumberPicker picker, List<String> names, String selected) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(names.size() - 1, 0));
        picker.setDisplayedValues(names.isEmpty() ? new String[]{""} : names.toArray(new String[names.size()]));
        int index = selected == null ? -1 : names.indexOf(selected);
        picker.setValue(index < 0 ? 0 : index);
        picker.setWrapSelectorWheel(false);
    }

    public void setAddresskListener(OnAddressCListener listener) {
        this.addressListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_address_sure && addressListener != null) {
            AreaBean.Province p = currentProvince();
            List<AreaBean.City> cities = currentCities();
            List<AreaBean.District> districts = currentDistricts();
            String province = p == null ? "" : p.getName();
            String city = cities.isEmpty() ? "" : cities.get(npCity.getValue()).getName();
            String country = "";
            String code = "";
            if (!districts.isEmpty()) {
                AreaBean.District d = districts.get(npDistrict.getValue());
                country = d.getName();
                code = d.getCode() == null ? "" : d.getCode();
            }
            addressListener.onClick(province, city, country, code);
        }
        dismiss();
    }

    public interface OnAddressCListener {
        /**
         * code 为所选区县的编码，取不到时为空串
         */
        void onClick(String province, String city, String country, String code);
    }
}

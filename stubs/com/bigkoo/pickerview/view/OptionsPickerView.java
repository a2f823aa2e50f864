// Stand-in for Android-PickerView: up to three linked option columns; the choice goes to OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1, wheel2, wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener((p, oldVal, newVal) -> refresh(newVal, wheel2.getValue(), wheel3.getValue()));
        wheel2.setOnValueChangedListener((p, oldVal, newVal) -> refresh(wheel1.getValue(), newVal, wheel3.getValue()));
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        refresh(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    public void setSelectOptions(int option1) {
        mPickerOptions.option1 = option1;
        refresh(option1, 0, 0);
    }

    private void refresh(int o1, int o2, int o3) {
        fill(wheel1, texts(items1), o1);
        int i1 = wheel1.getValue();
        List<T> column2 = items2 != null && i1 < items2.size() ? items2.get(i1) : null;
        fill(wheel2, texts(column2), o2);
        int i2 = wheel2.getValue();
        List<T> column3 = items3 != null && i1 < items3.size() && items3.get(i1) != null && i2 < items3.get(i1).size() ? items3.get(i1).get(i2) : null;
        fill(wheel3, texts(column3), o3);
    }

    private String[] texts(List<T> items) {
        if (items == null) return new String[0];
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), getClickView());
        }
    }
}

// Stand-in for Android-PickerView's WheelView: an item that gives its own text to a picker column.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}

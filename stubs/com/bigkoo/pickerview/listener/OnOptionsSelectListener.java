// Stand-in for Android-PickerView's OnOptionsSelectListener (4.1.x, not served): called on confirm
// with the selected index of each of the three option levels.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

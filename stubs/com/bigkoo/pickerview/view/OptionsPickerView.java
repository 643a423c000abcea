// Stand-in for Android-PickerView's OptionsPickerView<T> (4.1.x, not served): keeps up to three
// linked option lists (level 2 per level-1 option, level 3 per level-2 option) and the selection;
// show() opens a simple dialog with one NumberPicker per level, and its confirm button stores the
// selection and calls the OnOptionsSelectListener with the selected indices. The lists are taken as
// lists of any subtype of T, so that Kotlin callers can pass lists of their own item types.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions mOptions;
    private List<? extends T> mOptions1Items = new ArrayList<>();
    private List<? extends List<? extends T>> mOptions2Items;
    private List<? extends List<? extends List<? extends T>>> mOptions3Items;

    public OptionsPickerView(PickerOptions options) {
        mOptions = options;
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        mOptions1Items = options1Items == null ? new ArrayList<>() : options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
    }

    /**
     * Unlike the library, this show() ignores textSizeContent, textColorCenter, dividerColor and
     * bgColorTitle, and it always opens an AlertDialog (moved to the bottom when isDialog is
     * false), whereas the library attaches the picker to the activity's window in that case.
     */
    public void show() {
        LinearLayout content = new LinearLayout(mOptions.context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        NumberPicker wheel1 = addWheel(content);
        NumberPicker wheel2 = addWheel(content);
        NumberPicker wheel3 = addWheel(content);
        wheel2.setVisibility(mOptions2Items == null ? NumberPicker.GONE : NumberPicker.VISIBLE);
        wheel3.setVisibility(mOptions3Items == null ? NumberPicker.GONE : NumberPicker.VISIBLE);

        fill(wheel1, mOptions1Items, mOptions.option1, mOptions.cyclic1);
        fill(wheel2, level2(wheel1.getValue()), mOptions.option2, mOptions.cyclic2);
        fill(wheel3, level3(wheel1.getValue(), wheel2.getValue()), mOptions.option3, mOptions.cyclic3);
        // A new choice on one level lists that option's children on the next and starts them at 0.
        wheel1.setOnValueChangedListener((picker, oldValue, newValue) -> {
            fill(wheel2, level2(newValue), 0, mOptions.cyclic2);
            fill(wheel3, level3(newValue, 0), 0, mOptions.cyclic3);
        });
        wheel2.setOnValueChangedListener((picker, oldValue, newValue) ->
                fill(wheel3, level3(wheel1.getValue(), newValue), 0, mOptions.cyclic3));

        AlertDialog dialog = new AlertDialog.Builder(mOptions.context)
                .setTitle(mOptions.textContentTitle)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    mOptions.option1 = wheel1.getValue();
                    mOptions.option2 = wheel2.getValue();
                    mOptions.option3 = wheel3.getValue();
                    if (mOptions.optionsSelectListener != null) {
                        // The library passes the clicked confirm button as the View; this stub
                        // passes the wheels' container instead.
                        mOptions.optionsSelectListener.onOptionsSelect(mOptions.option1, mOptions.option2, mOptions.option3, content);
                    }
                })
                .create();
        if (!mOptions.isDialog && dialog.getWindow() != null) dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    private NumberPicker addWheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(mOptions.context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private List<? extends T> level2(int option1) {
        return mOptions2Items != null && option1 < mOptions2Items.size() ? mOptions2Items.get(option1) : null;
    }

    private List<? extends T> level3(int option1, int option2) {
        if (mOptions3Items == null || option1 >= mOptions3Items.size()) return null;
        List<? extends List<? extends T>> items = mOptions3Items.get(option1);
        return items != null && option2 < items.size() ? items.get(option2) : null;
    }

    /** Lists the items on a wheel (one empty row when there are none) and selects one. */
    private void fill(NumberPicker wheel, List<? extends T> items, int selected, boolean cyclic) {
        int count = items == null || items.isEmpty() ? 1 : items.size();
        String[] texts = new String[count];
        for (int i = 0; i < count; i++) {
            T item = items == null || items.isEmpty() ? null : items.get(i);
            texts[i] = item == null ? "" : item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : item.toString();
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(count - 1);
        wheel.setDisplayedValues(texts);
        wheel.setWrapSelectorWheel(cyclic);
        wheel.setValue(Math.max(0, Math.min(selected, count - 1)));
    }
}

// Stand-in for Android-PickerView's PickerOptions (4.1.x, not served): the settings of an options
// picker, as public fields the caller fills in.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * This stub's constructor ignores buildType; the library's uses it to choose the options or time
 * picker layout.
 */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public String textContentTitle = "";
    public int bgColorTitle = Color.WHITE;
    /** Text size of the options, in sp. */
    public int textSizeContent = 18;
    public int textColorCenter = Color.BLACK;
    public int dividerColor = Color.LTGRAY;
    /** Options selected when the picker first opens. */
    public int option1, option2, option3;
    /** Whether each level wraps round from its last option to its first. */
    public boolean cyclic1, cyclic2, cyclic3;
    /** Shown as a centred dialog; otherwise at the bottom of the screen. */
    public boolean isDialog;

    /** buildType 1 is the options picker, the only kind this stand-in has. */
    public PickerOptions(int buildType) {
    }
}

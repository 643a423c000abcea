// Stand-in for MPAndroidChart's ComponentBase (v3.1.0, not served): a part of a chart (legend,
// description) that can be switched off.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}

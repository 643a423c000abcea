// Stand-in for the wheel picker library's item interface (com.zyyoona7 WheelView, not served):
// the text a wheel shows for an item.
package com.zyyoona7.wheel;

public interface IWheelEntity {
    String getWheelText();
}

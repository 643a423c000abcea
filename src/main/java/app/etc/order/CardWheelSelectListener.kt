/*
 * Copies each wheel selection, both the position and the card, into the query activity's
 * selected-card fields.
 */
package app.etc.order

import com.privevia.xzappissue.model.bean.CardListBean
import com.privevia.xzappissue.ui.index.home.MonthBillQueryActivity
import com.zyyoona7.wheel.WheelView

//选择卡
class CardWheelSelectListener<T>(private val activity: MonthBillQueryActivity) : WheelView.OnItemSelectedListener<T> {

    override fun onItemSelected(wheelView: WheelView<T>?, data: T?, position: Int) {
        activity.selectedCardIndex = position
        // Throws if data is null or not a CardListBean; the index above is already set by then.
        activity.selectCardBindBean = data as CardListBean
    }

}

/*
 * Holds a card count and an optional list of card entries. items stays null until it is assigned,
 * and nothing ties cardnum to the list's size.
 */
package com.privevia.xzappissue.model.bean.invoice

class QueryRelateCardBean {
    var cardnum: Int = 0
    var items: MutableList<Items>? = null

    class Items {
        var cardId: String? = null//卡编号
        var issuerName: String? = null//发行方
        var plateNum: String? = null//车牌号码
        var plateColor: Int = 0//车牌颜色
        var status: Int = 0//卡状态
        var cardType: Int = 0//卡类型
        var userType: Int = 0
    }
}

/*
 * Holds four mutable strings and two integers, plateColor and applyStatus, starting empty or zero.
 */
package com.privevia.xzappissue.model.bean.eltera

class QueryOrderListBean {
    var orderTime = ""

    //plateColor
    var plateColor = 0

    //orderNo
    var orderNo = ""

    //applyStatus
    var applyStatus = 0

    //userId
    var userId = ""

    //plateNumber
    var plateNumber = ""
}

/*
 * Mutable record of an integer id and six strings, starting as zero or empty.
 */
package com.privevia.xzappissue.model.bean.bit_etc

class BidQueryUserAddrBean {
    var id = 0
    var receiveName = ""
    var receiveTel = ""

    //addrProvince
    var addrProvince: String = ""

    //addrCity
    var addrCity: String = ""

    //addrArea
    var addrArea: String = ""

    //detailAddr
    var detailAddr: String = ""
}

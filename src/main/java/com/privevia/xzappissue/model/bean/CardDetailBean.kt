/*
 * Mutable holder for one card's details, covering card, certificate, OBU, vehicle plate, account,
 * binding and channel fields. Every property is nullable and starts at null, so readers must
 * handle absent values.
 */
package com.privevia.xzappissue.model.bean

class CardDetailBean {
    var cardStatus: Int? = null
    var certifiNo: String? = null
    var certifiType: Int? = null
        var certifiTypeName: String? = null
    var obuId: String? = null
    var obuState: Int? = null
    var vehiclePlateColor: Int? = null
    var vehiclePlateNo: String? = null

    var accountName: String? = null
    var accountType: Int? = null
    var bindStatus: Int? = null
    var bindUserId: String? = null
    var cardNo: String? = null
    var channelName: String? = null
    var channelType: Int? = null
    var createTime: String? = null
    var mobile: String? = null
    var ownerType: Int? = null
}

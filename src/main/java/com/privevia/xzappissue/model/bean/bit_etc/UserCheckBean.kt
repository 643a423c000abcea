/*
 * Holds three empty-default strings and the zero-default integer bankCardType.
 */
package com.privevia.xzappissue.model.bean.bit_etc

class UserCheckBean {
    var result = ""
    var orderNo = ""

    //bankCardType
    var bankCardType = 0

    //bankCardNo
    var bankCardNo = ""

    //channelType
    var channelType = ""
}

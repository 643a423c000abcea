/*
 * Holds two mutable strings, result and orderNo, each starting empty.
 */
package com.privevia.xzappissue.model.bean.bit_etc

class BidVehicleCheckBean {
    var result = ""
    var orderNo = ""
}

/*
 * Holds two mutable strings, cardNo and tel, each starting empty.
 */
package com.privevia.xzappissue.model.bean

class VehicleCheckBean {
    var cardNo = ""

    //tel
    var tel = ""
}

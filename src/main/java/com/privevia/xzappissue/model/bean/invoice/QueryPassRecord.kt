/*
 * Plain holder for one pass record: entry and exit stations, exit time, and fee and allowance as
 * integers.
 */
package com.privevia.xzappissue.model.bean.invoice

class QueryPassRecord {
    var splitDetails : String = ""
    var provinceType: String = ""
    var enStationName: String = ""  //入口站
    var exStationName : String = ""   //出口站
    var exTime : String = ""  //出口时间
    var fee: Int = 0         //费用
    var allowance: Int = 0 //优惠
}

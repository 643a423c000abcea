package com.privevia.xzappissue.model.bean.invoice

/**
 * Not Parcelable and has no selection flag, unlike QueryTransRecordBean, so it cannot go into a
 * Bundle as is.
 */
class QueryByRouteBean  {
    var tradeId : String = ""   //记录id
    var provinceType: String = "" //省类型
    var enStationName: String = ""  //入口站
    var exStationName : String = ""   //出口站
    var enTime : String = ""  //入口时间
    var exTime: String = ""    //出口时间
    var fee: Int = 0         //费用
    var allowance: Int = 0 //优惠
    var consumerTransType : String = ""  //消费类型
    var invoiceProgressStatus : Int = 0   //开票进度状态(0:未到开票),可以开票,1:正在赶往高速发票中,暂时无法开票,2:高速发票已推送,可以开票,3:开票已完成
    var sumInvoice: Int = 0 //已开发票总金额 (单位分)
}

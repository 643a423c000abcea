package com.privevia.xzappissue.model.bean.invoice

class QueryByApplyBean {
    var applyType = 0 //发票类型
    var status = 0 //申请状态;0：待提交;1:审核中;2:申请成功(去开票);3:驳回;4:已开票正常;5:已开票退票、换开;6:已开票作废
    var sumAmount = 0 //发票总金额
    var sumInvoice = 0 //已开发票张数
    var sumTaxAmount = 0 //已开发票总税额
    var applyId = "" //申请id
    var applyTime = "" //申请时间
    var buyerName = "" //抬头名
    /**
     * Defaults to true when the response never sets it.
     */
    var hasRed = true   //是否能发起换开

}

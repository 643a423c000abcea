package app.account.remote

import app.core.ApiResult
import app.net.api.ApiCaller
import app.net.api.ApiService
import com.privevia.xzappissue.model.bean.invoice.InvoiceCardListBean
import com.privevia.xzappissue.model.bean.invoice.InvoiceDownBean
import com.privevia.xzappissue.model.bean.invoice.InvoiceGetBean
import com.privevia.xzappissue.model.bean.invoice.InvoiceListBean
import com.privevia.xzappissue.model.bean.invoice.QueryByApplyBean
import com.privevia.xzappissue.model.bean.invoice.QueryByRouteBean
import com.privevia.xzappissue.model.bean.invoice.QueryTransRecordBean

/**
 * ApiService 的发票相关操作封装
 */
class InvoiceService(private val api: ApiService) : ApiCaller() {

    /**
     * 以安全调用方式获取绑定卡列表。
     *
     * @param ticketId ticket_id
     * @return 绑定卡列表的结果
     */
    suspend fun getCardListByTicket(ticketId: String): ApiResult<List<InvoiceCardListBean>> =
        safeApiCall { fetchCardListByTicket(ticketId) }

    /**
     * 获取绑定卡列表的响应。
     *
     * @param ticketId ticket_id
     * @return 绑定卡列表的响应
     */
    suspend fun fetchCardListByTicket(ticketId: String): ApiResult<List<InvoiceCardListBean>> =
        executeRequest(api.listInvoiceCardsByTicket(ticketId), {})


    /**
     * 获取发票列表
     *
     * @param ticketId ticket_id
     * @return 发票列表
     */
    suspend fun queryInvoiceList(ticketId: String): ApiResult<List<InvoiceListBean>> = executeRequest(api.listInvoices(ticketId), {})


    /**
     * 获取发票消息内容
     *
     * @param tel 手机号码
     * @return 撤销发票消息
     */
    suspend fun sendInvoiceMessage(tel: String): ApiResult<Unit> =
        executeRequest(api.sendInvoiceMessage(tel), {})


    /**
     * 以安全调用方式获取绑定的发票抬头列表
     *
     * @param ticketId ticket_id
     * @param titleId 抬头识别号
     * @param titleIdStatus 抬头识别号状态
     * @return 抬头列表信息
     */
    suspend fun getCardListByTitle(
        ticketId: String,
        titleId: String,
        titleIdStatus: Int
    ): ApiResult<List<InvoiceCardListBean>> = safeApiCall { fetchCardListByTitle(ticketId, titleId, titleIdStatus) }


    /**
     * 关联ETC卡到发票抬头
     *
     * @param ticketId ticket_id
     * @param titleId 抬头识别号
     * @param infos 卡号列表
     * @return 提交结果
     */
    suspend fun submitInvoiceRequest(ticketId: String, titleId: String, infos: String): ApiResult<Unit> =
        executeRequest(api.relateInvoiceCard(ticketId, titleId, infos), {})


    /**
     * 获取绑定的发票抬头列表
     *
     * @param ticketId ticket_id
     * @param titleId 抬头识别号
     * @param titleIdStatus 抬头识别号状态
     * @return 抬头列表信息
     */
    suspend fun fetchCardListByTitle(
        ticketId: String,
        titleId: String,
        titleIdStatus: Int
    ): ApiResult<List<InvoiceCardListBean>> = executeRequest(api.listInvoiceCards(ticketId, titleId, titleIdStatus), {})


    /**
     * 查询发票列表
     *
     * @param cardId 卡号
     * @param month 月份
     * @param ticketId ticket_id
     * @param pageIndex 当前页码
     * @param pageSize 页面大小
     * @return 发票列表
     */
    suspend fun queryTransRecords(
        cardId: String,
        month: String,
        ticketId: String,
        pageIndex: Int,
        pageSize: Int
    ): ApiResult<List<QueryTransRecordBean>> = executeRequest(api.queryTransRecords(cardId, month, ticketId, pageIndex, pageSize), {})


    /**
     * 获取第三方跳转地址
     *
     * @param tel 手机号码
     * @param validCode 验证码
     * @return 跳转地址
     */
    suspend fun loginInvoice(
        tel: String,
        validCode: String
    ): ApiResult<String> = executeRequest(api.loginInvoice(tel, validCode), {})


    /**
     * 以安全调用方式保存抬头识别号
     *
     * @param titleType 抬头类型
     * @param name 公司名称
     * @param taxNum 纳税人识别号
     * @param address 单位地址
     * @param tel 电话号码
     * @param bank 开户银行
     * @param bankAccount 银行账号
     * @param ticketId ticket_id
     * @param infos 开票信息
     * @return 抬头识别号
     */
    suspend fun addInvoiceTitle(
        titleType: Int,
        name: String,
        taxNum: String,
        address: String,
        tel: String,
        bank: String,
        bankAccount: String,
        ticketId: String,
        infos: String
    ): ApiResult<String> = safeApiCall {
        // Every argument after titleType is a String, so the compiler cannot catch two of them
        // being swapped. The order here must match saveInvoiceTitle, which forwards them in the
        // same order to api.addInvoiceTitle. If name and taxNum, or bank and bankAccount,
        // were exchanged, the code would still build but the server would receive the values in
        // the wrong fields. The call sits inside the safeApiCall lambda, so
        // api.addInvoiceTitle is only evaluated when safeApiCall runs the block. Anything
        // thrown while that request is built therefore happens inside the wrapper, not before it.
        // The ApiResult<String> from saveInvoiceTitle is returned unchanged. Its error handler is
        // the empty lambda {}, so this layer adds no handling of its own.
        saveInvoiceTitle(titleType, name, taxNum, address, tel, bank, bankAccount, ticketId, infos)
    }

    /**
     * 以安全调用方式修改开票信息
     *
     * @param name 公司名称
     * @param taxNum 纳税人识别号
     * @param address 单位地址
     * @param tel 电话号码
     * @param bank 开户银行
     * @param bankAccount 银行账号
     * @param ticketId ticket_id
     * @param titleId 抬头识别号
     * @param infos 开票信息
     * @return 修改结果
     */
    suspend fun modifyInvoiceDetail(
        name: String,
        taxNum: String,
        address: String,
        tel: String,
        bank: String,
        bankAccount: String,
        ticketId: String,
        titleId: String,
        infos: String
    ): ApiResult<Unit> = safeApiCall {
        // All nine arguments are Strings, and their order must match submitInvoiceDetail and
        // api.modifyInvoice exactly. Unlike the add call, there is no titleType here, and
        // titleId comes after ticketId rather than being absent. Copying the argument list from
        // addInvoiceTitle would therefore shift every field by one position without a compile
        // error. As with the add path, api.modifyInvoice is evaluated inside the
        // safeApiCall lambda, so building the request is covered by the same wrapper as the
        // request itself. The ApiResult<Unit> is passed through unchanged, and submitInvoiceDetail
        // supplies an empty error callback to executeRequest.
        submitInvoiceDetail(name, taxNum, address, tel, bank, bankAccount, ticketId, titleId, infos)
    }

    /**
     * 以安全调用方式删除绑定发票抬头
     *
     * @param ticketId ticket_id
     * @param titleId 发票抬头识别号
     * @param infos 开票信息
     * @return 删除结果
     */
    suspend fun unbindInvoiceTitle(ticketId: String, titleId: String, infos: String): ApiResult<Unit> =
        safeApiCall { submitInvoiceUnbind(ticketId, titleId) }


    /**
     * 保存抬头识别号
     *
     * @param titleType 抬头类型
     * @param name 公司名称
     * @param taxNum 纳税人识别号
     * @param address 单位地址
     * @param tel 电话号码
     * @param bank 开户银行
     * @param bankAccount 银行账号
     * @param ticketId ticket_id
     * @param infos 开票信息
     * @return 抬头识别号
     */
    suspend fun saveInvoiceTitle(
        titleType: Int,
        name: String,
        taxNum: String,
        address: String,
        tel: String,
        bank: String,
        bankAccount: String,
        ticketId: String,
        infos: String
    ): ApiResult<String> = executeRequest(api.addInvoiceTitle(titleType, name, taxNum, address, tel, bank, bankAccount, ticketId, infos), {})

    /**
     * 修改开票信息
     *
     * @param name 公司名称
     * @param taxNum 纳税人识别号
     * @param address 单位地址
     * @param tel 电话号码
     * @param bank 开户银行
     * @param bankAccount 银行账号
     * @param ticketId ticket_id
     * @param titleId 抬头识别号
     * @param infos 开票信息
     * @return 修改结果
     */
    suspend fun submitInvoiceDetail(
        name: String,
        taxNum: String,
        address: String,
        tel: String,
        bank: String,
        bankAccount: String,
        ticketId: String,
        titleId: String,
        infos: String
    ): ApiResult<Unit> = executeRequest(api.modifyInvoice(name, taxNum, address, tel, bank, bankAccount, ticketId, titleId, infos), {})

    /**
     * 申请开票
     *
     * @param cardId 卡号
     * @param invoiceMail 收票邮箱
     * @param month 月份
     * @param titleId 抬头识别号
     * @param infos 开票信息
     * @param ticketId ticket_id
     * @return 申请结果
     */
    suspend fun applyConsumeInvoice(
        cardId: String,
        invoiceMail: String,
        month: String,
        titleId: String,
        infos: String,
        ticketId: String
    ): ApiResult<String> = executeRequest(api.applyConsumeInvoice(cardId, invoiceMail, month, titleId, infos, ticketId), {})



    /**
     * 查询开票详细信息
     *
     * @param ticketId ticket_id
     * @param applyId 申请id
     * @param tradeId 交易id
     * @param cardId 卡号
     * @return 开票信息列表
     */
    suspend fun getInvoice(
        ticketId: String,
        applyId: String,
        tradeId: String,
        cardId: String
    ): ApiResult<List<InvoiceGetBean>> = executeRequest(api.getInvoice(ticketId, applyId, tradeId, cardId), {})

    /**
     * 发票任务卡解绑
     *
     * @param ticketId ticket_id
     * @param cardId 卡号
     * @return 解绑结果
     */
    suspend fun submitInvoiceUnbind(ticketId: String, cardId: String): ApiResult<Unit> = executeRequest(api.unbindInvoiceCard(ticketId, cardId), {})


    /**
     * 发票删除
     *
     * @param ticketId ticket_id
     * @param titleId 抬头识别号
     * @return 删除结果
     */
    suspend fun deleteInvoiceTitle(ticketId: String, titleId: String): ApiResult<Unit> = executeRequest(api.deleteInvoice(ticketId, titleId), {})


    /**
     * 发票下载
     *
     * @param applyId 申请id
     * @param cardId 卡号
     * @return 下载结果
     */
    suspend fun downloadInvoice(applyId: String, cardId: String): ApiResult<InvoiceDownBean> = executeRequest(api.downloadInvoice(applyId, cardId), {})


    /**
     * 圈存发票申请记录数据查询
     *
     * @param cardId 卡号
     * @param month 月份
     * @param ticketId ticket_id
     * @param pageIndex 当前页码
     * @param pageSize 页面大小
     * @return 申请记录列表
     */
    suspend fun queryApplyInvoices(
        cardId: String,
        month: String,
        ticketId: String,
        pageIndex: Int,
        pageSize: Int
    ): ApiResult<List<QueryByApplyBean>> = executeRequest(
        api.queryInvoiceByApply(
            cardId,
            month,
            ticketId,
            pageIndex,
            pageSize
        ), {}
    )

    /**
     * 查询指定路径发票列表
     *
     * @param cardId 卡号
     * @param month 月份
     * @param ticketId ticket_id
     * @param pageIndex 当前页码
     * @param pageSize 页面大小
     * @return 路段发票列表
     */
    suspend fun queryRouteInvoices(
        cardId: String,
        month: String,
        ticketId: String,
        pageIndex: Int,
        pageSize: Int
    ): ApiResult<List<QueryByRouteBean>> = executeRequest(
        api.queryInvoiceByRoute(
            cardId,
            month,
            ticketId,
            pageIndex,
            pageSize
        ),
        {}
    )

}

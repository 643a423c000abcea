/*
 * Declares the backend calls as Retrofit suspend functions, so each must be called from a
 * coroutine and yields the decoded BaseResponse envelope with a typed payload. Nearly all are
 * form-encoded POSTs whose parameters become body fields. uploadUserFile instead sends one
 * multipart part, and queryUser puts srcUser in the query string of a GET. Paths have no leading
 * slash, so they resolve under the base URL set where the Retrofit instance is built. Several
 * paths are bound twice with different field sets, such as issue/apply/user/add, vehicle/verify,
 * card/list and invoice/card/list, so callers can send fewer fields to the same endpoint.
 */
package app.net.api

import com.privevia.xzappissue.model.bean.BaseResponse
import com.privevia.xzappissue.model.bean.CardDetailBean
import com.privevia.xzappissue.model.bean.CardListBean
import com.privevia.xzappissue.model.bean.CardVerifyBean
import com.privevia.xzappissue.model.bean.LoginBean
import com.privevia.xzappissue.model.bean.MonthBillRequestResult
import com.privevia.xzappissue.model.bean.QueryUserBean
import com.privevia.xzappissue.model.bean.VehicleCheckBean
import com.privevia.xzappissue.model.bean.YearBillRequestResult
import com.privevia.xzappissue.model.bean.eltera.QueryOrderListBean
import com.privevia.xzappissue.model.bean.bit_etc.BidQueryUserAddrBean
import com.privevia.xzappissue.model.bean.bit_etc.ProductListBean
import com.privevia.xzappissue.model.bean.bit_etc.UserCheckBean
import com.privevia.xzappissue.model.bean.invoice.InvoiceCardListBean
import com.privevia.xzappissue.model.bean.invoice.InvoiceDownBean
import com.privevia.xzappissue.model.bean.invoice.InvoiceGetBean
import com.privevia.xzappissue.model.bean.invoice.InvoiceListBean
import com.privevia.xzappissue.model.bean.invoice.QueryByApplyBean
import com.privevia.xzappissue.model.bean.invoice.QueryByRouteBean
import com.privevia.xzappissue.model.bean.invoice.QueryTransRecordBean
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiService {
    //用户认证
    @FormUrlEncoded
    @POST("issue/user/check")
    suspend fun checkIssueUser(
        @Field("certifiType")certifiType: Int,
        @Field("certifiNo") certifiNo: String,
        @Field("vehiclePlate") vehiclePlate: String,
        @Field("vehicleColor") vehicleColor: Int
    ): BaseResponse<UserCheckBean?>

    //申请增票
    @FormUrlEncoded
    @POST("invoice/add")
    suspend fun addInvoiceTitle(
        @Field("titleType") titleType:Int,
        @Field("name")name:String,
        @Field("taxNum")taxNum:String,
        @Field("address")address:String,
        @Field("tel") tel:String,
        @Field("bank") bank:String,
        @Field("bankAccount")bankAccount:String,
        @Field("ticketId")ticketId:String,
        @Field("infos")infos:String
    ): BaseResponse<String>

    //上传用户证件
    @Multipart
    @POST("user/upload")
    suspend fun uploadUserFile(
        @Part file: MultipartBody.Part
    ): BaseResponse<String?>

    //控制台提交用户信息
    @FormUrlEncoded
    @POST("issue/apply/user/add")
    suspend fun addApplyUser(
        @Field("orderNo")orderNo:String,
        @Field("accountType") accountType: Int,
        @Field("certifiType") certifiType: Int,
        @Field("certifiNo") certifiNo: String,
        @Field("ownerType")ownerType: Int,
        @Field("accountName") accountName: String,
        @Field("mobile") mobile: String,
        @Field("address") address: String,
        @Field("postCode") postCode: String,
        @Field("emailAddress") emailAddress: String,
        @Field("department")department: String,
        @Field("agentName")agentName: String,
        @Field("agentIdType")agentIdType: Int,
        @Field("agentIdNum")agentIdNum: String,
        @Field("certPic") certPic: String,
        @Field("agentFrontPic") agentFrontPic: String,
        @Field("agentBackPic") agentBackPic: String
    ): BaseResponse<*>?

    //控制台提交用户信息
    @FormUrlEncoded
    @POST("issue/apply/user/add")
    suspend fun addApplyUserBrief(
        @Field("orderNo")orderNo:String,
        @Field("accountType") accountType: Int,
        @Field("certifiType") certifiType: Int,
        @Field("certifiNo") certifiNo: String,
        @Field("ownerType")ownerType: Int,
        @Field("accountName") accountName: String,
        @Field("mobile") mobile: String,
        @Field("address") address: String,
        @Field("postCode") postCode: String,
        @Field("emailAddress") emailAddress: String,
        @Field("agentFrontPic") agentFrontPic: String,
        @Field("agentBackPic") agentBackPic: String
    ): BaseResponse<*>?

    //修改用户信息
    @FormUrlEncoded
    @POST("user/modifyUser")
    suspend fun modifyUserInfo(
        @Field("srcUser") srcUser:String?,
        @Field("sex")sex:Int,
        @Field("age")age:Int,
        @Field("address")address:String?,
    ):BaseResponse<*>?

    //车辆校验
    @FormUrlEncoded
    @POST("issue/vehicle/check")
    suspend fun checkVehicle(
        @Field("vehiclePlate") vehiclePlate:String?,
        @Field("vehicleColor") vehicleColor:Int,
        @Field("vehicleType") vehicleType:Int,
    ):BaseResponse<*>?

    //天线邮寄地址确认
    @FormUrlEncoded
    @POST("etcIusseReq/updateStatus")
    suspend fun updateOrderStatus(
        @Field("orderNo") orderNo:String?,
        @Field("status") status:Int,
        @Field("receiveName") receiveName:String?,
        @Field("receiveTel") receiveTel:String?,
        @Field("receiveProvince") receiveProvince:String?,
        @Field("receiveCity") receiveCity:String?,
        @Field("receiveArea") receiveArea:String?,
        @Field("receiveAddress") receiveAddress:String?,
    ):BaseResponse<*>?

    //车联网注册
    @FormUrlEncoded
    @POST("user/register")
    suspend fun registerUser(
        @Field("tel") tel:String?,
        @Field("types") types:Int,
        @Field("securityCode") securityCode:String?,
        @Field("versionNo") versionNo:String?,
        @Field("password") password:String?,
    ):BaseResponse<*>?

    //指定天线型号
    @FormUrlEncoded
    @POST("etcIusseReq/getSelectedProd")
    suspend fun getSelectedProduct(
        @Field("orderNo") orderNo:String,
        @Field("productId") productId:Int
    ):BaseResponse<*>?

    //控制台提交车辆信息
    @FormUrlEncoded
    @POST("issue/apply/vehicle/add")
    suspend fun addApplyVehicle(
        @Field("orderNo")orderNo:String?,
        @Field("vehPlate") vehPlate: String?,
        @Field("vehColor") vehColor: Int,
        @Field("type") type: Int,
        @Field("ownerName")ownerName: String?,
        @Field("ownerIdType")ownerIdType: Int,
        @Field("ownerIdNum")ownerIdNum: String?,
        @Field("ownerTel")ownerTel: String?,
        @Field("address")address: String?,
        @Field("contact")contact: String?,
        @Field("vehicleType") vehicleType: String,
        @Field("vehicleModel") vehicleModel: String?,
        @Field("useCharacter") useCharacter: Int,
        @Field("vin")vin: String?,
        @Field("engineNum")engineNum: String?,
        @Field("registerDate") registerDate: String?,
        @Field("issueDate")issueDate: String?,
        @Field("fileNum")fileNum: String?,
        @Field("approvedCount") approvedCount: Int,
        @Field("totalMass")totalMass: Int,
        @Field("maintenanceMass") maintenanceMass: Int,
        @Field("permittedWeight")permittedWeight: Int,
        @Field("vehLength") vehLength: Int,
        @Field("vehWidth")vehWidth: Int,
        @Field("vehHeight")vehHeight: Int,
        @Field("permittedTowWeight")permittedTowWeight: Int,
        @Field("testRecord")testRecord: String?,
        @Field("wheelCount")wheelCount: Int,
        @Field("axleCount")axleCount: Int,
        @Field("axleDistance")axleDistance: Int,
        @Field("axisType") axisType: Int,
        @Field("vehClass")vehClass: Int,
        @Field("vehFeature")vehFeature: String?,
        @Field("vehUserType")vehUserType: Int,
        @Field("vehCertFrontPic") vehCertFrontPic: String,
        @Field("vehCertBackPic") vehCertBackPic: String
    ):BaseResponse<*>?

    //车联网注册短信验证（信证注册）
    @FormUrlEncoded
    @POST("msg/register/send")
    suspend fun sendRegisterMessage(
       @Field("tel")tel:String?,
       @Field("vehiclePlateNo")vehiclePlateNo:String?,
       @Field("vehiclePlateColor")vehiclePlateColor:Int,
       @Field("types")types:Int,
    ):BaseResponse<String>?

    //随行付行业用户签约接口
    @FormUrlEncoded
    @POST("issue/user/sign")
    suspend fun signIssueUser(
        @Field("orderNo") orderNo: String,
        @Field("bankCardNo") bankCardNo: String,
        @Field("bankCardType") bankCardType: Int,
        @Field("certifiNo") certifiNo: String,
        @Field("certifiType") certifiType: Int,
        @Field("phoneNo") phoneNo: String,
        @Field("accountName") accountName: String,
        @Field("signType") signType: Int,
        @Field("channelType") channelType: String
    ): BaseResponse<String>?

    //卡绑定
    @FormUrlEncoded
    @POST("card/bind")
    suspend fun bindCard(
        @Field("srcUser")srcUser:String?,
        @Field("vehiclePlateNo")vehiclePlateNo:String?,
        @Field("vehiclePlateColor")vehiclePlateColor: Int,
        @Field("securityCode")securityCode:String?,
        @Field("versionNo")versionNo:String?,
    ):BaseResponse<*>?

    //查询年度账单
    @FormUrlEncoded
    @POST("consume/yearorder")
    suspend fun getYearlyOrder(
        @Field("srcUser")srcUser:String?,
        @Field("vehiclePlate")vehiclePlate:String?,
        @Field("vehiclePlateColor")vehiclePlateColor: Int,
        @Field("year")year:String?,
    ):BaseResponse<out YearBillRequestResult>?

    //查询卡详情
    @FormUrlEncoded
    @POST("card/detail")
    suspend fun getCardDetail(
        @Field("srcUser")srcUser:String?,
        @Field("vehiclePlateNo")vehiclePlateNo:String?,
        @Field("vehiclePlateColor")vehiclePlateColor: Int,
    ):BaseResponse<CardDetailBean>?

    //查询消费流水
    @FormUrlEncoded
    @POST("invoice/queryTransRecord")
    suspend fun queryTransRecords(
        @Field("cardId") cardId: String,
        @Field("month") month: String,
        @Field("ticketId") ticketId: String,
        @Field("pageIndex") pageIndex:Int,
        @Field("pageSize")pageSize:Int
    ):BaseResponse<out List<QueryTransRecordBean>>?

    //修改发票
    @FormUrlEncoded
    @POST("invoice/modify")
    suspend fun modifyInvoice(
        @Field("name")name:String,
        @Field("taxNum")taxNum:String,
        @Field("address")address:String,
        @Field("tel")tel:String,
        @Field("bank")bank:String,
        @Field("bankAccount")bankAccount:String,
        @Field("ticketId")ticketId:String,
        @Field("titleId")titleId:String,
        @Field("infos")infos:String,
    ):BaseResponse<Unit>?

    //更新地址信息
    @FormUrlEncoded
    @POST("etcIusseReq/updateAddr")
    suspend fun updateAddress(
        @Field("receiveName") receiveName: String,
        @Field("receiveTel") receiveTel: String,
        @Field("addrProvince") addrProvince: String,
        @Field("addrCity") addrCity: String,
        @Field("addrArea") addrArea: String,
        @Field("detailAddr") detailAddr: String,
    ):BaseResponse<*>?

    //查开票记录
    @FormUrlEncoded
    @POST("invoice/get")
    suspend fun getInvoice(
        @Field("ticketId")ticketId:String,
        @Field("applyId")applyId:String,
        @Field("tradeId")tradeId: String,
        @Field("cardId")cardId:String
    ):BaseResponse<out List<InvoiceGetBean>>?

    //发票任务卡绑定短信类型
    @FormUrlEncoded
    @POST("invoice/card/sendMsg")
    suspend fun sendInvoiceCardMessage(
        @Field("ticketId")ticketId:String,
        @Field("cardId") cardId:String,
        @Field("tel") tel:String
    ):BaseResponse<Unit>?

    //增票用户登陆
    @FormUrlEncoded
    @POST("invoice/login")
    suspend fun loginInvoice(
        @Field("tel")tel:String,
        @Field("validCode")validCode:String
    ):BaseResponse<String>?

    //查询用户地址信息
    @FormUrlEncoded
    @POST("etcIusseReq/queryAddr")
    suspend fun queryAddress(
        @Field("Nothing") nothing:String?,
    ):BaseResponse<BidQueryUserAddrBean?>

    //卡列表查询(车联网)
    @FormUrlEncoded
    @POST("card/list")
    suspend fun listCards(
        @Field("srcUser") srcUser: String,
        @Field("status") status: Int,
    ):BaseResponse<out List<CardListBean>>

    //车辆校验(车联网)
    @FormUrlEncoded
    @POST("vehicle/verify")
    suspend fun verifyVehicle(
        @Field("srcUser") srcUser:String?,
        @Field("vehiclePlateNo") vehiclePlateNo:String,
        @Field("vehiclePlateColor") vehiclePlateColor: Int,
        @Field("vehicleType")vehicleType:Int,
    ):BaseResponse<VehicleCheckBean?>?

    //查询月度账单
    @FormUrlEncoded
    @POST("consume/monthlyorder")
    suspend fun getMonthlyOrder(
        @Field("srcUser")srcUser:String?,
        @Field("vehiclePlate")vehiclePlate:String?,
        @Field("vehiclePlateColor")vehiclePlateColor: Int,
        @Field("queryDate")queryDate:String?,
    ):BaseResponse<out MonthBillRequestResult>?

    //查询发票任务卡列表
    @FormUrlEncoded
    @POST("invoice/card/list")
    suspend fun listInvoiceCards(
        @Field("ticketId") ticketId: String,
        @Field("titleId") titleId: String,
        @Field("titleIdStatus") titleIdStatus: Int,
    ):BaseResponse<out List<InvoiceCardListBean>>?

    //查询路段消费记录
    @FormUrlEncoded
    @POST("invoice/queryByRoute")
    suspend fun queryInvoiceByRoute(
        @Field("cardId")cardId:String,
        @Field("month")month:String,
        @Field("ticketId")ticketId:String,
        @Field("pageIndex") pageIndex: Int,
        @Field("pageSize")pageSize:Int,
    ):BaseResponse<out List<QueryByRouteBean>>?

    //申请开票
    @FormUrlEncoded
    @POST("invoice/applyConsumeInvoice")
    suspend fun applyConsumeInvoice(
        @Field("cardId")cardId: String,
        @Field("invoiceMail")invoiceMail: String,
        @Field("month")month: String,
        @Field("titleId") titleId: String,
        @Field("infos") infos: String,
        @Field("ticketId")ticketId: String,
    ):BaseResponse<String>?

    //发票任务卡绑定(增票助手)
    @FormUrlEncoded
    @POST("invoice/card/bind")
    suspend fun bindInvoiceCard(
        @Field("ticketId")ticketId:String,
        @Field("cardId") cardId:String,
        @Field("validCode")validCode:String,
    ):BaseResponse<Unit>?

    //登录接口
    @FormUrlEncoded
    @POST("user/login")
    suspend fun loginUser(
        @Field("tel")tel:String?,
        @Field("password")password:String?
    ):BaseResponse<LoginBean>?

    //查询产品列表
    @FormUrlEncoded
    @POST("etcIusseReq/queryProdList")
    suspend fun listProducts(
        @Field("Nothing") nothing:String?,
    ):BaseResponse<out List<ProductListBean>>?

    //查询车辆信息
    @FormUrlEncoded
    @POST("vehicle/verify")
    suspend fun verifyVehicleOwner(
        @Field("srcUser") srcUser:String?,
        @Field("vehiclePlateNo") vehiclePlateNo:String,
        @Field("vehiclePlateColor") vehiclePlateColor: Int,
    ): BaseResponse<VehicleCheckBean?>?

    //按申请查询开票记录
    @FormUrlEncoded
    @POST("invoice/queryByApply")
    suspend fun queryInvoiceByApply(
        @Field("cardId")cardId:String,
        @Field("month")month:String,
        @Field("ticketId")ticketId:String,
        @Field("pageIndex") pageIndex: Int,
        @Field("pageSize")pageSize:Int,
    ):BaseResponse<out List<QueryByApplyBean>>?

    //查询增票卡列表并绑定
    @FormUrlEncoded
    @POST("invoice/card/relation")
    suspend fun relateInvoiceCard(
        @Field("ticketId")ticketId:String,
        @Field("titleId") titleId:String,
        @Field("infos") infos:String
    ):BaseResponse<Unit>?

    //意见提交
    @FormUrlEncoded
    @POST("opinion/add")
    suspend fun addOpinion(
        @Field("srcUser")srcUser:String?,
        @Field("context")context:String?,
    ):BaseResponse<*>?

    //用户信息查询
    @GET("user/queryUser")
    suspend fun queryUser(@Query("srcUser") srcUser:String?):BaseResponse<QueryUserBean>?

    //解绑卡
    @FormUrlEncoded
    @POST("card/unbind")
    suspend fun unbindCard(
        @Field("srcUser")srcUser:String?,
        @Field("vehiclePlateNo")vehiclePlateNo:String?,
        @Field("vehiclePlateColor")vehiclePlateColor: Int,
    ):BaseResponse<Unit>?

    //修改密码
    @FormUrlEncoded
    @POST("user/modify")
    suspend fun modifyPassword(
        @Field("tel")tel:String?,
        @Field("oldPassword")oldPassword:String?,
        @Field("newPassword")newPassword:String?,
    ):BaseResponse<*>?

    //发票下载
    @FormUrlEncoded
    @POST("invoice/down")
    suspend fun downloadInvoice(
        @Field("applyId")applyId:String,
        @Field("cardId")cardId:String
    ):BaseResponse<InvoiceDownBean>?

    //发票短信类型
    @FormUrlEncoded
    @POST("invoice/sendMsg")
    suspend fun sendInvoiceMessage(
        @Field("tel")tel:String
    ):BaseResponse<Unit>?

    //订单列表查询
    @FormUrlEncoded
    @POST("etcIusseReq/queryOrderList")
    suspend fun queryOrderList(
        @Field("srcUser")srcUser:String?,
        @Field("startTime")startTime:String?,
        @Field("endTime")endTime:String?,
    ):BaseResponse<out List<QueryOrderListBean>>?

    //删除发票抬头
    @FormUrlEncoded
    @POST("invoice/delete")
    suspend fun deleteInvoice(
        @Field("ticketId")ticketId:String,
        @Field("titleId") titleId:String
    ):BaseResponse<Unit>?

    //查询发票列表
    @FormUrlEncoded
    @POST("invoice/list")
    suspend fun listInvoices(
        @Field("ticketId")ticketId:String,
    ):BaseResponse<out List<InvoiceListBean>>?

    //随行付签约确认接口
    @FormUrlEncoded
    @POST("issue/user/signConfirm")
    suspend fun confirmIssueUserSign(
        @Field("transNo")transNo:String?,
        @Field("verificationCode") verificationCode:String,
    ):BaseResponse<*>?

    //查询发票任务卡列表
    @FormUrlEncoded
    @POST("invoice/card/list")
    suspend fun listInvoiceCardsByTicket(
        @Field("ticketId") ticketId: String,
    ):BaseResponse<out List<InvoiceCardListBean>>?

    //发票任务卡解绑
    @FormUrlEncoded
    @POST("invoice/card/unbind")
    suspend fun unbindInvoiceCard(
        @Field("ticketId")ticketId:String,
        @Field("cardId") cardId:String,
    ):BaseResponse<Unit>?

    //卡列表查询
    @FormUrlEncoded
    @POST("card/list")
    suspend fun listCardsByUser(
        @Field("srcUser") srcUser: String
    ):BaseResponse<out List<CardListBean>>

    //发票任务卡查询发票抬头（验证）
    @FormUrlEncoded
    @POST("invoice/card/verify")
    suspend fun verifyInvoiceCard(
        @Field("ticketId")ticketId:String,
        @Field("cardId") cardId:String,
    ):BaseResponse<CardVerifyBean>?

}

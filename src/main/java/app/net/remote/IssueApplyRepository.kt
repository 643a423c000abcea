package app.net.remote

import app.core.ApiResult
import app.net.api.ApiCaller
import app.net.api.ApiService
import app.util2.SecurePrefs
import com.privevia.xzappissue.model.bean.bit_etc.BidQueryUserAddrBean
import com.privevia.xzappissue.model.bean.bit_etc.ProductListBean
import com.privevia.xzappissue.model.bean.bit_etc.UserCheckBean

class IssueApplyRepository(@JvmField val service: ApiService) : ApiCaller() {

    suspend fun fetchIssueList(vehicleNum: String?, vehicleColor: Int, vehicleType: Int): ApiResult<Any?> {
        // A null vehicleNum is passed through unchanged.
        return executeRequest(service.checkVehicle(vehicleNum, vehicleColor, vehicleType), {})
    }

    suspend fun fetchProductList(): ApiResult<List<ProductListBean>> {
        return executeRequest(service.listProducts(null), {})
    }

    suspend fun checkUser(
        page: Int,
        idCardNo: String,
        plateNumber: String,
        id: Int?
    ): ApiResult<UserCheckBean> {
        // A null id is sent to the server as 0, so a missing id and an explicit 0 look the same to
        // the server.
        return executeRequest(service.checkIssueUser(page, idCardNo, plateNumber, id ?: 0), {})
    }

    suspend fun submitIssueDetail(
        page: String,
        id: Int,
        busType: Int,
        productNo: String,
        id1: Int,
        limit: String,
        offset: String,
        arg3: String,
        token: String,
        arg: String,
        name: String,
        phone: String,
        arg1: Int,
        loginPhone: String,
        arg2: String,
        innerJson: String,
        nationalRoadAuth: String
    ): ApiResult<Any?> {
        // Arguments are passed by position, and many share a type. Reordering either list still
        // compiles but puts values in the wrong fields, so keep this order matched to
        // addApplyUser.
        return executeRequest(
            service.addApplyUser(
                page,
                id,
                busType,
                productNo,
                id1,
                limit,
                offset,
                arg3,
                token,
                arg,
                name,
                phone,
                arg1,
                loginPhone,
                arg2,
                innerJson,
                nationalRoadAuth
            ),
            {}
        )
    }

    suspend fun submitIssueBrief(
        page: String,
        id: Int,
        busType: Int,
        productNo: String,
        id1: Int,
        limit: String,
        offset: String,
        arg3: String,
        token: String,
        arg: String,
        name: String,
        phone: String
    ): ApiResult<Any?> {
        // Takes the same leading twelve arguments as submitIssueDetail, in the same order, without
        // its last five.
        return executeRequest(
            service.addApplyUserBrief(
                page,
                id,
                busType,
                productNo,
                id1,
                limit,
                offset,
                arg3,
                token,
                arg,
                name,
                phone
            ),
            {}
        )
    }

    suspend fun queryOrderStatus(orderNo: String, selectedState: Int): ApiResult<Any?> {
        return executeRequest(service.getSelectedProduct(orderNo, selectedState), {})
    }

    suspend fun queryUserAddress(): ApiResult<BidQueryUserAddrBean> {
        return executeRequest(service.queryAddress(null), {})
    }

    suspend fun requestOrderCode(
        randomStr: String,
        id: Int,
        page: String,
        orderType: Int,
        orderBody: String,
        jsonBody: String,
        reasonId: Int,
        proofName: String
    ): ApiResult<String> {
        // The order number is read from SecurePrefs on every call rather than passed in, so it
        // must be stored before this runs. With nothing stored, the fallback is sent as is.
        val orderNo = SecurePrefs.getDecryptedString("orderNo", "")
        return executeRequest(
            service.signIssueUser(
                orderNo,
                randomStr,
                id,
                page,
                orderType,
                orderBody,
                jsonBody,
                reasonId,
                proofName
            ),
            {}
        )
    }

    suspend fun requestTokenStatus(page: String, orderType: String): ApiResult<String> {
        return executeRequest(service.confirmIssueUserSign(page, orderType), {})
    }

    suspend fun submitFeedback(
        id: Int,
        arg: String?,
        content: String?,
        conclusion: String?,
        type: String?,
        remark: String?,
        productNo: String?
    ): ApiResult<Any?> {
        // Reads the same stored order number as requestOrderCode, so the feedback goes with
        // whichever order was saved last.
        val orderNo = SecurePrefs.getDecryptedString("orderNo", "")
        return executeRequest(
            service.updateOrderStatus(
                orderNo,
                id,
                arg,
                content,
                conclusion,
                type,
                remark,
                productNo
            ),
            {}
        )
    }

    suspend fun uploadIssueImages(
        arg: String,
        name: String,
        page: String,
        orderType: String,
        orderBody: String,
        image: String
    ): ApiResult<Any?> {
        return executeRequest(service.updateAddress(arg, name, page, orderType, orderBody, image), {})
    }

    suspend fun submitWorkOrder(
        refType: String,
        refId: Int,
        orderType: Int,
        title: String,
        priority: Int,
        content: String,
        contactName: String,
        contactPhone: String,
        carBatchNo: String,
        carType: String,
        carTypeName: String,
        innerType: Int,
        arg: String,
        goodsList: String,
        columnCount: String,
        rowCount: String,
        stage: String,
        issueArea: Int,
        ids: Int,
        orgId: Int,
        packId: Int,
        refInfo: Int,
        refId1: Int,
        userno: Int,
        orderType1: Int,
        orderBody: String,
        orderType2: Int,
        materialId: Int,
        materialType: Int,
        material: Int,
        verifyUser: Int,
        version: String,
        isAutoUpdatePin: Int,
        username: String,
        pinno: String
    ): ApiResult<Any?> {
        // orderNo from SecurePrefs comes first. The remaining thirty-five arguments follow
        // addApplyVehicle by position, so a change to one list must be made in the other.
        val orderNo = SecurePrefs.getDecryptedString("orderNo", "")
        return executeRequest(
            service.addApplyVehicle(
                orderNo,
                refType,
                refId,
                orderType,
                title,
                priority,
                content,
                contactName,
                contactPhone,
                carBatchNo,
                carType,
                carTypeName,
                innerType,
                arg,
                goodsList,
                columnCount,
                rowCount,
                stage,
                issueArea,
                ids,
                orgId,
                packId,
                refInfo,
                refId1,
                userno,
                orderType1,
                orderBody,
                orderType2,
                materialId,
                materialType,
                material,
                verifyUser,
                version,
                isAutoUpdatePin,
                username,
                pinno
            ),
            {}
        )
    }
}

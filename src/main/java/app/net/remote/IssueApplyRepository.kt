/*
 * Wraps the issue-application endpoints of ApiService as suspend functions, each building one
 * service call and handing it to executeRequest with an empty lambda, then returning the ApiResult
 * typed to the payload it expects. Apart from the service, the only shared input is the order
 * number that signIssueUser, updateOrderStatus and addApplyVehicle read from SecurePrefs under the
 * key orderNo on every call. submitIssueDetail, submitIssueBrief and selectProduct take that
 * number as a parameter instead. So the three methods that read SecurePrefs depend on an order
 * number having been saved there beforehand. Arguments are passed by position, so each method's
 * list must stay in the service method's order.
 */
package app.net.remote

import app.core.ApiResult
import app.net.api.ApiCaller
import app.net.api.ApiService
import app.util2.SecurePrefs
import com.privevia.xzappissue.model.bean.bit_etc.BidQueryUserAddrBean
import com.privevia.xzappissue.model.bean.bit_etc.ProductListBean
import com.privevia.xzappissue.model.bean.bit_etc.UserCheckBean

class IssueApplyRepository(@JvmField val service: ApiService) : ApiCaller() {

    /**
     * The payload type is Any?, so callers get nothing typed back from the vehicle check, and
     * vehicleColor and vehicleType go to the server as given.
     */
    suspend fun checkVehicle(vehicleNum: String?, vehicleColor: Int, vehicleType: Int): ApiResult<Any?> {
        // A null vehicleNum is passed through unchanged.
        return executeRequest(service.checkVehicle(vehicleNum, vehicleColor, vehicleType), {})
    }

    suspend fun fetchProductList(): ApiResult<List<ProductListBean>> {
        // Passes null as the only argument of listProducts, so every call sends the same request
        // with nothing in that slot.
        return executeRequest(service.listProducts(null), {})
    }

    /**
     * The identity type comes before the identity number here, which is the reverse of the order
     * signIssueUser uses.
     */
    suspend fun checkUser(
        certifiType: Int,
        certifiNo: String,
        vehiclePlate: String,
        vehicleColor: Int?
    ): ApiResult<UserCheckBean> {
        // A null vehicleColor is sent to the server as 0, so a missing vehicleColor and an explicit
        // 0 look the same to the server.
        return executeRequest(service.checkIssueUser(certifiType, certifiNo, vehiclePlate, vehicleColor ?: 0), {})
    }

    /**
     * The caller supplies orderNo explicitly, unlike signIssueUser and addApplyVehicle, which read
     * it from SecurePrefs.
     */
    suspend fun submitIssueDetail(
        orderNo: String,
        accountType: Int,
        certifiType: Int,
        certifiNo: String,
        ownerType: Int,
        accountName: String,
        mobile: String,
        address: String,
        postCode: String,
        emailAddress: String,
        department: String,
        agentName: String,
        agentIdType: Int,
        agentIdNum: String,
        certPic: String,
        agentFrontPic: String,
        agentBackPic: String
    ): ApiResult<Any?> {
        // All seventeen arguments go to addApplyUser by position in declaration order, and many
        // share the type String or Int, so swapping two of them still compiles but sends values to
        // the wrong fields.
        return executeRequest(
            service.addApplyUser(
                orderNo,
                accountType,
                certifiType,
                certifiNo,
                ownerType,
                accountName,
                mobile,
                address,
                postCode,
                emailAddress,
                department,
                agentName,
                agentIdType,
                agentIdNum,
                certPic,
                agentFrontPic,
                agentBackPic
            ),
            {}
        )
    }

    /**
     * As with submitIssueDetail, the order number comes from the caller rather than from
     * SecurePrefs.
     */
    suspend fun submitIssueBrief(
        orderNo: String,
        accountType: Int,
        certifiType: Int,
        certifiNo: String,
        ownerType: Int,
        accountName: String,
        mobile: String,
        address: String,
        postCode: String,
        emailAddress: String,
        agentFrontPic: String,
        agentBackPic: String
    ): ApiResult<Any?> {
        // Takes the first ten arguments of submitIssueDetail and its last two, in the same order,
        // without department, agent name and identity or certPic.
        return executeRequest(
            service.addApplyUserBrief(
                orderNo,
                accountType,
                certifiType,
                certifiNo,
                ownerType,
                accountName,
                mobile,
                address,
                postCode,
                emailAddress,
                agentFrontPic,
                agentBackPic
            ),
            {}
        )
    }

    suspend fun selectProduct(orderNo: String, productId: Int): ApiResult<Any?> {
        // Takes orderNo from the caller, so it can target an order other than the one stored in
        // SecurePrefs.
        return executeRequest(service.getSelectedProduct(orderNo, productId), {})
    }

    suspend fun queryUserAddress(): ApiResult<BidQueryUserAddrBean> {
        // As with fetchProductList, null fills the only argument of queryAddress, and the result
        // is typed as BidQueryUserAddrBean.
        return executeRequest(service.queryAddress(null), {})
    }

    /**
     * The caller's eight arguments follow the stored order number in declaration order, and the
     * server's payload comes back as a String.
     */
    suspend fun signIssueUser(
        bankCardNo: String,
        bankCardType: Int,
        certifiNo: String,
        certifiType: Int,
        phoneNo: String,
        accountName: String,
        signType: Int,
        channelType: String
    ): ApiResult<String> {
        // Read fresh on every call under the key orderNo, so the most recently saved value is the
        // one this signing request is tied to.
        val orderNo = SecurePrefs.getDecryptedString("orderNo", "")
        return executeRequest(
            service.signIssueUser(
                orderNo,
                bankCardNo,
                bankCardType,
                certifiNo,
                certifiType,
                phoneNo,
                accountName,
                signType,
                channelType
            ),
            {}
        )
    }

    suspend fun confirmIssueUserSign(transNo: String, verificationCode: String): ApiResult<String> {
        // Passes transNo and verificationCode straight from the caller without reading
        // SecurePrefs, and returns the server's String payload.
        return executeRequest(service.confirmIssueUserSign(transNo, verificationCode), {})
    }

    /**
     * All six receive fields are nullable and passed through as they are, whereas the matching
     * fields of updateAddress are non-null.
     */
    suspend fun updateOrderStatus(
        status: Int,
        receiveName: String?,
        receiveTel: String?,
        receiveProvince: String?,
        receiveCity: String?,
        receiveArea: String?,
        receiveAddress: String?
    ): ApiResult<Any?> {
        // Reads the same stored order number as signIssueUser, so the address goes with
        // whichever order was saved last.
        val orderNo = SecurePrefs.getDecryptedString("orderNo", "")
        // The stored order number goes first, then status, then the six address fields in
        // declaration order.
        return executeRequest(
            service.updateOrderStatus(
                orderNo,
                status,
                receiveName,
                receiveTel,
                receiveProvince,
                receiveCity,
                receiveArea,
                receiveAddress
            ),
            {}
        )
    }

    /**
     * Sends no order number at all, from either a parameter or SecurePrefs, so this method does
     * not tie the address change to an order.
     */
    suspend fun updateAddress(
        receiveName: String,
        receiveTel: String,
        addrProvince: String,
        addrCity: String,
        addrArea: String,
        detailAddr: String
    ): ApiResult<Any?> {
        return executeRequest(service.updateAddress(receiveName, receiveTel, addrProvince, addrCity, addrArea, detailAddr), {})
    }

    /**
     * Thirty-five caller values follow the stored order number, which makes thirty-six arguments
     * in all to addApplyVehicle.
     */
    suspend fun addApplyVehicle(
        vehPlate: String,
        vehColor: Int,
        type: Int,
        ownerName: String,
        ownerIdType: Int,
        ownerIdNum: String,
        ownerTel: String,
        address: String,
        contact: String,
        vehicleType: String,
        vehicleModel: String,
        useCharacter: Int,
        vin: String,
        engineNum: String,
        registerDate: String,
        issueDate: String,
        fileNum: String,
        approvedCount: Int,
        totalMass: Int,
        maintenanceMass: Int,
        permittedWeight: Int,
        vehLength: Int,
        vehWidth: Int,
        vehHeight: Int,
        permittedTowWeight: Int,
        testRecord: String,
        wheelCount: Int,
        axleCount: Int,
        axleDistance: Int,
        axisType: Int,
        vehClass: Int,
        vehFeature: String,
        vehUserType: Int,
        vehCertFrontPic: String,
        vehCertBackPic: String
    ): ApiResult<Any?> {
        // Uses the same SecurePrefs read as signIssueUser and updateOrderStatus, so the vehicle is
        // attached to whatever order number is saved there when this call runs.
        val orderNo = SecurePrefs.getDecryptedString("orderNo", "")
        // Every argument is positional and many share a type; for example, vehLength, vehWidth and
        // vehHeight are all Int. Reordering either list therefore still compiles but sends values
        // to the wrong fields.
        return executeRequest(
            service.addApplyVehicle(
                orderNo,
                vehPlate,
                vehColor,
                type,
                ownerName,
                ownerIdType,
                ownerIdNum,
                ownerTel,
                address,
                contact,
                vehicleType,
                vehicleModel,
                useCharacter,
                vin,
                engineNum,
                registerDate,
                issueDate,
                fileNum,
                approvedCount,
                totalMass,
                maintenanceMass,
                permittedWeight,
                vehLength,
                vehWidth,
                vehHeight,
                permittedTowWeight,
                testRecord,
                wheelCount,
                axleCount,
                axleDistance,
                axisType,
                vehClass,
                vehFeature,
                vehUserType,
                vehCertFrontPic,
                vehCertBackPic
            ),
            {}
        )
    }
}

/*
 * Wraps the card, invoice-card and vehicle endpoints of ApiService as suspend calls that each
 * return an ApiResult. Every method passes its arguments unchanged to one ApiService call and
 * hands that call to the inherited executeRequest with an empty block, so result and failure
 * handling sit in ApiCaller; only checkVehicle chooses between two endpoints.
 */
package app.account.remote

import app.core.ApiResult
import app.net.api.ApiCaller
import app.net.api.ApiService
import com.privevia.xzappissue.model.bean.CardDetailBean
import com.privevia.xzappissue.model.bean.CardListBean
import com.privevia.xzappissue.model.bean.CardVerifyBean
import com.privevia.xzappissue.model.bean.VehicleCheckBean

/**
 * The ApiService is a public property, so callers can also reach the endpoints directly.
 */
class CardRepository(val api: ApiService) : ApiCaller() {
    /**
     * Typed as ApiResult<Any>, so callers get no typed payload back from this bind.
     */
    suspend fun bindInvoiceCard(ticketId: String, cardId: String, validCode: String): ApiResult<Any> =
        api.bindInvoiceCard(ticketId, cardId, validCode).executeRequest { }


    suspend fun loadCardDetail(srcUser: String, vehiclePlateNo: String, vehiclePlateColor: Int): ApiResult<CardDetailBean> =
        api.getCardDetail(srcUser, vehiclePlateNo, vehiclePlateColor).executeRequest { }


    /**
     * Unlike loadCardList, this narrows the list by a numeric status that is passed as given.
     */
    suspend fun loadCardsByStatus(srcUser: String, status: Int): ApiResult<List<CardListBean>> =
        api.listCards(srcUser, status).executeRequest { }


    suspend fun loadCardList(srcUser: String): ApiResult<List<CardListBean>> =
        api.listCardsByUser(srcUser).executeRequest { }


    suspend fun verifyInvoiceCard(ticketId: String, cardId: String): ApiResult<CardVerifyBean> =
        api.verifyInvoiceCard(ticketId, cardId).executeRequest { }


    suspend fun sendInvoiceCardMessage(ticketId: String, cardId: String, tel: String): ApiResult<Unit> =
        api.sendInvoiceCardMessage(ticketId, cardId, tel).executeRequest { }


    // A vehicleType of at least 1 is sent, anything lower goes without it
    suspend fun checkVehicle(srcUser: String, vehiclePlateNo: String, vehiclePlateColor: Int, vehicleType: Int): ApiResult<VehicleCheckBean> =
        if (vehicleType >= 1) {
            // For example, a vehicleType of 2 goes to verifyVehicle with all four values, while 0
            // takes the owner check below.
            api.verifyVehicle(srcUser, vehiclePlateNo, vehiclePlateColor, vehicleType).executeRequest { }
        } else {
            // Zero and negative types land here, and the type is not sent on this path.
            api.verifyVehicleOwner(srcUser, vehiclePlateNo, vehiclePlateColor).executeRequest { }
        }


    /**
     * Returns no payload; versionNo is forwarded untouched, and the note on sendRegisterMessage
     * ties it to that call's String result.
     */
    suspend fun bindCard(srcUser: String, vehiclePlateNo: String, vehiclePlateColor: Int, securityCode: String, versionNo: String): ApiResult<Unit> =
        api.bindCard(srcUser, vehiclePlateNo, vehiclePlateColor, securityCode, versionNo).executeRequest { }


    /**
     * Identifies the card only by user, plate number and plate colour, the same three values
     * loadCardDetail takes.
     */
    suspend fun unbindCard(srcUser: String, vehiclePlateNo: String, vehiclePlateColor: Int): ApiResult<Unit> =
        api.unbindCard(srcUser, vehiclePlateNo, vehiclePlateColor).executeRequest { }


    /**
     * The versionNo is the String result of sendRegisterMessage.
     */
    suspend fun sendRegisterMessage(tel: String, vehiclePlateNo: String, vehiclePlateColor: Int, types: Int): ApiResult<String> =
        api.sendRegisterMessage(tel, vehiclePlateNo, vehiclePlateColor, types).executeRequest { }

}

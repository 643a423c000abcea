package app.account.remote

import app.core.ApiResult
import app.net.api.ApiCaller
import app.net.api.ApiService
import com.privevia.xzappissue.model.bean.CardDetailBean
import com.privevia.xzappissue.model.bean.CardListBean
import com.privevia.xzappissue.model.bean.CardVerifyBean
import com.privevia.xzappissue.model.bean.VehicleCheckBean

/**
 * Each method hands its arguments unchanged to one ApiService call and passes an empty block to
 * executeRequest.
 */
class CardRepository(val api: ApiService) : ApiCaller() {
    suspend fun activateCard(userId: String, invoiceType: String, receiveMode: String): ApiResult<Any> =
        api.bindInvoiceCard(userId, invoiceType, receiveMode).executeRequest { }


    suspend fun loadCardDetail(userId: String, invoiceType: String, receiveMode: Int): ApiResult<CardDetailBean> =
        api.getCardDetail(userId, invoiceType, receiveMode).executeRequest { }


    /**
     * taxPayerNo is an Int here, while verifyCard takes it as a String.
     */
    suspend fun loadCardsPage(userId: String, taxPayerNo: Int): ApiResult<List<CardListBean>> =
        api.listCards(userId, taxPayerNo).executeRequest { }


    suspend fun loadCardList(userId: String): ApiResult<List<CardListBean>> =
        api.listCardsByUser(userId).executeRequest { }


    suspend fun verifyCard(userId: String, taxPayerNo: String): ApiResult<CardVerifyBean> =
        api.verifyInvoiceCard(userId, taxPayerNo).executeRequest { }


    suspend fun resetPin(userId: String, invoiceType: String, receiveMode: String): ApiResult<Unit> =
        api.sendInvoiceCardMessage(userId, invoiceType, receiveMode).executeRequest { }


    // A count of at least 1 is sent as the vehicle type, anything lower goes without it
    suspend fun checkVehicle(userId: String, cardType: String, receiveMode: Int, count: Int): ApiResult<VehicleCheckBean> =
        if (count >= 1) {
            api.verifyVehicle(userId, cardType, receiveMode, count).executeRequest { }
        } else {
            // Zero and negative counts land here, and the count is not sent on this path.
            api.verifyVehicleOwner(userId, cardType, receiveMode).executeRequest { }
        }


    suspend fun bindCard(userId: String, cardType: String, vehiclePlateColor: Int, invoiceType: String, versionNo: String): ApiResult<Unit> =
        api.bindCard(userId, cardType, vehiclePlateColor, invoiceType, versionNo).executeRequest { }


    /**
     * The request goes through the service's unbindCard call, with the same three arguments in the
     * same order.
     */
    suspend fun setDefaultCard(userId: String, invoiceType: String, receiveMode: Int): ApiResult<Unit> =
        api.unbindCard(userId, invoiceType, receiveMode).executeRequest { }


    /**
     * The token is the String result of sendRegisterMessage.
     */
    suspend fun fetchCardToken(userId: String, invoiceType: String, receiveMode: Int, cardType: Int): ApiResult<String> =
        api.sendRegisterMessage(userId, invoiceType, receiveMode, cardType).executeRequest { }

}

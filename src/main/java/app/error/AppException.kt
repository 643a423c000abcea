/*
 * Exception holding an error code and message, with success and retry flags that default to "F".
 */
package app.error

class AppException : Exception {

    /**
     * 错误码
     */
    var errorCode: String?=null

    /**
     * 异常的类型标记
     */
    var exceptionType: String? = null

    var success: String = "F"
    override var message: String? = ""
    var reTry: String = "F"

    /**
     * Here message stays "" and does not take the cause's text.
     */
    constructor(throwable: Throwable) : super(throwable)
    constructor(errorMsg: String?, errorCode: String?) : super(errorMsg) {
        // A null argument becomes the text "null".
        this.message = errorMsg.toString()
        this.errorCode = errorCode.toString()

    }
}

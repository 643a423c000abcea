/*
 * Telephone and plate number pair, both defaulting to empty strings.
 */
package com.privevia.xzappissue.model.bean

class CardVerifyBean {
    var tel: String = ""
    var plateNum: String = ""
}

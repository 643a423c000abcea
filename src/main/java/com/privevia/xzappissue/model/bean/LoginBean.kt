/*
 * Three non-null string fields, token, srcUser and ticketId, defaulting to empty.
 */
package com.privevia.xzappissue.model.bean

class LoginBean {
    var token : String = ""
    var srcUser : String = ""
    var ticketId : String = ""
}

package com.privevia.xzappissue.model.bean

/**
 * kotlin的数据类
 */
data class BaseResponse<T>(val success : String?,val errorCode : String?, val message: String?,val module: T?)

package com.privevia.xzappissue.model.bean

/**
 * 返回UI界面需要集中控制的一些状态合集，例如显示隐藏progress  显示错误 成功之类的
 */
data class BaseVMUiModel(val showProgress: Boolean, val showError: String?, val showSuccess: String?,val appFlag : String?)

/*
 * Fragment base over BaseVMFragment, constructed with true, that runs releaseResources right after
 * super.onDestroyView returns; subclasses override it to add their own cleanup there.
 */
package com.privevia.xzappissue.base

import android.annotation.SuppressLint
import mvvm.base.BaseViewModel
import mvvm.core.base.BaseVMFragment

@SuppressLint("Registered")
abstract class BaseFragmentExt<VM : BaseViewModel>() : BaseVMFragment<VM>(true) {
    // 默认不做处理，在 onDestroyView 时调用
    override fun releaseResources() {}
    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
    }
}

/*
 * Ties a fragment's layout, optional data binding and view model to the fragment view's lifetime.
 * onCreateView produces the view; onViewCreated fills the view model and then runs the three
 * hooks. Both fields are nullable and read through !!, so the accessors throw before
 * onViewCreated, and the binding accessor also throws whenever data binding is off.
 */
package mvvm.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import mvvm.base.BaseViewModel

/**
 * Base of the MVVM fragments. onCreateView inflates getLayoutId (through data binding when
 * [isDataBinding] is true); onViewCreated builds the view model and runs initView, initData and
 * initListener.
 */
abstract class BaseVMFragment<VM : BaseViewModel>(private val isDataBinding: Boolean = true) : Fragment() {

    /**
     * Filled again on every onViewCreated, so the factories run each time the view is recreated.
     */
    private var mVm: VM? = null
    private var mDataBinding: ViewDataBinding? = null

    abstract fun getLayoutId(): Int

    open fun createViewModel(): BaseViewModel? = null
    open fun create(): BaseViewModel? = null

    open fun initView() {}
    open fun initData() {}
    open fun initListener() {}

    /** Frees view-bound resources; BaseFragmentExt calls it from onDestroyView. */
    open fun releaseResources() {}

    @get:JvmName("viewModelValue")
    val viewModel: VM get() = mVm!!
    fun getViewModel(): VM = viewModel

    @get:JvmName("bindingValue")
    val binding: ViewDataBinding get() = mDataBinding!!
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getBinding(): T = binding as T

    /** The view with [id] in this fragment's layout. */
    fun <T : View> findCachedView(id: Int): T = requireView().findViewById(id)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (isDataBinding) {
            mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            // When DataBindingUtil.inflate yields no binding, the layout is inflated plainly below
            // and binding stays null.
            mDataBinding?.let { return it.root }
        }
        return inflater.inflate(getLayoutId(), container, false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mVm = (createViewModel() ?: create()) as VM?
        mDataBinding?.lifecycleOwner = viewLifecycleOwner
        initView()
        initData()
        initListener()
    }
}

/*
 * Gives every screen one creation sequence. onCreate takes the first non-null result of four
 * view-model factories, installs the layout with or without data binding, then calls nineteen
 * no-op hooks in a fixed order, so a subclass overrides only the ones it needs. The layout id
 * passes through a chain of three overridable members. The view model and the binding sit in
 * nullable fields that all the alias accessors read, and those accessors throw if read before
 * onCreate has filled the fields.
 */
package mvvm.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.privevia.xzappissue.R

/**
 * Base of the MVVM screens. onCreate builds the view model (createViewModel or one of its other
 * names), sets the layout of getLayoutId through data binding when [isDataBinding] is true, then
 * runs the subclass hooks: views, observers, data, listeners, after-init.
 */
abstract class ActivityContext<VM : BaseViewModel>(private val isDataBinding: Boolean) :
    AppCompatActivity() {

    /**
     * Filled once in onCreate through an unchecked cast, so a factory result of another
     * BaseViewModel subclass shows up as ClassCastException only where a VM-typed accessor's
     * result is used.
     */
    private var mVm: VM? = null
    /**
     * Stays null when isDataBinding is false, which makes every binding accessor below throw
     * NullPointerException.
     */
    private var mDataBinding: ViewDataBinding? = null

    // ---- layout: one of these is overridden ----
    open fun getLayoutId(): Int = layoutId()
    /**
     * getLayoutId falls through to layoutId, which falls through to layoutResId, so overriding any
     * one link sets the layout; when none is overridden the id is 0.
     */
    open fun layoutId(): Int = layoutResId
    open val layoutResId: Int get() = 0

    // ---- view model: one of these is overridden ----
    open fun createViewModel(): BaseViewModel? = null
    /**
     * onCreate calls these in the order createViewModel, initViewModel, createPresenter, create
     * and keeps the first non-null result; if only create returns a model, the three before it
     * still run first.
     */
    open fun initViewModel(): BaseViewModel? = null
    open fun createPresenter(): BaseViewModel? = null
    open fun create(): BaseViewModel? = null

    // ---- hooks, called in this order from onCreate ----
    open fun initTitle() {}
    open fun initView() {}
    open fun initViews() {}
    open fun setupViews() {}
    open fun bindView() {}
    open fun bindViews() {}
    open fun initBinding() {}
    open fun observeViewModel() {}
    open fun observeData() {}
    open fun initObserver() {}
    open fun observeUiModel() {}
    open fun observeState() {}
    open fun initData() {}
    open fun loadData() {}
    open fun onLoadData() {}
    open fun bindData() {}
    open fun initListener() {}
    open fun afterInit() {}
    open fun onPostInit() {}
    open fun onRetry() {}
    open fun onDestroyHook() {}

    // ---- view model accessors ----
    @get:JvmName("viewModelValue")
    val viewModel: VM get() = mVm!!
    /**
     * Every alias reads mVm through viewModel's !!, so each throws NullPointerException before
     * onCreate or when all four factories returned null.
     */
    val vm: VM get() = viewModel
    val mViewModel: VM get() = viewModel
    val viewModelGlobal: VM get() = viewModel
    fun viewModel(): VM = viewModel
    fun getViewModel(): VM = viewModel

    // ---- binding accessors (null-safe only where the layout has no binding class) ----
    @get:JvmName("bindingValue")
    val binding: ViewDataBinding get() = mDataBinding!!
    /**
     * The JvmName renames give these getters JVM names that do not clash with the functions
     * getViewModel, getDataBinding and getBinding declared beside them.
     */
    @get:JvmName("dataBindingValue")
    val dataBinding: ViewDataBinding get() = binding
    val mBinding: ViewDataBinding get() = binding
    val mViewBind: ViewDataBinding get() = binding
    fun binding(): ViewDataBinding = binding
    fun dataBinding(): ViewDataBinding = binding
    fun getDataBinding(): ViewDataBinding = binding
    /**
     * The cast to T is unchecked, so a wrong binding type surfaces as ClassCastException where the
     * caller uses the result, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getBinding(): T = binding as T

    /** Stand-in for the synthetic view cache: the view with [id] in this screen, or null. */
    open fun findViewCached(id: Int): View? = findViewById(id)
    /**
     * Delegates to findViewCached, so overriding that one method changes both lookups; each call
     * searches the view tree again.
     */
    fun findCachedViewById(id: Int): View? = findViewCached(id)

    /** Shows or hides the layout's progressbar view, when it has one. */
    open fun showLoading() {
        // findViewById returns null when the layout has no progressbar id, and the safe call then
        // does nothing.
        findViewById<View>(R.id.progressbar)?.visibility = View.VISIBLE
    }

    /**
     * GONE rather than INVISIBLE, so the progress view also gives up its space in the layout.
     */
    open fun hideLoading() {
        findViewById<View>(R.id.progressbar)?.visibility = View.GONE
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the content view is set, so a factory finds no views yet.
        mVm = (createViewModel() ?: initViewModel() ?: createPresenter() ?: create()) as VM?
        if (isDataBinding) {
            // DataBindingUtil.setContentView both sets the content view and returns the layout's
            // binding.
            mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
            // With a lifecycle owner, LiveData read in binding expressions updates the views and
            // stops observing when the activity is destroyed.
            mDataBinding?.lifecycleOwner = this
        } else {
            setContentView(getLayoutId())
        }
        // Views are prepared before observers attach, and observers attach before the data hooks
        // run, so a state emitted while loading already has an observer.
        initTitle()
        initView()
        initViews()
        setupViews()
        bindView()
        bindViews()
        initBinding()
        observeViewModel()
        observeData()
        initObserver()
        observeUiModel()
        observeState()
        initData()
        loadData()
        onLoadData()
        bindData()
        initListener()
        afterInit()
        onPostInit()
    }

    /**
     * The hook runs before super.onDestroy, while the view model and binding are still held.
     */
    override fun onDestroy() {
        onDestroyHook()
        super.onDestroy()
    }
}

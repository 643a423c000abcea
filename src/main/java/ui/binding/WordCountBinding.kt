/*
 * Binds FeedbackViewModel.input two-way to editInsTitle and uses tvInsTitle as a submit control.
 * Dirty bits are 0x1 for input changes, 0x2 for a new view model and 0x4 for a full rebind; they
 * are ORed in under a lock and consumed in one step by executeBindings. Any set bit makes the pass
 * re-register and re-read input. Only 0x4 installs the click listener and text watcher. A click
 * launches submitFeedback on the view model's io dispatcher.
 */
package ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.core.listener.click.BindingClickListener
import app.feedback.FeedbackViewModel
import app.feedback.submitFeedback
import com.privevia.xzappissue.R
import kotlinx.coroutines.launch

/**
 * The base receives mapped views 2, 1, 3 and 4 in that order; the 1 matches the single
 * registration slot 0 handled in onFieldChange.
 */
open class WordCountBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : BaseWordCountBinding(
    component, root, 1,
    bindings[2] as TextView?, bindings[1] as AppCompatEditText?, bindings[3] as TextView?, bindings[4] as TextView?
), BindingClickListener.ClickHandler {

    /**
     * idMap places views with ids textView and tv_word_count at indices 3 and 4 of the five mapped
     * views.
     */
    constructor(component: DataBindingComponent?, root: View) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, idMap))

    // two-way binding: write the edited text back into the view model
    var editInsTitleandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(editInsTitle)
        val viewModel = mViewModel
        // Edits made while no view model is set are discarded.
        viewModel?.input?.set(textString)
    }

    /**
     * Starts at -1 but is overwritten with 0x4 by invalidateAll in init.
     */
    var mDirtyFlags: Long = -1L

    val rootLayout: LinearLayout
    val submitClickListener: View.OnClickListener?

    init {
        this.tvInsTitle.tag = null
        this.editInsTitle.tag = null
        rootLayout = bindings[0] as LinearLayout
        rootLayout.tag = null
        setRootTag(root)
        // listeners
        submitClickListener = BindingClickListener(this, 1)
        invalidateAll()
    }

    /**
     * 0x2 lies inside the 0x7 mask, so a new model re-registers slot 0 on its input field.
     */
    override fun setViewModel(viewModel: FeedbackViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Every click submits, whatever its type; a click with no view model does nothing.
     */
    final override fun onClick(type: Int, view: View?) {
        val viewModel = mViewModel
        if (viewModel != null) {
            viewModel.viewModelScope.launch(viewModel.dispatchers.io) { viewModel.submitFeedback() }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Setting exactly 0x4 forces listener wiring plus a fresh read of input on the next
            // pass.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Slot 0 is the only registered observable, viewModel.input.
     */
    public override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeInput(fieldId)
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            2 -> setViewModel(variable as FeedbackViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Marks 0x1 only when fieldId 0 reports that the whole observable changed.
     */
    fun onChangeInput(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        // Clearing under the lock lets a change arriving mid-pass set a new bit and trigger
        // another pass.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = mViewModel
        var inputGet: String? = null

        // 0x7 covers all three bits, so input is re-read after any change. For example, flags 0x2
        // from setViewModel rebind slot 0 to the new model's input.
        if (dirtyFlags and 0x7L != 0L) {
            val viewModelInput = viewModel?.input
            updateRegistration(0, viewModelInput)
            if (viewModelInput != null) {
                // read viewModel.input.get()
                inputGet = viewModelInput.get()
            }
        }
        // Wiring happens only on the full-rebind bit, so it runs once after invalidateAll.
        if (dirtyFlags and 0x4L != 0L) {
            this.tvInsTitle.setOnClickListener(submitClickListener)
            TextViewBindingAdapter.setTextWatcher(this.editInsTitle, null, null, null, editInsTitleandroidTextAttrChanged)
        }
        if (dirtyFlags and 0x7L != 0L) {
            TextViewBindingAdapter.setText(this.editInsTitle, inputGet)
        }
    }

    /**
     * Maps view ids to indices in the bindings array.
     */
    companion object {
        // View ids
        @JvmField
        val idMap: SparseIntArray? = SparseIntArray().apply {
            put(R.id.textView, 3)
            put(R.id.tv_word_count, 4)
        }
    }
}

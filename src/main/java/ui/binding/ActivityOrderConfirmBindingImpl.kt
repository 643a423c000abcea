/*
 * Fills the order-confirm address form from an AddressViewModel, writes edits back, and starts
 * UpdateStatusJob when the upload card is tapped. setViewModel and the three onChange methods only
 * OR bits into mDirtyFlags under the lock and request a rebind. executeBindings later swaps the
 * flags for zero, then re-registers and reads the dirty fields and sets their texts. The text
 * watchers and the click listener are attached once, on the full-refresh pass that init's
 * invalidateAll schedules.
 */
package ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.core.listener.click.BindingClickListener
import app.address.viewmodel.AddressViewModel
import app.address.viewmodel.UpdateStatusJob
import com.privevia.xzappissue.R
import kotlinx.coroutines.launch

/**
 * Binds the receiver name, phone and address fields to an AddressViewModel. mDirtyFlags bits: 0x1
 * receiveName, 0x2 receiveTel, 0x4 fullAddr, 0x8 view model replaced, 0x10 full refresh that also
 * installs listeners.
 */
open class ActivityOrderConfirmBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ActivityOrderConfirmBinding(
    component, root, 3,
    bindings[7] as ImageView?, bindings[15] as TextView?, bindings[14] as ImageView?, bindings[16] as TextView?,
    bindings[13] as TextView?, bindings[6] as CardView?, bindings[11] as TextView?, bindings[12] as View?,
    bindings[8] as ImageView?, bindings[1] as TextView?, bindings[9] as TextView?, bindings[10] as TextView?,
    bindings[3] as TextView?, bindings[5] as TextView?, bindings[4] as TextView?, bindings[2] as TextView?
), BindingClickListener.ClickHandler {

    /**
     * Seventeen views are mapped. The base class receives indexes 1 to 16, and idMap places the
     * views without expressions at 5 to 16.
     */
    constructor(component: DataBindingComponent?, root: View) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 17, null, idMap))

    // two-way bindings: write the edited text back into the view model
    var receiveNameandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        // Reads the edited text; with no view model bound the edit stays in the view only.
        val textString = TextViewBindingAdapter.getTextString(receiveNameView)
        val viewModel = mViewModel
        viewModel?.receiveName?.set(textString)
    }
    var receiveTelandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(receiveTelView)
        val viewModel = mViewModel
        viewModel?.receiveTel?.set(textString)
    }
    var fullAddrandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(fullAddrView)
        val viewModel = mViewModel
        viewModel?.fullAddr?.set(textString)
    }

    /**
     * -1 makes the first pass treat everything as dirty. invalidateAll then narrows it to 0x10,
     * which every field mask includes.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Slot 0, the root LinearLayout; it is not handed to the base class.
     */
    val rootLayout: LinearLayout
    /**
     * Built once in init and attached to uploadAddressCard on the full refresh.
     */
    val uploadAddressClickListener: View.OnClickListener?

    init {
        rootLayout = bindings[0] as LinearLayout
        rootLayout.tag = null
        // Clears the plain tags of the root and the four expression views; setRootTag then ties
        // the root to this binding.
        this.receiveNameView.tag = null
        this.receiveTelView.tag = null
        this.uploadAddressCard.tag = null
        this.fullAddrView.tag = null
        setRootTag(root)
        // listeners
        uploadAddressClickListener = BindingClickListener(this, 1)
        // Comes after the listener is assigned, so no binding pass can read it unset.
        invalidateAll()
    }

    override fun setViewModel(viewModel: AddressViewModel?) {
        // Stored before the flag is set, so the pass this requests reads the new model.
        this.mViewModel = viewModel
        synchronized(this) {
            // Each field mask includes 0x8, so a new view model causes all three fields to be
            // re-read and re-registered.
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        // 2 is the same id setVariable accepts for the view model.
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * type is not checked, because uploadAddressCard is the only view given
     * uploadAddressClickListener.
     */
    final override fun onClick(type: Int, view: View?) {
        val viewModel = mViewModel
        if (viewModel != null) {
            // UpdateStatusJob runs on the view model's io dispatcher. Without a view model the
            // click is ignored.
            viewModel.viewModelScope.launch(viewModel.dispatchers.io, block = { UpdateStatusJob(viewModel)() })
        }
    }

    /**
     * True while any bit is set, including the all-ones starting value.
     */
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
            // Replaces rather than ORs, which loses nothing, because every view's mask contains
            // 0x10.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        // Slots match the updateRegistration calls: 0 receiveName, 1 receiveTel, 2 fullAddr.
        when (localFieldId) {
            0 -> {
                return onChangeReceiveName(fieldId)
            }
            1 -> {
                return onChangeReceiveTel(fieldId)
            }
            2 -> {
                return onChangeFullAddr(fieldId)
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // Any other id returns false without touching the flags.
            2 -> setViewModel(variable as AddressViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    fun onChangeReceiveName(fieldId: Int): Boolean {
        // Only fieldId 0 marks the field dirty. Other ids are ignored and return false.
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

    /**
     * Same rule as onChangeReceiveName, for bit 0x2.
     */
    fun onChangeReceiveTel(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Same rule, for bit 0x4.
     */
    fun onChangeFullAddr(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        // Cleared under the lock, so changes made while the bindings run set new bits and schedule
        // another pass.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // Read once, so every field in this pass comes from the same view model; a setViewModel
        // call meanwhile sets 0x8 for the next pass.
        val viewModel = mViewModel
        var receiveNameGet: String? = null
        var receiveTelGet: String? = null
        var fullAddrGet: String? = null

        // For example, a change to receiveTel alone gives 0x2. That matches 0x1a but not 0x19 or
        // 0x1c, so only receiveTelView is rewritten.
        if (dirtyFlags and 0x1fL != 0L) {
            // 0x19 is the full bit 0x10, the model bit 0x8 and receiveName's bit 0x1; the other
            // two masks swap in 0x2 and 0x4.
            if (dirtyFlags and 0x19L != 0L) {
                val viewModel_ReceiveName = viewModel?.receiveName
                // Re-registering moves observation to the current view model's field, or removes
                // it when the view model is null. In that case the text is set to null.
                updateRegistration(0, viewModel_ReceiveName)
                // A null field leaves receiveNameGet null, so the view is cleared below.
                if (viewModel_ReceiveName != null) {
                    // read viewModel.receiveName.get()
                    receiveNameGet = viewModel_ReceiveName.get()
                }
            }

            if (dirtyFlags and 0x1aL != 0L) {
                val viewModel_ReceiveTel = viewModel?.receiveTel
                updateRegistration(1, viewModel_ReceiveTel)
                if (viewModel_ReceiveTel != null) {
                    // read viewModel.receiveTel.get()
                    receiveTelGet = viewModel_ReceiveTel.get()
                }
            }

            if (dirtyFlags and 0x1cL != 0L) {
                val viewModel_FullAddr = viewModel?.fullAddr
                updateRegistration(2, viewModel_FullAddr)
                if (viewModel_FullAddr != null) {
                    // read viewModel.fullAddr.get()
                    fullAddrGet = viewModel_FullAddr.get()
                }
            }
        }
        // Written even when the value is null, so a missing model empties the name view.
        if (dirtyFlags and 0x19L != 0L) {
            TextViewBindingAdapter.setText(this.receiveNameView, receiveNameGet)
        }
        // The watchers and the upload click listener are attached only on a full refresh.
        if (dirtyFlags and 0x10L != 0L) {
            // Each watcher writes edits back into its view model field. That marks the field dirty
            // and rebinds the same text.
            TextViewBindingAdapter.setTextWatcher(this.receiveNameView, null, null, null, receiveNameandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.receiveTelView, null, null, null, receiveTelandroidTextAttrChanged)
            // Taps go through the listener to onClick, which ignores them while no view model is
            // bound.
            this.uploadAddressCard.setOnClickListener(uploadAddressClickListener)
            TextViewBindingAdapter.setTextWatcher(this.fullAddrView, null, null, null, fullAddrandroidTextAttrChanged)
        }
        if (dirtyFlags and 0x1aL != 0L) {
            TextViewBindingAdapter.setText(this.receiveTelView, receiveTelGet)
        }
        // fullAddrGet stays null when the model or its field is null, which clears the address
        // view.
        if (dirtyFlags and 0x1cL != 0L) {
            TextViewBindingAdapter.setText(this.fullAddrView, fullAddrGet)
        }
    }

    companion object {
        // View ids
        @JvmField
        val idMap: SparseIntArray? = SparseIntArray().apply {
            // Slots 5 to 16 hold the views without bindings; slots 1 to 4, the name, address,
            // phone and upload views, are not listed in this map.
            put(R.id.signTypeStrTv, 5)
            put(R.id.cvUploadAddress, 6)
            put(R.id.arrowIv, 7)
            put(R.id.imageIv, 8)
            put(R.id.productNameTv, 9)
            put(R.id.productPriceTv, 10)
            put(R.id.discountTv, 11)
            put(R.id.divideLineIv, 12)
            put(R.id.bankTipLabel, 13)
            put(R.id.bankLogoIv, 14)
            put(R.id.bankCardNameTv, 15)
            put(R.id.bankNoTv, 16)
        }
    }
}

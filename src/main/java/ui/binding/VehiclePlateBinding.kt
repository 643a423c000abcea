package ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.AdapterViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privevia.xzappissue.R
import com.privevia.xzappissue.app.MyApplication
import app.bindcard.BindCardCoroutine
import app.bindcard.carCheckCoroutine
import app.bindcard.EtcInfoViewModel
import app.bindcard.SmsCodeSender
import app.core.listener.click.BindingClickListener
import app.util2.FormValidator
import app.util2.SecurePrefs
import common.util.ToastUtil
import kotlinx.coroutines.launch

/**
 * Binds the plate form to an EtcInfoViewModel. Bits 0x1 to 0x200 of dirtyFlags stand for the ten
 * observed fields, local ids 0 to 9, so that field n owns bit 1 shl n. 0x400 means the view model
 * was replaced, and 0x800 means a full rebind that also attaches the listeners.
 */
open class VehiclePlateBinding : VehiclePlateBindingBase, BindingClickListener.ClickHandler {
    /**
     * Starts with every bit set, so hasPendingBindings() is true even before invalidateAll() runs.
     */
    var dirtyFlags: Long = -1

    val rootLayout: LinearLayout

    val titleText: TextView
    val firstDivider: View
    val secondLayout: LinearLayout
    val subtitleText: TextView
    val secondDivider: View
    val thirdLayout: LinearLayout
    val codeEditText: AppCompatEditText
    val titleClickListener: View.OnClickListener?
    val sendClickListener: View.OnClickListener?

    public constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds))

    /**
     * The 10 passed to super is the number of observed local fields. It must match the cases 0 to
     * 9 in onFieldChange and the registration slots used in executeBindings.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>,
    ) : super(
        bindingComponent, root, 10, bindings[12] as TextView, bindings[1] as AppCompatEditText, bindings[2] as AppCompatEditText,
        bindings[14] as AppCompatImageView, bindings[13] as LinearLayout, bindings[3] as AppCompatSpinner, bindings[4] as AppCompatSpinner
    ) {
        // Clears the tag that was used to locate each view while mapping the layout, so a later
        // mapping pass cannot pick these views up again.
        this.verifyView.setTag(null)
        this.plateProvinceView.setTag(null)
        this.plateNumberView.setTag(null)
        this.rootLayout = bindings[0] as LinearLayout
        this.rootLayout.setTag(null)
        this.titleText = bindings[10] as TextView
        this.titleText.setTag(null)
        this.firstDivider = bindings[11] as View
        this.firstDivider.setTag(null)
        this.secondLayout = bindings[5] as LinearLayout
        this.secondLayout.setTag(null)
        this.subtitleText = bindings[6] as TextView
        this.subtitleText.setTag(null)
        this.secondDivider = bindings[7] as View
        this.secondDivider.setTag(null)
        this.thirdLayout = bindings[8] as LinearLayout
        this.thirdLayout.setTag(null)
        this.codeEditText = bindings[9] as AppCompatEditText
        this.codeEditText.setTag(null)
        this.colorSpinner.setTag(null)
        this.vehicleTypeSpinner.setTag(null)
        setRootTag(root)
        // listeners
        this.titleClickListener = BindingClickListener(this, 1)
        // Ids 1 and 2 are the sourceId values in onClick. 1 is set on titleText and 2 on
        // verifyView.
        this.sendClickListener = BindingClickListener(this, 2)
        // Schedules the first pass. Without it the listeners and the initial values would never be
        // applied.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed in. 0x800 sits in every mask that executeBindings tests,
            // so this one bit is enough to refresh every view.
            dirtyFlags = 0x800L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Only variable id 2, the view model, is accepted. Any other id returns false so the caller
     * knows it was not bound.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (2 == variableId) {
            setViewModel(variable as EtcInfoViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: EtcInfoViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            // 0x400 sits in every per-field mask, so a new view model re-reads all ten fields and
            // re-registers them against the new instance.
            dirtyFlags = dirtyFlags or 0x400L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Each case must use the same local id as the updateRegistration call for that field. A
     * mismatch would set the wrong dirty bit and refresh the wrong view.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int ): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as ObservableField<*>
                return onFirstFieldChanged(fieldId)
            }
            1 -> {
                `object` as ObservableField<*>
                return onSecondFieldChanged(fieldId)
            }
            2 -> {
                `object` as MutableLiveData<*>
                return onThirdFieldChanged(fieldId)
            }
            3 -> {
                `object` as ObservableField<*>
                return onFourthFieldChanged(fieldId)
            }
            4 -> {
                `object` as ObservableField<*>
                return onFifthFieldChanged(fieldId)
            }
            5 -> {
                `object` as ObservableField<*>
                return onSixthFieldChanged(fieldId)
            }
            6 -> {
                `object` as ObservableField<*>
                return onSeventhFieldChanged(fieldId)
            }
            7 -> {
                `object` as ObservableField<*>
                return onEighthFieldChanged(fieldId)
            }
            8 -> {
                `object` as ObservableField<*>
                return onNinthFieldChanged(fieldId)
            }
            9 -> {
                `object` as MutableLiveData<*>
                return onTenthFieldChanged(fieldId)
            }
        }
        return false
    }

    // ViewModel.codeButtonText
    fun onFirstFieldChanged(fieldId: Int): Boolean {
        // Only fieldId 0, a change of the whole value, marks the field dirty. Notifications for
        // any other property id are ignored.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        return true
    }

    // ViewModel.plateProvince
    fun onSecondFieldChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        return true
    }

    // ViewModel.vehicleTypeSelection
    fun onThirdFieldChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4
        }
        return true
    }

    // ViewModel.verifyCode
    fun onFourthFieldChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8
        }
        return true
    }

    // ViewModel.codeButtonEnabled
    fun onFifthFieldChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10
        }
        return true
    }

    // ViewModel.phoneNumber
    fun onSixthFieldChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20
        }
        return true
    }

    // ViewModel.loadingVisible
    fun onSeventhFieldChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40
        }
        return true
    }

    // ViewModel.plateNumber
    fun onEighthFieldChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80
        }
        return true
    }

    // ViewModel.verifyText
    fun onNinthFieldChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100
        }
        return true
    }

    // ViewModel.colorSelection
    fun onTenthFieldChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200
        }
        return true
    }

    /**
     * The flags are copied and reset under the lock. A change that arrives while views are updated
     * then sets fresh bits for the next pass instead of being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var ViewModelCodeButtonText: String? = null
        var ViewModelCodeButtonTextViewModelCodeButtonEnabledGet = false
        var ViewModelPlateProvince: String? = null
        var ViewModelVehicleTypeSelectionAndroidxDatabindingViewDataBindingSafeUnboxViewModelVehicleTypeSelectionInt0 = 0
        var ViewModelVinNumber: String? = null
        var ViewModelPhoneNumber: String? = null
        var ViewModelLoadingVisibleGet = 0
        var ViewModelPlateNumber: String? = null
        var ViewModelColorSelectionAndroidxDatabindingViewDataBindingSafeUnboxViewModelColorSelectionInt0 = 0
        var ViewModelVerifyText: String? = null
        var ViewModel = viewModel
        // 0xfff covers all twelve bits. When none is set, no field is read at all.
        if (dirtyFlags and 0xfffL != 0L) {


            // Each mask is the field's own bit plus 0x400 and 0x800. For example, 0xc01 = 0x800 +
            // 0x400 + 0x1 for codeButtonText, and 0xe00 = 0x800 + 0x400 + 0x200 for
            // colorSelection.
            if (dirtyFlags and 0xc01L != 0L){
                // read ViewModel.codeButtonText
                val viewModelCodeButtonText = ViewModel?.codeButtonText
                // Registering also moves the observer when the view model has been replaced, so
                // later changes land in onFieldChange as local id 0.
                updateRegistration(0, viewModelCodeButtonText)
                // read ViewModel.codeButtonText.get()
                ViewModelCodeButtonText = viewModelCodeButtonText?.get()
            }
            if (dirtyFlags and 0xc02L != 0L){
                // read ViewModel.plateProvince
                val viewModelPlateProvince = ViewModel?.plateProvince
                updateRegistration(1, viewModelPlateProvince)
                // read ViewModel.plateProvince.get()
                ViewModelPlateProvince = viewModelPlateProvince?.get()
            }
            if (dirtyFlags and 0xc04L != 0L){
                // read ViewModel.vehicleTypeSelection
                val viewModelVehicleTypeSelection = ViewModel?.vehicleTypeSelection
                updateLiveDataRegistration(2, viewModelVehicleTypeSelection)
                // read ViewDataBinding.safeUnbox(ViewModel.vehicleTypeSelection.getValue())
                ViewModelVehicleTypeSelectionAndroidxDatabindingViewDataBindingSafeUnboxViewModelVehicleTypeSelectionInt0 = ViewDataBinding.safeUnbox(viewModelVehicleTypeSelection?.getValue())
            }
            if (dirtyFlags and 0xc08L != 0L){
                // read ViewModel.verifyCode
                val viewModelVinNumber = ViewModel?.verifyCode
                updateRegistration(3, viewModelVinNumber)
                // read ViewModel.verifyCode.get()
                ViewModelVinNumber = viewModelVinNumber?.get()
            }
            if (dirtyFlags and 0xc10L != 0L){
                // read ViewModel.codeButtonEnabled
                val viewModelCodeButtonEnabled = ViewModel?.codeButtonEnabled
                updateRegistration(4, viewModelCodeButtonEnabled)
                // read ViewDataBinding.safeUnbox(ViewModel.codeButtonEnabled.get())
                ViewModelCodeButtonTextViewModelCodeButtonEnabledGet = ViewDataBinding.safeUnbox(viewModelCodeButtonEnabled?.get())
            }
            if (dirtyFlags and 0xc20L != 0L){
                // read ViewModel.phoneNumber
                val viewModelPhoneNumber = ViewModel?.phoneNumber
                updateRegistration(5, viewModelPhoneNumber)
                // read ViewModel.phoneNumber.get()
                ViewModelPhoneNumber = viewModelPhoneNumber?.get()
            }
            if (dirtyFlags and 0xc40L != 0L){
                // read ViewModel.loadingVisible
                val viewModelLoadingVisible = ViewModel?.loadingVisible
                updateRegistration(6, viewModelLoadingVisible)
                // read ViewDataBinding.safeUnbox(ViewModel.loadingVisible.get())
                ViewModelLoadingVisibleGet = ViewDataBinding.safeUnbox(viewModelLoadingVisible?.get())
            }
            if (dirtyFlags and 0xc80L != 0L){
                // read ViewModel.plateNumber
                val viewModelPlateNumber = ViewModel?.plateNumber
                updateRegistration(7, viewModelPlateNumber)
                // read ViewModel.plateNumber.get()
                ViewModelPlateNumber = viewModelPlateNumber?.get()
            }
            if (dirtyFlags and 0xe00L != 0L){
                // read ViewModel.colorSelection
                val viewModelColorSelection = ViewModel?.colorSelection
                updateLiveDataRegistration(9, viewModelColorSelection)
                // read ViewDataBinding.safeUnbox(ViewModel.colorSelection.getValue())
                ViewModelColorSelectionAndroidxDatabindingViewDataBindingSafeUnboxViewModelColorSelectionInt0 = ViewDataBinding.safeUnbox(viewModelColorSelection?.getValue())
            }
            if (dirtyFlags and 0xd00L != 0L){
                // read ViewModel.verifyText
                val viewModelVerifyText = ViewModel?.verifyText
                updateRegistration(8, viewModelVerifyText)
                // read ViewModel.verifyText.get()
                ViewModelVerifyText = viewModelVerifyText?.get()
            }
        }
        // Listeners are attached only on a full rebind, so they are not re-added on every field
        // change.
        if (dirtyFlags and 0x800L != 0L) {
            this.verifyView.setOnClickListener(this.sendClickListener)
            val verifyViewandroidTextAttrChanged: InverseBindingListener = this.firstTextListener
            // Each user edit is pushed back into the matching view model field through its inverse
            // listener.
            TextViewBindingAdapter.setTextWatcher(this.verifyView, null, null, null, verifyViewandroidTextAttrChanged)
            val plateProvinceViewandroidTextAttrChanged: InverseBindingListener = this.secondTextListener
            TextViewBindingAdapter.setTextWatcher(this.plateProvinceView, null, null, null, plateProvinceViewandroidTextAttrChanged)
            val plateNumberViewandroidTextAttrChanged: InverseBindingListener = this.thirdTextListener
            TextViewBindingAdapter.setTextWatcher(this.plateNumberView, null, null, null, plateNumberViewandroidTextAttrChanged)
            this.titleText.setOnClickListener(this.titleClickListener)
            val titleTextandroidTextAttrChanged: InverseBindingListener = this.fourthTextListener
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, titleTextandroidTextAttrChanged)
            val subtitleTextandroidTextAttrChanged: InverseBindingListener = this.fifthTextListener
            TextViewBindingAdapter.setTextWatcher(this.subtitleText, null, null, null, subtitleTextandroidTextAttrChanged)
            val codeEditTextandroidTextAttrChanged: InverseBindingListener = this.sixthTextListener
            TextViewBindingAdapter.setTextWatcher(this.codeEditText, null, null, null, codeEditTextandroidTextAttrChanged)
            val colorSpinnerandroidSelectedItemPositionAttrChanged: InverseBindingListener = this.firstSpinnerListener
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.colorSpinner, null, null, colorSpinnerandroidSelectedItemPositionAttrChanged)
            val vehicleTypeSpinnerandroidSelectedItemPositionAttrChanged: InverseBindingListener = this.secondSpinnerListener
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.vehicleTypeSpinner, null, null, vehicleTypeSpinnerandroidSelectedItemPositionAttrChanged)
        }
        if (dirtyFlags and 0xd00L != 0L) {
            TextViewBindingAdapter.setText(this.verifyView, ViewModelVerifyText)
        }
        if (dirtyFlags and 0xc02L != 0L) {
            TextViewBindingAdapter.setText(this.plateProvinceView, ViewModelPlateProvince)
        }
        if (dirtyFlags and 0xc80L != 0L) {
            TextViewBindingAdapter.setText(this.plateNumberView, ViewModelPlateNumber)
        }
        if (dirtyFlags and 0xc10L != 0L) {
            this.titleText.setEnabled(ViewModelCodeButtonTextViewModelCodeButtonEnabledGet)
        }
        if (dirtyFlags and 0xc01L != 0L) {
            TextViewBindingAdapter.setText(this.titleText, ViewModelCodeButtonText)
        }
        if (dirtyFlags and 0xc40L != 0L) {
            // All four views share the one loadingVisible value.
            this.firstDivider.setVisibility(ViewModelLoadingVisibleGet)
            this.secondLayout.setVisibility(ViewModelLoadingVisibleGet)
            this.secondDivider.setVisibility(ViewModelLoadingVisibleGet)
            this.thirdLayout.setVisibility(ViewModelLoadingVisibleGet)
        }
        if (dirtyFlags and 0xc20L != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, ViewModelPhoneNumber)
        }
        if (dirtyFlags and 0xc08L != 0L) {
            TextViewBindingAdapter.setText(this.codeEditText, ViewModelVinNumber)
        }
        if (dirtyFlags and 0xe00L != 0L) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.colorSpinner,
                ViewModelColorSelectionAndroidxDatabindingViewDataBindingSafeUnboxViewModelColorSelectionInt0)
        }
        if (dirtyFlags and 0xc04L != 0L) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.vehicleTypeSpinner,
                ViewModelVehicleTypeSelectionAndroidxDatabindingViewDataBindingSafeUnboxViewModelVehicleTypeSelectionInt0)
        }
    }

    /**
     * A click is dropped when no view model is bound.
     */
    final override fun onClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                // ViewModel != null
                val viewModelNotNull = viewModel
                if (viewModelNotNull != null){
                    ViewModelStartCountDown(viewModelNotNull)
                }
            }
            2 -> {
                // ViewModel != null
                val viewModelNotNull0 = viewModel
                if (viewModelNotNull0 != null){
                    ViewModelPlateVerify(viewModelNotNull0)
                }
            }
        }
    }

    /**
     * An invalid plate number ends the flow silently. Position 0 of colorSelection is treated as
     * no colour chosen and shows a prompt.
     */
    private fun ViewModelPlateVerify(viewModel:EtcInfoViewModel){
        if (FormValidator.validatePlateNumber(viewModel.plateNumber.get())) {
            if (viewModel.colorSelection.value != 0) {
                if (FormValidator.validatePlateNumber(viewModel.plateNumber.get())) {
                    // When verifyEnabled is true, only the car check runs. Otherwise binding
                    // requires verifyCode to pass validateVerifyCode and a non-blank stored
                    // "versionNo".
                    if (viewModel.verifyEnabled){
                        val scope = viewModel.viewModelScope
                        val dispatcher = viewModel.appConfig.dispatcher
                        scope.launch (dispatcher){
                            viewModel.carCheckCoroutine()
                        }
                    } else if (FormValidator.validateVerifyCode(viewModel.verifyCode.get())){
                        // "" is the default when nothing is stored, so a missing value takes the
                        // prompt branch below.
                        val version = SecurePrefs.getDecryptedString("versionNo", "")
                        if (version.isBlank()){
                            ToastUtil.show(MyApplication.getAppContext(), "请先获取验证码")
                        } else {
                            val scope = viewModel.viewModelScope
                            val dispatcher = viewModel.appConfig.dispatcher
                            // Runs in viewModelScope, so the work is cancelled when the view model
                            // is cleared.
                            scope.launch (dispatcher){
                                BindCardCoroutine(viewModel).execute()
                            }

                        }
                    }
                }
            }else{
                ToastUtil.show(MyApplication.getAppContext(), "请选择车牌颜色")
            }
        }
    }
    /**
     * 120 * 1000L = 120000 ms at 1000 ms per tick, which gives 120 ticks.
     */
    private fun ViewModelStartCountDown(viewModel:EtcInfoViewModel){
        val countDownTimer= viewModel.CodeCountDownTimer(120 * 1000L, 1000L)
        // The button is disabled and the timer started before the request is launched, so a second
        // tap cannot start another send.
        viewModel.codeButtonEnabled .set(false)
        countDownTimer.start()
        val scope = viewModel.viewModelScope
        val dispatcher = viewModel.appConfig.dispatcher
        scope.launch (dispatcher){
            SmsCodeSender(viewModel, countDownTimer).send()
        }
    }

    /**
     * If no view model is bound, the edit is not stored. Writing back the text that
     * executeBindings just set does not loop, because ObservableField.set skips a value equal to
     * the current one.
     */
    val firstTextListener: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            // Inverse of ViewModel.verifyText
            val verifyViewandroidTextAttrChanged = TextViewBindingAdapter.getTextString(verifyView)
            // ViewModel != null
            val ViewModel = viewModel
            if (ViewModel != null) {
                // ViewModel.verifyText
                val ViewModelVerifyText = ViewModel.verifyText
                if (ViewModelVerifyText != null) {
                    ViewModelVerifyText.set(verifyViewandroidTextAttrChanged)
                }
            }
        }
    }
    val secondTextListener: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            // Inverse of ViewModel.plateProvince
            val plateProvinceViewandroidTextAttrChanged = TextViewBindingAdapter.getTextString(plateProvinceView)
            // ViewModel != null
            val ViewModel = viewModel
            if (ViewModel != null) {
                // ViewModel.plateProvince
                val ViewModelPlateProvince = ViewModel.plateProvince
                if (ViewModelPlateProvince != null) {
                    ViewModelPlateProvince.set(plateProvinceViewandroidTextAttrChanged)
                }
            }
        }
    }
    val thirdTextListener: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            // Inverse of ViewModel.plateNumber
            val plateNumberViewandroidTextAttrChanged = TextViewBindingAdapter.getTextString(plateNumberView)
            // ViewModel != null
            val ViewModel = viewModel
            if (ViewModel != null) {
                // ViewModel.plateNumber
                val ViewModelPlateNumber = ViewModel.plateNumber
                if (ViewModelPlateNumber != null) {
                    ViewModelPlateNumber.set(plateNumberViewandroidTextAttrChanged)
                }
            }
        }
    }
    /**
     * titleText also displays codeButtonText, so text set on it flows back into that field.
     */
    val fourthTextListener: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            // Inverse of ViewModel.codeButtonText
            val titleTextandroidTextAttrChanged = TextViewBindingAdapter.getTextString(titleText)
            // ViewModel != null
            val ViewModel = viewModel
            if (ViewModel != null) {
                // ViewModel.codeButtonText
                val ViewModelCodeButtonText = ViewModel.codeButtonText
                if (ViewModelCodeButtonText != null) {
                    ViewModelCodeButtonText.set(titleTextandroidTextAttrChanged)
                }
            }
        }
    }
    val fifthTextListener: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            // Inverse of ViewModel.phoneNumber
            val subtitleTextandroidTextAttrChanged = TextViewBindingAdapter.getTextString(subtitleText)
            // ViewModel != null
            val ViewModel = viewModel
            if (ViewModel != null) {
                // ViewModel.phoneNumber
                val ViewModelPhoneNumber = ViewModel.phoneNumber
                if (ViewModelPhoneNumber != null) {
                    ViewModelPhoneNumber.set(subtitleTextandroidTextAttrChanged)
                }
            }
        }
    }
    /**
     * The text of codeEditText is stored in verifyCode.
     */
    val sixthTextListener: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            // Inverse of ViewModel.verifyCode
            val codeEditTextandroidTextAttrChanged = TextViewBindingAdapter.getTextString(codeEditText)
            // ViewModel != null
            val ViewModel = viewModel
            if (ViewModel != null) {
                // ViewModel.verifyCode
                val ViewModelVinNumber = ViewModel.verifyCode
                if (ViewModelVinNumber != null) {
                    ViewModelVinNumber.set(codeEditTextandroidTextAttrChanged)
                }
            }
        }
    }
    /**
     * selectedItemPosition is -1 when nothing is selected, and that -1 is stored as is. This runs
     * from spinner callbacks on the main thread, which the LiveData value setter requires.
     */
    val firstSpinnerListener: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            val selectedValue: Int
            // Inverse of ViewModel.colorSelection.getValue
            val colorSpinnerandroidSelectedItemPositionAttrChanged = colorSpinner.selectedItemPosition
            // ViewModel != null
            val ViewModel = viewModel
            if (ViewModel != null) {
                // ViewModel.colorSelection
                val ViewModelColorSelection = ViewModel.colorSelection
                if (ViewModelColorSelection != null) {
                    selectedValue = colorSpinnerandroidSelectedItemPositionAttrChanged
                    ViewModelColorSelection.value = selectedValue
                }
            }
        }
    }
    val secondSpinnerListener: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            val selectedValue: Int
            // Inverse of ViewModel.vehicleTypeSelection.getValue
            val vehicleTypeSpinnerandroidSelectedItemPositionAttrChanged = vehicleTypeSpinner.selectedItemPosition
            // ViewModel != null
            val ViewModel = viewModel
            if (ViewModel != null) {
                // ViewModel.vehicleTypeSelection
                val ViewModelVehicleTypeSelection = ViewModel.vehicleTypeSelection
                if (ViewModelVehicleTypeSelection != null) {
                    selectedValue = vehicleTypeSpinnerandroidSelectedItemPositionAttrChanged
                    ViewModelVehicleTypeSelection.value = selectedValue
                }
            }
        }
    }


    /**
     * Maps view ids that carry no binding tag to slots 13 and 14 of the mapBindings array, which
     * has 15 slots (indices 0 to 14).
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.ll_vehicle_plate, 13)
            sViewsWithIds.put(R.id.iv_province_arrow, 14)
        }
    }
}

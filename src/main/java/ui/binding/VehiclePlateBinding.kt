/*
 * Binds an EtcInfoViewModel to a vehicle plate form made of text fields, a verify view, a code
 * button, a phone text, a code input and two spinners. Changes to the model's observable fields
 * and LiveData reach onFieldChange, which sets bits in dirtyFlags. A later executeBindings pass
 * reads only the marked fields and pushes them into the views. In the other direction,
 * InverseBindingListener objects copy view text and spinner positions back into the same fields.
 * Clicks arrive in onClick under source ids 1 and 2: id 1 starts the SMS code countdown, and id 2
 * runs the plate check or card binding on the model's coroutine scope.
 */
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

open class VehiclePlateBinding : VehiclePlateBindingBase, BindingClickListener.ClickHandler {
    /**
     * Bitmask of pending changes. Bits 0x1 to 0x200 stand for local fields 0 to 9 in onFieldChange
     * order, 0x400 for a new viewModel and 0x800 for a full refresh. It holds -1, with every bit
     * set, until the constructor's invalidateAll replaces it with 0x800.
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
     * Receives the 15 view slots filled by mapBindings. Slots 13 and 14 come from sViewsWithIds
     * and the rest from tagged views. The 10 passed to the base is the number of observed local
     * fields, ids 0 to 9, which must match the ids used in executeBindings and onFieldChange.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>,
    ) : super(
        bindingComponent, root, 10, bindings[12] as TextView, bindings[1] as AppCompatEditText, bindings[2] as AppCompatEditText,
        bindings[14] as AppCompatImageView, bindings[13] as LinearLayout, bindings[3] as AppCompatSpinner, bindings[4] as AppCompatSpinner
    ) {
        // mapBindings found these views through their binding tags; each tag is cleared once the
        // view is held in a field.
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
        // Stores this binding on the root view so the binding can be looked up from the root
        // later.
        setRootTag(root)
        // listeners
        this.titleClickListener = BindingClickListener(this, 1)
        // Ids 1 and 2 are the sourceId values in onClick. 1 is set on titleText and 2 on
        // verifyView.
        this.sendClickListener = BindingClickListener(this, 2)
        // Marks everything dirty and schedules the first executeBindings. That first pass is the
        // one that attaches the click and change listeners.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing. 0x800 alone is enough because every field mask in
            // executeBindings includes it, so any bits already pending are covered.
            dirtyFlags = 0x800L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, including bits left by onFieldChange between passes, means
            // executeBindings still has work to do.
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Variable id 2 is the viewModel. Any other id returns false, so the caller knows the
        // value was not applied.
        if (2 == variableId) {
            setViewModel(variable as EtcInfoViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: EtcInfoViewModel?) {
        // The reference is replaced before the 0x400 bit is set. The next pass then re-reads every
        // field from the new model and moves each observer registration onto the new model's
        // fields.
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x400L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int ): Boolean {
        // localFieldId is the id given to updateRegistration or updateLiveDataRegistration in
        // executeBindings, so each case here must use the same number as that call. For example,
        // plateNumber is registered as 7 and lands in onChangePlateNumber. Returning true asks the
        // base class to schedule a rebind.
        when (localFieldId) {
            0 -> {
                `object` as ObservableField<*>
                return onChangeCodeButtonText(fieldId)
            }
            1 -> {
                `object` as ObservableField<*>
                return onChangePlateProvince(fieldId)
            }
            2 -> {
                `object` as MutableLiveData<*>
                return onChangeVehicleTypeSelection(fieldId)
            }
            3 -> {
                `object` as ObservableField<*>
                return onChangeVerifyCode(fieldId)
            }
            4 -> {
                `object` as ObservableField<*>
                return onChangeCodeButtonEnabled(fieldId)
            }
            5 -> {
                `object` as ObservableField<*>
                return onChangePhoneNumber(fieldId)
            }
            6 -> {
                `object` as ObservableField<*>
                return onChangeLoadingVisible(fieldId)
            }
            7 -> {
                `object` as ObservableField<*>
                return onChangePlateNumber(fieldId)
            }
            8 -> {
                `object` as ObservableField<*>
                return onChangeVerifyText(fieldId)
            }
            9 -> {
                `object` as MutableLiveData<*>
                return onChangeColorSelection(fieldId)
            }
        }
        // Ids outside 0 to 9 are not registered by this binding, so no rebind is requested for
        // them.
        return false
    }

    // viewModel.codeButtonText
    fun onChangeCodeButtonText(fieldId: Int): Boolean {
        // fieldId 0 means the whole observable changed. Any other property id returns false
        // without marking anything, and the same rule holds for every onChange method below.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            // Bit 0x1 is read back in executeBindings through mask 0xc01 and sets titleText's
            // text.
            dirtyFlags = dirtyFlags or 0x1
        }
        return true
    }

    // viewModel.plateProvince
    fun onChangePlateProvince(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            // Bit 0x2 drives plateProvinceView through mask 0xc02.
            dirtyFlags = dirtyFlags or 0x2
        }
        return true
    }

    // viewModel.vehicleTypeSelection
    fun onChangeVehicleTypeSelection(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            // Bit 0x4 belongs to the LiveData registered as id 2 and moves vehicleTypeSpinner.
            dirtyFlags = dirtyFlags or 0x4
        }
        return true
    }

    // viewModel.verifyCode
    fun onChangeVerifyCode(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            // Bit 0x8 refreshes codeEditText.
            dirtyFlags = dirtyFlags or 0x8
        }
        return true
    }

    // viewModel.codeButtonEnabled
    fun onChangeCodeButtonEnabled(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            // Bit 0x10 toggles whether titleText is enabled, and that state gates the countdown
            // click.
            dirtyFlags = dirtyFlags or 0x10
        }
        return true
    }

    // viewModel.phoneNumber
    fun onChangePhoneNumber(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            // Bit 0x20 refreshes subtitleText.
            dirtyFlags = dirtyFlags or 0x20
        }
        return true
    }

    // viewModel.loadingVisible
    fun onChangeLoadingVisible(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            // Bit 0x40 changes the visibility of four views at once.
            dirtyFlags = dirtyFlags or 0x40
        }
        return true
    }

    // viewModel.plateNumber
    fun onChangePlateNumber(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            // Bit 0x80 refreshes plateNumberView.
            dirtyFlags = dirtyFlags or 0x80
        }
        return true
    }

    // viewModel.verifyText
    fun onChangeVerifyText(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            // Bit 0x100 is tested with mask 0xd00, which is this bit plus the viewModel bit and
            // the full-refresh bit.
            dirtyFlags = dirtyFlags or 0x100
        }
        return true
    }

    // viewModel.colorSelection
    fun onChangeColorSelection(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            // Bit 0x200 is tested with mask 0xe00, which is this bit plus 0x400 and 0x800.
            dirtyFlags = dirtyFlags or 0x200
        }
        return true
    }

    public override fun executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits and triggers another pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // These defaults stay in place when a field is not marked or the model is null: null text,
        // false, and 0 for the ints.
        var codeButtonTextGet: String? = null
        var codeButtonEnabledGet = false
        var plateProvinceGet: String? = null
        var vehicleTypeSelectionGet = 0
        var verifyCodeGet: String? = null
        var phoneNumberGet: String? = null
        var loadingVisibleGet = 0
        var plateNumberGet: String? = null
        var colorSelectionGet = 0
        var verifyTextGet: String? = null
        // A local copy, so every read in this pass uses the same model even if setViewModel
        // replaces it meanwhile.
        var viewModel = viewModel
        // 0xfff covers every flag bit; with no bit set, all reads are skipped.
        if (dirtyFlags and 0xfffL != 0L) {


            // Each field is read when its own bit, the viewModel bit 0x400 or the full-refresh bit
            // 0x800 is set. For example, after plateNumber changes the flags are 0x80. Since 0x80
            // and 0xc01 is 0, this block is skipped, while the 0xc80 block runs.
            if (dirtyFlags and 0xc01L != 0L){
                // read viewModel.codeButtonText
                val viewModelCodeButtonText = viewModel?.codeButtonText
                // Registering under id 0 routes later changes of this field to onFieldChange case
                // 0. Passing null when there is no model drops the earlier registration for that
                // id.
                updateRegistration(0, viewModelCodeButtonText)
                // read viewModel.codeButtonText.get()
                codeButtonTextGet = viewModelCodeButtonText?.get()
            }
            if (dirtyFlags and 0xc02L != 0L){
                // read viewModel.plateProvince
                val viewModelPlateProvince = viewModel?.plateProvince
                updateRegistration(1, viewModelPlateProvince)
                // read viewModel.plateProvince.get()
                plateProvinceGet = viewModelPlateProvince?.get()
            }
            if (dirtyFlags and 0xc04L != 0L){
                // read viewModel.vehicleTypeSelection
                val viewModelVehicleTypeSelection = viewModel?.vehicleTypeSelection
                // LiveData fields go through updateLiveDataRegistration instead of
                // updateRegistration, under the same kind of local id.
                updateLiveDataRegistration(2, viewModelVehicleTypeSelection)
                // read ViewDataBinding.safeUnbox(viewModel.vehicleTypeSelection.getValue())
                vehicleTypeSelectionGet = ViewDataBinding.safeUnbox(viewModelVehicleTypeSelection?.getValue())
            }
            if (dirtyFlags and 0xc08L != 0L){
                // read viewModel.verifyCode
                val viewModelVerifyCode = viewModel?.verifyCode
                updateRegistration(3, viewModelVerifyCode)
                // read viewModel.verifyCode.get()
                verifyCodeGet = viewModelVerifyCode?.get()
            }
            if (dirtyFlags and 0xc10L != 0L){
                // read viewModel.codeButtonEnabled
                val viewModelCodeButtonEnabled = viewModel?.codeButtonEnabled
                updateRegistration(4, viewModelCodeButtonEnabled)
                // read ViewDataBinding.safeUnbox(viewModel.codeButtonEnabled.get())
                codeButtonEnabledGet = ViewDataBinding.safeUnbox(viewModelCodeButtonEnabled?.get())
            }
            if (dirtyFlags and 0xc20L != 0L){
                // read viewModel.phoneNumber
                val viewModelPhoneNumber = viewModel?.phoneNumber
                updateRegistration(5, viewModelPhoneNumber)
                // read viewModel.phoneNumber.get()
                phoneNumberGet = viewModelPhoneNumber?.get()
            }
            if (dirtyFlags and 0xc40L != 0L){
                // read viewModel.loadingVisible
                val viewModelLoadingVisible = viewModel?.loadingVisible
                updateRegistration(6, viewModelLoadingVisible)
                // read ViewDataBinding.safeUnbox(viewModel.loadingVisible.get())
                loadingVisibleGet = ViewDataBinding.safeUnbox(viewModelLoadingVisible?.get())
            }
            if (dirtyFlags and 0xc80L != 0L){
                // read viewModel.plateNumber
                val viewModelPlateNumber = viewModel?.plateNumber
                updateRegistration(7, viewModelPlateNumber)
                // read viewModel.plateNumber.get()
                plateNumberGet = viewModelPlateNumber?.get()
            }
            if (dirtyFlags and 0xe00L != 0L){
                // read viewModel.colorSelection
                val viewModelColorSelection = viewModel?.colorSelection
                updateLiveDataRegistration(9, viewModelColorSelection)
                // read ViewDataBinding.safeUnbox(viewModel.colorSelection.getValue())
                colorSelectionGet = ViewDataBinding.safeUnbox(viewModelColorSelection?.getValue())
            }
            if (dirtyFlags and 0xd00L != 0L){
                // read viewModel.verifyText
                val viewModelVerifyText = viewModel?.verifyText
                updateRegistration(8, viewModelVerifyText)
                // read viewModel.verifyText.get()
                verifyTextGet = viewModelVerifyText?.get()
            }
        }
        // Listeners are attached only when the full-refresh bit is set, as it is after the
        // constructor's invalidateAll. Field and model changes alone do not reattach them.
        if (dirtyFlags and 0x800L != 0L) {
            this.verifyView.setOnClickListener(this.sendClickListener)
            val verifyViewandroidTextAttrChanged: InverseBindingListener = this.verifyTextListener
            // After each text change, the watcher calls verifyTextListener, which copies the view
            // text back into verifyText.
            TextViewBindingAdapter.setTextWatcher(this.verifyView, null, null, null, verifyViewandroidTextAttrChanged)
            val plateProvinceViewandroidTextAttrChanged: InverseBindingListener = this.plateProvinceListener
            TextViewBindingAdapter.setTextWatcher(this.plateProvinceView, null, null, null, plateProvinceViewandroidTextAttrChanged)
            val plateNumberViewandroidTextAttrChanged: InverseBindingListener = this.plateNumberListener
            TextViewBindingAdapter.setTextWatcher(this.plateNumberView, null, null, null, plateNumberViewandroidTextAttrChanged)
            this.titleText.setOnClickListener(this.titleClickListener)
            val titleTextandroidTextAttrChanged: InverseBindingListener = this.codeButtonTextListener
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, titleTextandroidTextAttrChanged)
            val subtitleTextandroidTextAttrChanged: InverseBindingListener = this.phoneNumberListener
            TextViewBindingAdapter.setTextWatcher(this.subtitleText, null, null, null, subtitleTextandroidTextAttrChanged)
            val codeEditTextandroidTextAttrChanged: InverseBindingListener = this.verifyCodeListener
            TextViewBindingAdapter.setTextWatcher(this.codeEditText, null, null, null, codeEditTextandroidTextAttrChanged)
            val colorSpinnerandroidSelectedItemPositionAttrChanged: InverseBindingListener = this.colorSelectionListener
            // Spinner selections report through colorSelectionListener, which writes the selected
            // position into colorSelection.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.colorSpinner, null, null, colorSpinnerandroidSelectedItemPositionAttrChanged)
            val vehicleTypeSpinnerandroidSelectedItemPositionAttrChanged: InverseBindingListener = this.vehicleTypeSelectionListener
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.vehicleTypeSpinner, null, null, vehicleTypeSpinnerandroidSelectedItemPositionAttrChanged)
        }
        // Each view is written only when its mask matches. TextViewBindingAdapter.setText skips
        // text that has not changed, so the watchers attached above do not keep echoing the same
        // value back and forth.
        if (dirtyFlags and 0xd00L != 0L) {
            TextViewBindingAdapter.setText(this.verifyView, verifyTextGet)
        }
        if (dirtyFlags and 0xc02L != 0L) {
            TextViewBindingAdapter.setText(this.plateProvinceView, plateProvinceGet)
        }
        if (dirtyFlags and 0xc80L != 0L) {
            TextViewBindingAdapter.setText(this.plateNumberView, plateNumberGet)
        }
        if (dirtyFlags and 0xc10L != 0L) {
            // Enabling titleText lets click source 1 through. startCountDown sets
            // codeButtonEnabled to false, which comes back through bit 0x10 and disables titleText
            // here.
            this.titleText.setEnabled(codeButtonEnabledGet)
        }
        if (dirtyFlags and 0xc01L != 0L) {
            TextViewBindingAdapter.setText(this.titleText, codeButtonTextGet)
        }
        if (dirtyFlags and 0xc40L != 0L) {
            // One int drives all four views, so they show or hide together.
            this.firstDivider.setVisibility(loadingVisibleGet)
            this.secondLayout.setVisibility(loadingVisibleGet)
            this.secondDivider.setVisibility(loadingVisibleGet)
            this.thirdLayout.setVisibility(loadingVisibleGet)
        }
        if (dirtyFlags and 0xc20L != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, phoneNumberGet)
        }
        if (dirtyFlags and 0xc08L != 0L) {
            TextViewBindingAdapter.setText(this.codeEditText, verifyCodeGet)
        }
        if (dirtyFlags and 0xe00L != 0L) {
            // A value of 0 here is the case in which verifyPlate shows a toast instead of going
            // on.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.colorSpinner,
                colorSelectionGet)
        }
        if (dirtyFlags and 0xc04L != 0L) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.vehicleTypeSpinner,
                vehicleTypeSelectionGet)
        }
    }

    final override fun onClick(sourceId: Int, view: View) {
        // sourceId is the number given to BindingClickListener in the constructor. Without a
        // model, a click does nothing.
        when (sourceId) {
            1 -> {
                // viewModel != null
                val viewModelNotNull = viewModel
                if (viewModelNotNull != null){
                    startCountDown(viewModelNotNull)
                }
            }
            2 -> {
                // viewModel != null
                val viewModelNotNull0 = viewModel
                if (viewModelNotNull0 != null){
                    verifyPlate(viewModelNotNull0)
                }
            }
        }
    }

    /**
     * The checks run in order: the plate number through validatePlateNumber, then colorSelection
     * not equal to 0, and then the verifyEnabled branch. A failed plate check returns without a
     * message, and a color value of 0 shows a toast. A null color value also passes the != 0 test.
     */
    private fun verifyPlate(viewModel:EtcInfoViewModel){
        if (FormValidator.validatePlateNumber(viewModel.plateNumber.get())) {
            if (viewModel.colorSelection.value != 0) {
                if (FormValidator.validatePlateNumber(viewModel.plateNumber.get())) {
                    // When verifyEnabled is true, only the car check runs. Otherwise binding
                    // requires verifyCode to pass validateVerifyCode and a non-blank stored
                    // "versionNo".
                    if (viewModel.verifyEnabled){
                        // The work runs in the model's viewModelScope on the dispatcher from
                        // appConfig, so it is cancelled when the model is cleared.
                        val scope = viewModel.viewModelScope
                        val dispatcher = viewModel.appConfig.dispatcher
                        scope.launch (dispatcher){
                            viewModel.carCheckCoroutine()
                        }
                    } else if (FormValidator.validateVerifyCode(viewModel.verifyCode.get())){
                        // versionNo is read decrypted from SecurePrefs with an empty default. A
                        // missing or blank value shows a toast instead of starting
                        // BindCardCoroutine.
                        val version = SecurePrefs.getDecryptedString("versionNo", "")
                        if (version.isBlank()){
                            ToastUtil.show(MyApplication.getAppContext(), "请先获取验证码")
                        } else {
                            val scope = viewModel.viewModelScope
                            val dispatcher = viewModel.appConfig.dispatcher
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
     * Runs for click source 1 on titleText.
     */
    private fun startCountDown(viewModel:EtcInfoViewModel){
        // 120 * 1000L is 120000 ms in total, with a tick every 1000 ms, which gives about 120
        // ticks. Each call creates a new timer.
        val countDownTimer= viewModel.CodeCountDownTimer(120 * 1000L, 1000L)
        // Setting the field to false flows back through onChangeCodeButtonEnabled, so titleText
        // stops taking taps once the next binding pass runs.
        viewModel.codeButtonEnabled .set(false)
        countDownTimer.start()
        val scope = viewModel.viewModelScope
        val dispatcher = viewModel.appConfig.dispatcher
        scope.launch (dispatcher){
            // SmsCodeSender gets both the model and the running timer and sends on the model's
            // dispatcher.
            SmsCodeSender(viewModel, countDownTimer).send()
        }
    }

    /**
     * Reads verifyView's text and stores it in verifyText. The null checks mean nothing is written
     * while no model is set.
     */
    val verifyTextListener: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            // Inverse of viewModel.verifyText
            val verifyViewandroidTextAttrChanged = TextViewBindingAdapter.getTextString(verifyView)
            // viewModel != null
            val viewModel = viewModel
            if (viewModel != null) {
                // viewModel.verifyText
                val viewModelVerifyText = viewModel.verifyText
                if (viewModelVerifyText != null) {
                    viewModelVerifyText.set(verifyViewandroidTextAttrChanged)
                }
            }
        }
    }
    /**
     * Follows the same pattern, from plateProvinceView into plateProvince.
     */
    val plateProvinceListener: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            // Inverse of viewModel.plateProvince
            val plateProvinceViewandroidTextAttrChanged = TextViewBindingAdapter.getTextString(plateProvinceView)
            // viewModel != null
            val viewModel = viewModel
            if (viewModel != null) {
                // viewModel.plateProvince
                val viewModelPlateProvince = viewModel.plateProvince
                if (viewModelPlateProvince != null) {
                    viewModelPlateProvince.set(plateProvinceViewandroidTextAttrChanged)
                }
            }
        }
    }
    /**
     * Copies plateNumberView's text into plateNumber, which verifyPlate later checks with
     * validatePlateNumber.
     */
    val plateNumberListener: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            // Inverse of viewModel.plateNumber
            val plateNumberViewandroidTextAttrChanged = TextViewBindingAdapter.getTextString(plateNumberView)
            // viewModel != null
            val viewModel = viewModel
            if (viewModel != null) {
                // viewModel.plateNumber
                val viewModelPlateNumber = viewModel.plateNumber
                if (viewModelPlateNumber != null) {
                    viewModelPlateNumber.set(plateNumberViewandroidTextAttrChanged)
                }
            }
        }
    }
    /**
     * titleText's text goes back into codeButtonText, the same field whose value executeBindings
     * shows on titleText.
     */
    val codeButtonTextListener: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            // Inverse of viewModel.codeButtonText
            val titleTextandroidTextAttrChanged = TextViewBindingAdapter.getTextString(titleText)
            // viewModel != null
            val viewModel = viewModel
            if (viewModel != null) {
                // viewModel.codeButtonText
                val viewModelCodeButtonText = viewModel.codeButtonText
                if (viewModelCodeButtonText != null) {
                    viewModelCodeButtonText.set(titleTextandroidTextAttrChanged)
                }
            }
        }
    }
    /**
     * subtitleText's text goes back into phoneNumber.
     */
    val phoneNumberListener: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            // Inverse of viewModel.phoneNumber
            val subtitleTextandroidTextAttrChanged = TextViewBindingAdapter.getTextString(subtitleText)
            // viewModel != null
            val viewModel = viewModel
            if (viewModel != null) {
                // viewModel.phoneNumber
                val viewModelPhoneNumber = viewModel.phoneNumber
                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumber.set(subtitleTextandroidTextAttrChanged)
                }
            }
        }
    }
    /**
     * The text of codeEditText is stored in verifyCode.
     */
    val verifyCodeListener: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            // Inverse of viewModel.verifyCode
            val codeEditTextandroidTextAttrChanged = TextViewBindingAdapter.getTextString(codeEditText)
            // viewModel != null
            val viewModel = viewModel
            if (viewModel != null) {
                // viewModel.verifyCode
                val viewModelVerifyCode = viewModel.verifyCode
                if (viewModelVerifyCode != null) {
                    viewModelVerifyCode.set(codeEditTextandroidTextAttrChanged)
                }
            }
        }
    }
    val colorSelectionListener: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            // selectedItemPosition is AdapterView.INVALID_POSITION, which is -1, when nothing is
            // selected, and that value is stored unchanged.
            val selectedValue: Int
            // Inverse of viewModel.colorSelection.getValue
            val colorSpinnerandroidSelectedItemPositionAttrChanged = colorSpinner.selectedItemPosition
            // viewModel != null
            val viewModel = viewModel
            if (viewModel != null) {
                // viewModel.colorSelection
                val viewModelColorSelection = viewModel.colorSelection
                if (viewModelColorSelection != null) {
                    selectedValue = colorSpinnerandroidSelectedItemPositionAttrChanged
                    viewModelColorSelection.value = selectedValue
                }
            }
        }
    }
    /**
     * Mirrors colorSelectionListener for vehicleTypeSpinner and vehicleTypeSelection.
     */
    val vehicleTypeSelectionListener: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            val selectedValue: Int
            // Inverse of viewModel.vehicleTypeSelection.getValue
            val vehicleTypeSpinnerandroidSelectedItemPositionAttrChanged = vehicleTypeSpinner.selectedItemPosition
            // viewModel != null
            val viewModel = viewModel
            if (viewModel != null) {
                // viewModel.vehicleTypeSelection
                val viewModelVehicleTypeSelection = viewModel.vehicleTypeSelection
                if (viewModelVehicleTypeSelection != null) {
                    selectedValue = vehicleTypeSpinnerandroidSelectedItemPositionAttrChanged
                    viewModelVehicleTypeSelection.value = selectedValue
                }
            }
        }
    }


    /**
     * Maps view ids that carry no binding tag to their slot in the array that mapBindings fills
     * for the private constructor.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            // Slot 13 is cast to LinearLayout and slot 14 to AppCompatImageView in the base call,
            // so these ids must stay on views of those types.
            sViewsWithIds!!.put(R.id.ll_vehicle_plate, 13)
            sViewsWithIds.put(R.id.iv_province_arrow, 14)
        }
    }
}

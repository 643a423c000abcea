/*
 * Builds the vehicle-check form for the issue-active flow on an IssueActiveViewModel. setupViews
 * looks up every view by ViewIds on the inflated binding's root, sets the title and gradient bar,
 * fills two spinners from string arrays, and routes both plate fields to custom plate keyboards in
 * place of the system keyboard. observeData then subscribes the shared ResultObserver to the view
 * model's uiState.
 */
package com.privevia.xzappissue.ui.issueactive

import app.ui.base.BaseActivity
import common.util.android.ext.functions.getViewModel
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import com.belrotra.keyboard.PlateInputKeyBoardDialogUtils
import com.privevia.xzappissue.ui.myetc.AddEtcInfoActivity.PlateTouchListener
import com.privevia.xzappissue.R
import app.core.ViewIds
import ui.binding.ActivityIssueVehicleCheckBinding
import app.login.ui.HintSpinnerAdapter
import mvvm.base.BaseViewModel
import mvvm.base.BaseViewModel.UiState

class IssueVehicleCheckActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_issue_vehicle_check

    override fun createViewModel(): BaseViewModel = getViewModel(this, IssueActiveViewModel::class, null, null)

    override fun setupViews() {
        val binding = binding() as ActivityIssueVehicleCheckBinding
        val vm = viewModel() as IssueActiveViewModel

        //设置顶部文字和渐变色状态条
        val tvTitle = binding.root.findViewById<TextView>(ViewIds.titleText)
        tvTitle.text = resources.getString(R.string.issue_active)
        val statusView = binding.root.findViewById<View>(ViewIds.viewGradientBar)
        // Width 0 with weight 2 means the parent LinearLayout sizes the gradient bar from its
        // weighted share of the spare width, not from the bar's own content.
        statusView.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2f)


        //颜色
        var array = resources.getStringArray(R.array.vehicle_color)
        // The colour spinner uses spinner_base_layout, while the type spinner below uses
        // spinner_base_layout_wihtout_icon; both use spinner_base_item for dropdown rows, and the
        // array variable is reused for both.
        val vehColorSpinnerAdapter = HintSpinnerAdapter(
            this,
            R.layout.spinner_base_layout,
            array,
            R.layout.spinner_base_item
        )
        binding.root.findViewById<AppCompatSpinner>(ViewIds.spVehColor).adapter =
            vehColorSpinnerAdapter

        //客货类型
        array = resources.getStringArray(R.array.keHuoType)
        val keHuoAdapter = HintSpinnerAdapter(
            this,
            R.layout.spinner_base_layout_wihtout_icon,
            array,
            R.layout.spinner_base_item
        )
        binding.root.findViewById<AppCompatSpinner>(ViewIds.spKeHuoType).adapter = keHuoAdapter
        //设置默认选择，禁止选择
        binding.root.findViewById<AppCompatSpinner>(ViewIds.spKeHuoType).setSelection(1, true)
        binding.root.findViewById<AppCompatSpinner>(ViewIds.spKeHuoType).isEnabled = false

        //初始化车牌输入键盘
        val etVehNo = binding.root.findViewById<AppCompatEditText>(ViewIds.etVehProvince)
        val etVehNoWithoutHead = binding.root.findViewById<AppCompatEditText>(ViewIds.etVehNoWithoutProvince)
        // Two keyboard helpers are built with modes 1 and 0; the mode-1 helper suppresses the
        // system keyboard on etVehNo and the mode-0 helper on etVehNoWithoutHead, tying one helper
        // to each field.
        val plateInputDialogWithHead = PlateInputKeyBoardDialogUtils(this,1)
        val plateInputDialog = PlateInputKeyBoardDialogUtils(this,0)

        //屏蔽系统自带键盘
        plateInputDialog.hideSystemSofeKeyboard(etVehNoWithoutHead)
        plateInputDialogWithHead.hideSystemSofeKeyboard(etVehNo)


        // Each listener gets the field's own mode number, then the other field's helper, then the
        // field's own helper, then the field itself; the two registrations mirror each other, so
        // any change to the argument order must be made in both.
        etVehNoWithoutHead.setOnTouchListener(
            PlateTouchListener(
                0,
                plateInputDialogWithHead,
                plateInputDialog,
                etVehNoWithoutHead
            )
        )
        etVehNo.setOnTouchListener(
            PlateTouchListener(
                1,
                plateInputDialog,
                plateInputDialogWithHead,
                etVehNo
            )
        )

        // The province field is pre-filled with a fixed one-character value every time setupViews
        // runs.
        etVehNo.setText("藏")
    }

    override fun observeData() {
        val vm = viewModel() as IssueActiveViewModel
        // Tied to this activity's lifecycle, so the observer is detached when the activity is
        // destroyed.
        vm.uiState.observe(this, ResultObserver)
    }

    /**
     * A single object shared by every instance of this activity; it holds no reference to an
     * activity, so it cannot reach any views.
     */
    object ResultObserver : Observer<UiState> {
        override fun onChanged(result: UiState) {

        }

    }

    override fun onPostInit() {
    }
}

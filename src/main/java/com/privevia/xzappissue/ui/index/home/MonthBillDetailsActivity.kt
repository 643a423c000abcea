/*
 * Shows one month's toll consumption for a card. initView reads the card, year, month and OBU id
 * from the launching intent and fills the header. initData starts queryMonthConsumption on the
 * EtcOrderViewModel, and observeState reacts to its uiState by toggling progress, binding the
 * first returned record or showing an error dialog. bindBillSummary fills the total and
 * per-category text views and attaches adapters to two RecyclerViews, whose visibility onClick
 * toggles with a rotating arrow; onClick also opens a year-month picker preset from the current
 * fields. Every view lookup goes through findViewCached, which memoizes findViewById results per
 * id.
 */
package com.privevia.xzappissue.ui.index.home

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privevia.xzappissue.R
import com.privevia.xzappissue.model.bean.CardListBean
import com.privevia.xzappissue.model.bean.ExpandTollInfo
import com.privevia.xzappissue.model.bean.HighwayTollInfo
import com.privevia.xzappissue.model.bean.MonthBillInfo
import com.privevia.xzappissue.model.bean.MonthBillRequestResult
import com.privevia.xzappissue.model.bean.MonthSummaryInfo
import com.zyyoona7.picker.ex.MonthWheelView
import com.zyyoona7.picker.ex.YearWheelView
import app.core.ViewIds
import app.invoice.cardlist.ExpandTollAdapter
import app.invoice.cardlist.HighwayTollAdapter
import app.base.BaseVmActivity
import ui.binding.CardInfoBinding
import app.etc.order.BottomSheetDismissClick
import app.etc.order.EtcOrderViewModel
import app.etc.order.MonthBillKeyListener
import app.etc.order.MonthWheelSelectListener
import app.etc.order.SelectMonthConfirmClick
import app.etc.order.YearWheelSelectListener
import com.githang.statusbar.StatusBarCompat
import app.widget.dialog.loading.LoadingDialog
import common.util.android.ext.functions.getViewModel
import common.util.android.ext.functions.moneyDesc
import common.util.android.ext.functions.toColorName
import mvvm.base.BaseViewModel
import unnamed.RetryCancelListener
import java.util.Locale

/**
 * 月度消费明细详情页
 */
class MonthBillDetailsActivity : BaseVmActivity<EtcOrderViewModel>() {

    /**
     * initView and onClick dereference card, year and month with !!, so the cardInfo, year and
     * month extras must be present; year and month must also parse as integers for the picker.
     */
    var card: CardListBean? = null
    var year: String? = null
    var month: String? = null
    /**
     * Starts as an empty string but is overwritten by the obuId extra, which may be null.
     */
    private var obuId: String? = ""
    /**
     * Created in initView and dismissed with !! in onPause, so initView must run before the first
     * pause.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Empty fallbacks assigned in initData and handed to the adapters when the response has no
     * expand or high entries.
     */
    private var expandList: List<ExpandTollInfo>? = null
    private var passList: List<HighwayTollInfo>? = null
    /**
     * Created lazily by findViewCached and maps a view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_month_bill_details
    }

    override fun createPresenter(): BaseViewModel {
        return getViewModel(EtcOrderViewModel::class, null, null)
    }

    override fun initView() {
        val monthDetailBinding = mViewBind as CardInfoBinding
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white))
        val titleText = findViewCached(ViewIds.titleText) as TextView
        titleText.text = resources.getString(R.string.monthly_bill)
        card = intent.getParcelableExtra("cardInfo")
        year = intent.getStringExtra("year")
        month = intent.getStringExtra("month")
        obuId = intent.getStringExtra("obuId")
        // Cast without a null check, so a missing monthSummaryInfo extra throws here.
        val monthSummary = intent.getSerializableExtra("monthSummaryInfo") as MonthSummaryInfo
        // TextUtils.isEmpty treats null and empty alike, so either one hides the OBU label.
        if (!TextUtils.isEmpty(obuId)) {
            (findViewCached(ViewIds.tv_obu_no) as AppCompatTextView?)!!.visibility = View.VISIBLE
            val obuNo = (findViewCached(ViewIds.tv_obu_no) as AppCompatTextView?)!!
            // 每 4 位插入一个空格
            val obu = obuId!!.replace("(.{4})".toRegex(), "$1 ")
            // For an obuId of 1234567890 the regex gives 1234 5678 90; a length that is a multiple
            // of four, such as 12345678, ends with a space.
            val obuText = String.format("OBU号：%s", obu)
            obuNo.text = obuText
        } else {
            (findViewCached(ViewIds.tv_obu_no) as AppCompatTextView?)!!.visibility = View.GONE
        }
        loadingDialog = LoadingDialog(this)
        loadingDialog?.setMessage("加载中")
        (findViewCached(ViewIds.tv_card_no) as AppCompatTextView?)!!.text = card!!.cardNo
        val carTxt = (findViewCached(ViewIds.tv_vehicle_plate_color) as AppCompatTextView?)!!
        // Plate number and plate color name are joined by a single space; the color goes through
        // toColorName first.
        carTxt.text = String.format("%s %s", card!!.vehiclePlateNo, card!!.vehiclePlateColor.toColorName())

        (findViewCached(ViewIds.tv_select_month) as AppCompatTextView?)!!.text =
            String.format("%s年%s月", year, month)
        val serviceTel = getResources().getString(R.string.tel_xz_service_tel_tip)
        val spanString = SpannableString(serviceTel)
        // Colors from character index 14 to the end of the string resource, so the resource text
        // must be at least 14 characters long or setSpan throws; SPAN_EXCLUSIVE_INCLUSIVE would
        // also color text appended at the end.
        spanString.setSpan(
            ForegroundColorSpan(Color.parseColor("#f53805")),
            14,
            spanString.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        val tvTel = findViewCached(ViewIds.tvServiceTelTip) as TextView

        tvTel.text = spanString
    }

    override fun initData() {
        // The result does not come back from this call; it arrives through uiState and is handled
        // in observeState.
        mViewModel.queryMonthConsumption(card, year!!, month!!)
        expandList = mutableListOf()
        passList = mutableListOf()

    }

    override fun observeState() {
        // Each emitted state is handled in full: progress follows isLoading, then type chooses
        // what to bind, and the exception check runs independently of that branch.
        mViewModel.uiState.observe(this) {
            if (it.isLoading) {
                showProgress()
            } else {
                hideProgress()
            }

            when (it.type) {
                "MONTH_ORDER_QUERY_SUCCESS" -> {
                    // Only the first record is bound; an empty record list would throw here.
                    bindBillSummary((it.data as MonthBillRequestResult).record[0])
                }
                "MONTH_ORDER_QUERY_FAIL" -> {
                    // A null msg becomes an empty message.
                    showErrorDialog(it.msg ?: "", 0)
                }


            }

            if (it.exception != null) {
                showErrorDialog("获取消费详细失败", 0)
            }

        }

    }

    /**
     * The total count is expandCount plus highCount, so 2 and 3 give 5笔, and the total amount adds
     * expandFee and highFee before moneyDesc formats it. The hint rows repeat the same expand and
     * high figures as the main rows.
     */
    private fun bindBillSummary(info: MonthBillInfo) {
        (findViewCached(ViewIds.all_money) as AppCompatTextView?)!!.text =
            String.format("￥%s", (info.expandFee + info.highFee).moneyDesc())
        (findViewCached(ViewIds.all_money_number) as AppCompatTextView?)!!.text =
            String.format(Locale.SIMPLIFIED_CHINESE, "%d笔", (info.expandCount + info.highCount))

        (findViewCached(ViewIds.expand_money) as AppCompatTextView?)!!.text =
            String.format("￥%s", info.expandFee.moneyDesc())
        (findViewCached(ViewIds.expand_money_number) as AppCompatTextView?)!!.text =
            String.format(Locale.SIMPLIFIED_CHINESE, "%d笔", (info.expandCount))

        (findViewCached(ViewIds.pass_money) as AppCompatTextView?)!!.text =
            String.format("￥%s", info.highFee.moneyDesc())
        (findViewCached(ViewIds.pass_money_number) as AppCompatTextView?)!!.text =
            String.format(Locale.SIMPLIFIED_CHINESE, "%d笔", info.highCount)

        (findViewCached(ViewIds.expand_hint_money) as AppCompatTextView?)!!.text =
            String.format("￥%s", info.expandFee.moneyDesc())
        (findViewCached(ViewIds.expand_hint_money_number) as AppCompatTextView?)!!.text =
            String.format(Locale.SIMPLIFIED_CHINESE, "%d笔", (info.expandCount))

        (findViewCached(ViewIds.pass_hint_money) as AppCompatTextView?)!!.text =
            String.format("￥%s", info.highFee.moneyDesc())
        (findViewCached(ViewIds.pass_hint_money_number) as AppCompatTextView?)!!.text =
            String.format(Locale.SIMPLIFIED_CHINESE, "%d笔", info.highCount)

        // A new LinearLayoutManager is set on every bind, so a later bind replaces the previous
        // one.
        val passInfoManager = LinearLayoutManager(this)
        (findViewCached(ViewIds.rl_pass_info) as RecyclerView?)!!.layoutManager = passInfoManager
        // A null or empty high list falls back to passList, so the list gets an empty adapter
        // instead of none.
        if (info.high != null && info.high.size > 0) {
            val passAdapter = HighwayTollAdapter(info.high)
            (findViewCached(ViewIds.rl_pass_info) as RecyclerView?)!!.adapter = passAdapter
        } else {
            val passAdapter = HighwayTollAdapter(passList)
            (findViewCached(ViewIds.rl_pass_info) as RecyclerView?)!!.adapter = passAdapter
        }
        val expandInfoManager = LinearLayoutManager(this)
        (findViewCached(ViewIds.rl_expand_info) as RecyclerView?)!!.layoutManager = expandInfoManager
        // Same fallback for the expand entries, using expandList.
        if (info.expand != null && info.expand.size > 0) {
            val expandAdapter = ExpandTollAdapter(info.expand)
            (findViewCached(ViewIds.rl_expand_info) as RecyclerView?)!!.adapter = expandAdapter
        } else {
            val expandAdapter = ExpandTollAdapter(expandList)
            (findViewCached(ViewIds.rl_expand_info) as RecyclerView?)!!.adapter = expandAdapter
        }

    }

    private fun showErrorDialog(errorMsg: String, style: Int) {

        AlertDialog.Builder(this).apply {

            setMessage(errorMsg)
            setTitle("错误")
            // Both buttons share RetryCancelListener and differ only in the first argument: 0 for
            // 重试 and 1 for 取消.
            setPositiveButton("重试", RetryCancelListener(0, this@MonthBillDetailsActivity))
            setNegativeButton("取消", RetryCancelListener(1, this@MonthBillDetailsActivity))
        }.create().apply {

            // Touching outside does not close the dialog; the key listener built from this
            // activity also receives key events.
            setCanceledOnTouchOutside(false)
            setOnKeyListener(MonthBillKeyListener(this@MonthBillDetailsActivity))
            show()
        }
    }

    /**
     * 点击事件
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_select_month -> {
                // A new bottom sheet is inflated on each tap; the local view shadows the clicked
                // view parameter.
                val dialog = BottomSheetDialog(this)
                val view = View.inflate(this, R.layout.dialog_select_year_month, null)
                val cancel = view.findViewById<TextView>(R.id.tv_cancel)
                val confirm = view.findViewById<TextView>(R.id.tv_confirm)
                val yearView = view.findViewById<YearWheelView>(R.id.wv_year)
                val monthView = view.findViewById<MonthWheelView>(R.id.wv_month)
                dialog.setContentView(view)
                cancel.setOnClickListener(BottomSheetDismissClick(dialog))
                // The confirm click and both wheel listeners receive this activity, and the
                // confirm click also receives the dialog.
                confirm.setOnClickListener(SelectMonthConfirmClick(this, dialog))
                // The wheels are preset from the current year and month; a non-numeric value makes
                // toInt throw.
                yearView.setSelectedYear(year!!.toInt())
                monthView.setSelectedMonth(month!!.toInt())
                yearView.setOnItemSelectedListener(YearWheelSelectListener(this))
                monthView.setOnItemSelectedListener(MonthWheelSelectListener(this))
                dialog.show()

            }
            R.id.iv_pass_expand -> {
                // The arrow tracks the list: 0 degrees when shown, 180 when hidden.
                // animate().rotation sets an absolute angle, so repeated taps alternate instead of
                // adding up.
                if ((findViewCached(ViewIds.rl_pass_info) as RecyclerView?)!!.visibility == View.GONE) {
                    (findViewCached(ViewIds.iv_pass_expand) as AppCompatImageView?)!!.animate().rotation(0.toFloat())
                    (findViewCached(ViewIds.rl_pass_info) as RecyclerView?)!!.visibility = View.VISIBLE
                } else {
                    (findViewCached(ViewIds.iv_pass_expand) as AppCompatImageView?)!!.animate()
                        .rotation(180.toFloat())
                    (findViewCached(ViewIds.rl_pass_info) as RecyclerView?)!!.visibility = View.GONE
                }
            }
            R.id.iv_expand_expand -> {
                // Same toggle as the pass list, applied to the expand list and its arrow.
                if ((findViewCached(ViewIds.rl_expand_info) as RecyclerView?)!!.visibility == View.GONE) {
                    (findViewCached(ViewIds.iv_expand_expand) as AppCompatImageView?)!!.animate().rotation(0.toFloat())
                    (findViewCached(ViewIds.rl_expand_info) as RecyclerView?)!!.visibility = View.VISIBLE
                } else {
                    (findViewCached(ViewIds.iv_expand_expand) as AppCompatImageView?)!!.animate()
                        .rotation(180.toFloat())
                    (findViewCached(ViewIds.rl_expand_info) as RecyclerView?)!!.visibility = View.GONE
                }
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Dismisses the loading dialog on every pause; the !! needs initView to have created it.
        loadingDialog!!.dismiss()
    }

    /**
     * 按 id 查找控件并缓存结果
     */
    override fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null result is stored as well, but a stored null also fails this check, so a missing
        // view is looked up again on the next call instead of being served from the cache.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}

/*
 * Shows a yearly consumption bill for one bound card. loadData and onRestart ask the view model
 * for the bound card list. The single uiModel observer then drives the chain: a card-list success
 * shows the first card and requests that card's year consumption. A year success fills the OBU
 * number, the totals, the monthly line chart and monthSummaryMap, then shows December's summary in
 * the pie chart. Card and year pickers open in bottom sheets and receive this activity. The fields
 * year, month, obuId, selectCardBindBean and monthSummaryInfo carry the current selection into
 * openBillDetails.
 */
package com.privevia.xzappissue.ui.index.home

import app.etc.order.*
import common.util.android.ext.functions.getViewModel
import ErrorDialogClick
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import app.base.BaseVmActivity
import ui.binding.CardConsumeBinding
import com.privevia.xzappissue.model.bean.CardListBean
import com.privevia.xzappissue.model.bean.MonthSummaryInfo
import com.privevia.xzappissue.model.bean.YearBillRequestResult
import app.ui.dialog.DismissInvokeClick
import com.privevia.xzappissue.ui.myetc.AddEtcInfoActivity
import com.zyyoona7.picker.ex.YearWheelView
import com.zyyoona7.wheel.WheelView
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.githang.statusbar.StatusBarCompat
import kotlinx.android.synthetic.main.activity_month_bill_query.*
import common.util.ToastUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TreeMap
import org.apache.commons.lang3.exception.ExceptionUtils

class MonthBillQueryActivity : BaseVmActivity<EtcOrderViewModel>() {

    /** The page as seen by the dialog actions of its state observer. */
    class UiStateObserver(val activity: MonthBillQueryActivity)

    companion object {
        /** The base class's back handling (this page does not override it), for BackPressAction. */
        fun invokeSuperOnBackPressed(activity: MonthBillQueryActivity) {
            activity.onBackPressed()
        }
    }
    /**
     * vm
     */
    override fun createPresenter(): EtcOrderViewModel {
        return getViewModel(this, EtcOrderViewModel::class, null, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_month_bill_query
    }

    override fun loadData() {
        // Starts the whole page chain. The answer arrives in observeUiModel as
        // QUERY_BIND_CARD_LIST_T or _F, and only a non-empty T result goes on to the year query.
        viewModelGlobal.queryBindCardList()
    }

    /**
     * 判断是否已跳转绑卡页面
     */
    var isJumpingToBind = false

    /**
     * 绑定卡列表
     */
    private lateinit var bindingCardList: List<CardListBean>

    /**
     * 选定的绑定卡
     */
    lateinit var selectCardBindBean : CardListBean

    /**
     * 选定的cardNo
     */
    var cardNo : String? = null

    /**
     * 查询的年份 和 月份
     */
    var year: String? = null
    /**
     * Only the year result sets month, and it always sets it to "12". year starts as the current
     * calendar year in initView, which is why the later year!! reads never meet null.
     */
    var month: String? = null

    /**
     * 查询得到的OBU号
     */
    var obuId: String = ""

    /**
     * 月份小结信息词典
     */
    val monthSummaryMap = TreeMap<Int, MonthSummaryInfo>()

    /**
     * 当前月份小结信息
     */
    var monthSummaryInfo: MonthSummaryInfo? = null

    /**
     * 选择的绑定卡下标
     */
    var selectedCardIndex: Int = 0

    override fun initView() {
        val binding = dataBinding as CardConsumeBinding
        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.white))

        val titleText = findViewById<TextView>(R.id.titleText)
        titleText.text = resources.getString(R.string.monthly_bill)

        // The year comes from the device calendar, so the first query is always for the current
        // year. It is shown with a 年 suffix.
        year = Calendar.getInstance().get(Calendar.YEAR).toString()
        tv_select_year.text = String.format("%s年", year)

        line_chart.setLineChatBorkenLineThicknessDp(4)
        line_chart.setLineChatBorkenLinePointCircleRadiusDp(4)
        line_chart.setLineChatBorkenLinePointThicknessDp(2)
        line_chart.setLineChatBorkenLineSelectPointCircleRadiusDp(5)

        line_chart.setLineChatXAxisWidthDp(1)
        line_chart.setLineChatXAxisDataTextSizeSp(12)
        line_chart.setLineChatYLineIntervalDp(35)
        line_chart.setLineChatYLineThicknessDp(1)
        line_chart.setLineChatMoveHintViewTextSizeSp(13)
        line_chart.setLineChatMoveXLineThicknessDp(2)
        line_chart.setLineChatMoveHintViewWidthAndHeightDp(102, 52)
        // All sizes are set before startDraw() is called. The select listener receives this
        // activity, so chart taps can reach the page's state.
        line_chart.setOnSelectRateClickListener(RateChartSelectListener(this))
        line_chart.startDraw()

        //初始化chart
        pc_chat.setUsePercentValues(true)
        val description = pc_chat.description
        description.setEnabled(false)
        pc_chat.setDragDecelerationFrictionCoef(0.95f)

        // The extra margins leave room for the value labels and lines that showMonthSummary draws
        // outside the slices.
        pc_chat.setExtraLeftOffset(30f)
        pc_chat.setExtraTopOffset(5f)
        pc_chat.setExtraRightOffset(30f)
        pc_chat.setExtraBottomOffset(20f)

        //设置为true则在饼图中间添加一个空心圆
        pc_chat.setDrawHoleEnabled(true)
        pc_chat.setHoleColor(Color.WHITE)
        pc_chat.setTransparentCircleColor(Color.WHITE)
        pc_chat.setTransparentCircleAlpha(110)
        // The hole and the transparent circle share the same 58 percent radius, so no translucent
        // ring shows around the hole.
        pc_chat.setHoleRadius(58f)
        pc_chat.setTransparentCircleRadius(58f)

        //设置为true则在饼图中间添加文字
        pc_chat.setDrawCenterText(false)
        // The first slice starts at 30 degrees, and because rotation is disabled the slices stay
        // at that angle.
        pc_chat.setRotationAngle(30f)
        pc_chat.setRotationEnabled(false)
        pc_chat.setHighlightPerTapEnabled(true)
        pc_chat.setOnChartValueSelectedListener(EmptyChartListener())

        // 饼图在Y方向上的展开动画
        // phaseY goes from 0 to 1 over 1400 ms, so the pie grows in vertically once when the
        // screen opens.
        pc_chat.animateY(1400, Easing.EaseInOutQuad)

        val legend: Legend = pc_chat.legend
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT)
        legend.setOrientation(Legend.LegendOrientation.VERTICAL)
        legend.setDrawInside(false)
        legend.setEnabled(false)
    }

    /**
     * 查询回调
     */
    override fun observeUiModel() {
        // Each emission first toggles the loading view, then dispatches on appFlag and afterwards
        // on errorFlag. One emission can therefore act twice: if appFlag and errorFlag are both
        // YEAR_ORDER_QUERY_FAIL, two error dialogs open, one with the server message and one with
        // the fixed text.
        viewModelGlobal.uiModel.observe(this, Observer {
            if (it.isLoading) {
                showLoading()
            } else {
                hideLoading()
            }

            when (it.appFlag) {
                "YEAR_ORDER_QUERY_SUCCESS" -> {
                    val response = it.data as YearBillRequestResult

                    // Only the first record of the year result is used, and it supplies the OBU
                    // number, the totals and the months.
                    val yearBillInfo = response.record[0]
                    if(!TextUtils.isEmpty(yearBillInfo.obuId)) {
                        tv_obu_no.visibility = View.VISIBLE
                        obuId = yearBillInfo.obuId
                        // Inserts a space after every run of four characters, so "ABCDEFGHIJ"
                        // becomes "ABCD EFGH IJ". An id whose length is a multiple of four keeps a
                        // trailing space.
                        val spacedObuId = obuId.replace("(.{4})".toRegex(), "$1 ")
                        tv_obu_no.text = String.format("OBU号：%s", spacedObuId)
                    } else {
                        tv_obu_no.visibility = View.GONE
                    }
                    val formatTotalFee = ToastUtil.formatFee(yearBillInfo.ttlfee)
                    tv_all_money.text = String.format("￥%s", formatTotalFee)
                    tv_all_number.text = String.format(Locale.SIMPLIFIED_CHINESE, "%d笔", yearBillInfo.ttlCount)
                    // Both maps are keyed by month number 1 to 12. Because they are TreeMaps, the
                    // chart gets the months in ascending order. monthSummaryMap is cleared first
                    // so months from a previously queried year or card cannot linger. If two
                    // entries fall in the same month, the later one wins.
                    val monthFeeMap = TreeMap<Int, Double>()
                    monthSummaryMap.clear()
                    if (yearBillInfo.months != null && yearBillInfo.months.size > 0) {
                        yearBillInfo.months.forEach { monthSummaryInfo ->
                            val yearMonthStr = monthSummaryInfo.monthID
                            val calendar = Calendar.getInstance()
                            var yearMonth: Date? = null
                            // A null monthID falls back to the current date, so that entry is
                            // filed under the current month.
                            yearMonth = if (yearMonthStr == null) {
                                Date()
                            } else {
                                val simpleDateFormat =
                                    SimpleDateFormat("yyyy-MM", Locale.SIMPLIFIED_CHINESE)
                                try {
                                    simpleDateFormat.parse(yearMonthStr)
                                } catch (e: ParseException) {
                                    LogUtil.e("异常信息:" + ExceptionUtils.getStackTrace(e))
                                    null
                                }
                            }

                            calendar.time = yearMonth
                            //第一月：0 ~ 11，因为要看起来好看所以加一
                            val monthOfYear: Int = calendar[Calendar.MONTH] + 1
                            // The chart value is the formatted fee string parsed back to a Double,
                            // so the line is drawn in the same unit as the displayed amounts.
                            monthFeeMap[monthOfYear] = ToastUtil.formatFee(monthSummaryInfo.monthTotalFee)
                                .toDouble()

                            monthSummaryMap[monthOfYear] = monthSummaryInfo
                        }
                    }
                    // The new month data is handed to the chart and then rsync() is called on it.
                    line_chart.setBrokenLineData(monthFeeMap)
                    line_chart.rsync()

                    // 选中某个
                    month = "12"
                    monthSummaryInfo = monthSummaryMap[12]
                    monthSummaryInfo?.run {
                        showMonthSummary(this)
                    }
                }
                "YEAR_ORDER_QUERY_FAIL" -> {
                    // Type 2 is also used for the year-query errorFlag below, and type 1 for the
                    // card list. Both the retry buttons and the key listener receive this type.
                    showErrorDialog(it.errorMessage?:"", 2)
                }
                "QUERY_BIND_CARD_LIST_T" -> {
                    // An empty list leaves selectCardBindBean unset, so no card is shown, no year
                    // is queried and the card and year pickers stay inert.
                    bindingCardList = it.data as List<CardListBean>
                    if (bindingCardList.size > 0) {
                        selectCardBindBean = bindingCardList[0]
                        showCardInfo(selectCardBindBean)
                        // Every successful card-list result, including the reload in onRestart,
                        // selects the first card and queries the year currently stored in year.
                        viewModelGlobal.queryYearConsumption(selectCardBindBean, year!!)
                    }
                }
                "QUERY_BIND_CARD_LIST_F" -> {
                    // Failures alternate between two paths. The first failure toasts, sets the
                    // flag and posts the redirect task. The return@Observer also skips the
                    // errorFlag dialog for this emission.
                    if (!isJumpingToBind) {
                        /**
                         * 意图打开绑卡界面
                         */
                        ToastUtil.showToast(this, "正在跳转到绑卡页面..")
                        isJumpingToBind = true
                        // Posting runs the task after this observer call returns instead of
                        // starting the new page from inside the dispatch.
                        Handler().post(OpenAddEtcInfoTask(UiStateObserver(this), it))
                        return@Observer
                    } else {
                        // The next failure clears the flag, so the failure after that redirects
                        // again. The dialog appears only while no card number has ever been shown,
                        // because showCardInfo is what fills tv_card_no.
                        isJumpingToBind = false

                        if (tv_card_no.text.isNullOrBlank()) {
                            val postOpenAddEtcInfoAction = PostOpenAddEtcInfoAction(UiStateObserver(this), it)
                            val backPressAction = BackPressAction(UiStateObserver(this), it)

                            val dialogView =
                                LayoutInflater.from(this).inflate(R.layout.tip_dialog_confirm2, null)
                            val dialog = AlertDialog.Builder(this)
                                .setView(dialogView)
                                .create()
                            // Cancelable and outside-touch are switched off, so the user must pick
                            // one of the dialog's actions.
                            dialog.show()
                            dialog.setCancelable(false)
                            dialog.setCanceledOnTouchOutside(false)

                            dialogView.findViewById<TextView>(R.id.tv_content_pair).text =
                                "您未绑定任何卡片"
                            dialogView.findViewById<TextView>(R.id.tv_confirm_pair).text =
                                "去绑卡"
                            dialogView.findViewById<TextView>(R.id.tv_cancel_pair).text =
                                "返回首页"

                            // Confirm dismisses the dialog and then opens the add-card flow. The
                            // close icon and the cancel text both dismiss it and go back.
                            dialogView.findViewById<TextView>(R.id.tv_confirm_pair).setOnClickListener(
                                DismissInvokeClick(dialog, postOpenAddEtcInfoAction)
                            )
                            dialogView.findViewById<ImageView>(R.id.iv_close_pair).setOnClickListener(
                                DismissInvokeClick(dialog, backPressAction)
                            )
                            dialogView.findViewById<TextView>(R.id.tv_cancel_pair).setOnClickListener(
                                DismissInvokeClick(dialog, backPressAction)
                            )
                        }
                    }
                }
                // An emission with no appFlag only changes the loading state here, but its
                // errorFlag is still checked below.
                null -> {
                }
                else -> LogUtil.d("MonthBillQueryActivity uiModel.appFlag 的取值", it.appFlag)
            }

            // Unlike the appFlag branch, these messages are fixed texts and ignore the server's
            // errorMessage.
            when (it.errorFlag) {
                "YEAR_ORDER_QUERY_FAIL" -> {
                    showErrorDialog("请求ETC消费年度汇总失败", 2)
                }
                "QUERY_BIND_CARD_LIST_F" -> {
                    showErrorDialog("请求卡列表失败", 1)
                }
            }
        })
    }

    fun onClick(v: View) {
        when (v.id) {
            /**
             * 选择绑定卡
             */
            R.id.iv_select_card -> {
                // The card and year pickers need a card from the card list.
                if (!::selectCardBindBean.isInitialized) return
                val bottomSheetDialog = BottomSheetDialog(this)
                val view = View.inflate(this, R.layout.dialog_select_card_no, null)
                val wheelView = view.findViewById<WheelView<CardListBean>>(R.id.wv_card_no)
                val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
                val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
                bottomSheetDialog.setContentView(view)
                tvCancel.setOnClickListener(BottomSheetDismissClick(bottomSheetDialog))
                tvConfirm.setOnClickListener(
                    CardConfirmClick(
                        this,
                        bottomSheetDialog
                    )
                )
                // The wheel shows the whole card list and starts at selectedCardIndex. Scrolling
                // goes to CardWheelSelectListener, and confirming goes to CardConfirmClick, which
                // both receive this activity.
                wheelView.setData(bindingCardList)
                wheelView.setSelectedItemPosition(selectedCardIndex)
                wheelView.setOnItemSelectedListener(CardWheelSelectListener(this))
                bottomSheetDialog.show()
            }
            /**
             * 绑卡
             */
            R.id.tv_bind_card -> {
                // Coming back from this page triggers onRestart, which reloads the card list so a
                // newly bound card can appear.
                val intent = Intent(this, AddEtcInfoActivity::class.java)
                startActivity(intent)
            }
            /**
             * 查询细节信息
             */
            R.id.tv_consumption_info -> {
                openBillDetails()
            }
            /**
             * 选择年份
             */
            R.id.tv_select_year -> {
                // Same guard as the card picker: no year can be picked before a card exists to
                // query.
                if (!::selectCardBindBean.isInitialized) return
                val bottomSheetDialog = BottomSheetDialog(this)
                val view = View.inflate(this, R.layout.dialog_select_year, null)
                val yearWheelView = view.findViewById<YearWheelView>(R.id.wv_year)
                val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
                val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
                bottomSheetDialog.setContentView(view)
                tvCancel.setOnClickListener(BottomSheetDismissClick(bottomSheetDialog))
                tvConfirm.setOnClickListener(
                    YearChartConfirmClick(
                        this,
                        bottomSheetDialog
                    )
                )
                // year!! holds because initView set it. The wheel opens on the year being shown,
                // and selection and confirm go to listeners that receive this activity.
                yearWheelView.setSelectedYear(year!!.toInt())
                yearWheelView.setOnItemSelectedListener(YearChartWheelSelectListener(this))
                bottomSheetDialog.show()
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Each return to this page reruns the whole chain, from card list to first card to year
        // query. This resets the shown card to the first entry.
        viewModelGlobal.queryBindCardList()
    }

    fun showCardInfo(cardListBean: CardListBean) {
        // cardNo and tv_card_no are set together. The card-list failure branch checks this text to
        // decide whether to show the no-card dialog.
        this.cardNo = cardListBean.cardNo
        tv_card_no.text = this.cardNo
        tv_vehicle_plate_color.text = String.format(
            "%s %s",
            cardListBean.vehiclePlateNo,
            ToastUtil.getPlateColorName(cardListBean.vehiclePlateColor)
        )
    }

    /**
     * 显示月份小结信息
     */
    @SuppressLint("DefaultLocale")
    fun showMonthSummary(monthSummaryInfo: MonthSummaryInfo) {
        //饼状图数据源
        val entries: MutableList<PieEntry> = ArrayList()
        val extendFee = monthSummaryInfo.expandFee

        // With a zero total, a single grey placeholder slice of weight 1 is drawn, the value
        // labels are turned off (see setDrawValues below) and the two info rows are hidden.
        // Otherwise expandFee comes first and highFee second. With highFee 300 and expandFee 100,
        // the chart reads 25% and 75%.
        if ((monthSummaryInfo.highFee + extendFee) == 0L) {
            //无消费时只放一个占位的饼块
            ll_info_one.visibility = View.INVISIBLE
            ll_info_two.visibility = View.INVISIBLE
            tv_no_data_hint.visibility = View.VISIBLE
            entries.add(PieEntry(1f, "暂无交易"))
        } else {
            ll_info_one.visibility = View.VISIBLE
            ll_info_two.visibility = View.VISIBLE
            tv_no_data_hint.visibility = View.GONE
            entries.add(PieEntry(monthSummaryInfo.expandFee.toFloat(), "拓展消费"))
            entries.add(PieEntry(monthSummaryInfo.highFee.toFloat(), "通行消费"))
        }

        //饼状图设置
        val dataSet = PieDataSet(entries, "消费")
        dataSet.setSliceSpace(3f)
        dataSet.setSelectionShift(5f)
        val itemColors: MutableList<Int> = ArrayList()

        // Colors are matched to entries by position, so this list must follow the same order and
        // count as entries: one grey, or orange then green.
        if ((monthSummaryInfo.highFee + monthSummaryInfo.expandFee) == 0L) {
            itemColors.add(ColorTemplate.rgb("#F0F0F0"))
        } else {
            itemColors.add(ColorTemplate.rgb("#f2ab11")) //拓展消费
            itemColors.add(ColorTemplate.rgb("#03d57a")) //通行消费
        }
        dataSet.setColors(itemColors)
        // This later call overrides the shift set above, so a tapped slice does not move outward.
        dataSet.setSelectionShift(0f)
        // Each value label sits outside its slice on a two-part line, and
        // setUsingSliceColorAsValueLineColor makes the line take the slice color.
        dataSet.setValueLinePart1OffsetPercentage(101f)
        dataSet.setValueLinePart1Length(0.4f)
        dataSet.setValueLinePart2Length(0.8f)
        dataSet.setValueLineWidth(2f)
        dataSet.setUsingSliceColorAsValueLineColor(true)
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
        val pieData = PieData(dataSet)
        // The chart uses percent values, so the formatter shows each slice's share with a percent
        // sign, not the raw fee.
        val percentFormatter = PercentFormatter(pc_chat)
        for (dataSetItem in pieData.dataSets) {
            dataSetItem.setValueFormatter(percentFormatter)
        }
        for (dataSetItem in pieData.dataSets) {
            dataSetItem.setValueTextSize(15f)
        }
        for (dataSetItem in pieData.dataSets) {
            // Reusing the slice colors makes each label's text match its slice.
            dataSetItem.setValueTextColors(itemColors)
        }

        pieData.setDrawValues(!((monthSummaryInfo.highFee + monthSummaryInfo.expandFee) == 0L))

        pc_chat.setData(pieData)
        // Clears any highlight left from a previous month before redrawing.
        pc_chat.highlightValues(null)
        pc_chat.invalidate()
        pc_chat.setDrawEntryLabels(false)  //不显示比例专用点的一些信息
        pc_chat.invalidate()

        //填入拓展费用
        extend_money.text = String.format("￥%s", ToastUtil.formatFee(monthSummaryInfo.expandFee))

        extend_money_number.text =
            String.format(Locale.SIMPLIFIED_CHINESE, "%d笔", monthSummaryInfo.expandCount)

        //填入通行费用
        pass_money.text = String.format("￥%s", ToastUtil.formatFee(monthSummaryInfo.highFee))

        pass_money_number.text =
            String.format(Locale.SIMPLIFIED_CHINESE, "%d笔", monthSummaryInfo.highCount)
    }

    fun openBillDetails() {
        // The details need a card from the card list and the month's summary.
        if (!::selectCardBindBean.isInitialized || monthSummaryInfo == null) return
        val intent = Intent(this, MonthBillDetailsActivity::class.java)
        // month is always "12" here and obuId may be empty, since both come from the last year
        // result.
        intent.putExtra("cardInfo", selectCardBindBean)
        intent.putExtra("year", year)
        intent.putExtra("month", month)
        intent.putExtra("obuId", obuId)
        intent.putExtra("monthSummaryInfo", this.monthSummaryInfo)
        startActivity(intent)
    }

    private fun showErrorDialog(message: String, type: Int) {
        // Retry passes 0 and cancel passes 1 to ErrorDialogClick, each together with the query
        // type. Outside taps are ignored, and key presses go to QueryKeyListener with the same
        // type.
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setTitle("错误")
        builder.setPositiveButton("重试", ErrorDialogClick(0, type, this))
        builder.setNegativeButton("取消", ErrorDialogClick(1, type, this))
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnKeyListener(QueryKeyListener(this, type))
        dialog.show()
    }
}

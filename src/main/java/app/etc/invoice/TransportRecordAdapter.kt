/*
 * Binds a list of transport record beans to rows that show the fee, the entry and exit stations
 * and times, and a province name looked up from the record's province code. Selection lives both
 * on each bean's isSelected flag and in three adapter-owned sets, which AgreeClickListener updates
 * on taps. When hideSelect is true the toggle area is hidden. Rows get a click listener on each
 * bind and a long-click listener once at creation, both with no-op handlers.
 */
package app.etc.invoice

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewIds
import app.util.AppUtils
import com.privevia.xzappissue.R
import com.privevia.xzappissue.model.bean.invoice.QueryTransRecordBean
import com.privevia.xzappissue.ui.invoice.writereceipt.ResumeInvoiceFragment

class TransportRecordAdapter(val mData: ArrayList<QueryTransRecordBean>,
                             context: Context?,
                             val fragment: ResumeInvoiceFragment?,
                             val hideSelect: Boolean): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These sets are filled and drained by AgreeClickListener; as hash sets, equal fees or trade
     * IDs from different records occupy one entry.
     */
    var mSelectedFeeList = HashSet<Int>()
    var mSelectedTradeIdList = HashSet<CharSequence>()
    var mSelectedRecordList = HashSet<QueryTransRecordBean>()
    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val transRecordViewHolder = (holder as TransportRecordViewHolder)
        with(transRecordViewHolder) {
            val item = mData[position]
            // The fee is divided by 100 and printed with two decimals, so a fee of 1250 shows as
            // ￥12.50.
            feeView.text = "￥%.2f".format(item.fee / 100f)
            enStationView.text = item.enStationName
            exStationView.text = item.exStationName
            enTimeView.text = item.enTime
            exTimeView.text = item.exTime
            // Province names indexed by province code; codes without a name map to ""
            val provinceNames = Array(91) { "" }
            provinceNames[11] = "北京市"
            provinceNames[12] = "天津市"
            provinceNames[13] = "河北省"
            provinceNames[14] = "山西省"
            provinceNames[15] = "内蒙古自治区"
            provinceNames[21] = "辽宁省"
            provinceNames[22] = "吉林省"
            provinceNames[23] = "黑龙江省"
            provinceNames[31] = "上海市"
            provinceNames[32] = "江苏省"
            provinceNames[33] = "浙江省"
            provinceNames[34] = "安徽省"
            provinceNames[35] = "福建省"
            provinceNames[36] = "江西省"
            provinceNames[37] = "山东省"
            provinceNames[41] = "河南省"
            provinceNames[42] = "湖北省"
            provinceNames[43] = "湖南省"
            provinceNames[44] = "广东省"
            provinceNames[45] = "广西壮族自治区"
            provinceNames[46] = "海南省"
            provinceNames[50] = "重庆市"
            provinceNames[51] = "四川省"
            provinceNames[52] = "贵州省"
            provinceNames[53] = "云南省"
            provinceNames[54] = "西藏自治区"
            provinceNames[61] = "陕西省"
            provinceNames[62] = "甘肃省"
            provinceNames[63] = "青海省"
            provinceNames[64] = "宁夏回族自治区"
            provinceNames[65] = "新疆维吾尔自治区"
            provinceNames[71] = "台湾省"
            provinceNames[81] = "香港特别行政区"
            provinceNames[82] = "澳门特别行政区"
            provinceNames[90] = "国外"
            val provinceType = item.provinceType.toInt()
            // The array has 91 slots, indices 0 to 90, so codes above 90 give an empty name. For
            // example, 44 yields 广东省, and 16, having no entry, yields an empty string.
            val provinceTypeStr = if (provinceType <= 90) provinceNames[provinceType] else ""
            provinceTypeView.text = provinceTypeStr
            // Views are recycled, so every bind sets the toggle area and both icons from the
            // current bean rather than keeping a previous row's state.
            if (hideSelect) {
                agreeLayout.visibility = View.GONE
                leftPaddingLayout.visibility = View.GONE
            } else {
                //显示出行记录本界面是被选中状态
                agreeLayout.visibility = View.VISIBLE
                leftPaddingLayout.visibility = View.VISIBLE
                if (item.isSelected) {
                    agreeIcon.visibility = View.VISIBLE
                    notAgreeIcon.visibility = View.GONE
                } else {
                    agreeIcon.visibility = View.GONE
                    notAgreeIcon.visibility = View.VISIBLE
                }
            }

            // A fresh listener is attached on every bind, so a tap toggles the bean now at this
            // position, not the one the recycled holder showed before.
            agreeLayout.setOnClickListener(
                AgreeClickListener(this@TransportRecordAdapter, item, transRecordViewHolder))
        }
        with(holder.itemView) {
            // The row's click listener is rebuilt on each bind around this holder, paired with a
            // handler that ignores its two arguments.
            setOnClickListener(ItemClickListener(holder, NoOpPositionHandler))
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val transView = AppUtils.inflateView(parent, R.layout.list_item_transport_record, parent, false)
        val recordViewHolder = TransportRecordViewHolder(transView)
        with(recordViewHolder.itemView) {
            // The long-click listener is set once here rather than in onBindViewHolder, since it
            // uses only the holder and no bound item.
            setOnLongClickListener(ItemLongClickListener(recordViewHolder, NoOpLongPressHandler))
        }
        return recordViewHolder
    }

    /**
     * Looks up each row view once when the holder is created, so binding reuses the cached
     * references instead of searching the layout again.
     */
    class TransportRecordViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val feeView = itemView.findViewById<TextView>(ViewIds.tvFee)
        val enTimeView = itemView.findViewById<TextView>(ViewIds.tvEntime)
        val exTimeView = itemView.findViewById<TextView>(ViewIds.tvExtime)
        val enStationView = itemView.findViewById<TextView>(ViewIds.tvEnStationName)
        val exStationView = itemView.findViewById<TextView>(ViewIds.tvExStationName)
        val agreeLayout = itemView.findViewById<LinearLayout>(ViewIds.llAgreement)
        val notAgreeIcon = itemView.findViewById<ImageView>(ViewIds.ivNotAgree)
        val agreeIcon = itemView.findViewById<ImageView>(ViewIds.ivAgree)
        val provinceTypeView = itemView.findViewById<TextView>(ViewIds.tvProvinceTypeStr)
        val leftPaddingLayout = itemView.findViewById<LinearLayout>(ViewIds.llLeftPadding)
    }
}

/*
 * Binds a list of ProductListBean items to RecyclerView rows, each showing name, formatted price,
 * a Glide image and a discount line. Each row gets a ProductClickListener holding the adapter and
 * its item. The adapter exposes its context and view model so that listener can reach them. The
 * list is only read by position here.
 */
package ui.torvirex.product.select

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.privevia.xzappissue.R
import app.core.ViewIds
import common.util.ToastUtil
import com.privevia.xzappissue.model.bean.bit_etc.ProductListBean

class ProductListAdapter(
    private val products: ArrayList<ProductListBean>,
    val context: Context,
    val viewModel: ProductSelectViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = products.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while the parent
        // still supplies layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_select_torvirex, parent, false)
        return ProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ProductViewHolder is ever created, so this cast holds for every row.
        val productHolder = holder as ProductViewHolder
        val product = products[position]

        productHolder.nameText.text = product.name
        productHolder.priceText.text = ToastUtil.formatPrice(product.price)
        // When image is null no load starts, and a load of the product this row showed before is
        // cleared, which leaves that load's placeholder.
        product.image?.let {
            // The placeholder is set as a default option on the request manager, so it applies to
            // this load and later ones from it.
            Glide.with(productHolder.image.context).also { requestManager ->
                requestManager.applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.mine_gray))
                requestManager
            }.load(it).into(productHolder.image)
        } ?: Glide.with(productHolder.image.context).clear(productHolder.image)
        val discount = ToastUtil.formatDiscount(product.discount)
        val coloredDiscount = SpannableStringBuilder(discount)
        // The span covers the whole formatted discount, so only that value is colored, not the
        // text appended around it.
        coloredDiscount.setSpan(ForegroundColorSpan(Color.parseColor("#fd5254")),
            0, discount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        productHolder.discountText.text = SpannableStringBuilder("通行").append(coloredDiscount).append("折")

        with(productHolder) {
            // A new listener is set on each bind, replacing the one from the row's previous item.
            itemView.setOnClickListener(ProductClickListener(this@ProductListAdapter, product))
        }
    }

    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image = itemView.findViewById<ImageView>(ViewIds.imageIv)
        val nameText = itemView.findViewById<TextView>(ViewIds.nameTv)
        val priceText: TextView = itemView.findViewById(ViewIds.priceTv)
        val discountText = itemView.findViewById<TextView>(ViewIds.discountTv)
    }
}

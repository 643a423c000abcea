/*
 * Handles a tap on a product row by selecting it in the view model and saving it in the activity's
 * bundle.
 */
package ui.torvirex.product.select

import android.view.View
import com.privevia.xzappissue.model.bean.bit_etc.ProductListBean
import com.privevia.xzappissue.ui.torvirex.product.ProductSelectActivity

/**
 * Click listener for product items
 */
class ProductClickListener(
    private val adapter: ProductListAdapter,
    private val product: ProductListBean
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Requires the adapter's context to be a ProductSelectActivity, or the cast throws.
        with(adapter){
            viewModel.selectProduct(product.productId)
            (context as ProductSelectActivity).bundle.putParcelable("selectProduct", product)
        }
    }
}

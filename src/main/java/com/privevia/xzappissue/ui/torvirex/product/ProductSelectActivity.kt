/*
 * Shows a list of products, fills it from the view model's results and moves on to order
 * confirmation once a product selection succeeds. The activity owns one product list, which is
 * handed to the adapter and refilled in place. loadData empties it, and the observer fills it when
 * uiState reports the "queryProdList_T" tag. Every uiState emission also switches the progress
 * indicator, and other tags show an error toast or open order confirmation. initView must run
 * before loadData or the observer touch the lateinit productListAdapter.
 */
package com.privevia.xzappissue.ui.torvirex.product

import common.util.android.ext.functions.getViewModel
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import ui.binding.ActivityProductSelectBinding
import app.torvirex.BaseTorviRexActivity
import ui.torvirex.product.select.ProductListAdapter
import ui.torvirex.product.select.ProductSelectViewModel
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import com.privevia.xzappissue.app.MyApplication
import com.privevia.xzappissue.model.bean.bit_etc.ProductListBean
import kotlinx.android.synthetic.main.activity_product_select.*
import common.util.ToastUtil
import mvvm.base.BaseViewModel
import java.util.ArrayList

//选择产品
class ProductSelectActivity : BaseTorviRexActivity<ProductSelectViewModel>() {
    lateinit var productListAdapter: ProductListAdapter
    /**
     * loadData and the observer refill this same instance, the one the adapter was built with,
     * instead of assigning a new list.
     */
    var productList = ArrayList<ProductListBean>()

    companion object {
        fun showLoading(activity: ProductSelectActivity) {
            activity.showProgress()

        }

        fun hideLoading(activity: ProductSelectActivity) {
            activity.hideProgress()
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_product_select
    }


    /**
     * Empties the list and refreshes the adapter before requesting, so old entries are gone while
     * the new query runs.
     */
    override fun loadData() {
        productList.clear()
        productListAdapter.notifyDataSetChanged()

        getViewModel().loadProducts()

    }

    override fun initViewModel(): BaseViewModel {
        return getViewModel(this, ProductSelectViewModel::class, null, null)
    }


    override fun initView() {
        // The results are discarded, so these casts only throw ClassCastException early if the
        // binding or view model has another type.
        getDataBinding() as ActivityProductSelectBinding
        getViewModel() as ProductSelectViewModel

        LogUtil.d("ProductSelectActivity", getParamBundle().keySet().toString())

        productListAdapter = ProductListAdapter(productList, this, getViewModel())
        //步骤条设置
        showStepProgress(4)
        //适配器设置
        rvProductList.layoutManager = LinearLayoutManager(this)
        rvProductList.adapter = productListAdapter

        // Tapping the title runs the query again without clearing the list first, so the current
        // entries stay visible until results arrive.
        titleText.setOnClickListener {
            getViewModel().loadProducts()
        }
    }

    override fun initObserver() {
        getViewModel().uiState.observe(
            this, Observer { uiStateStatus ->


                when (uiStateStatus.isLoading) {
                    // Every uiState emission switches the progress indicator on or off, whatever
                    // its tag.
                    true -> showLoading(this@ProductSelectActivity)
                    false -> hideLoading(this@ProductSelectActivity)
                }

                when (uiStateStatus.tag) {
                    "queryProdList_T" -> {
                        productList.clear()
                        // This is an unchecked cast, so for this tag data must be a List of
                        // ProductListBean or the cast throws here.
                        productList.addAll(uiStateStatus.data as List<ProductListBean>)
                        productListAdapter.notifyDataSetChanged()
                    }
                    "queryProdList_F" -> {
                        val message = uiStateStatus.message
                        ToastUtil.toast(
                            MyApplication.context,
                            message.toString()
                        )
                    }

                    "queryProdList_selectProduct_T" -> {
                        toOrderConfirmActivity()
                    }
                    "queryProdList_selectProduct_F" -> {

                    }
                }
            })
    }


}

/*
 * Loads the product list and posts a product choice through the repository on the io dispatcher,
 * then reports each result on the main dispatcher. Both paths show loading first and pass their
 * result to handleProductResult. That method maps success, failure and any other result to
 * updateState, with a tag naming the request and outcome.
 */
package ui.torvirex.product.select

import androidx.lifecycle.viewModelScope
import com.privevia.xzappissue.app.MyApplication
import app.net.remote.IssueApplyRepository
import mvvm.base.BaseViewModel
import app.core.ApiResult
import app.core.DispatcherProvider
import app.util2.SecurePrefs
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProductSelectViewModel(
    private val repository: IssueApplyRepository,
    private val dispatchers: DispatcherProvider
) : BaseViewModel() {
    fun loadProducts() {
        viewModelScope.launch(dispatchers.io) {
            withContext(dispatchers.main) {  showLoading() }
            // The request's outcome comes back as an ApiResult, which handleProductResult then
            // branches on.
            val result = repository.executeRequest {
                repository.fetchProductList()
            }

            withContext(dispatchers.main) {
                handleProductResult(result, successTag = "queryProdList_T", failTag = "queryProdList_F")
            }
        }
    }

    /**
     * productId comes from the tapped row's ProductListBean via ProductClickListener.
     */
    fun selectProduct(productId: Int) {
        viewModelScope.launch(dispatchers.io) {
            withContext(dispatchers.main) {  showLoading() }
            // The order number is read off the main thread; a missing key yields an empty string,
            // which is still passed to selectProduct.
            val orderNo = SecurePrefs.getDecryptedString("orderNo", "")
            withContext(dispatchers.main) { showLoading() }
            val result = repository.executeRequest {
                repository.selectProduct(orderNo,productId)
            }
            withContext(dispatchers.main) {
                handleProductResult(result, successTag = "queryProdList_selectProduct_T", failTag = "queryProdList_selectProduct_F")
            }
        }
    }
    private fun setLoading(isLoading: Boolean){
    }
    private fun handleProductResult(result: ApiResult<*>, successTag: String, failTag: String) {
        when (result) {
            is ApiResult.Success -> {
                updateState(false,null, result.data, successTag)
            }

            is ApiResult.Failure -> {
                setLoading(false)
                MyApplication.showToast(result.error.message)
                // The message is both shown as a toast and passed as the error, with no data.
                updateState(false, error = result.error.message,null, failTag)
            }

            else -> {
                    setLoading(false)
                // Results that are neither Success nor Failure reach here, and no tag is passed.
                updateState(false, error = "todo")
            }
        }
    }
}

/*
 * Screen shell that inflates activity_issue_active and obtains an IssueActiveViewModel via
 * getViewModel; only observeData touches the view model, casting it to its concrete type without
 * subscribing to anything.
 */
package com.privevia.xzappissue.ui.issueactive

import app.ui.base.BaseActivity
import common.util.android.ext.functions.getViewModel
import com.privevia.xzappissue.R
import mvvm.base.BaseViewModel

class IssueActiveActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_issue_active

    override fun createViewModel(): BaseViewModel = getViewModel(this, IssueActiveViewModel::class, null, null)

    override fun setupViews() {
    }

    override fun observeData() {
        val vm = viewModel() as IssueActiveViewModel
    }

    override fun onPostInit() {
    }
}

/*
 * Screen shell that inflates activity_active_guide and obtains an IssueActiveViewModel via
 * getViewModel; setupViews casts the base binding and view model to their concrete types, and
 * observeData and onPostInit add nothing.
 */
package com.privevia.xzappissue.ui.issueactive

import app.ui.base.BaseActivity
import common.util.android.ext.functions.getViewModel
import com.privevia.xzappissue.R
import ui.binding.ActivityActiveGuideBinding
import mvvm.base.BaseViewModel

class ActiveGuideActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_active_guide

    override fun createViewModel(): BaseViewModel = getViewModel(this, IssueActiveViewModel::class, null, null)

    override fun setupViews() {
        val binding = binding() as ActivityActiveGuideBinding
        val vm = viewModel() as IssueActiveViewModel
    }

    override fun observeData() {
    }

    override fun onPostInit() {
    }
}

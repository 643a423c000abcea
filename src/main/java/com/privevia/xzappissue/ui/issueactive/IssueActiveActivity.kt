package com.privevia.xzappissue.ui.issueactive

import com.privevia.xzappissue.R
import core.mvvm.base.BaseViewModel
import e.a.a.b.g.j_2

/**
 * observeData casts viewModel() to IssueActiveViewModel, which holds only while createViewModel
 * builds that type.
 */
class IssueActiveActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_issue_active

    override fun createViewModel(): BaseViewModel = j_2.a(this, IssueActiveViewModel::class, null, null)

    override fun setupViews() {
    }

    override fun observeData() {
        val vm = viewModel() as IssueActiveViewModel
    }

    override fun onPostInit() {
    }
}

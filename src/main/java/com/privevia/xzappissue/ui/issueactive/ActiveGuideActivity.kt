package com.privevia.xzappissue.ui.issueactive

import com.privevia.xzappissue.R
import com.privevia.xzappissue.databinding.ActivityActiveGuideBinding
import core.mvvm.base.BaseViewModel
import e.a.a.b.g.j_2

/**
 * The cast in setupViews relies on createViewModel building an IssueActiveViewModel, so the two
 * must change together.
 */
class ActiveGuideActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_active_guide

    override fun createViewModel(): BaseViewModel = j_2.a(this, IssueActiveViewModel::class, null, null)

    override fun setupViews() {
        val binding = binding() as ActivityActiveGuideBinding
        val vm = viewModel() as IssueActiveViewModel
    }

    override fun observeData() {
    }

    override fun onPostInit() {
    }
}

package com.privevia.xzappissue.ui.issueactive

import com.privevia.xzappissue.R
import core.mvvm.base.BaseViewModel
import e.a.a.b.g.j_2

class ObuInstallUploadActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_obu_install_upload

    override fun createViewModel(): BaseViewModel = j_2.a(this, IssueActiveViewModel::class, null, null)

    override fun setupViews() {
    }

    /**
     * The cast relies on createViewModel building an IssueActiveViewModel.
     */
    override fun observeData() {
        val vm = viewModel() as IssueActiveViewModel
    }

    override fun onPostInit() {
    }
}

package com.privevia.xzappissue.ui.issueactive

import app.ui.base.BaseActivity
import common.util.android.ext.functions.getViewModel
import com.privevia.xzappissue.R
import mvvm.base.BaseViewModel

class ObuInstallUploadActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_obu_install_upload

    override fun createViewModel(): BaseViewModel = getViewModel(this, IssueActiveViewModel::class, null, null)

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

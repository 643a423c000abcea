package com.privevia.xzappissue.ui.issueactive

import mvvm.base.BaseViewModel

/**
 * View model of the OBU activation screens. They only observe its uiState; nothing posts to it yet.
 */
class IssueActiveViewModel : BaseViewModel()

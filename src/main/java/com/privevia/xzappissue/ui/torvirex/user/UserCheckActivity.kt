/*
 * Runs the pre-check step for personal and unit users and sends the user onward from its result.
 * Each of the two cards calls CommonUtils.checkUser with the UserCheckViewModel and a flag: true
 * for personal, false for unit. The outcome comes back only through the view model's uiState,
 * which observeData watches. The observer toggles progress and copies the check details into
 * mBundle. It then either shows a dialog whose action opens a later step or starts
 * WriteUserInfoAcitivity with the bundle as extras.
 */
package com.privevia.xzappissue.ui.torvirex.user

import org.koin.androidx.viewmodel.ext.android.getViewModel
import common.util.android.ext.functions.getViewModel
import android.content.Intent
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import com.privevia.xzappissue.model.bean.bit_etc.UserCheckBean
import common.util.CommonUtils
import app.core.ViewIds
import app.torvirex.BaseTorviRexActivity
import app.usercert.OpenVehCertUploadAction
import app.usercert.OpenAccountSignAction
import app.usercert.OpenProductSelectAction
import app.usercert.UserCheckViewModel
import mvvm.base.BaseViewModel
import ui.binding.ActivityUserCheckBinding

class UserCheckActivity : BaseTorviRexActivity<UserCheckViewModel>() {

    /** The page as seen by the result dialogs' actions. */
    class UiEventHandler(val activity: UserCheckActivity)

    companion object {
        /**
         * certifiType and certifiNo come from UserCheckViewModel's static last values, not from
         * the bean; only the channel and bank card fields are read from the bean. With a null bean
         * the two strings are stored as null and bankCardType as 0.
         */
        private fun fillCheckBundle(activity: UserCheckActivity, userCheckBean: UserCheckBean?) {
            activity.mBundle.putInt("certifiType", UserCheckViewModel.lastCertifiType)
            activity.mBundle.putString("certifiNo", UserCheckViewModel.lastCertifiNo)
            activity.mBundle.putString("channelType", userCheckBean?.channelType)
            activity.mBundle.putString("bankCardNo", userCheckBean?.bankCardNo)
            activity.mBundle.putInt("bankCardType", userCheckBean?.bankCardType ?: 0)
        }

        private fun showLoading(activity: UserCheckActivity) {
            activity.showProgress()
        }

        private fun hideLoading(activity: UserCheckActivity) {
            activity.hideProgress()
        }

    }

    override fun initData() {

    }

    override fun createViewModel(): BaseViewModel {
        return getViewModel(this, UserCheckViewModel::class, null, null)
    }

    override fun getLayoutId(): Int = R.layout.activity_user_check

    override fun initView() {
        val binding = getBinding<ActivityUserCheckBinding>()
        val viewModel = getViewModel<UserCheckViewModel>()

        LogUtil.d("UserCheckActivity",mBundle.keySet().toString())
        showStepProgress(2)

        //个人用户预审

        findViewById<CardView>(ViewIds.cvUserCheck).setOnClickListener {
            // Both cards pass the same view model, so either check reports back through the single
            // observer in observeData.
            CommonUtils.checkUser(this, viewModel, true)
        }

        //单位用户预审
        findViewById<CardView>(ViewIds.cvCompanyCheck).setOnClickListener {
            CommonUtils.checkUser(this, viewModel, false)
        }


    }

    override fun observeData() {
        getViewModel<UserCheckViewModel>().run {
            uiState.observe(this@UserCheckActivity, Observer { uiState ->
                uiState.apply {
                    // Runs for every emitted state before the tag dispatch. success is the state's
                    // loading flag, so progress shows while the check runs and hides once its
                    // result arrives, whatever the tag.
                    if (success) {
                        showLoading(this@UserCheckActivity)
                    } else {
                        hideLoading(this@UserCheckActivity)
                    }

                    // Tags other than the two below change nothing but the progress indicator.
                    when (tag) {
                        "USER_CHECK_T" -> {
                            // For this tag data must be a UserCheckBean; anything else makes the
                            // cast throw ClassCastException.
                            val userCheckBean = data as UserCheckBean
                            // The bundle is filled before branching, so the dialog actions and the
                            // form screen see the same values. Inside apply, this is the UI state,
                            // and each action below receives it next to the handler.
                            fillCheckBundle(this@UserCheckActivity, userCheckBean)
                            // Results "1", "2" and "3" each show a dialog whose confirm action
                            // opens a different step. Any other value, null included, falls
                            // through to the form; for example result "0" starts
                            // WriteUserInfoAcitivity.
                            when (userCheckBean.result) {
                                "1" -> {
                                    CommonUtils.showMessageDialog(this@UserCheckActivity, "用户信息已存在,无需重复填写", "确定",
                                        OpenVehCertUploadAction(UiEventHandler(this@UserCheckActivity), this))
                                }
                                "2" -> {
                                    CommonUtils.showMessageDialog(this@UserCheckActivity, "用户和车辆信息已存在,无需重复填写", "确定",
                                        OpenAccountSignAction(UiEventHandler(this@UserCheckActivity), this))
                                }
                                "3" -> {
                                    CommonUtils.showMessageDialog(this@UserCheckActivity, "您已签约，无需再签约","确定",
                                        OpenProductSelectAction(UiEventHandler(this@UserCheckActivity),this))
                                }
                                else -> {
                                    val intent = Intent(this@UserCheckActivity, WriteUserInfoAcitivity::class.java)
                                    // Copies the bundle's entries, including those just set by
                                    // fillCheckBundle, into the intent extras.
                                    intent.putExtras(this@UserCheckActivity.mBundle)
                                    this@UserCheckActivity.startActivity(intent)
                                }
                            }

                        }
                        "USER_CHECK_F" -> {
                            // The string template turns the code into text, so a null code is
                            // shown as "null".
                            CommonUtils.showMessageDialog(this@UserCheckActivity, "$code")
                        }
                        else -> {
                        }
                    }
                }
            })
        }
    }
}

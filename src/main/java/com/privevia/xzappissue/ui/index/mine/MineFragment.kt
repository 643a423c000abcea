/*
 * Shows the user's "mine" page: a title bar, the phone number kept in SecurePrefs, menu rows that
 * open other activities, and a logout row that asks IndexActivity to show its dialog. On each
 * onResume the fragment asks MineViewModel for the user. The uiState observer set in initListener
 * then stores the returned QueryUserBean in userInfo, shows or hides the fill-in-profile tip and
 * loads the avatar. userInfo is shared between that observer and the account row, which passes
 * whatever value it holds at click time.
 */
package com.privevia.xzappissue.ui.index.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import ui.binding.FragmentMineBinding
import com.privevia.xzappissue.model.bean.QueryUserBean
import com.privevia.xzappissue.ui.advice.AdviceActivity
import com.privevia.xzappissue.ui.advice.SoftwareInfoAcitivity
import com.privevia.xzappissue.ui.index.IndexActivity
import com.privevia.xzappissue.ui.myetc.EtcListActivity
import com.privevia.xzappissue.ui.settings.AccountActivity
import com.privevia.xzappissue.ui.settings.PwdModifyActivity

import app.user.query.MineViewModel
import app.util2.SecurePrefs

import kotlinx.android.synthetic.main.fragment_mine.*

import mvvm.core.base.BaseVMFragment

import org.koin.androidx.viewmodel.ext.android.getViewModel

class MineFragment : BaseVMFragment<MineViewModel>() {

    /**
     * Starts as an empty bean, so tapping the account row before the first successful query sends
     * that empty bean to AccountActivity.
     */
    var userInfo: QueryUserBean? = QueryUserBean()

    @SuppressLint("SetTextI18n")
    override fun initView() {

        val mineBinding = binding as FragmentMineBinding

        //刷新header
        titleText.text = "我的"
        titleText.setTextColor(ContextCompat.getColor(requireActivity(),R.color.black))
        title_view.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.white))

        // The phone number comes from encrypted preferences with an empty default, so the row is
        // blank when nothing is stored; the query result never updates this field.
        val tel = SecurePrefs.getDecryptedString("TEL", "")
        tv_mine_tel.text = tel


        item_advice.setOnClickListener {
            startActivity(Intent(requireActivity(),AdviceActivity::class.java))
        }
        item_pwd_modify.setOnClickListener {
            startActivity(Intent(requireActivity(),PwdModifyActivity::class.java))
        }
        item_soft_info.setOnClickListener {
            startActivity(Intent(requireActivity(),SoftwareInfoAcitivity::class.java))
        }
        item_account_info.setOnClickListener {
            val intent = Intent(requireActivity(),AccountActivity::class.java)
            // Sends the current userInfo, which is replaced each time a queryUser_T result
            // arrives.
            intent.putExtra("user_info",userInfo)
            startActivity(intent)
        }
        item_my_etc.setOnClickListener {
            startActivity(Intent(requireActivity(),EtcListActivity::class.java))
        }
        ll_logout.setOnClickListener {
            (requireActivity() as IndexActivity).showLogoutDialog()
        }

        // The safe call means the back listener is attached only when the layout provides a
        // titleLeft view.
        titleLeft?.setOnClickListener {
            LogUtil.d("MineFragment", "  titleLeft?.setOnClickListener ")
            //关闭当前页面
            requireActivity().onBackPressed()
        }

    }

    override fun initListener() {

        viewModel.uiState.observe(this, Observer {
            when (it.action) {
                "queryUser_T" -> {
                    userInfo = it.data as QueryUserBean
                    tvWriteUserInfoTip.visibility = View.VISIBLE
                    userInfo?.let{
                        val address = it.address
                        val age = it.age
                        val sex = it.sex
                        val image = it.image
                        val tel = it.tel


                        // The tip is hidden only when tel and address are present, age and sex are
                        // above -1 and image is non-blank. For example, age 0, sex 1 and image
                        // "a.png" hide it, while age -1 keeps it shown.
                        if (tel != null && address != null && age > -1 && sex > -1 && image != null && !image.isBlank()) {
                            tvWriteUserInfoTip.visibility = View.GONE
                        } else {
                            tvWriteUserInfoTip.visibility = View.VISIBLE
                        }

                        val avatar = userInfo?.image
                        if (!avatar.isNullOrBlank()) {
                            val requestManager = Glide.with(iv_mine_photo.context)
                            // Sets the grey placeholder as this request manager's default before
                            // loading; the circle-crop options apply only to this one load.
                            requestManager.applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.mine_gray))
                            requestManager.load(userInfo?.image).apply(RequestOptions.circleCropTransform()).into(iv_mine_photo)
                        }
                    }
                }
                "queryUser_F" -> {
                    // A failed query leaves userInfo and the avatar as they were and only shows
                    // the tip.
                    tvWriteUserInfoTip.visibility = View.VISIBLE
                }
            }
        })
    }
    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun initData() {
    }

    override fun createViewModel(): MineViewModel = getViewModel<MineViewModel>()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Re-queries on every resume, so the page reflects changes made while another screen was
        // on top.
        viewModel.userInfo()
    }



}

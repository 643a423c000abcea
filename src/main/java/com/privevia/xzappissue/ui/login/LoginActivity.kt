/*
 * Drives the login screen on a LoginViewModel. setupViews binds the model into the layout, shows
 * the title bar, and feeds the phone numbers stored in SecurePrefs into the account field's
 * autocomplete. observeData turns each uiState into a progress-indicator change and, once a result
 * is present, opens IndexActivity. onResume refills an empty account field from the stored number,
 * and the two click handlers pass the trimmed field text on to the password-reset and registration
 * screens under the TEL extra.
 */
package com.privevia.xzappissue.ui.login

import app.ui.account.LoginViewModel
import common.util.android.ext.functions.getViewModel
import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.lifecycle.Observer
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import app.core.ViewIds
import app.base.BaseVmActivity
import ui.binding.ActivityLoginBinding
import com.privevia.xzappissue.ui.index.IndexActivity
import com.privevia.xzappissue.ui.settings.PwdForgetActivity
import app.util2.SecurePrefs
import mvvm.base.BaseViewModel
import mvvm.base.BaseViewModel.UiState

class LoginActivity : BaseVmActivity<LoginViewModel>() {
    /**
     * Static helpers that take the activity explicitly and forward to the base class's progress
     * methods; the anonymous observer below calls them with this@LoginActivity.
     */
    companion object {
        fun showLoading(activity:LoginActivity){
            activity.showProgress()
        }

        fun hideLoading(activity:LoginActivity){
            activity.hideProgress()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun createViewModel(): BaseViewModel = getViewModel(this, LoginViewModel::class, null, null)

    override fun setupViews() {
        val binding = binding() as ActivityLoginBinding
        val vm = viewModel() as LoginViewModel

        binding.item = vm
        //设置title
        val title = findViewById<RelativeLayout>(ViewIds.title_view)
        title.visibility = View.VISIBLE
        val titleTv = findViewById<TextView>(ViewIds.titleText)
        titleTv.text = "登录"

        //历史登录过的手机号
        var historyMobiles = SecurePrefs.getObject("USED_ACCOUNT") as HashSet<String>?
        if (historyMobiles == null){//历史登录过的手机号为null，就设置为空的HashSet
            historyMobiles = HashSet<String>()
            // Storing the empty set right away means later reads find an entry; the cast on the
            // read above is unchecked, so anything saved under this key must be a HashSet of
            // strings.
            SecurePrefs.putObject("USED_ACCOUNT",historyMobiles)
        }
        // The adapter gets a one-time array copy, so numbers added to the set later do not appear
        // until setupViews runs again.
        val usedMobiles = historyMobiles.toTypedArray()
        val autoCompleteAdapter = ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, usedMobiles)
        val account = findViewById<AppCompatAutoCompleteTextView>(ViewIds.tv_login_tel)
        account.setAdapter(autoCompleteAdapter)

    }

    override fun observeData() {
        val vm = viewModel() as LoginViewModel
        vm.uiState.observe(
            this,
            object :
                Observer<UiState> {
                override fun onChanged(t: UiState) {
                    // Each state sets the progress indicator and, separately, checks for a result,
                    // so a single state can hide progress and navigate at once.
                    if (t.loading){
                        showLoading(this@LoginActivity)
                    }else{
                        hideLoading(this@LoginActivity)
                    }
                    if (t.result != null){
                        // Navigation happens for every emission with a non-null result, and this
                        // screen is not finished, so going back returns to login; the field text
                        // read here goes only to the log line.
                        val intent = Intent(this@LoginActivity, IndexActivity::class.java)
                        val tel = findViewById<AppCompatAutoCompleteTextView>(ViewIds.tv_login_tel).text.toString()
                        LogUtil.d("tmw intent tel",tel)
                        // Starts a copy of the intent built above.
                        startActivity(Intent(intent))
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        val tel = findViewById<AppCompatAutoCompleteTextView>(ViewIds.tv_login_tel)
        if (tel.text.isNullOrBlank()){//登录框为空，就将输入值设为保存的手机号
            val vm = viewModel() as LoginViewModel
            // Runs on every resume, not only the first; text already typed is kept, and when
            // nothing is stored the empty-string default is set.
            vm.account.set(SecurePrefs.getDecryptedString("TEL",""))
        }
    }

    override fun onPostInit() {
    }

    /**
     * Takes a View so it matches the click-handler signature; if the field's text were null, the
     * extra would be the string "null" rather than a missing value.
     */
    fun toPwdForgetActivity(view: View){
        val intent = Intent(this, PwdForgetActivity::class.java)
        intent.putExtra("TEL",findViewById<AppCompatAutoCompleteTextView>(ViewIds.tv_login_tel).text?.trim().toString())
        startActivity(intent)
    }

    /**
     * Same hand-off as toPwdForgetActivity but to RegisterActivity, whose setupViews reads TEL
     * back into vm.phone.
     */
    fun toRegisterActivity(view: View){
        val intent = Intent(this, RegisterActivity::class.java)
        LogUtil.d("twp tel",findViewById<AppCompatAutoCompleteTextView>(ViewIds.tv_login_tel).text?.trim().toString())
        intent.putExtra("TEL",findViewById<AppCompatAutoCompleteTextView>(ViewIds.tv_login_tel).text?.trim().toString())
        startActivity(intent)
    }
}

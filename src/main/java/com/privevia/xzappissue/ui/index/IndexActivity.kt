/*
 * Hosts the main screen with a two-tab bottom navigation bar, home and mine, and turns the back
 * key into a logout prompt. setupViews handles tab selection, swaps the tab icons between blue and
 * gray and navigates through NavigationUI. It uses currentTab to ignore a tap on the tab already
 * selected. Confirming the logout dialog clears the secure preferences but keeps the USED_ACCOUNT
 * set, writes UUIQUEID with the device id again and then calls MyApplication.logout.
 */
package com.privevia.xzappissue.ui.index

import common.util.android.ext.functions.getViewModel
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.privevia.xzappissue.R
import com.privevia.xzappissue.app.MyApplication
import app.base.BaseVmActivity
import app.etc.order.EtcOrderViewModel
import app.util2.AppUtils
import app.util2.SecurePrefs
import ui.binding.ActivityIndexBinding
import mvvm.base.BaseViewModel
import java.util.HashSet

class IndexActivity :
        BaseVmActivity<EtcOrderViewModel>() {

    /**
     * Index of the selected tab, 0 for home and 1 for mine. It starts at 0, so home counts as
     * selected at launch.
     */
    var currentTab = 0

    override fun createViewModel(): BaseViewModel = getViewModel(this, EtcOrderViewModel::class, null, null)

    override fun setupViews () {
        (getBinding() as ActivityIndexBinding).apply {
            getViewModel() as EtcOrderViewModel
        }.also { binding ->
            binding.apply {
                val navView: BottomNavigationView = findViewById(R.id.nav_view)
                val navController = findNavController(R.id.nav_host_fragment)
                val navigationHome = navView.menu.findItem(R.id.navigation_home)
                val navigationMine = navView.menu.findItem(R.id.navigation_mine)

                navView.setOnNavigationItemSelectedListener {
                    when (it.itemId) {
                        R.id.navigation_home -> {
                            // Returning false for the tab already selected skips both the icon
                            // swap and navigation.
                            if (currentTab == 0) return@setOnNavigationItemSelectedListener false
                            currentTab = 0
                            navigationHome.setIcon(R.drawable.home_blue)
                            navigationMine.setIcon(R.drawable.mine_gray)
                        }
                        R.id.navigation_mine -> {
                            if (currentTab == 1) return@setOnNavigationItemSelectedListener false
                            currentTab = 1
                            navigationHome.setIcon(R.drawable.home_gray)
                            navigationMine.setIcon(R.drawable.mine__blue)
                        }
                        else -> return@setOnNavigationItemSelectedListener false
                    }

                    // Navigation runs after the icons are set. Returning true lets the bar mark
                    // the item as selected.
                    NavigationUI.onNavDestinationSelected(it, navController)
                    true
                }
            }
        }
    }

    override fun observeData() {
        getViewModel() as EtcOrderViewModel
    }

    override fun getLayoutId() = R.layout.activity_index

    /**
     * 返回
     */
    fun showLogoutDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("提示")
        builder.setMessage("是否退出当前账号?")
        builder.setPositiveButton("退出") { _, _ ->
            val usedAccounts: HashSet<String> = SecurePrefs.getObject("USED_ACCOUNT") as HashSet<String>? ?:
            hashSetOf()
            val editor = SecurePrefs.getPrefs().edit()
            // commit writes synchronously, so the clear is finished before the values below are
            // stored.
            editor.clear()
            editor.commit()

            SecurePrefs.putObject("USED_ACCOUNT", usedAccounts)

            // The clear removes every key, so the device id is written again under UUIQUEID.
            SecurePrefs.putEncryptedString("UUIQUEID", AppUtils.getDeviceId(applicationContext))

            MyApplication.logout()
        }
        builder.setNegativeButton("取消") { _, _ -> }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Back never leaves the screen directly and only opens the logout prompt.
     */
    override fun onBackPressed() {
        showLogoutDialog()
    }

    override fun onPostInit() {}
}

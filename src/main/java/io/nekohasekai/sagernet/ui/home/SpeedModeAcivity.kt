/*
 * Lets the user choose one of four proxy modes, shows the stored mode when the screen starts, and
 * on save writes the choice to storage. onStart loads rule rows 2 and 3 into ruleEntity and
 * mainlandEntity and derives proxyType from them plus DataStore.proxyApps. The mode buttons only
 * change proxyType and highlighting. The save button stops a running service after a confirmation,
 * then runs saveProxyMode on a background coroutine. That method writes proxyApps, toggles the two
 * rules through setEntityEnable and setMainlandEnable, and closes the screen, so onStart must have
 * loaded both rules first.
 */
package io.nekohasekai.sagernet.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.SagerNet
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.ProfileManager
import io.nekohasekai.sagernet.database.RuleEntity
import io.nekohasekai.sagernet.database.SagerDatabase
import io.nekohasekai.sagernet.ui.ThemedActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SpeedModeAcivity(resId: Int = R.layout.layout_speed_mode_activity) : ThemedActivity(resId) {

    private var appBtn: TextView? = null
    private var allBtn: TextView? = null
    private var domainBtn: TextView? = null
    private var mainlandBtn: TextView? = null
    private var ruleEntity: RuleEntity? = null
    private var mainlandEntity: RuleEntity? = null
    /**
     * Defaults to 1. onStart and the mode buttons overwrite it, and saveProxyMode reads it.
     */
    private var proxyType = 1 // 代理模式： 1全部代理 2国内代理 3应用代理 4域名代理
    /**
     * Only compared with requestCode in onActivityResult.
     */
    private val MODE_CODE = 999
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.mipmap.btn_back)
        }
        appBtn = findViewById(R.id.app_btn)
        allBtn = findViewById(R.id.all_btn)
        domainBtn = findViewById(R.id.domain_btn)
        mainlandBtn = findViewById(R.id.mainland_btn)
        findViewById<MaterialButton>(R.id.save_btn).setOnClickListener {
            // If the service is running, it is stopped before the new mode is saved. The save then
            // starts 500 ms after the stop request rather than alongside it.
            if (DataStore.serviceState.canStop) {
                MaterialAlertDialogBuilder(this).apply {
                    setTitle(R.string.confirm)
                    setMessage(getString(R.string.connection_disconnected_prompt))
                    setPositiveButton(R.string.yes) { _, _ ->
                        SagerNet.stopService()
                        // The save runs on Dispatchers.Default, so the rule updates happen off the
                        // main thread.
                        GlobalScope.launch(Dispatchers.Default) {
                            delay(500)
                            saveProxyMode()
                        }
                    }
                    setNegativeButton(R.string.no, null)
                    show()
                }
            } else {
                GlobalScope.launch(Dispatchers.Default) {
                    saveProxyMode()
                }
            }
        }
        // The mode buttons only record the choice and highlight one button. Nothing is stored
        // until save.
        allBtn?.setOnClickListener {
            proxyType = 1
            setBtnBackground("selected", allBtn)
            setBtnBackground("normal", appBtn)
            setBtnBackground("normal", domainBtn)
            setBtnBackground("normal", mainlandBtn)
        }
        // 国内模式
        mainlandBtn?.setOnClickListener {
            proxyType = 2
            setBtnBackground("normal", allBtn)
            setBtnBackground("normal", appBtn)
            setBtnBackground("normal", domainBtn)
            setBtnBackground("selected", mainlandBtn)
        }
        // 应用代理
        appBtn?.setOnClickListener {
            proxyType = 3
            setBtnBackground("normal", allBtn)
            setBtnBackground("selected", appBtn)
            setBtnBackground("normal", domainBtn)
            setBtnBackground("normal", mainlandBtn)
        }
        // 域名代理
        domainBtn?.setOnClickListener {
            proxyType = 4
            setBtnBackground("normal", allBtn)
            setBtnBackground("normal", appBtn)
            setBtnBackground("selected", domainBtn)
            setBtnBackground("normal", mainlandBtn)
        }
    }

    private suspend fun saveProxyMode() {
        // Each mode sets three values: proxyApps, rule 2 and rule 3. For example, mode 2 gives
        // proxyApps false, rule 2 disabled and rule 3 enabled. Every call passes needReload false,
        // so the service is never reloaded from here.
        when (proxyType) {
            1 -> {
                DataStore.proxyApps = false
                setEntityEnable(false,false)
                setMainlandEnable(false,false)
            }

            2 -> {
                DataStore.proxyApps = false
                setEntityEnable(false,false)
                setMainlandEnable(true,false)
            }

            3 -> {
                DataStore.proxyApps = true
                setEntityEnable(false,false)
                setMainlandEnable(false,false)
            }

            4 -> {
                DataStore.proxyApps = false
                setEntityEnable(true,false)
                setMainlandEnable(false,false)
            }
        }
        finish()
        // The Toast is posted to the UI thread because this runs on a background dispatcher.
        runOnUiThread {
            Toast.makeText(this, getString(R.string.save_success), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onStart() {
        super.onStart()
        // Rule rows 2 and 3 back the domain and mainland modes. saveProxyMode later changes these
        // same objects.
        ruleEntity = SagerDatabase.rulesDao.getById(2L)
        mainlandEntity = SagerDatabase.rulesDao.getById(3L)
        // A mode tapped but not saved is cleared, so only the stored mode shows as selected.
        listOf(allBtn, mainlandBtn, appBtn, domainBtn).forEach { setBtnBackground("normal", it) }
        // 应用代理、域名代理、国内模式都关闭时选中 all_btn（即全局代理）
        if (!DataStore.proxyApps && ruleEntity?.enabled == false && mainlandEntity?.enabled == false) {
            proxyType = 1
            setBtnBackground("selected", allBtn)
            return
        }
        // 如果国内模式是开启的
        if (mainlandEntity?.enabled == true) {
            proxyType = 2
            setBtnBackground("selected", mainlandBtn)
        } else {
            // 如果app代理是开启的
            if (DataStore.proxyApps) {
                proxyType = 3
                setBtnBackground("selected", appBtn)
            }
            // 如果域名代理是开启的
            if (ruleEntity?.enabled == true) {
                proxyType = 4
                setBtnBackground("selected", domainBtn)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("VPNServices", "onActivityResult----$requestCode----$resultCode---$data")
        // When the request code matches and the result is OK, the activity returns RESULT_OK with
        // its own launch intent.
        if (MODE_CODE == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                setResult(Activity.RESULT_OK, intent)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // If the parent does not handle up navigation, the screen closes itself.
        if (!super.onSupportNavigateUp()) {
            finish()
        }
        return true
    }


    /**
     * Any state other than "selected" gives the normal background. The button must not be null.
     */
    fun setBtnBackground(state: String, button: TextView?) {
        if (state == "selected") {
            button!!.setBackgroundResource(R.drawable.mode_background_selected)
        } else {
            button!!.setBackgroundResource(R.drawable.mode_background_normal)
        }
    }

    private suspend fun setEntityEnable(enable: Boolean, needReload: Boolean) {
        // The rule is not written again when it already has the wanted value. The rule must have
        // been loaded, or the non-null assertion fails.
        if (ruleEntity?.enabled == enable) return
        ruleEntity?.enabled = enable
        ProfileManager.updateRule(ruleEntity!!)
        if (needReload) SagerNet.reloadService()
    }

    private suspend fun setMainlandEnable(enable: Boolean, needReload: Boolean) {
        if (mainlandEntity?.enabled == enable) return
        mainlandEntity?.enabled = enable
        ProfileManager.updateRule(mainlandEntity!!)
        if (needReload) SagerNet.reloadService()
    }

}

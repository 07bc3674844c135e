/*
 * An activity that edits one routing rule, the entity with id 2, as a list of domains in a text
 * field plus a spinner choosing off, proxy, bypass or block. The rule is read in the constructor.
 * onCreate binds the views and then fills them from it. The spinner listener writes enabled and
 * outbound straight into that same object. Saving writes the domains back, persists the rule,
 * reloads the service if it is running and finishes. A separate helper posts a gift-code recharge
 * request and shows the server's answer in a dialog.
 */
package io.nekohasekai.sagernet.ui.home

import android.os.Bundle
import android.text.Editable
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jaredrummler.materialspinner.MaterialSpinner
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.SagerNet
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.ProfileManager
import io.nekohasekai.sagernet.database.RuleEntity
import io.nekohasekai.sagernet.database.SagerDatabase
import io.nekohasekai.sagernet.http.HttpRequest
import io.nekohasekai.sagernet.http.RequestCallback
import io.nekohasekai.sagernet.http.ResponseData
import io.nekohasekai.sagernet.ui.ThemedActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class SpeedDomainActivity(
        @LayoutRes resId: Int = R.layout.layout_speed_domain_activity
) : ThemedActivity(resId) {


    private var domainTf: EditText? = null
    private var spinner: MaterialSpinner? = null
    /**
     * The single in-memory copy of the rule; spinner changes only reach the database when
     * saveAndExit persists this object.
     */
    private var ruleEntity: RuleEntity? = null


    init {
        ruleEntity = SagerDatabase.rulesDao.getById(2)
    }

    private fun initDomainRules() {
        // Stored domains carry a "domain:" prefix, one a line. It is stripped here for display, and
        // save adds it back in front of each line.
        domainTf?.text = Editable.Factory.getInstance().newEditable(ruleEntity?.domains?.replace("domain:", ""))
        // Outbound 0 maps to position 1 (proxy), -1 to 2 (bypass) and -2 to 3 (block); a disabled
        // rule or any other outbound leaves the selection unchanged.
        if (ruleEntity?.enabled == true) {
            val outbound = ruleEntity?.outbound
            when (outbound) {
                0L -> {
                    spinner?.setSelectedIndex(1)
                }
                -1L -> spinner?.setSelectedIndex(2)
                -2L -> spinner?.setSelectedIndex(3)
            }
        }
    }

    suspend fun saveAndExit() {
        // Every line gets the prefix, blank ones included, so "a.com\nb.com" becomes
        // "domain:a.com\ndomain:b.com".
        ruleEntity?.domains = domainTf?.text.toString().lines().joinToString("\n") { "domain:$it" }
        ProfileManager.updateRule(ruleEntity)
        // The reload runs only when the service state reports it can stop, so a stopped service is
        // left alone.
        if (DataStore.serviceState.canStop) SagerNet.reloadService()
        finish()
    }

    /**
     * Sends the key as the attachment of a GIFT_CODE payment. Both callbacks switch to
     * Dispatchers.Main before showing a toast or dialog.
     */
    private fun submitRequest(key: String) {
        val result = JSONObject()
        result.put("channelAttach", key)
        result.put("channel", "GIFT_CODE")
        result.put("failureUrl", "/result/pay-result?type=rechargeFail")
        result.put("promoteId", null)
        result.put("subject", "Welcome to LightAccel!")
        result.put("successUrl", "/result/pay-result?type=rechargePending")
        HttpRequest.postAsync(this, "/api/payment-app/v1/recharge/online", result, object : RequestCallback{
            override fun onError(msg: String) {
                lifecycleScope.launch(Dispatchers.Main) {
                    Toast.makeText(this@SpeedDomainActivity, msg, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onSuccess(data: ResponseData) {
                // The payload is read as a map. Any status other than SUCCESS replaces the fixed
                // success text with the server's message and uses a different button label.
                val map = data.data as Map<*, *>
                val status = map["status"].toString()
                var message = "恭喜您！礼包码兑换成功！"
                var confirm = "确认"
                if (status != "SUCCESS") {
                    message = map["message"].toString()
                    confirm = "知道了"
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    MaterialAlertDialogBuilder(this@SpeedDomainActivity)
                            .setTitle("提示")
                            .setMessage(message)
                            .setPositiveButton(confirm, null)
                            .show()
                }
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.mipmap.btn_back)
        }

      domainTf = findViewById(R.id.domain_tf)

        findViewById<MaterialButton>(R.id.save_btn).setOnClickListener {
            GlobalScope.launch {
                saveAndExit()
            }
        }

        spinner = findViewById(R.id.spinner)
        spinner?.apply {
            setItems(getString(R.string.off), getString(R.string.route_proxy), getString(R.string.route_bypass), getString(R.string.route_block))
            background = ContextCompat.getDrawable(this@SpeedDomainActivity, R.drawable.border)
            // Position 0 only clears enabled and keeps the old outbound; positions 1 to 3 enable
            // the rule and set the outbound that initDomainRules maps back to the same position.
            setOnItemSelectedListener { view, position, id, item ->
                if (position == 0) {
                    ruleEntity?.enabled = false
                } else {
                    ruleEntity?.enabled = true
                    when (position) {
                        1 -> ruleEntity?.outbound = 0L//代理
                        2 -> ruleEntity?.outbound = -1L//绕过
                        3 -> ruleEntity?.outbound = -2L//阻止
                    }
                }
            }
        }
        // Runs last because it selects a spinner index and fills domainTf, so both must already be
        // bound and the spinner items set.
        initDomainRules()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to finish when the default up navigation does nothing, and always reports the
        // event as handled.
        if (!super.onSupportNavigateUp()) {
            finish()
        }
        return true
    }
}

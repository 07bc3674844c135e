/*
 * Runs a recharge screen that shows the account balance and an optional bonus tip, and lets the
 * user pick one of five fixed amounts and submit a payment. onCreate wires the toolbar, the amount
 * buttons and the pay button. The chosen amount lives in `amount` and the highlighted button in
 * `chooseBtn`, and both change only in the amount-button click handler. Each onStart reloads the
 * balance and the bonus tip through two asynchronous GETs whose callbacks apply UI changes inside
 * lifecycleScope. payAction posts the amount and either opens the returned payUrl or reports
 * success and reloads the balance.
 */
package io.nekohasekai.sagernet.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.MaterialToolbar
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.http.HttpRequest
import io.nekohasekai.sagernet.http.RequestCallback
import io.nekohasekai.sagernet.http.ResponseData
import io.nekohasekai.sagernet.ui.ThemedActivity
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * onCreate looks up views right after super.onCreate, so the layout passed as resId must contain
 * every id used below.
 */
class RechargeActivity(resId: Int = R.layout.layout_recharge_activity) : ThemedActivity(resId) {
    private var tipsBgView: LinearLayout? = null
    private var tipsTextView: TextView? = null
    private var balanceTextView: TextView? = null
    private var chooseBtn: TextView? = null

    /**
     * Starts at 10 to match the first button, which is also the initial chooseBtn; payAction sends
     * this value unchanged.
     */
    private var amount = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            title = "充值"
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_navigation_close)
        }

        tipsBgView = findViewById(R.id.tips_bgView)
        tipsTextView = findViewById(R.id.tips_textView)
        balanceTextView = findViewById(R.id.money_textView)
        val buttons = listOf(
            findViewById<TextView>(R.id.btn_10),
            findViewById(R.id.btn_25),
            findViewById(R.id.btn_50),
            findViewById(R.id.btn_100),
            findViewById(R.id.btn_200)
        )
        // The first button counts as selected without any restyling here, so its starting
        // highlight comes only from the layout.
        chooseBtn = buttons.first()
        val button = findViewById<TextView>(R.id.pay_btn)
        button.setOnClickListener{
            payAction()
        }

        // The index i is the button's position in the list, so reordering the list changes which
        // amount each button sets.
        for (i in buttons.indices) {
            buttons[i].setOnClickListener{
                // Button order maps to the amounts 10, 25, 50, 100, 200.
                amount = when(i) {
                    0 -> 10
                    1 -> 25
                    2 -> 50
                    3 -> 100
                    4 -> 200
                    else -> 10
                }
                // Greys the previous selection before highlighting the clicked button; clicking
                // the same button again still leaves it highlighted, because the second assignment
                // wins.
                chooseBtn?.background = ContextCompat.getDrawable(applicationContext, R.drawable.border_gray_5)
                it.background = ContextCompat.getDrawable(applicationContext, R.drawable.border_5)
                this.chooseBtn = it as TextView
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Running these in onStart refreshes the balance and tip each time the screen becomes
        // visible again, for example after returning from the payment page.
        getAccountData()
        getUserAvailable()
    }

    override fun onSupportNavigateUp(): Boolean {
        // If the superclass does not handle up navigation, finish closes the screen; either way
        // true marks the event as consumed.
        if (!super.onSupportNavigateUp()) {
            finish()
        }
        return true
    }

    fun getAccountData() {
        HttpRequest.getAsync(this,"/admin-api/system/api/account/account/info.do", object :
            RequestCallback {
            override fun onError(error: String) {
                lifecycleScope.launch {
                    Toast.makeText(this@RechargeActivity, error, Toast.LENGTH_SHORT).show()
                }
            }
            @SuppressLint("DefaultLocale")
            override fun onSuccess(result: ResponseData) {
                val dataMap = result.data as Map<String, Any>
                lifecycleScope.launch {
                    // For example, 12.349 is truncated to 12.34 by RoundingMode.DOWN, so "%.2f"
                    // prints "12.34" rather than rounding up to "12.35".
                    val totalRealBalance = BigDecimal.valueOf(dataMap["totalRealBalance"] as Double)
                    val totalRealRmb = totalRealBalance.setScale(2, RoundingMode.DOWN).toDouble()
                    balanceTextView?.text = String.format("%.2f", totalRealRmb)
                }
            }
        })
    }

    private fun getUserAvailable() {
        HttpRequest.getAsync(this,"/admin-api/system/api/payment-app/v1/recharge/discount/self/available", object :
            RequestCallback {
            override fun onError(error: String) {
                lifecycleScope.launch {
                    Toast.makeText(this@RechargeActivity, error, Toast.LENGTH_SHORT).show()
                }
            }
            override fun onSuccess(result: ResponseData) {
                val dataMap = result.data as Map<*, *>
                // Only the first entry of this list is used; an empty list hides the tip box in
                // the else branch.
                val data = dataMap["data"] as List<*>
                if (data.isNotEmpty()) {
                    val obj = data.first() as Map<String, Any>
                    lifecycleScope.launch {
                        // A missing or null strategy hides the tip box and leaves the launch block
                        // early.
                        obj["strategy"] ?: run {
                            tipsBgView?.visibility = View.GONE
                            return@launch
                        }
                        tipsBgView?.visibility = View.VISIBLE
                        // A fixed-amount strategy shows the variable with a "$" prefix (5 gives
                        // "$5"); any other strategy shows it as a percentage (10 gives "10%").
                        val showVal = if (obj["strategy"] == "RECHARGE_GIVE_FIXED_AMOUNT") {
                            "$" + obj["variable"]
                        } else {
                            obj["variable"].toString() + "%"
                        }
                        // The remark value picks between two message templates, and only the
                        // second includes endTime.
                        if (obj["remark"] == "yPnXr16r") {
                            tipsTextView?.text = "您可以额外获得${showVal}的充值金额。\n购买包月线路可额外享受1.0%优惠。\n（App专属优惠，可享折上折）"
                        } else {
                            tipsTextView?.text = "您可以额外获得 ${showVal} 的充值金额。\n（截止日期：${obj["endTime"]}）"
                        }
                    }
                } else {
                    tipsBgView?.visibility = View.GONE
                }
            }
        })
    }

    fun payAction() {
        // Only amount depends on the UI; every other field has the same value on each request.
        val param = JSONObject()
        param.put("amount", amount)
        param.put("channel", "AIRWALLEX_ALIPAY")
        param.put("failureUrl", "/result/pay-result?type=rechargeFail")
        // JSONObject.put removes the mapping when the value is null, so promoteId is absent from
        // the sent JSON.
        param.put("promoteId", null)
        param.put("subject", "Welcome to LightAccel!")
        param.put("successUrl", "/result/pay-result?type=rechargePending")

        HttpRequest.postAsync(this,"/api/payment-app/v1/recharge/online", param, object : RequestCallback {
            override fun onError(error: String) {
                lifecycleScope.launch {
                    Toast.makeText(this@RechargeActivity, error, Toast.LENGTH_SHORT).show()
                }
            }
            override fun onSuccess(result: ResponseData) {
                val dataMap = result.data as Map<String, Any>
                // String interpolation turns a missing key or null value into the text "null",
                // which the check below treats as having no payment page.
                val payUrl = "${dataMap["payUrl"]}"
                if (payUrl != "null") {
                    val uri = Uri.parse(payUrl)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // The payment page opens in another app via ACTION_VIEW; returning to this
                    // screen triggers onStart, which reloads the balance.
                    startActivity(intent)
                } else {
                    lifecycleScope.launch {
                        Toast.makeText(this@RechargeActivity, "充值成功", Toast.LENGTH_SHORT).show()
                    }
                    // With no payment page to visit, the balance is reloaded right away to show
                    // the new total.
                    getAccountData()
                }
            }
        })
    }
}

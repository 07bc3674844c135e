/*
 * Lets a signed-in user redeem a gift code and see the account balance. onCreate wires the submit
 * button and loads the balance through getAccountData. submitRequest posts the code as a recharge
 * with channel GIFT_CODE, and a SUCCESS status fetches the balance again before the result dialog
 * is shown. Network callbacks send their UI work to the main thread through lifecycleScope, so
 * that work is skipped once the activity is destroyed.
 */
package io.nekohasekai.sagernet.ui.mine

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.http.HttpRequest
import io.nekohasekai.sagernet.http.RequestCallback
import io.nekohasekai.sagernet.http.ResponseData
import io.nekohasekai.sagernet.ui.ThemedActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class CouponActivity(contentLayoutId: Int = R.layout.layout_coupon_activity) : ThemedActivity(contentLayoutId) {

    /**
     * Stays null until onCreate looks up the view; the ?. in the balance callback then skips the
     * write rather than failing.
     */
    private var balanceTextView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<MaterialToolbar>(R.id.toolbar).apply {
            setSupportActionBar(this)
            supportActionBar?.apply {
                title = "兑换码"
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.drawable.ic_navigation_close)
            }
        }

        balanceTextView = findViewById(R.id.money_textView)
        val entryEdit = findViewById<EditText>(R.id.coupon_tf)
        findViewById<MaterialButton>(R.id.submit_btn).setOnClickListener {
            // Only an empty field is rejected; a code made of spaces is still sent exactly as
            // typed, with no trimming.
            if (entryEdit.text.isEmpty()) {
                Toast.makeText(this, "请输入兑换码", Toast.LENGTH_SHORT).show()
            } else {
                submitRequest(entryEdit.text.toString())
            }
        }

        // The balance is fetched once when the screen opens and again after each successful
        // redemption.
        getAccountData()
    }

    override fun onSupportNavigateUp(): Boolean {
        // If the parent activity does not handle up-navigation, the activity closes itself, so the
        // close icon always leaves the screen; returning true marks the event as consumed.
        if (!super.onSupportNavigateUp()) finish()
        return true
    }

    private fun getAccountData(){

        val url = "/admin-api/system/api/account/account/info.do"

        HttpRequest.getAsync(this,url,object : RequestCallback {
            override fun onSuccess(result: ResponseData) {

                // The payload must be a map; any other type makes this cast throw inside the
                // callback.
                val data = result.data as Map<*, *>

                this@CouponActivity.lifecycleScope.launch(Dispatchers.Main) {
                    // totalRealBalance is shown with two decimals, so 12.5 becomes "12.50"; %.2f
                    // accepts only floating-point or big-decimal values.
                    balanceTextView?.text = String.format("%.2f", data["totalRealBalance"])
                }

            }

            override fun onError(errorInfo: String) {
                this@CouponActivity.lifecycleScope.launch(Dispatchers.Main) {
                    Toast.makeText(this@CouponActivity, errorInfo, Toast.LENGTH_SHORT).show()
                }
            }
        })

    }

    private fun submitRequest(code:String){

        val url = "/api/payment-app/v1/recharge/online"

        val json = JSONObject()
        json.put("channelAttach", code)
        json.put("channel", "GIFT_CODE")
        json.put("failureUrl", "/result/pay-result?type=rechargeFail")
        json.put("promoteId", null)
        json.put("subject", "Welcome to LightAccel!")
        json.put("successUrl", "/result/pay-result?type=rechargePending")

        HttpRequest.postAsync(this,url,json,object : RequestCallback {
            override fun onSuccess(result: ResponseData) {

                val data = result.data as Map<*, *>

                // A missing status turns into the string "null" here, which falls into the failure
                // branch.
                val rechargeStatus = data["status"].toString()

                var title = ""
                var btnText = ""

                // Only the exact string SUCCESS counts as redeemed; any other status puts the
                // server's message field in the dialog.
                if (rechargeStatus == "SUCCESS") {
                    title = "恭喜您！礼包码兑换成功！"
                    btnText = "确认"
                    getAccountData()
                } else {
                    title = data["message"].toString()
                    btnText = "知道了"
                }

                this@CouponActivity.lifecycleScope.launch(Dispatchers.Main) {

                    val alertDialog = MaterialAlertDialogBuilder(this@CouponActivity)
                        .setTitle("提示")
                        .setMessage(title)
                        .setPositiveButton(btnText, null)

                    alertDialog.show()

                }

            }

            override fun onError(errorInfo: String) {
                this@CouponActivity.lifecycleScope.launch(Dispatchers.Main) {
                    Toast.makeText(this@CouponActivity, errorInfo, Toast.LENGTH_SHORT).show()
                }
            }
        })

    }

}

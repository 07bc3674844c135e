/*
 * Shows the signed-in account's profile and offers password reset and logout. onCreate sets up the
 * toolbar, starts getAccountData and attaches the click handlers. Logout posts an empty JSON body
 * to the logout endpoint; on success it opens the login screen and finishes this one. Profile
 * results are written to their views through runOnUiThread, and errors appear as toasts.
 */
package io.nekohasekai.sagernet.ui.mine

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.MaterialToolbar
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.http.HttpRequest
import io.nekohasekai.sagernet.http.RequestCallback
import io.nekohasekai.sagernet.http.ResponseData
import io.nekohasekai.sagernet.ui.ResetPasswordActivity
import io.nekohasekai.sagernet.ui.LoginActivity
import io.nekohasekai.sagernet.ui.ThemedActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class InformationActivity(contentLayoutId: Int = R.layout.layout_infomation_activity) : ThemedActivity(contentLayoutId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<MaterialToolbar>(R.id.toolbar).apply {
            setSupportActionBar(this)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.mipmap.btn_back)
            }
        }

        // The profile is requested each time the activity is created; nothing keeps it between
        // instances.
        getAccountData()

        findViewById<LinearLayout>(R.id.reset_psw_btn).setOnClickListener {
            val intent = Intent(this@InformationActivity, ResetPasswordActivity::class.java)
            startActivity(intent)
        }

        findViewById<CardView>(R.id.logout_btn).setOnClickListener {

            val url = "/admin-api/system/auth/logout"

            // Only a success response leaves this screen; on an error the user stays here and sees
            // the message in a toast.
            HttpRequest.postAsync(this,url,JSONObject(),object : RequestCallback {
                override fun onSuccess(result: ResponseData) {

                    val intent = Intent(this@InformationActivity, LoginActivity::class.java)
                    startActivity(intent)
                    // finish removes this screen from the back stack, so pressing Back on the
                    // login screen does not return here.
                    finish()

                }

                override fun onError(errorInfo: String) {
                    runOnUiThread {
                        Toast.makeText(this@InformationActivity, errorInfo, Toast.LENGTH_SHORT).show()
                    }
                }
            })

        }

    }

    override fun onSupportNavigateUp(): Boolean {
        // Uses the same up-navigation handling as the coupon screen: it finishes when the parent
        // does not handle the event and always reports the event as consumed.
        if (!super.onSupportNavigateUp()) finish()
        return true
    }

    fun getAccountData(){
        val url = "/admin-api/system/user/profile/get/simple"

        HttpRequest.getAsync(this,url,object : RequestCallback {
            override fun onSuccess(result: ResponseData) {

                val data = result.data as Map<*, *>

                runOnUiThread {
                    findViewById<TextView>(R.id.account_view).text =
                        if (data["username"] == null) "LightAccel" else data["username"].toString()

                    findViewById<TextView>(R.id.flow_view).text = "0.0 G"
                }

            }

            override fun onError(errorInfo: String) {
                // Unlike the success path, errors go through lifecycleScope on Main, so they are
                // dropped once the activity is destroyed.
                this@InformationActivity.lifecycleScope.launch(Dispatchers.Main) {
                    Toast.makeText(this@InformationActivity, errorInfo, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

}

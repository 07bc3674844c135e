/*
 * Shows the settings screen, whose three rows open the proxy-mode, per-app proxy and domain
 * screens. Each row first calls checkLogin. If there is no logged-in user with a non-empty token,
 * the login screen opens instead and the requested screen is not started.
 */
package io.nekohasekai.sagernet.ui.mine

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.ui.AppManagerActivity
import io.nekohasekai.sagernet.ui.LoginActivity
import io.nekohasekai.sagernet.ui.ThemedActivity
import io.nekohasekai.sagernet.ui.home.SpeedDomainActivity
import io.nekohasekai.sagernet.ui.home.SpeedModeAcivity

class SettingActivity(layoutResId: Int = R.layout.layout_setting_activity) : ThemedActivity(layoutResId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.mipmap.btn_back)
        }

        findViewById<LinearLayout>(R.id.proxy_mode_btn).setOnClickListener {
            if (checkLogin()) {
                startActivity(Intent(this, SpeedModeAcivity::class.java))
            }
        }
        
        findViewById<LinearLayout>(R.id.proxy_app_btn).setOnClickListener {
            if (checkLogin()) {
               startActivity(Intent(this, AppManagerActivity::class.java))
           }
        }

        findViewById<LinearLayout>(R.id.domain_btn).setOnClickListener {
            if (checkLogin()) {
               startActivity(Intent(this, SpeedDomainActivity::class.java))
           }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // super handles up navigation through a declared parent activity; when it returns false
        // the screen just closes, and true is always returned so the event counts as handled.
        if (!super.onSupportNavigateUp()) finish()
        return true
    }

    // Opens the login screen when there is no logged-in user with a token
    fun checkLogin():Boolean{
        // Both the flag and the token must hold, so a user flagged as logged in with an empty
        // token is still sent to login. Callers drop their action when this returns false.
        if (!DataStore.isLogin || DataStore.userToken.isEmpty()) {
            startActivity(Intent(this, LoginActivity::class.java))
            return false
        }else{
            return true
        }
    }

   
}

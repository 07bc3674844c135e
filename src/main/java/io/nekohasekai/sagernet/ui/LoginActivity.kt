/*
 * A login screen. Opening it first clears the stored session and stops the running service. It
 * then wires up the email and password fields: focus highlighting, the login button's alpha and a
 * show/hide toggle for the password. A login tap checks the input, fetches country data, and only
 * if that succeeds posts the credentials through loginRequest. A successful login stores the
 * tokens and userId in DataStore and closes the screen. Until DataStore.isAgree is set, a dialog
 * that cannot be dismissed asks the user to accept the agreement and disclaimer, which are shown
 * as clickable links.
 */
package io.nekohasekai.sagernet.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.SagerNet
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.http.HttpRequest
import io.nekohasekai.sagernet.http.RequestCallback
import io.nekohasekai.sagernet.http.ResponseData
import io.nekohasekai.sagernet.ui.mine.AgreementActivity
import java.util.regex.Pattern
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class LoginActivity : ThemedActivity(R.layout.layout_login_activity) {
    /**
     * Whether the password is currently shown as plain text. Only the showPswBtn listener toggles
     * it, and its value decides which branch the next tap takes.
     */
    private var isShowPsw = false
    /**
     * Builds a TextView that links the first occurrence of tag1 and of tag2 inside text to the two
     * callbacks. Later repeats of either tag stay plain text.
     */
    fun createClickableTextView(context: Context,text:String,tag1:String,tag2:String, onFirstClick:()->Unit, onSecondClick:()->Unit): TextView {
        val textView = TextView(context)
        val spannableString = SpannableString(text)

        val firstIndex = text.indexOf(tag1)
        // The end index is exclusive. Example: in "Please read Terms and Privacy" with tag1
        // "Terms", firstIndex is 12 and firstEnd is 17, so the span covers exactly those five
        // characters.
        val firstEnd = firstIndex + tag1.length
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 处理可点击文本的点击事件
                onFirstClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the default link style first; the two lines after it then override
                // that style with green and no underline.
                super.updateDrawState(ds)
                ds.isUnderlineText = false // 取消下划线
                ds.color = ContextCompat.getColor(context, R.color.material_green_500) // 设置文本颜色
            }
        }, firstIndex, firstEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val secondIndex = text.indexOf(tag2)
        val secondEnd = secondIndex + tag2.length
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 处理可点击文本的点击事件
                onSecondClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false // 取消下划线
                ds.color = ContextCompat.getColor(context, R.color.material_green_500) // 设置文本颜色
            }
        }, secondIndex, secondEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // These padding values are raw pixels, not dp.
        textView.setPadding(60,50,60,50)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.material_blue_200)) // 蓝色
        // Only the text before tag1 is colored blue, from 0 up to firstIndex. It is set before the
        // text goes into the view, which takes a copy.
        spannableString.setSpan(colorSpan, 0, firstIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        textView.text = spannableString
        // Without LinkMovementMethod the spans are drawn but touches never reach their onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()

        return textView
    }
    //邮箱判断
    fun isValidEmail(email: Editable?): Boolean {
        val pattern = Pattern.compile("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
        return pattern.matcher(email).matches()
    }
    //登录接口调用
    fun loginRequest(account:String,password:String){
        // The body sends the account under the key "email", matching the email-login path it is
        // posted to.
        val jsonObject = JSONObject()
        jsonObject.put("email", account)
        jsonObject.put("password", password)

        /**
         * 登录接口
         */
        HttpRequest.postAsync(this, "/admin-api/system/auth/email/login", jsonObject, object : RequestCallback {
            override fun onSuccess(response: ResponseData) {
                Log.e("HttpRequest", "onSuccessLogin")
                val data = response.data as Map<*, *>
                val userId = data.get("userId").toString().toDouble().toInt()
                // These DataStore fields are the same ones onCreate clears. userId is written
                // straight into configurationStore under the key "userId".
                DataStore.isLogin = true
                DataStore.userToken = data.get("accessToken").toString()
                DataStore.userRefreshToken = data.get("refreshToken").toString()
                DataStore.configurationStore.putInt("userId", userId)
                // GlobalScope is not tied to this activity, so the finish() on the next line does
                // not cancel the launched work.
                GlobalScope.launch {
                    deleteProxy()
                }
                finish()
                // The toast uses applicationContext, which stays valid after this activity has
                // finished.
                runOnUiThread{
                    Toast.makeText(applicationContext, getString(R.string.login_successful), Toast.LENGTH_SHORT).show()
                }
            }
            override fun onError(errorMessage: String?) {
                runOnUiThread{
                    Toast.makeText(applicationContext, errorMessage, Toast.LENGTH_SHORT).show()
                }
            }
        });
    }

    suspend fun deleteProxy() {
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The transparent status bar and the layout flags let the content draw behind the status
        // bar. LIGHT_STATUS_BAR switches the status bar icons to dark.
        window?.let {
            it.statusBarColor = Color.TRANSPARENT
            it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // Every time this screen is created, the session fields, the proxy fields and the selected
        // proxy are reset, so reaching it acts as a logout.
        DataStore.isLogin=false//是否在登录状态
        DataStore.userEmail=""
        DataStore.userToken=""
        DataStore.userRefreshToken=""
        DataStore.proxyUUID=""
        DataStore.proxyCode=""
        DataStore.selectedProxy = 0L
        // The service is stopped only when serviceState reports that it can be stopped.
        if (DataStore.serviceState.canStop) {
            SagerNet.stopService()
        }
        val accountTf = findViewById<EditText>(R.id.account_tf)
        val passwordTf = findViewById<EditText>(R.id.password_tf)
        val loginBtn = findViewById<TextView>(R.id.login_btn)
        val regiesterBtn = findViewById<TextView>(R.id.regiester_btn)
        val forgetBtn = findViewById<TextView>(R.id.forget_btn)
        val showPswBtn = findViewById<ImageView>(R.id.show_psw_btn)
        val accountLine = findViewById<View>(R.id.account_line)
        val passwordLine = findViewById<View>(R.id.passowrd_line)
        //账号输入框焦点切换
        accountTf.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                updateGradientColors(accountLine)
            } else {
                accountLine.setBackgroundColor(Color.parseColor("#EEEEF0"))
            }
        }
        //密码输入框焦点切换
        passwordTf.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                updateGradientColors(passwordLine)
            } else {
                passwordLine.setBackgroundColor(Color.parseColor("#EEEEF0"))
            }
        }
        // Both watchers apply the same rule: the button is fully opaque only when both fields are
        // non-empty, and at 0.3 otherwise. The alpha is only visual; the click listener still runs
        // and checks the input itself.
        accountTf.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if(accountTf.length()>0 && passwordTf.length()>0) {
                    loginBtn.alpha = 1f
                }
                else {
                    loginBtn.alpha = 0.3f
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
        passwordTf.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if(accountTf.length()>0 && passwordTf.length()>0) {
                    loginBtn.alpha = 1f
                }
                else {
                    loginBtn.alpha = 0.3f
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
        //注册按钮
        regiesterBtn.setOnClickListener {
            // The register and reset screens open on top of this one, which stays in the back
            // stack.
            var intent = Intent(this, RegiesterActivity::class.java)
            startActivity(intent)
        }
        //忘记密码
        forgetBtn.setOnClickListener {
            var intent = Intent(this, ResetPasswordActivity::class.java)
            startActivity(intent)
        }
        //显示隐藏密码
        showPswBtn.setOnClickListener {
            // HideReturnsTransformationMethod shows the password as plain text, and
            // PasswordTransformationMethod masks it again. The icon is swapped to match the new
            // state.
            if(isShowPsw){
                //隐藏密码
                passwordTf.transformationMethod = PasswordTransformationMethod.getInstance()
                showPswBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_psw_show))
                isShowPsw = false;
            }
            else {
                //显示密码
                passwordTf.transformationMethod = HideReturnsTransformationMethod.getInstance()
                showPswBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_psw_hide))
                isShowPsw = true;
            }
        }
        //开始登录
        loginBtn.setOnClickListener {
            //判断账号是否输入
            if(!isValidEmail(accountTf.text)){
                Toast.makeText(this, getString(R.string.please_enter_mail), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            //判断密码是否输入
            if(passwordTf.text.length==0){
                Toast.makeText(this, getString(R.string.please_enter_password), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            /**
             * 第一步 获取国家数据
             */
            HttpRequest.getCountryDataAsync(object : RequestCallback {
                override fun onSuccess(response: ResponseData) {
                    //隐藏软键盘
                    (loginBtn.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(passwordTf.windowToken, 0)

                    //请求登录接口
                    loginRequest(accountTf.text.toString(), passwordTf.text.toString())
                }
                override fun onError(errorMessage: String?) {
                    runOnUiThread{
                        Toast.makeText(applicationContext, getString(R.string.disable_prompt), Toast.LENGTH_SHORT).show()
                    }
                }
            });
        }
        // DataStore.isAgree persists, so once the user agrees the dialog is skipped on later
        // launches. Disagreeing closes the screen without setting the flag, so the dialog appears
        // again next time.
        if (!DataStore.isAgree) {
            //创建弹框
            val text =  getString(R.string.software_usage_nstructions)
            val tag1 =  getString(R.string.user_agreement_marks)
            val tag2 =  getString(R.string.disclaimer_marks)
            val clickableTextView = createClickableTextView(this,text,tag1,tag2,
                {
                    //点击协议
                    var intent = Intent(this, AgreementActivity::class.java)
                    // The two link callbacks differ only in the agreementType extra they send to
                    // AgreementActivity.
                    intent.putExtra("agreementType", "agreement");
                    startActivity(intent)
                },
                {
                    //点击免责
                    var intent = Intent(this, AgreementActivity::class.java)
                    intent.putExtra("agreementType", "disclaimer");
                    startActivity(intent)
                }
            )

            val dialog = MaterialAlertDialogBuilder(this)
            dialog.setTitle(getString(R.string.warm_reminder))
            // Because the dialog is not cancelable, Back or a tap outside it does nothing; only
            // the two buttons close it.
            dialog.setCancelable(false)
            dialog.setView(clickableTextView)
            dialog.setPositiveButton(getString(R.string.agree)){ _, _ ->
                DataStore.isAgree = true
            }
            dialog.setNegativeButton(getString(R.string.disagree)){ _, _ ->
                finish()
            }
            dialog.show()
        }
    }

    //梯度颜色
    fun updateGradientColors(view:View) {
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, // 渐变方向，左到右
            intArrayOf(
                 0xFF008CFF.toInt(), // 开始颜色（不带透明度）
            0xFF7E5CFF.toInt() , // 中间颜色（不带透明度）
                0xFFFF40FF.toInt() // 结束颜色（不带透明度）
            )
        )
        view.background = gradientDrawable
    }

}

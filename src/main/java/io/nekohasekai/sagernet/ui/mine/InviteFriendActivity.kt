/*
 * Shows the user's invite statistics: how many users they invited, a list of invited users that
 * can be filtered by month, and an overlay with their invite code and link. On creation the
 * activity wires up its views and then sends two background GET requests, one for the count and
 * one for the list. Each success callback switches to the UI thread before it updates views or the
 * nested adapter. Tapping the invite button fetches the code, stores it and the link built from it
 * in fields that the copy buttons share, and then reveals the overlay. The month dialog requests
 * the list again, with or without a month filter, and replaces the adapter's contents.
 */
package io.nekohasekai.sagernet.ui.mine

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.http.HttpRequest
import io.nekohasekai.sagernet.http.RequestCallback
import io.nekohasekai.sagernet.http.ResponseData
import io.nekohasekai.sagernet.ui.ThemedActivity
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Kotlin generates a no-argument constructor because the only parameter has a default, and the
 * framework uses that constructor, so the default layout is the one inflated.
 */
class InviteFriendActivity(layoutId: Int = R.layout.layout_invite_friend_activity) :
    ThemedActivity(layoutId) {

    private var recyclerView: RecyclerView? = null
    val adapter = InviteUserAdapter()

    /**
     * Both stay empty until getInviteCode succeeds, and the copy buttons copy whatever value is
     * current, so a copy tapped before any fetch copies an empty string.
     */
    private var inviteCode : String = ""
    private var inviteUrl : String = ""

    /**
     * Overlay that holds the code and link; setInviteCode shows it and a tap on it hides it.
     */
    private var inviteBgView:LinearLayout? = null

    private var urlTextView: TextView? = null
    private var codeTextView: TextView? = null

    private var inviteTextView: TextView? = null

    class InviteUserViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class InviteUserAdapter() : RecyclerView.Adapter<InviteUserViewHolder>() {

        /**
         * Each row is a decoded JSON object keyed by field name; only "id" and "createTime" are
         * displayed.
         */
        private val userList = ArrayList<Map<String, Any>>()

        override fun getItemCount(): Int {

            return userList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviteUserViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_invite_user, parent, false)
            return InviteUserViewHolder(view)
        }

        override fun onBindViewHolder(holder: InviteUserViewHolder, position: Int) {
            // The cast only works while this adapter is attached to a RecyclerView inside
            // InviteFriendActivity; the activity context supplies the formatted string resource.
            val context = holder.itemView.context as InviteFriendActivity
            val   data =   userList.get(position)
            // Numbers are converted through their string form so that both integral and floating
            // values parse; for example, an id decoded as 12.0 becomes "12.0", then 12.0, then 12.
            // A missing key gives "null", which throws NumberFormatException.
            val userId  = data.get("id").toString().toDouble().toInt()
            val flow =  data.get("flow").toString().toDouble()
            // timestampToDateLegacy treats this value as epoch milliseconds.
            val createTime =  data.get("createTime").toString().toDouble().toLong()

            holder.itemView.findViewById<TextView>(R.id.user_name).setText(context.getString(R.string.invite_user_id, userId))
            holder.itemView.findViewById<TextView>(R.id.invite_time).setText(timestampToDateLegacy(createTime))
        }

        /**

         * @param timestamp 时间戳

         * @param pattern   转换格式 默认格式为"yyyy-MM-dd"

         * @return 时间字符串

         */

        private fun timestampToDateLegacy(timestamp: Long,pattern: String = "yyyy-MM-dd"): String {

            // A new formatter is built on each call, using the device's locale and time zone; for
            // example, 0 ms formats as 1970-01-01 on a device set to UTC.
            val sdf = SimpleDateFormat(pattern, Locale.getDefault())

            sdf.setTimeZone(TimeZone.getDefault())

            return sdf.format(Date(timestamp))

        }

        fun setDatas(reset: Boolean, data:List<Map<String, Any>>) {
            // With reset the rows are replaced; without it the new rows are appended after the
            // existing ones.
            if (reset) {
                userList.clear()
            }
            userList.addAll(data)
            // Every row is rebound because no changed range is tracked.
            notifyDataSetChanged()
        }
    }

    /**
     * Puts plain text on the clipboard and confirms with a short toast; empty text is copied as it
     * is.
     */
    private fun copyTextToClipboard(context: Context, text: String) {
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("label", text)
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Makes the status bar transparent with the content laid out full-screen beneath it, and
        // asks for dark status-bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window?.apply {
                statusBarColor = Color.TRANSPARENT
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.apply {

            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.mipmap.btn_back)
        }
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = adapter
        urlTextView = findViewById(R.id.url_textView)
        codeTextView = findViewById(R.id.code_textView)
        inviteBgView = findViewById(R.id.invite_code_bg)
        inviteTextView = findViewById(R.id.invite_textView)

        // A tap anywhere on the overlay hides it.
        inviteBgView?.setOnClickListener(View.OnClickListener(::hideInviteCodeBg))

       
        val copyCodeBtn =  findViewById<LinearLayout>(R.id.copy_code_btn)
        copyCodeBtn.setOnClickListener {
            copyTextToClipboard(this, inviteCode)
        }
        
        val copyUrlBtn =  findViewById<LinearLayout>(R.id.copy_url_btn)
        copyUrlBtn.setOnClickListener {
            copyTextToClipboard(this, inviteUrl)
        }


        findViewById<TextView>(R.id.invite_btn).setOnClickListener(View.OnClickListener(::onInviteBtnClick))


        // The picker calls setSelectionDividerHeight, which exists only from Android 10 (API 29),
        // so on older versions this button does nothing.
        val monthBtn = findViewById<LinearLayout>(R.id.date_btn)
        monthBtn.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                showFullCustomDatePicker()
            }
        }

        // The count and list requests run independently, and either one may finish first.
        getInviteUserNum()

        // The first load is unfiltered: page 1 with up to 100 rows. The dialog's cancel button
        // reuses the same URL.
        getInviteList("/admin-api/system/user/profile/invite/month/count?pageNo=1&pageSize=100")
    }

    private fun onInviteBtnClick(view: View) {
        getInviteCode()
    }

    private fun hideInviteCodeBg(view: View) {
       inviteBgView?.visibility = View.GONE
    }
    override fun onSupportNavigateUp(): Boolean {
        // Finishes the activity when up navigation is not otherwise handled, and always reports
        // the event as consumed.
        if (!super.onSupportNavigateUp()) finish()
        return true
    }

    private fun getInviteUserNum(){
        HttpRequest.getAsync(this,"/admin-api/system/user/profile/invite/count", object:RequestCallback {
            override fun onError(errMsg: String) {
                // The toast is posted on the main dispatcher because the thread that runs the
                // callback is not assumed.
                lifecycleScope.launch(Dispatchers.Main) {
                    Toast.makeText(this@InviteFriendActivity,errMsg, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onSuccess(data: ResponseData) {
                this@InviteFriendActivity.runOnUiThread { setInviteCount(data) }
            }
        })
    }

    private fun getInviteList(url: String){
        HttpRequest.getAsync(this,url, object:RequestCallback {
            override fun onError(errMsg: String) {
                lifecycleScope.launch(Dispatchers.Main) {
                    Toast.makeText(this@InviteFriendActivity,errMsg, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onSuccess(data: ResponseData) {
                // Expects the payload to be an object whose "list" entry is an array of row
                // objects; any other shape makes the unchecked casts throw.
                val data = data.data as Map<String, Any>
                val list = data.get("list") as List<Map<String, Any>>
                this@InviteFriendActivity.runOnUiThread { setInviteList(list) }
            }
        })
    }

    private fun setInviteList(list: List<Map<String, Any>>){
        // Always replaces the rows instead of appending, so switching months never mixes rows from
        // different months.
        adapter.setDatas(true, list);
    }
    internal fun setInviteCount(data: ResponseData){
        // The payload is a bare number; for example, 5.0 becomes "5.0" and then 5.
        val count = data.data.toString().toDouble().toInt()
        inviteTextView?.setText(count.toString())
    }

    private fun setInviteCode(){
        urlTextView?.setText(inviteUrl)
        codeTextView?.setText(inviteCode)
        // Both fields must be set before this runs; getInviteCode assigns them before it posts
        // this method.
        inviteBgView?.visibility = View.VISIBLE
    }

    private fun getInviteCode(){
        HttpRequest.getAsync(this,"/admin-api/system/user/profile/get/inviteCode", object:RequestCallback {
            override fun onError(errMsg: String) {
                lifecycleScope.launch(Dispatchers.Main) {
                    Toast.makeText(this@InviteFriendActivity,errMsg, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onSuccess(data: ResponseData) {
                val data = data.data as Map<String, Any>
                inviteCode  = (data.get("inviteCode")).toString()
                // An empty code is treated as having no invite permission. The link is rebuilt
                // only from a non-empty code, so the empty case keeps the previous link.
                if(inviteCode.length > 0){
                    inviteUrl = "https://www.app-invite.example/$inviteCode"
                    this@InviteFriendActivity.runOnUiThread(::setInviteCode)
                }else{
                    this@InviteFriendActivity.runOnUiThread(::showNoPermissionToast)
                }
            }
        })
    }

    private fun showNoPermissionToast(){
        Toast.makeText(this, "暂无邀请权限", Toast.LENGTH_SHORT).show()
    }

    private fun showFullCustomDatePicker() {
        // Bottom-anchored dialog with full width and a dimmed background behind it.
        val dialog = Dialog(this, R.style.CustomDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_custom_date_picker)

        // 设置Dialog位置（底部）
        val window = dialog.window
        window?.let {


            it.setDimAmount(0.5f)

            // 设置Dialog背景为透明
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // 设置Dialog位置（底部）
            it.setGravity(Gravity.BOTTOM)

            // 设置Dialog宽度为全屏，高度自适应
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )

            // 设置Dialog动画
            it.setWindowAnimations(R.style.DialogAnimation)
        }

        val calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so one is added to match the picker's 1–12 range; for
        // example, March gives 2 + 1 = 3.
        var month = calendar.get(Calendar.MONTH) + 1


        val yearPicker = dialog.findViewById<NumberPicker>(R.id.year_picker)
        yearPicker.setSelectionDividerHeight(0)
        // Years run from 2020 to the current year, and the picker starts on the current year.
        yearPicker.minValue = 2020
        yearPicker.maxValue = year
        yearPicker.value = year
        // year and month are locals captured by both listeners and read when Save is tapped, so
        // Save uses the last values scrolled to.
        yearPicker.setOnValueChangedListener { _, _, newValue ->
            year = newValue

        }

        val monthPicker = dialog.findViewById<NumberPicker>(R.id.month_picker)
        monthPicker.setSelectionDividerHeight(0)
        monthPicker.minValue = 1
        monthPicker.maxValue = 12
        monthPicker.value = month
        monthPicker.setOnValueChangedListener { _, _, newValue -> month = newValue }

        dialog.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            // Cancel clears the filter: it resets the label and reloads the unfiltered list.
            findViewById<TextView>(R.id.date_text).text = "选择日期"
            getInviteList("/admin-api/system/user/profile/invite/month/count?pageNo=1&pageSize=100")
            dialog.dismiss()
        }

        dialog.findViewById<TextView>(R.id.btn_save).setOnClickListener {
            val  monthKey = "${year}年${month}月"
            // Zero-pads the month; for example, year 2024 and month 3 give "2024-03" with the
            // label "2024年3月", and month 11 gives "2024-11".
            val beginTime = if(month < 10) "${year}-0${month}" else "${year}-${month}"
            getInviteList("/admin-api/system/user/profile/invite/month/count?pageNo=1&pageSize=100&currentMoth=$beginTime")
            findViewById<TextView>(R.id.date_text).text = monthKey
            dialog.dismiss()
        }


        dialog.show()
    }

    companion object {
        @JvmStatic
        fun handleClick(activity: InviteFriendActivity, view: View) = activity.onInviteBtnClick(view)
    }
}

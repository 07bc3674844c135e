/*
 * Runs the app's main screen, which has two bottom tabs switched by a toggle group, a connect
 * button that starts and stops the VPN service, and an in-app update banner with an APK download.
 * A SagerConnection binds to the background service, and its callbacks for state, selector and
 * traffic update DataStore and the screen. changeState either starts an IP lookup, which ends by
 * showing the connected look, or resets the screen to the disconnected look. The home tab's views
 * are looked up in onStart from the fragment in the container, so they stay null until that
 * fragment has a view. A line picked in ProxyLineActivity returns through onActivityResult, and
 * setProxy turns the share text into the selected profile. The connect request stores line data
 * from the server, swaps the profile and then asks for VPN permission.
 */
package io.nekohasekai.sagernet.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceDataStore
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.SagerNet
import io.nekohasekai.sagernet.aidl.ISagerNetService
import io.nekohasekai.sagernet.aidl.SpeedDisplayData
import io.nekohasekai.sagernet.aidl.TrafficData
import io.nekohasekai.sagernet.bg.BaseService
import io.nekohasekai.sagernet.bg.SagerConnection
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.GroupManager
import io.nekohasekai.sagernet.database.ProfileManager
import io.nekohasekai.sagernet.database.RuleEntity
import io.nekohasekai.sagernet.database.SagerDatabase
import io.nekohasekai.sagernet.database.preference.OnPreferenceDataStoreChangeListener
import io.nekohasekai.sagernet.group.GroupInterfaceAdapter
import io.nekohasekai.sagernet.group.RawUpdater
import io.nekohasekai.sagernet.http.HttpRequest
import io.nekohasekai.sagernet.http.RequestCallback
import io.nekohasekai.sagernet.http.ResponseData
import io.nekohasekai.sagernet.ktx.runOnDefaultDispatcher
import io.nekohasekai.sagernet.ui.home.HomeFragment
import io.nekohasekai.sagernet.ui.home.ProxyLineActivity
import io.nekohasekai.sagernet.ui.mine.AboutAcitivity
import io.nekohasekai.sagernet.ui.mine.InformationActivity
import io.nekohasekai.sagernet.ui.mine.InviteFriendActivity
import io.nekohasekai.sagernet.ui.mine.MineFragment
import io.nekohasekai.sagernet.ui.mine.SettingActivity
import io.nekohasekai.sagernet.ui.mine.ToolsActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import libcore.Libcore
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/**
 * Registers itself as the service callback in onCreate and as a configuration-store listener, and
 * onDestroy undoes both registrations.
 */
class MainActivitys : ThemedActivity(), SagerConnection.Callback,
    OnPreferenceDataStoreChangeListener {
    private lateinit var toggleGroup: MaterialButtonToggleGroup
    /**
     * Both tab fragments are created on first use by switchFragment and kept afterwards, so later
     * switches hide and show them instead of rebuilding them.
     */
    private var tab1Fragment: HomeFragment? = null
    private var tab2Fragment: MineFragment? = null
    /**
     * The fragment now visible in the container, which switchFragment hides when another tab is
     * chosen.
     */
    private var showFragment: Fragment? = null
    /**
     * Holds the index of the last checked toggle button; an uncheck event leaves it unchanged.
     */
    private var selectIndex = 0
    var _progressView:LinearLayout? = null
    var _progressTextView : TextView? = null
    var _loadingView : LinearLayout? = null
    /**
     * Raw share-link text that setProxy parses; it is filled either by the connect request reply
     * or by the wiring code of the line chosen in the picker.
     */
    private var proxyData = ""

    // 定义变量
    private var _connectBtn: LinearLayout? = null
    /**
     * These home-tab views are found once in onStart from the fragment in the container. Every use
     * is null-safe, so any view missing from that fragment's layout is simply skipped.
     */
    private var _animationView: LottieAnimationView? = null
    private var _statusTextView: TextView? = null
    private var _pingTextView: TextView? = null
    private var _connectImg: ImageView? = null
    private var _connectText: TextView? = null
    private var _lineTextView:TextView? = null
    internal var _tipsView: CardView? = null
    private var _newIpTextView: TextView? = null
    private var _detectionBtn:LinearLayout? = null
    private var _usableTimeBtn:LinearLayout? = null
    private var _usableFlowBtn:LinearLayout? = null
    // 定义启用用时， 可用流量TextView
    private var _usableTimeTextView: TextView? = null
    private var _usableFlowTextView: TextView? = null

    // 计时器
    private var connectTimer:Timer? = null
    // 连接计时
    private var connectTime = 0

    /**
     * The update banner views are internal because the companion's handleClick also hides the
     * banner.
     */
    internal var updateView: LinearLayout? = null
    internal var updateText: TextView? = null
    internal var closeBtn: ImageView? = null

    /**
     * Internal so that other classes in the module can set them; downloadUrl is what the update
     * button passes to downloadApp.
     */
    internal var isShowAlert = false
    internal var isForce = false
    internal var downloadUrl = ""

    /**
     * Cleared the first time onStart shows a saved line name, so later starts leave the line text
     * as it is.
     */
    private var isFirstStart = true
    /**
     * Request code for the line picker, matched in onActivityResult.
     */
    private val LINE_CODE = 888

    private var oldElapsed = 500
    private var newElapsed = 50

    /**
     * Message shown by the timing-rules dialog that opens from the usable-time button.
     */
    private var mealTimeString = ""

    /**
     * Bound in onCreate and released in onDestroy; onStart and onStop switch its id between 2 and
     * 3.
     */
    val connection = SagerConnection(2, true)

    // 创建权限请求
    val connect = registerForActivityResult(VpnRequestActivity.StartService()) {
        if (it) {
            snackbar(R.string.vpn_permission_denied).show()
        }
    }

    /**
     * Fails fast with IllegalStateException through error() when the service is not marked
     * connected or is not bound. Otherwise it forwards the call over AIDL, which can throw
     * RemoteException.
     */
    fun urlTest(): Int {
        if (!DataStore.serviceState.connected || connection.service == null) {
            error("not started")
        }
        return connection.service!!.urlTest()
    }
    // 改变连接状态
    private fun changeState(
        state: BaseService.State,
        msg: String? = null,
        animate: Boolean = false
    ) {
        // The state is stored first so that later canStop checks, in the IP lookup reply and in
        // the button handler, see the new state.
        DataStore.serviceState = state
        if (state.connected) {
            _connectText?.setText(getString(R.string.connecting))
            _connectImg?.setImageResource(R.mipmap.btn_connected)
            // The connected look (timer, animation, detection button) is applied once getIpAddress's
            // lookup ends, found or not. Until then, the button shows the connecting text.
            getIpAddress(true, 1)
        } else {
            // Only a state whose string form is Stopped also cancels and drops the timer, as
            // reloadDisconnectedUI shows.
            reloadDisconnectedUI(state.toString())
        }

        if (msg != null) snackbar(getString(R.string.vpn_error, msg)).show()
    }
    // 输出当前线路的上下行流量日志
    internal fun reportUpAndDownTraffic(){
        // Logs the stored tx and rx totals of the selected profile; nothing is logged if no
        // profile has that id.
        ProfileManager.getProfile(DataStore.selectedProxy)?.also { profile ->
            Log.e("VPNServices", "onUpdated: 上行: ${profile.tx} ---- 下行: ${profile.rx}")
        }
    }
    // 已连接状态下，开启计时器
    private fun startConnectTimer() {
        // This guard keeps one timer at a time. A second connected state while the timer runs
        // leaves the count going instead of resetting it to zero.
        if (connectTimer == null) {
            connectTime = 0
            // java.util.Timer runs its task on its own background thread, which is why the text
            // update below is posted to the UI thread.
            connectTimer = Timer()
            val timeTask = object : TimerTask() {
                override fun run() {
                    connectTime += 1

                    // For example, connectTime 3725 gives 3725/3600 = 1, so "01"; (3725%3600)/60 =
                    // 2, so "02"; and 3725%60 = 5, so "05". The label then reads 01:02:05. From
                    // 100 hours on, the hour part has three digits.
                    val hour = if (connectTime / 3600 < 10){
                        "0"+connectTime / 3600
                    }else{
                        connectTime / 3600
                    }

                    val minute = if (connectTime % 3600/60 < 10){
                        "0"+connectTime % 3600/60
                    }else{
                        connectTime % 3600/60
                    }

                    val second =   if (connectTime % 60 < 10){
                        "0"+connectTime % 60
                    }else{
                        connectTime % 60
                    }

                    // 心跳日志，每5秒一次
                    if (connectTime % 5 == 0){
                        Log.e("VPNServices","发送心跳包")
                    }

                    runOnUiThread {
                        _statusTextView?.setText("" + hour + ":" + minute+ ":" + second )
                    }
                }
            }
            // A delay of 0 runs the first tick at once, so the 00:00:00 written by
            // reloadConnectedUI is replaced by 00:00:01 almost immediately, then the task repeats
            // every 1000 ms.
            connectTimer?.schedule(timeTask, 0, 1000)
        }
    }
    // 切换tabFragment
    @SuppressLint("CommitTransaction")
    private fun switchFragment(index: Int) {
        // Index 0 is the home tab, index 1 is the mine tab, and any other index throws. The elvis
        // return covers a null tab field.
        val target = when (index) {
            0 -> {
                if (tab1Fragment == null) {
                    tab1Fragment = HomeFragment().apply {
                        arguments = Bundle().apply {
                            // Each tab receives its label string under the argument key "tab".
                            putString("tab", this@MainActivitys.getString(R.string.connect))
                        }
                    }
                }
                tab1Fragment
            }

            1 -> {
                if (tab2Fragment == null) {
                    tab2Fragment = MineFragment().apply {
                        arguments = Bundle().apply {
                            putString("tab", this@MainActivitys.getString(R.string.settings))
                        }
                    }
                }
                tab2Fragment
            }

            else -> throw IllegalStateException("Subscript error")
        } ?: return

        // Choosing the tab already shown makes no transaction, which also absorbs the extra call
        // from an uncheck event.
        if (target == showFragment) {
            return
        }

        val ft = supportFragmentManager.beginTransaction()
        // A fragment is added only once; later switches only show and hide it, so each tab keeps
        // its views and state.
        if (!target.isAdded) {
            ft.add(R.id.container, target)
        }
        ft.show(target)
        showFragment?.also {
            ft.hide(it)
        }
        showFragment = target
        // Allows the switch even after the state has been saved; the change can then be lost if
        // the activity is restored.
        ft.commitAllowingStateLoss()
    }

    // 服务状态变化时触发
    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {

        Log.e("VPNServices", "VPN已连接---${msg}---${state}")

        // 更新 UI
        changeState(state, msg, true)
    }
    /**
     * Both the old and the new ids are posted, so listeners refresh the profile that lost
     * selection as well as the one that gained it.
     */
    override fun cbSelectorUpdate(id: Long) {
        val oldId = DataStore.selectedProxy
        DataStore.selectedProxy = id
        DataStore.currentProfile = id
        runOnDefaultDispatcher {
            ProfileManager.postUpdate(oldId)
            ProfileManager.postUpdate(id)
        }
    }

    override fun cbSpeedUpdate(stats: SpeedDisplayData) {
    }

    // 这里的流量信息， 在常连接下 会持续更新
    override fun cbTrafficUpdate(data: TrafficData) {
        runOnDefaultDispatcher {
            val profileId = DataStore.selectedProxy
            // An id of 0 means no line is selected, and in that case nothing is written.
            if (profileId != 0L) {
                val info = SagerNet.trafficDataFromAIDL(data)
                ProfileManager.updateTrafficData(profileId, info)

                // After updateTrafficData, the rate fields are also added to the stored row's
                // totals; for example, tx 1000 plus a txRateProxy of 200 becomes 1200. If the row
                // is gone, the lambda returns before updateProxy and postUpdate.
                SagerDatabase.proxyDao.updateProxy(
                    SagerDatabase.proxyDao.getById(profileId)?.apply {
                        tx += data.txRateProxy
                        rx += data.rxRateProxy
                    } ?: return@runOnDefaultDispatcher
                )
                ProfileManager.postUpdate(profileId)
            }

        }
    }

    /**
     * Rebinds by disconnecting and then connecting again; onPreferenceDataStoreChanged also uses
     * this when serviceMode changes.
     */
    override fun onBinderDied() {
        connection.disconnect(this)
        connection.connect(this, this)
    }

    @SuppressLint("HardwareIds")
    @OptIn(DelicateCoroutinesApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // 获取客户端信息
        if (DataStore.clientInfo == ""){
            // The device JSON is built only while clientInfo is the empty string, so it is written
            // on the first launch and reused after that.
            val androidId = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
            val platform = "Android"
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            val version = Build.VERSION.RELEASE

            val dic = JSONObject().apply {
                put("platform",platform)
                put("dveiceID",androidId)
                put("manufacturer",manufacturer)
                put("model",model)
                put("version",version)
            }
            DataStore.clientInfo = dic.toString()
        }

        // 更新控件
        closeBtn = findViewById(R.id.close_btn)
        updateView = findViewById(R.id.update_bg)
        updateText = findViewById(R.id.update_textView)
        _progressView = findViewById(R.id.progress_view)
        _loadingView = findViewById(R.id.loading_view)
        _progressTextView = findViewById(R.id.progress_text_view)

        // 更新进度view
        _progressTextView?.setText(getString(R.string.downloading,0))
        // Giving these overlays any click listener makes them clickable, so they consume taps and
        // the views beneath cannot be pressed.
        _loadingView?.setOnClickListener{
            // 阻止穿透
        }

        _progressView?.setOnClickListener {
            // 阻止事件穿透
        }

        updateView?.setOnClickListener {
            // 阻止穿透
        }

        // Closing hides the banner and clears isShowAlert without starting a download.
        closeBtn?.setOnClickListener {
            isShowAlert = false
            updateView?.visibility = View.GONE
        }

        // The loading overlay stays visible until downloadApp posts its first progress or a
        // failure.
        findViewById<TextView>(R.id.update_btn).setOnClickListener {
            // 需要更新
            isShowAlert = false
            updateView?.visibility = View.GONE

            _loadingView?.visibility = View.VISIBLE
            downloadApp(downloadUrl)
        }

        toggleGroup = findViewById(R.id.toggle_group)
        // 底部导航切换
        toggleGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            for (index in 0 until group.childCount) {
                val button = group.getChildAt(index) as MaterialButton
                if (isChecked && button.id == checkedId) {
                    selectIndex = index
                }
            }
            switchFragment(selectIndex)
        }
        // Tabs restored after a recreation are dropped, as the tab fields start empty and the check
        // below adds them again.
        if (savedInstanceState != null) supportFragmentManager.beginTransaction()
            .apply { supportFragmentManager.fragments.forEach { if (it.id == R.id.container) remove(it) } }.commitNow()
        // Checking tab1 fires the listener, which adds the home fragment whose views onStart looks
        // up.
        toggleGroup.check(R.id.tab1)

        // 初始化拿域名id
        val isLogin = DataStore.isLogin
        val token = DataStore.userToken
        if (isLogin && token.isNotEmpty()){
            val uId = DataStore.configurationStore.getString("userId")
            val dId = DataStore.configurationStore.getString("domainId")
            if (uId != null){
                DataStore.configurationStore.putInt("userId",uId.toInt())
            }

            if (dId != null){
                DataStore.configurationStore.putInt("domainId",dId.toInt())
            }
        }
        connection.connect(this, this)
        DataStore.configurationStore.registerChangeListener(this)

        // Cleared again in onDestroy so the group manager holds no reference to a destroyed
        // activity.
        GroupManager.userInterface = GroupInterfaceAdapter(this)

        // Seeds the default routing rules off the main thread, because setAlRules works on the
        // database.
        GlobalScope.launch {
            setAlRules()
        }

        // A service still running when the activity is created is stopped, so the screen opens in
        // the disconnected state.
        if (DataStore.serviceState.canStop){
            SagerNet.stopService()
        }

        // 检测APP版本
        getVersionData(true)
    }

    override fun onResume() {
        super.onResume()

    }

    // 屏蔽返回键
    override fun onBackPressed() {
    }

    /**
     * The activity handles keys first, then a ToolbarFragment in fragment_holder if there is one;
     * the result is false when neither handles the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when {
            keyCode == KeyEvent.KEYCODE_DPAD_LEFT && super.onKeyDown(keyCode, event) -> true
            super.onKeyDown(keyCode, event) -> true
            else -> {
                val fragment = supportFragmentManager.findFragmentById(R.id.fragment_holder) as? ToolbarFragment
                fragment != null && fragment.onKeyDown(keyCode, event)
            }
        }
    }

    /**
     * The service's int state is used as an ordinal into the enum, and a RemoteException while
     * reading it falls back to Idle.
     */
    override fun onServiceConnected(service: ISagerNetService) {
        changeState(try {
            BaseService.State.values()[service.state]
        } catch (_: RemoteException) {
            BaseService.State.Idle
        })
    }

    override fun onServiceDisconnected() {
        changeState(BaseService.State.Idle)
    }

    /**
     * A serviceMode change rebinds. The app-routing keys only prompt a reload when the service is
     * running, and the reload waits until the user taps Apply.
     */
    override fun onPreferenceDataStoreChanged(store: PreferenceDataStore, key: String?) {
        when (key) {
            "serviceMode" -> onBinderDied()
            "proxyApps", "bypassMode", "individual" -> {
                if (DataStore.serviceState.canStop) {
                    val snackbar = snackbar(getString(R.string.need_reload))
                    snackbar.setAction(R.string.apply) {
                        SagerNet.reloadService()
                    }
                    snackbar.show()
                }
            }

        }
    }

    /**
     * Cancels the timer and undoes each registration made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        connectTimer?.cancel()
        GroupManager.userInterface = null
        DataStore.configurationStore.unregisterChangeListener(this)
        connection.disconnect(this)
    }

    // 页面显示
    override fun onStart() {
        // Id 2 applies while the activity is visible and is paired with id 3 set in onStop.
        connection.updateConnectionId(2)
        super.onStart()

        // The flag is cleared here, but the block further down uses the local copy, so it still
        // runs and also clears the selected proxy and its code.
        val isReload = DataStore.configurationStore.getBoolean("reloadLine")
        if (isReload == true){
            _lineTextView?.setText(getString(R.string.connection_selection))
            DataStore.configurationStore.putBoolean("reloadLine",false)
        }

        // connect btn
        if (_connectBtn == null) {

            val tab1: Fragment? = supportFragmentManager.findFragmentById(R.id.container)
            _connectBtn = tab1?.view?.findViewById(R.id.connect_btn)
            _connectImg = tab1?.view?.findViewById(R.id.connect_img)
            _connectText = tab1?.view?.findViewById(R.id.connect_text)
            _animationView = tab1?.view?.findViewById(R.id.btn_connect_animation)

            // While the service can stop, a tap stops it. Otherwise the tap shows the progress
            // overlay and passes a country-data request to MainActivitysOnStartCallback.
            _connectBtn?.setOnClickListener {
                // 连接 or 断开连接
                if (DataStore.serviceState.canStop) {
                    Log.e("VPNServices", "VPN点击断开")
                    SagerNet.stopService()
                } else {
                    _progressView?.visibility = View.VISIBLE
                    HttpRequest.getCountryDataAsync(MainActivitysOnStartCallback(this))
                }

            }
            _statusTextView = tab1?.view?.findViewById(R.id.status_textView)
            _lineTextView = tab1?.view?.findViewById(R.id.line_textView)
            _tipsView = tab1?.view?.findViewById(R.id.tips_view)
            _newIpTextView = tab1?.view?.findViewById(R.id.new_ip_textView)
            _pingTextView = tab1?.view?.findViewById(R.id.ping_textView)
            _usableTimeTextView = tab1?.view?.findViewById(R.id.usable_time_textView)
            _usableFlowTextView = tab1?.view?.findViewById(R.id.usable_flow_textView)

            _detectionBtn = tab1?.view?.findViewById(R.id.detection_btn)
            _usableTimeBtn = tab1?.view?.findViewById(R.id.usable_time_btn)
            _usableFlowBtn = tab1?.view?.findViewById(R.id.usable_flow_btn)

            _usableTimeBtn?.setOnClickListener {
                // 显示计时规则

                MaterialAlertDialogBuilder(this).apply {
                    setTitle("计时规则")
                    setMessage(mealTimeString)
                    setPositiveButton("知道了", null)
                }.show()

            }

        }

        // A reload resets the line label and clears both the selected proxy and its code, so no
        // stale line stays chosen.
        if (isReload == true){
            // 更新线路信息
            _lineTextView?.setText(getString(R.string.connection_selection))
            DataStore.selectedProxy = 0L
            DataStore.proxyCode = ""
            DataStore.configurationStore.putBoolean("reloadLine",false)
        }else if (!(DataStore.selectedProxy.toString() == "0" || !isFirstStart)){
            isFirstStart = false
            _lineTextView?.setText(DataStore.proxyUUID)
        }
        // Every start while the service is not running runs the tips check through
        // MainActivitysOnStartTipsCallback.
        if (!DataStore.serviceState.canStop){
            // 进行首次线路检测
            HttpRequest.getCountryDataAsync(MainActivitysOnStartTipsCallback(this))
        }
    }

    override fun onStop() {
        connection.updateConnectionId(3)
        super.onStop()
    }

    /**
     * Reached from getIpAddress only while the service can stop. It writes 00:00:00 and then
     * starts the timer, which is not restarted if it is already running.
     */
    fun reloadConnectedUI() {
        _connectText?.setText(getString(R.string.connected))
        _animationView?.visibility = View.VISIBLE
        _statusTextView?.setText("00:00:00")
        _detectionBtn?.visibility = View.VISIBLE
        startConnectTimer()
    }

    /**
     * Only Stopped cancels the timer. Other states clear the labels but leave a running timer
     * ticking, and the timer resumes its count on the next connect.
     */
    fun reloadDisconnectedUI(state: String) {
        if (state == "Stopped") {
            connectTimer?.let {
                it.cancel()
                connectTimer = null
            }
        }
        _statusTextView?.setText("")
        _pingTextView?.setText("")
        _detectionBtn?.visibility = View.INVISIBLE
        _animationView?.visibility = View.INVISIBLE
        _connectImg?.setImageResource(R.mipmap.btn_connect)
        _connectText?.setText(getString(R.string.connect))
    }

    /**
     * Login needs both the flag and a non-empty token. Failing the check opens the login screen,
     * which also stops a running service.
     */
    fun checkLogin(): Boolean {
        val isLogin = DataStore.isLogin
        val token = DataStore.userToken
        var result = false
        if (isLogin && token.isNotEmpty()) {
            result = true
        } else {
            goToLogin()
        }
        return result
    }

    /**
     * Index 1 selects the first tab, and any other value selects the second.
     */
    fun checkTab(index: Int) {
        if (index == 1) {
            toggleGroup.check(R.id.tab1)
        } else {
            toggleGroup.check(R.id.tab2)
        }
    }

    /**
     * Posts an empty JSON body. Errors are shown as a toast on the UI thread, and success stores
     * the reply data in proxyData.
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun connectRequest() {
        val params = JSONObject()
        HttpRequest.postAsync(this, "/app-api/resource/line/connect", params, object : RequestCallback {
            override fun onError(msg: String) {
                runOnUiThread {
                    Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onSuccess(data: ResponseData) {
                proxyData = data.data.toString()
                Log.e("httprequest", "onSuccess: $proxyData")
                // The profile swap finishes before the VPN permission flow starts.
                GlobalScope.launch {
                    setProxyAndDelay()
                    runOnUiThread { connect.launch(null) }
                }
            }
        })
    }

    fun disableNetworkTraffic() {
        Log.e("HttpRequest", "disableNetworkTraffic: 开始断开")
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val sdkInt = Build.VERSION.SDK_INT
        Log.e("HttpRequest", "disableNetworkTraffic: $sdkInt")
        Log.e("HttpRequest", "disableNetworkTraffic: ${Build.VERSION_CODES.Q}")
        if (sdkInt >= Build.VERSION_CODES.Q) {
            Log.e("HttpRequest", "disableNetworkTraffic: 已断开")
            connectivityManager.activeNetwork
        }
    }

    /**
     * Streams the file into lightaccel.apk in the app's external files dir, overwriting any
     * earlier file, and then passes the path to installApk on the UI thread. With no external dir,
     * only a log line is written.
     */
    fun downloadApp(url: String) {
        val externalFilesDir = getExternalFilesDir(null)
        if (externalFilesDir != null) {
            val apkPath = File(externalFilesDir, "lightaccel.apk").absolutePath
            val client = OkHttpClient()
            val request = Request.Builder().url(url).build()
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Log.e("VersionData", "onFailure: ${e.message}")
                    runOnUiThread {
                        _loadingView?.visibility = View.GONE
                        _progressView?.visibility = View.GONE
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    val body = response.body ?: return
                    val total = body.contentLength()
                    body.byteStream().use { input ->
                        FileOutputStream(apkPath).use { output ->
                            val buffer = ByteArray(8192)
                            var downloaded = 0L
                            var read = input.read(buffer)
                            while (read != -1) {
                                output.write(buffer, 0, read)
                                downloaded += read
                                // For example, 4194304 bytes read of 8388608 gives 50. When the
                                // length is unknown (contentLength is -1), no progress is posted
                                // and the loading overlay stays until the end.
                                if (total > 0) {
                                    val progress = (downloaded * 100 / total).toInt()
                                    runOnUiThread {
                                        _loadingView?.visibility = View.GONE
                                        _progressView?.visibility = View.VISIBLE
                                        _progressTextView?.setText(getString(R.string.downloading, progress))
                                    }
                                }
                                read = input.read(buffer)
                            }
                        }
                    }
                    runOnUiThread {
                        _loadingView?.visibility = View.GONE
                        _progressView?.visibility = View.GONE
                        installApk(apkPath)
                    }
                }
            })
        } else {
            Log.e("VersionData", "没有获取到外部存储目录")
        }
    }

    /**
     * Each attempt builds a client with 6-second connect, read and write timeouts.
     */
    fun getIpAddress(isConnect: Boolean, count: Int) {
        val client = OkHttpClient.Builder()
            .connectTimeout(6, TimeUnit.SECONDS)
            .readTimeout(6, TimeUnit.SECONDS)
            .writeTimeout(6, TimeUnit.SECONDS)
            .build()
        val request = Request.Builder().url(HttpRequest.IpLookup_Url).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val result = response.body?.string()
                if (result != null) {
                    // Malformed JSON gives a null map instead of an exception.
                    val map = runCatching { Gson().fromJson(result, Map::class.java) }.getOrNull()
                    runOnUiThread {
                        // In connect mode, the connected look is applied only if the service still
                        // runs when the reply arrives. Otherwise isHome is set by checking the raw
                        // text, not the parsed map.
                        if (isConnect) {
                            if (DataStore.serviceState.canStop) {
                                _newIpTextView?.setText("当前IP: " + map?.get("ip"))
                                reloadConnectedUI()
                            }
                        } else {
                            // 判断是否位于中国大陆
                            DataStore.isHome = result.contains("中国") && !result.contains("香港") &&
                                    !result.contains("台湾") && !result.contains("澳门")
                        }
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                // Starting from count 1, a failure retries with 2, 3 and 4, so there are four
                // attempts in all. After the fourth fails, the IP text reports failure and the
                // connected look is still shown.
                if (count < 4) {
                    getIpAddress(isConnect, count + 1)
                } else {
                    runOnUiThread {
                        if (isConnect && DataStore.serviceState.canStop) {
                            _newIpTextView?.setText("当前IP: 获取失败")
                            reloadConnectedUI()
                        }
                    }
                }
            }
        })
    }

    /**
     * isAuto is passed through to MainActivitysVersionCallback together with this activity.
     */
    fun getVersionData(isAuto: Boolean) {
        HttpRequest.getAsync(this, "/admin-api/infra/config/get-value-by-key?key=android_version", MainActivitysVersionCallback(this, isAuto))
    }

    fun goToAboutPage() {
        startActivity(Intent(this, AboutAcitivity::class.java))
    }

    fun goToAtWebPage() {
        startActivity(Intent(this, ToolsActivity::class.java))
    }

    fun goToFlowPage() {
        Toast.makeText(applicationContext, getString(R.string.development_alert), Toast.LENGTH_SHORT).show()
    }

    fun goToInformationPage() {
        startActivity(Intent(this, InformationActivity::class.java))
    }

    fun goToInvitePage() {
        startActivity(Intent(this, InviteFriendActivity::class.java))
    }

    /**
     * The picker opens only after checkLogin passes, and its result comes back under LINE_CODE.
     */
    fun goToLineList() {
        if (checkLogin()) {
            startActivityForResult(Intent(this, ProxyLineActivity::class.java), LINE_CODE)
        }
    }

    fun goToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        if (DataStore.serviceState.canStop) {
            SagerNet.stopService()
        }
    }

    fun goToSettingPage() {
        startActivity(Intent(this, SettingActivity::class.java))
    }

    @Suppress("DEPRECATION")
    private fun hasSameSigner(file: File): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val archive = packageManager.getPackageArchiveInfo(file.absolutePath, PackageManager.GET_SIGNING_CERTIFICATES) ?: return false
            if (archive.packageName != packageName) return false
            val signers = archive.signingInfo?.apkContentsSigners ?: return false
            return signers.isNotEmpty() && signers.all {
                packageManager.hasSigningCertificate(packageName, it.toByteArray(), PackageManager.CERT_INPUT_RAW_X509)
            }
        }
        val archive = packageManager.getPackageArchiveInfo(file.absolutePath, PackageManager.GET_SIGNATURES) ?: return false
        if (archive.packageName != packageName) return false
        val archiveSigners = archive.signatures?.toSet() ?: return false
        val installedSigners = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures?.toSet() ?: return false
        return archiveSigners.isNotEmpty() && archiveSigners == installedSigners
    }

    /**
     * A missing file does nothing, and a file that fails the signer check is deleted before
     * anything opens. getUriForFile throws IllegalArgumentException unless a FileProvider with the
     * packageName.fileprovider authority covers that path.
     */
    fun installApk(path: String) {
        val file = File(path)
        if (file.exists()) {
            if (!hasSameSigner(file)) {
                Log.e("VersionData", "installApk: package or signer does not match the installed app")
                file.delete()
                return
            }
            val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("VPNServices", "onActivityResult----${requestCode}----${resultCode}---${data}")
        when (requestCode) {
            LINE_CODE -> {
                // 线路页面
                if (resultCode == RESULT_OK) {
                    // A result without resourceUUID is ignored. chooseType defaults to 1, which
                    // maps to FREE_LINE, 2 maps to CIRCUIT, and any other value to WIRING.
                    if(data?.getStringExtra("resourceUUID") != null){
                        val chooseType = data?.getIntExtra("chooseType",1)
                        val uuid = data?.getStringExtra("resourceUUID")
                        val wiringCode = data?.getStringExtra("wiringCode").toString()
                        DataStore.proxyUUID = uuid.toString()
                        DataStore.proxyCode = wiringCode
                        _lineTextView?.setText(uuid)
                        when (chooseType){
                            1->{
                                DataStore.lineType = "FREE_LINE"
                            }
                            2->{
                                DataStore.lineType = "CIRCUIT"
                            }
                            else->{
                                DataStore.lineType = "WIRING"
                            }
                        }
                        proxyData = wiringCode
                        // setProxy suspends on database work, so it runs on the default
                        // dispatcher.
                        runOnDefaultDispatcher {
                            setProxy()
                        }
                    }
                }
            }
        }

    }

    // 解析线路数据并替换当前配置
    suspend fun setProxy() {
        // Blank data only shows a snackbar. Otherwise the first parsed profile is created in the
        // import group, the previously selected profile is deleted, and the new id is selected. A
        // running service is reloaded in both cases.
        if (proxyData.isBlank()) {
            snackbar(getString(R.string.clipboard_empty)).show()
        } else {
            // 进行分享链接解析
            val proxies = RawUpdater.parseRaw(proxyData)
            val proxy = proxies.first()
            val groupId = DataStore.selectedGroupForImport()
            val createId = ProfileManager.createProfile(groupId, proxy).id
            val nowProxyId = DataStore.selectedProxy
            ProfileManager.deleteProfile(groupId, nowProxyId)
            DataStore.selectedProxy = createId
        }

        if (DataStore.serviceState.canStop){
            SagerNet.reloadService()
        }

    }

    // 设置规则
    suspend fun setAlRules(){
        // 判断是否已配置 安卓规则
        if (SagerDatabase.rulesDao.getById(1L) == null){
            // 进行安卓规则配置
            val entity = RuleEntity(name = "alRule", enabled = true, domains = "console.example", outbound = -1L)
            // userOrder takes the next free order, or the fallback number when nextOrder returns
            // null.
            entity.userOrder = SagerDatabase.rulesDao.nextOrder() ?: 1
            entity.id = SagerDatabase.rulesDao.createRule(entity)
            // Each new rule is also passed to the rule listeners through onAdd, so open lists show
            // it without a reload.
            ProfileManager.ruleIterator { onAdd(entity) }
        }
        // 进行域名规则
        if (SagerDatabase.rulesDao.getById(2L) == null) {
            val entity = RuleEntity(name = "domainRule", enabled = false, domains = "", outbound = 0L)
            entity.userOrder = SagerDatabase.rulesDao.nextOrder() ?: 2
            entity.id = SagerDatabase.rulesDao.createRule(entity)
            ProfileManager.ruleIterator { onAdd(entity) }
        }
        // 更新中国域名解析规则
        if (SagerDatabase.rulesDao.getById(3L) == null){
            // 进行中国域名解析
            var entity = RuleEntity(name = "domainRule", enabled = false, domains = "geosite:cn", outbound = -1L)
            entity.userOrder = SagerDatabase.rulesDao.nextOrder() ?: 3
            entity.id = SagerDatabase.rulesDao.createRule(entity)
            ProfileManager.ruleIterator { onAdd(entity) }
            // The geosite copy runs only together with the creation of the third rule, so it
            // happens once unless that rule is removed.
            updateAsset()
        }
    }

    /**
     * Copies geosite.db from assets into a .tmp file beside the target. Because the name does not
     * end in .xz, the rename branch runs instead of unxz. Afterwards a fixed version string is
     * written to geosite.version.txt.
     */
    private fun updateAsset() {
        val context = applicationContext
        val geoip = File(context.getExternalFilesDir(null), "geosite.db").path
        val version = File(context.getExternalFilesDir(null), "geosite.version.txt").path
        val path = File(geoip)
        val target = path.name
        val tmp = File(path.parentFile, target + ".tmp")
        tmp.parentFile?.mkdirs()
        context.assets.open("geosite.db").use {
            tmp.outputStream().use { output ->
                it.copyTo(output)
            }
        }
        if (target.endsWith(".xz")) {
            Libcore.unxz(tmp.absolutePath, path.absolutePath)
            tmp.delete()
        } else {
            tmp.renameTo(path)
        }
        val versionFile = File(version)
        versionFile.writeText("20250508005311")
    }

    /**
     * Static entry points that take the activity as a parameter. handleClick closes the update
     * banner the same way the close button does, and handleViewClick opens the invite page.
     */
    companion object {
        @JvmStatic
        fun handleClick(activity: MainActivitys, view: View) {
            activity.isShowAlert = false
            activity.updateView?.visibility = View.GONE
        }

        @JvmStatic
        fun handleViewClick(activity: MainActivitys, view: View) = activity.goToInvitePage()
    }
}

/*
 * Drives the account screen: onCreateView inflates the layout, styles the status bar, wires the
 * buttons to navigation methods on a MainActivitys host, shows the app version and starts fetching
 * the service link. Each onResume calls updateUI, which reads the login flags in DataStore and
 * either fetches the profile over HttpRequest or resets the header to its guest look. Network
 * callbacks hop onto Dispatchers.Main through lifecycleScope before touching views or showing
 * dialogs. serverUrl is written by a network callback and read by the service button's click
 * handler. _binding is only valid between onCreateView and onDestroyView.
 */
package io.nekohasekai.sagernet.ui.mine

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.databinding.FragmentMineBinding
import io.nekohasekai.sagernet.http.HttpRequest
import io.nekohasekai.sagernet.http.RequestCallback
import io.nekohasekai.sagernet.http.ResponseData
import io.nekohasekai.sagernet.ui.MainActivitys

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MineFragment : Fragment() {

    /**
     * Nullable holder behind binding; the getter throws if it is read before onCreateView or after
     * onDestroyView.
     */
    private var _binding: FragmentMineBinding? = null
    private val binding: FragmentMineBinding get() = _binding!!
    /**
     * Empty until getServiceQrCode succeeds, then holds the value the service button opens.
     */
    private var serverUrl = ""
    /**
     * Source of the drawable that saveImage writes out; saveImage requires it to be non-null.
     */
    private var _imageView: ImageView? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMineBinding.inflate(inflater, container, false)
        val root = _binding!!.root
        // The status bar is made transparent and the layout extends under it; the light-status-bar
        // flag switches the bar icons to dark.
        activity?.apply {
            window?.apply {
                statusBarColor = Color.TRANSPARENT
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        // If the host is not a MainActivitys, the safe call yields null, which is not true, so the
        // tap does nothing; the same gate applies to the invite, flow and setting buttons.
        binding.headerBtn.setOnClickListener {
            if ((activity as? MainActivitys)?.checkLogin() == true) {
                (activity as? MainActivitys)?.goToInformationPage()
            }
        }

        root.findViewById<LinearLayout>(R.id.invite_btn).setOnClickListener {
            if ((activity as? MainActivitys)?.checkLogin() == true) {
                (activity as? MainActivitys)?.goToInvitePage()
            }

        }
        root.findViewById<LinearLayout>(R.id.flow_btn).setOnClickListener {
            if ((activity as? MainActivitys)?.checkLogin() == true) {
                (activity as? MainActivitys)?.goToFlowPage()
            }
        }
        root.findViewById<LinearLayout>(R.id.setting_btn).setOnClickListener {
            if ((activity as? MainActivitys)?.checkLogin() == true) {
                (activity as? MainActivitys)?.goToSettingPage()
            }
        }
        // Unlike the other entries, About opens without a login check.
        root.findViewById<LinearLayout>(R.id.about_btn).setOnClickListener {
            (activity as? MainActivitys)?.goToAboutPage()
        }

        // Flags 0 request only basic package info, which is all that versionName needs.
        val packageInfo =
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
        root.findViewById<TextView>(R.id.version_text).text =
            getString(R.string.version_x, packageInfo.versionName)
        // Fetched early so the service button has a URL. Until a success arrives, serverUrl stays
        // empty, and a tap finds nothing to open it with and does nothing.
        getServiceQrCode()
        root.findViewById<LinearLayout>(R.id.service_btn).setOnClickListener {
            // Any exception other than ActivityNotFoundException from startActivity is not caught
            // here.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(serverUrl)
            try {
                startActivity(intent)
            } catch (_: ActivityNotFoundException) {
            }
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the holder releases the view tree; getAccountData's callback checks it before
        // touching views.
        _binding = null

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Code 1 is the same request code that saveImageFromImageView passes when it asks for
        // storage permission.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage()
            } else {
                Toast.makeText(requireContext(), "你拒绝了权限，无法正常保存图片", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs each time the screen returns to the foreground, so a login or logout done on
        // another page shows up here.
        updateUI()
    }

    /**
     * Checks WRITE_EXTERNAL_STORAGE and asks for it with request code 1 when it is missing; both
     * branches then call saveImage and return true.
     */
    private fun saveImageFromImageView(): Boolean {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                (requireContext() as Activity),
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1
            )
            saveImage()
            return true
        } else {
            saveImage()
            return true
        }
    }

    /**
     * Draws the image view's drawable into an ARGB_8888 bitmap at its intrinsic size, so the
     * drawable must report a positive width and height, then writes it as PNG into the public
     * Pictures directory.
     */
    @SuppressLint("UseKtx")
    fun saveImage() {

        val drawable = _imageView!!.drawable!!
        // Setting the bounds to the intrinsic size makes draw fill the bitmap exactly.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)

        val imagePath = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        ).toString()
        // The name is the current epoch milliseconds, e.g. a time of 42 ms gives
        // "<Pictures>/42.png".
        val fileName = imagePath + File.separator + System.currentTimeMillis() + ".png"

        val file = File(imagePath)
        if (!file.exists()) {
            // mkdir creates only the last directory level; its result is only logged, and the
            // write below is attempted regardless.
            val mkdir = file.mkdir()
            if (mkdir) {
                Log.d("httprequest", "mkdir")
            } else {
                Log.d("httprequest", "failed")
            }
        }

        try {
            // use closes the stream even if compress throws; PNG is lossless, so the quality value
            // 100 has no effect on the output.
            FileOutputStream(fileName).use { fos -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos) }
            Toast.makeText(requireContext(), getString(R.string.code_save_success), Toast.LENGTH_SHORT).show()

        } catch (e: Exception) {
            // A failed write is only printed; the success toast is skipped and no message is
            // shown.
            e.printStackTrace()
        }


    }


    fun updateUI() {
        // Both conditions are required: a user flagged as logged in but with an empty token gets
        // the guest look.
        if (DataStore.isLogin && DataStore.userToken.isNotEmpty()) {
            getAccountData()
        } else {
            activity?.apply {

                (this as? MainActivitys)?.runOnUiThread {
                    // Reverses what getAccountData sets: the default header icon and login text
                    // are shown, and the three logged-in-only buttons are hidden.
                    binding.userName.text = getString(R.string.mine_login)
                    binding.headerIcon.setImageResource(R.mipmap.mine_icon_header_normal)
                    binding.inviteBtn.visibility = View.GONE
                    binding.flowBtn.visibility = View.GONE
                    binding.settingBtn.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Asks the server whether invitations are enabled; only a data value equal to true opens the
     * invite page, while false, null or any other value shows a notice dialog.
     */
    fun getInvitationAuthority() {
        HttpRequest.getAsync(
            activity as? MainActivitys,
            "/admin-api/system/api/promotion/promo/module",
            object : RequestCallback {
                override fun onSuccess(data: ResponseData) {
                    if (data.data == true) {
                        (activity as? MainActivitys)?.goToInvitePage()
                    } else {
                        // The dialog is built inside a Dispatchers.Main coroutine so it is created
                        // on the UI thread, whichever thread runs the callback.
                        lifecycleScope.launch(Dispatchers.Main) {
                            MaterialAlertDialogBuilder(requireContext()).setTitle("提示")
                                .setMessage("暂无邀请权限，请联系在线客服处理")
                                .setPositiveButton("知道了", null).show()
                        }
                    }
                }

                override fun onError(message: String) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                    // Only this exact message text sends the user to the login page; any other
                    // error only shows the toast.
                    if (message == "登录失效,请重新登录") {
                        (activity as? MainActivitys)?.goToLogin()
                    }
                }
            })
    }


    /**
     * Reads one configuration value by key; the response data must be a Map, and its "value" entry
     * becomes serverUrl.
     */
    fun getServiceQrCode() {

        HttpRequest.getAsync(
            requireContext(),
            "/admin-api/infra/config/get-value-by-key?key=custom_servicer_code",
            object : RequestCallback {
                override fun onSuccess(data: ResponseData) {
                    serverUrl = (data.data as Map<*, *>)["value"].toString()
                    Log.e("httprequest", "onSuccess: ${serverUrl}")
                }

                // Failures are ignored, so serverUrl keeps its previous value.
                override fun onError(message: String) {

                }
            })


    }

    /**
     * Loads the profile and switches the header to the logged-in look: the account icon, the
     * username or a fixed fallback name when it is null, the email saved to DataStore, and the
     * three hidden buttons made visible.
     */
    fun getAccountData() {
        HttpRequest.getAsync(
            activity as? MainActivitys,
            "/admin-api/system/user/profile/get/simple",
            object : RequestCallback {
                override fun onSuccess(data: ResponseData) {
                    Log.e("HttpRequest", "onSuccessInfo === ${data.data}")
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The view may be gone by the time the answer arrives.
                        val binding = _binding ?: return@launch
                        binding.headerIcon.setImageResource(R.mipmap.mine_icon_header)

                        // A present username is shown through toString, so non-string values are
                        // shown as their text form.
                        binding.userName.text = if ((data.data as Map<*, *>)["username"] == null) {
                            "LightAccel"
                        } else {
                            (data.data as Map<*, *>)["username"].toString()
                        }
                        DataStore.userEmail = (data.data as Map<*, *>)["email"].toString()
                        binding.inviteBtn.visibility = View.VISIBLE
                        binding.flowBtn.visibility = View.VISIBLE
                        binding.settingBtn.visibility = View.VISIBLE
                    }
                }

                // On error only a toast appears; the buttons keep whatever visibility they had
                // before.
                override fun onError(message: String) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }
}

/*
 * showTab marks the chosen tab, empties the list, shows the loading view and asks the backend for
 * that tab's lines. The reply is applied on the main thread, and only if the same tab is still
 * selected. The adapter picks the row layout from the current tab: meal rows for free, line rows
 * for speed. Every row tap goes through choose(), which sets the result and closes the screen.
 */
package io.nekohasekai.sagernet.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.databinding.ItemProxyLineBinding
import io.nekohasekai.sagernet.databinding.ItemProxyMealBinding
import io.nekohasekai.sagernet.databinding.LayoutProxyLineActivityBinding
import io.nekohasekai.sagernet.http.HttpRequest
import io.nekohasekai.sagernet.http.RequestCallback
import io.nekohasekai.sagernet.http.ResponseData
import io.nekohasekai.sagernet.ui.ThemedActivity

/**
 * Lists the backend's free and speed lines; a tap hands the line back to MainActivitys as
 * resourceUUID, chooseType (1 free, 2 circuit, 3 wiring) and wiringCode (its share link).
 */
class ProxyLineActivity : ThemedActivity() {
    private lateinit var binding: LayoutProxyLineActivityBinding
    private var lines = listOf<Map<*, *>>()
    /**
     * The selected tab. Both the adapter's view type and the stale-reply check read it, so it
     * changes before each new request goes out.
     */
    private var free = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutProxyLineActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.mipmap.btn_back)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.freeBtn.setOnClickListener { showTab(true) }
        binding.speedBtn.setOnClickListener { showTab(false) }
        showTab(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun showTab(free: Boolean) {
        this.free = free
        binding.freeBtn.isSelected = free
        binding.speedBtn.isSelected = !free
        // Clearing first removes rows built for the other tab's layout while the request is
        // pending, since the adapter's view type switches at once.
        lines = emptyList()
        adapter.notifyDataSetChanged()
        binding.loadingView.visibility = View.VISIBLE
        HttpRequest.getAsync(this, "/app-api/resource/line/list?tab=" + if (free) "free" else "speed", object : RequestCallback {
            override fun onSuccess(data: ResponseData) {
                // This runs on the callback's thread; entries that are not maps are dropped here.
                val list = (data.data as List<*>).filterIsInstance<Map<*, *>>()
                runOnUiThread {
                    binding.loadingView.visibility = View.GONE
                    // Compares the tab selected now with the tab this request was for. If the user
                    // taps speed and then free, a late speed reply is ignored and the free rows
                    // stay.
                    if (this@ProxyLineActivity.free == free) {
                        lines = list
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            override fun onError(msg: String?) {
                runOnUiThread {
                    binding.loadingView.visibility = View.GONE
                    Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private fun choose(line: Map<*, *>) {
        // Only the exact strings FREE_LINE and CIRCUIT map to 1 and 2; any other value, including
        // a missing lineType, maps to 3.
        val chooseType = when (line["lineType"]) {
            "FREE_LINE" -> 1
            "CIRCUIT" -> 2
            else -> 3
        }
        // A missing uuid or wiringCode becomes the text "null", because toString on a null value
        // gives that.
        setResult(RESULT_OK, Intent()
            .putExtra("resourceUUID", line["uuid"].toString())
            .putExtra("chooseType", chooseType)
            .putExtra("wiringCode", line["wiringCode"].toString()))
        finish()
    }

    /**
     * Typed as the ViewBinding interface, so one holder class can carry either row layout.
     */
    private class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private val adapter = object : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = lines.size

        /**
         * Every row shares the current tab's type, so after a tab switch RecyclerView inflates
         * fresh holders instead of rebinding holders of the other layout.
         */
        override fun getItemViewType(position: Int) = if (free) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val inflater = LayoutInflater.from(parent.context)
            return Holder(if (viewType == 0) ItemProxyMealBinding.inflate(inflater, parent, false)
            else ItemProxyLineBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val line = lines[position]
            when (val binding = holder.binding) {
                is ItemProxyMealBinding -> {
                    // A null province falls back to the name, and a null district to empty text.
                    binding.itemProvince.text = line["province"]?.toString() ?: line["name"].toString()
                    binding.itemDistrict.text = line["district"]?.toString() ?: ""
                    binding.mealItem.setOnClickListener { choose(line) }
                }
                is ItemProxyLineBinding -> {
                    binding.itemName.text = line["name"].toString()
                    binding.itemBg.setOnClickListener { choose(line) }
                }
            }
        }
    }
}

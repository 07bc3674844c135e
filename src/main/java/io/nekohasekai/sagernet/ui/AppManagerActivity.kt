/*
 * Loads the installed packages once, off the main thread, and shows those that pass the search box
 * and the system-app switch. Either control reruns filter(), which rebuilds shown from apps and
 * redraws the list. Flipping a row's switch edits checked and writes the whole set to
 * DataStore.individual at once, as the radio group does for DataStore.bypassMode.
 */
package io.nekohasekai.sagernet.ui

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.databinding.LayoutAppsBinding
import io.nekohasekai.sagernet.databinding.LayoutAppsItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Per-app proxy: the installed apps with a switch each; the checked ones go through or bypass. */
class AppManagerActivity : ThemedActivity() {
    private lateinit var binding: LayoutAppsBinding
    private var apps = listOf<PackageInfo>()
    private var shown = listOf<PackageInfo>()
    /**
     * Read once, when the screen is built. Blank lines are dropped, and the set keeps each name
     * once, in insertion order.
     */
    private val checked = DataStore.individual.split('\n').filter { it.isNotBlank() }.toMutableSet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutAppsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.mipmap.btn_back)
        }
        // The saved mode is restored before the listener is attached, so restoring it does not
        // write it back.
        binding.bypassGroup.check(if (DataStore.bypassMode) R.id.appProxyModeBypass else R.id.appProxyModeOn)
        binding.bypassGroup.setOnCheckedChangeListener { _, checkedId ->
            DataStore.bypassMode = checkedId == R.id.appProxyModeBypass
        }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        binding.search.addTextChangedListener { filter() }
        binding.showSystemApps.setOnCheckedChangeListener { _, _ -> filter() }
        lifecycleScope.launch {
            apps = withContext(Dispatchers.IO) {
                // Dropping packages without applicationInfo is what lets the later !! uses hold.
                // false sorts before true, so checked packages lead, and each group is ordered by
                // label: with only Z checked, the labels A, B, Z come out as Z, A, B.
                packageManager.getInstalledPackages(0).filter { it.packageName != packageName && it.applicationInfo != null }
                    .sortedWith(compareBy({ it.packageName !in checked }, { label(it) }))
            }
            binding.loading.visibility = View.GONE
            filter()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun label(app: PackageInfo) = app.applicationInfo!!.loadLabel(packageManager).toString()

    private fun filter() {
        // An empty query is contained in every string, so with no search text only the system-app
        // rule filters.
        val query = binding.search.text?.toString()?.trim().orEmpty()
        shown = apps.filter {
            (binding.showSystemApps.isChecked || it.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM == 0) &&
                (label(it).contains(query, true) || it.packageName.contains(query, true))
        }
        adapter.notifyDataSetChanged()
    }

    private class Holder(val binding: LayoutAppsItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val adapter = object : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = shown.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutAppsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val app = shown[position]
            holder.binding.itemicon.setImageDrawable(app.applicationInfo!!.loadIcon(packageManager))
            holder.binding.title.text = label(app)
            holder.binding.desc.text = app.packageName
            // On a recycled row the old listener must be detached first. Otherwise setting
            // isChecked would fire the previous package's listener and flip that package in
            // checked.
            holder.binding.itemcheck.setOnCheckedChangeListener(null)
            holder.binding.itemcheck.isChecked = app.packageName in checked
            holder.binding.itemcheck.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) checked.add(app.packageName) else checked.remove(app.packageName)
                DataStore.individual = checked.joinToString("\n")
            }
            // A tap anywhere on the row toggles the switch, which runs the listener above.
            holder.binding.content.setOnClickListener { holder.binding.itemcheck.toggle() }
        }
    }
}

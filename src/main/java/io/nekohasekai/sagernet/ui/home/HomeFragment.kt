/*
 * Inflates the home tab and wires its buttons to the hosting MainActivitys: the line list, the
 * flow page, and a latency test whose outcome replaces the ping label's text.
 */
package io.nekohasekai.sagernet.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.databinding.FragmentHomeBinding
import io.nekohasekai.sagernet.ui.MainActivitys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The connect tab; MainActivitys looks up and drives its views. */
class HomeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHomeBinding.inflate(inflater, container, false)
        // The cast ties this fragment to MainActivitys; under any other host it throws.
        val main = activity as MainActivitys
        binding.lineBtn.setOnClickListener { main.goToLineList() }
        binding.usableFlowBtn.setOnClickListener { main.goToFlowPage() }
        val pingText = binding.root.findViewById<TextView>(R.id.ping_textView)
        binding.detectionBtn.setOnClickListener {
            pingText.setText(R.string.testing)
            lifecycleScope.launch {
                // urlTest runs on the IO dispatcher. runCatching turns its failure, such as the
                // service not being started yet, into label text instead of an uncaught exception.
                val result = withContext(Dispatchers.IO) { runCatching { main.urlTest() } }
                // A success fills the ping_ms string with the value; a failure without a message
                // shows the exception itself.
                pingText.text = result.fold({ getString(R.string.ping_ms, it) }, { it.message ?: it.toString() })
            }
        }
        return binding.root
    }
}

/*
 * Inflates the invite screen's view binding when the fragment builds its view and drops it when
 * the view is destroyed, so the binding never outlives the view hierarchy.
 */
package io.nekohasekai.sagernet.ui.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import io.nekohasekai.sagernet.databinding.FragmentInviteBinding

class InviteFragment : Fragment() {

    private var _binding: FragmentInviteBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInviteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view be collected while the fragment instance
        // itself lives on.
        _binding = null
    }

}

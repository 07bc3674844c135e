/*
 * The binding is public so callers can set the title, message and action button themselves; only
 * the cancel button is wired here, to dismiss.
 */
package io.nekohasekai.sagernet.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.databinding.DialogBlurCommonBinding

/** A card dialog with a title, a message, an action button and a cancel button. */
class BlurDialog(context: Context) : Dialog(context, R.style.CustomDialogTheme) {
    /**
     * Declared above init, so it is inflated before init uses it.
     */
    val binding = DialogBlurCommonBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.dialogCancelButton.setOnClickListener { dismiss() }
    }
}

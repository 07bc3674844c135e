/*
 * A plain View taking the Context and AttributeSet that layout inflation passes.
 */
package moe.matsuri.nb4a.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ExtendedKeyboard(context: Context, attrs: AttributeSet?) : View(context, attrs)

/*
 * A plain View taking the Context and AttributeSet that layout inflation passes.
 */
package io.nekohasekai.sagernet.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

class StatsBar(context: Context, attrs: AttributeSet?) : View(context, attrs)

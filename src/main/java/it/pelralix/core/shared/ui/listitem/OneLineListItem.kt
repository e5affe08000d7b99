/*
 * A single-row list item built as a LinearLayout that inflates an icon, a text and a separator
 * into itself. Every constructor runs init, which binds the three child views. Only when XML
 * attributes are present does init also apply text, text color, all-caps, icon, icon tint and
 * separator color and visibility from the OneLineListItem styleable. setText and setIcon replace
 * the content afterwards.
 */
package it.pelralix.core.shared.ui.listitem

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import it.pelralix.core.R

class OneLineListItem : LinearLayout {
    /**
     * Assigned in init, which each constructor calls, so they are bound before any public setter
     * can run.
     */
    private lateinit var ivIcon: ImageView
    private lateinit var tvText: TextView
    private lateinit var vSeparator: View

    constructor(context: Context) : super(context) {
        init(null)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Inflating with this as root attaches the layout's children directly to this view.
        inflate(context, R.layout.widget_one_line_list_item, this)
        ivIcon = this.findViewById(R.id.icon)
        tvText = this.findViewById(R.id.text)
        vSeparator = this.findViewById(R.id.separator)

        attrs?.let {
            val theme: Resources.Theme = context.theme
            // Both default-style arguments are 0, so values come only from the attribute set and
            // any style it names.
            val a: TypedArray = theme.obtainStyledAttributes(attrs, R.styleable.OneLineListItem, 0, 0)
            try {
                // a reference is resolved as a string resource, anything else is used as literal text
                val outValue = TypedValue()
                a.getValue(R.styleable.OneLineListItem_text, outValue)
                if (outValue.type == TypedValue.TYPE_REFERENCE) {
                    tvText.setText(outValue.resourceId)
                } else {
                    tvText.text = outValue.string
                }

                if (a.hasValue(R.styleable.OneLineListItem_textColor)) {
                    // The 0 fallback is never used because hasValue is checked first; without the
                    // attribute the layout's own color stays.
                    tvText.setTextColor(a.getColor(R.styleable.OneLineListItem_textColor, 0))
                }
                tvText.isAllCaps = a.getBoolean(R.styleable.OneLineListItem_textAllCaps, false)

                // -1 marks an absent icon attribute, in which case whatever drawable the layout
                // sets is kept.
                val iconId = a.getResourceId(R.styleable.OneLineListItem_icon, -1)
                if (iconId != -1) {
                    val icon = ContextCompat.getDrawable(context, iconId)
                    ivIcon.setImageDrawable(icon)
                }
                if (a.hasValue(R.styleable.OneLineListItem_iconColor)) {
                    val color = a.getColor(R.styleable.OneLineListItem_iconColor, 0)
                    // ImageViewCompat applies the tint also on API levels where ImageView itself
                    // has no tint setter.
                    ImageViewCompat.setImageTintList(ivIcon, ColorStateList.valueOf(color))
                }

                if (a.hasValue(R.styleable.OneLineListItem_separatorColor)) {
                    val color = a.getColor(R.styleable.OneLineListItem_separatorColor, 0)
                    vSeparator.setBackgroundColor(color)
                }
                // The separator defaults to visible; hiding it uses INVISIBLE, so it still takes
                // up its space in the row.
                vSeparator.visibility =
                        if (a.getBoolean(R.styleable.OneLineListItem_separatorVisible, true))
                            View.VISIBLE
                        else
                            View.INVISIBLE

            } finally {
                // release the TypedArray so that it can be reused.
                a.recycle()
            }

        }
    }

    fun setText(text: String) {
        tvText.text = text
    }

    fun setIcon(iconRes: Int) {
        ivIcon.setImageResource(iconRes)
    }
}

/*
 * A two-line list item built as a FrameLayout that inflates a primary text, a secondary text and a
 * bottom line into itself. init, run by every constructor, binds these views. When XML attributes
 * are given, it also applies both texts, their colors and the line's color and visibility from the
 * TwoLinesListItem styleable. setTextPrimary and setTextSecondary replace the texts afterwards.
 */
package it.pelralix.core.shared.ui.listitem

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import it.pelralix.core.R

class TwoLinesListItem : FrameLayout {
    private lateinit var primaryText: TextView
    private lateinit var secondaryText: TextView
    private lateinit var bottomLine: View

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
        inflate(context, R.layout.widget_two_lines_list_item, this)
        primaryText = findViewById(R.id.primary)
        secondaryText = findViewById(R.id.secondary)
        bottomLine = findViewById(R.id.line)

        attrs?.let {
            val theme: Resources.Theme = context.theme
            val a: TypedArray = theme.obtainStyledAttributes(attrs, R.styleable.TwoLinesListItem, 0, 0)
            try {
                // One TypedValue serves both text lookups; each result is applied before the next
                // getValue call reuses it.
                val outValue = TypedValue()
                a.getValue(R.styleable.TwoLinesListItem_primaryText, outValue)
                // A reference is set as a string resource id; any other value is used as literal
                // text.
                if (outValue.type == TypedValue.TYPE_REFERENCE) {
                    primaryText.setText(outValue.resourceId)
                } else {
                    primaryText.text = outValue.string
                }

                a.getValue(R.styleable.TwoLinesListItem_secondaryText, outValue)
                if (outValue.type == TypedValue.TYPE_REFERENCE) {
                    secondaryText.setText(outValue.resourceId)
                } else {
                    secondaryText.text = outValue.string
                }

                if (a.hasValue(R.styleable.TwoLinesListItem_primaryTextColor)) {
                    primaryText.setTextColor(a.getColor(R.styleable.TwoLinesListItem_primaryTextColor, 0))
                }
                if (a.hasValue(R.styleable.TwoLinesListItem_secondaryTextColor)) {
                    secondaryText.setTextColor(a.getColor(R.styleable.TwoLinesListItem_secondaryTextColor, 0))
                }

                if (a.hasValue(R.styleable.TwoLinesListItem_separatorColor)) {
                    val color = a.getColor(R.styleable.TwoLinesListItem_separatorColor, 0)
                    bottomLine.setBackgroundColor(color)
                }
                // Unlike OneLineListItem, the line defaults to hidden and is shown only when
                // separatorVisible is true; INVISIBLE keeps its space.
                bottomLine.visibility =
                        if (a.getBoolean(R.styleable.TwoLinesListItem_separatorVisible, false))
                            View.VISIBLE
                        else
                            View.INVISIBLE

            } finally {
                // Runs in finally so the TypedArray is returned even when reading an attribute
                // throws.
                a.recycle()
            }
        }
    }

    /**
     * A null text clears the line.
     */
    fun setTextPrimary(text: String?) {
        primaryText.text = text
    }

    fun setTextSecondary(text: String?) {
        secondaryText.text = text
    }
}

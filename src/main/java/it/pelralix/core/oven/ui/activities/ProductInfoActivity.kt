/*
 * Displays a read-only product info screen whose title, description and image come entirely from
 * Intent extras. Callers should build the Intent with getIntent so that its three keys match what
 * onCreate reads back. onCreate binds the views first and then fills them. It falls back to blank
 * text or no image when an extra is missing, and wires the back image to close the screen.
 */
package it.pelralix.core.oven.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.shared.extentions.localized

class ProductInfoActivity : CandyCompactActivity() {
    companion object {
        const val PRODUCT_INFO_TITLE = "PRODUCT_INFO_TITLE"
        const val PRODUCT_INFO_DESCRIPTION = "PRODUCT_INFO_DESCRIPTION"
        const val PRODUCT_INFO_IMAGE = "PRODUCT_INFO_IMAGE"

        /**
         * imageRes travels as an Int extra; a value of zero or less later leaves the image empty.
         */
        fun getIntent(ctx: Context, title: String, description: String, imageRes: Int): Intent {
            val intent = Intent(ctx, ProductInfoActivity::class.java)
            intent.putExtra(PRODUCT_INFO_TITLE, title)
            intent.putExtra(PRODUCT_INFO_DESCRIPTION, description)
            intent.putExtra(PRODUCT_INFO_IMAGE, imageRes)
            return intent
        }
    }

    lateinit var mImageView: ImageView
    lateinit var mBackImageView: ImageView
    lateinit var mTitleTextView: TextView
    lateinit var mDescriptionTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_info)

        mImageView = findViewById(R.id.image_view)
        mBackImageView = findViewById(R.id.backButton)
        mTitleTextView = findViewById(R.id.title_text_view)
        mDescriptionTextView = findViewById(R.id.description_text_view)

        val title = intent.getStringExtra(PRODUCT_INFO_TITLE)
        val description = intent.getStringExtra(PRODUCT_INFO_DESCRIPTION)
        // -1 is the default when no image extra was passed, and the check below treats it as no
        // image.
        val imageRes = intent.getIntExtra(PRODUCT_INFO_IMAGE, -1)

        // A missing text extra leaves its view blank instead of showing layout text; a present one
        // goes through localized() first.
        if (title != null) {
            mTitleTextView.text = title.localized()
        } else {
            mTitleTextView.text = ""
        }
        if (description != null) {
            mDescriptionTextView.text = description.localized()
        } else {
            mDescriptionTextView.text = ""
        }

        if (imageRes > 0) {
            mImageView.setImageResource(imageRes)
        } else {
            mImageView.setImageDrawable(null)
        }

        // The back image is made visible explicitly before its click handler closes this screen.
        mBackImageView.visibility = View.VISIBLE
        mBackImageView.setOnClickListener {
            finish()
        }
    }
}

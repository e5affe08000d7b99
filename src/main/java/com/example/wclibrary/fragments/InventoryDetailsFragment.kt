/*
 * Fills a read-only detail view for one stored bottle, found by the integer "bottle" argument in
 * the list that PreferenceManager.loadList returns. Each field of the bottle is formatted into its
 * own WCFontTextView. Blank or zero values become empty text. The WineCoolerManager isCandy flag
 * decides whether the Candy placeholder is used, or the hoover placeholder together with hoover
 * icons beside each field. With no arguments, the inflated layout is returned unfilled.
 */
package com.example.wclibrary.fragments

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.example.wclibrary.R
import com.example.wclibrary.components.WCFontTextView
import com.example.wclibrary.manager.PreferenceManager
import com.example.wclibrary.manager.WineCoolerManager
import com.example.wclibrary.models.WCBottle
import com.example.wclibrary.utils.StringUtils

class InventoryDetailsFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            View.inflate(context, R.layout.wc_fragment_inventory_details, null)
        val argument = arguments
        // Without a bundle nothing is bound, and the layout keeps its XML defaults.
        if (argument != null) {
            val bottleId = argument.getInt("bottle")

            //find bottle by Id
            var bottle = WCBottle()
            val loadList = PreferenceManager.loadList()
            for (wcBottle in loadList) {
                if (wcBottle.id == bottleId) {
                    bottle = wcBottle
                    break
                }
            }
            val wineNameTitle =
                view.findViewById<WCFontTextView>(R.id.wine_name_title)!!
            val productName =
                view.findViewById<WCFontTextView>(R.id.product_name)!!
            val numOfBottles =
                view.findViewById<WCFontTextView>(R.id.num_of_bottles)!!
            val wineImage = view.findViewById<ImageView>(R.id.wine_image_large)!!
            val wineType =
                view.findViewById<WCFontTextView>(R.id.wine_category)!!
            val wineDate =
                view.findViewById<WCFontTextView>(R.id.wine_date)!!
            val degrees = view.findViewById<WCFontTextView>(R.id.degrees)!!
            val location = view.findViewById<WCFontTextView>(R.id.where_from)!!
            val dimension = view.findViewById<WCFontTextView>(R.id.dimension)!!
            val note = view.findViewById<WCFontTextView>(R.id.note)!!
            val grapes = view.findViewById<WCFontTextView>(R.id.grapes_content)!!
            val grapesTitle =
                view.findViewById<WCFontTextView>(R.id.grapes_title)!!
            grapesTitle.text =
                StringUtils.getResourceStringByName("inventory_edit_grapes_title")
            wineNameTitle.text = bottle.name
            productName.text = bottle.productName

            // here we have to take into account the number of bottles
            // for displaying the correct text
            val singular = StringUtils.getResourceStringByName("inventory_edit_bottle_number")
            // Both strings are formatted with the same count, and only one is shown.
            val singularString = String.format(singular, bottle.numberOfBottles)
            val plural =
                StringUtils.getResourceStringByName("inventory_edit_bottle_number_plural")
            val pluralString = String.format(plural, bottle.numberOfBottles)
            // The plural text is used only above one. A count of 0 or 1 shows the singular text,
            // and a count of 3 shows the plural.
            numOfBottles.text =
                if (bottle.numberOfBottles > 1) pluralString else singularString

            // the bottle image, if any
            if (!TextUtils.isEmpty(bottle.image)) {
                // Glide loads the image asynchronously from the stored URI string. CENTER_CROP is
                // applied only in this case, so the placeholder keeps the layout's own scale type.
                Glide.with(context!!).load(Uri.parse(bottle.image)).into(wineImage)
                wineImage.scaleType = ImageView.ScaleType.CENTER_CROP
            }

            // type of wine and category with the separator " /" and a line break
            val wineTypeString = if (bottle.categoryId != null) String.format(
                "%s /\n%s",
                bottle.typeId.name,
                bottle.categoryId.name
            ) else bottle.typeId.name
            wineType.text = wineTypeString

            // if we have the year filled out
            val year = if (bottle.year == 0L) "" else bottle.year.toString()
            wineDate.text = year

            // degrees
            val degreesString =
                String.format("%s°", bottle.degrees.toString())
            degrees.text = degreesString

            // the location
            location.text = bottle.whereFrom

            // dimension
            val dimensionString =
                if (bottle.dimension.dimension == 0.0) "" else String.format(
                    "%sl",
                    bottle.dimension.dimension.toString()
                )
            dimension.text = dimensionString

            // note
            note.text = bottle.notes

            // grapes
            grapes.text = if (bottle.grapes != null) bottle.grapes else ""
            // Each setCompoundDrawablesWithIntrinsicBounds call places one icon on the left and
            // clears the other three sides.
            if (!WineCoolerManager.getInstance().isCandy) {
                //hoover mode: change placeholder and icons
                wineImage.setBackgroundResource(R.mipmap.ico_bottle_ph_hoover)
                degrees.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ico_info_formato_hoover,
                    0,
                    0,
                    0
                )
                degrees.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ico_info_gradazione_hoover,
                    0,
                    0,
                    0
                )
                numOfBottles.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ico_info_bottiglie_hoover,
                    0,
                    0,
                    0
                )
                location.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ico_info_luogo_hoover,
                    0,
                    0,
                    0
                )
                dimension.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ico_info_formato_hoover,
                    0,
                    0,
                    0
                )
                wineType.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ico_info_tipo_hoover,
                    0,
                    0,
                    0
                )
                wineDate.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ico_info_anno_hoover,
                    0,
                    0,
                    0
                )
            } else {
                //Candy mode
                wineImage.setBackgroundResource(R.mipmap.img_placeholder_bottle)
            }
        }
        return view
    }
}

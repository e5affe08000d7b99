/*
 * Shows one sub-category's image and localized description, and puts its localized name in the
 * action bar. The sub-category is looked up in the host CategoryMainActivity's holder by the
 * integer "category" argument that SubCategoriesFragment passes.
 */
package com.example.wclibrary.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.example.wclibrary.R
import com.example.wclibrary.networking.BaseAPIAccessor
import com.example.wclibrary.ui.CategoryMainActivity
import com.example.wclibrary.utils.FileUtils
import com.example.wclibrary.utils.StringUtils

class DetailsFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = View.inflate(activity!!, R.layout.fragment_details, null)
        // arguments!! throws if the fragment was opened without a bundle. A bundle that lacks the
        // key gives 0 from getInt.
        val subCategory =
            (activity as CategoryMainActivity).holder.getSubCategory(arguments!!.getInt("category"))
        (activity as CategoryMainActivity).supportActionBar!!.title =
            StringUtils.getResourceStringByName(subCategory.name)
        // The image is read from a file in the same local tips images directory the list screens
        // use.
        val path =
            FileUtils.getImagesDirPath(
                activity!!,
                BaseAPIAccessor.getTipsImagesUrl()
            ) + "/" + subCategory.image
        view.findViewById<ImageView>(R.id.imageView)!!.setImageURI(Uri.parse(path))
        view.findViewById<TextView>(R.id.textView)!!.text =
            StringUtils.getResourceStringByName(subCategory.description)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opts this fragment into the host activity's options-menu callbacks.
        setHasOptionsMenu(true)
    }
}

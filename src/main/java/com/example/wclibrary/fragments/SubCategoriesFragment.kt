/*
 * Lists the sub-categories of the category named by the integer "category" argument as a grid of
 * two columns on phones and five otherwise. Tapping a tile opens the details screen with the
 * sub-category's id. Unlike the categories list, the sub-category list is resolved once, when the
 * view is created, from the host CategoryMainActivity's holder. The adapter then reads only that
 * captured list. Titles switch on the WineCoolerManager isCandy flag, and tile images come from
 * the local tips images directory.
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
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.wclibrary.R
import com.example.wclibrary.manager.WineCoolerManager
import com.example.wclibrary.networking.BaseAPIAccessor
import com.example.wclibrary.ui.CategoryMainActivity
import com.example.wclibrary.utils.FileUtils
import com.example.wclibrary.utils.StringUtils

class SubCategoriesFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = View.inflate(activity, R.layout.fragment_list, null)
        // The isCandy flag only chooses which title resource is looked up.
        activity!!.title =
            if (WineCoolerManager.getInstance().isCandy) StringUtils.getResourceStringByName("tips_subcategory_page_title")
            else StringUtils.getResourceStringByName("tips_subcategory_page_title_hoover")
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The wc_phone boolean resource decides the column count: true gives 2 columns, and false
        // gives 5.
        if (resources.getBoolean(R.bool.wc_phone))
            recyclerView.layoutManager = GridLayoutManager(activity, 2)
        else
            recyclerView.layoutManager = GridLayoutManager(activity, 5)
        // The category is found by the id argument, and the holder then turns its subCategories
        // value into the items to show. Because this runs once, later changes to the holder do not
        // reach an open grid. A missing bundle throws at arguments!!.
        val categoriesHolder = (activity as CategoryMainActivity).holder
        val subCategories =
            categoriesHolder.getSubCategories(
                categoriesHolder.getCategory(arguments!!.getInt("category")).subCategories
            )
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                val view = View.inflate(parent.context, R.layout.list_item_sub_category, null)
                return object : RecyclerView.ViewHolder(view) {}
            }

            override fun getItemCount(): Int {
                // The count is the size of the list captured above.
                return subCategories.size
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val category = subCategories[position]
                // Tiles are inflated with no parent, so full-width, content-height layout params
                // are set here to replace the ones lost from the XML.
                holder.itemView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                holder.itemView.findViewById<TextView>(R.id.text)!!.text =
                    StringUtils.getResourceStringByName(category.name)
                holder.itemView.setOnClickListener {
                    val bundle = Bundle()
                    // DetailsFragment reads this key with getInt("category") and treats it as a
                    // sub-category id.
                    bundle.putInt("category", category.id)
                    Navigation.findNavController(activity!!, R.id.nav_host_main)
                        .navigate(R.id.detailsFragment, bundle)
                }
                // The image path is the images directory, then "/", then the sub-category's image
                // name. For "b.png" it is "<dir>/b.png".
                val path =
                    FileUtils.getImagesDirPath(activity!!, BaseAPIAccessor.getTipsImagesUrl()) + "/" + category.image
                holder.itemView.findViewById<ImageView>(R.id.image)!!
                    .setImageURI(Uri.parse(path))
            }
        }
        return view
    }
}

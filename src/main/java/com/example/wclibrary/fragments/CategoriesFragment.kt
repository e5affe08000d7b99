/*
 * Shows the tip categories held by the hosting CategoryMainActivity as a vertical list, and
 * tapping a row opens the sub-category screen with that category's id as the "category" argument.
 * The fragment must live inside CategoryMainActivity, because the adapter casts the activity on
 * every count and every bind. The WineCoolerManager isCandy flag picks which of two resource
 * strings becomes the title. Each row's picture comes from a local images directory that FileUtils
 * derives from the tips images URL.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.wclibrary.R
import com.example.wclibrary.manager.WineCoolerManager
import com.example.wclibrary.networking.BaseAPIAccessor
import com.example.wclibrary.ui.CategoryMainActivity
import com.example.wclibrary.utils.FileUtils
import com.example.wclibrary.utils.StringUtils

class CategoriesFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = View.inflate(activity, R.layout.fragment_list, null)
        // The isCandy flag only selects which resource name is looked up; the text itself comes
        // from StringUtils.
        activity!!.title =
            if (WineCoolerManager.getInstance().isCandy) StringUtils.getResourceStringByName("tips_page_title")
            else StringUtils.getResourceStringByName("tips_page_title_hoover")
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // The adapter keeps no copy of the categories. Each count and bind reads the activity
        // holder again, so the rows follow whatever list the holder has at that moment.
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                val view = View.inflate(parent.context, R.layout.list_item_category, null)
                return object : RecyclerView.ViewHolder(view) {}
            }

            override fun getItemCount(): Int {
                return (activity as CategoryMainActivity).holder.categories.size
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val category =
                    (activity as CategoryMainActivity).holder.categories[position]
                // Rows are inflated with no parent, so the layout params from their XML root are
                // lost. Setting them here restores full-width rows that wrap their content.
                holder.itemView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                holder.itemView.findViewById<TextView>(R.id.text)!!.text =
                    StringUtils.getResourceStringByName(category.name)
                holder.itemView.setOnClickListener {
                    val bundle = Bundle()
                    // SubCategoriesFragment reads this key with getInt("category") to find the
                    // category whose sub-categories it lists.
                    bundle.putInt("category", category.id)
                    Navigation.findNavController(activity!!, R.id.nav_host_main)
                        .navigate(R.id.subCategoriesFragment, bundle)
                }
                // The path is the images directory, then "/", then the category's image name. For
                // an image "a.png" the URI is "<dir>/a.png".
                val path =
                    FileUtils.getImagesDirPath(activity!!, BaseAPIAccessor.getTipsImagesUrl()) + "/" + category.image
                holder.itemView.findViewById<ImageView>(R.id.image)!!
                    .setImageURI(Uri.parse(path))
            }
        }
        return view
    }
}

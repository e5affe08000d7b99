/*
 * Lists tip categories and opens one on tap. onCreate decodes the tip array from the CATEGORIELIST
 * argument and derives the distinct categories from it. The adapter shows one row per category,
 * with a localized title and an icon picked by position. Tapping a row filters the tips to that
 * category and serializes them under TipsCategoryFragment.LIST_CATEGORY. It then pushes a
 * TipsCategoryFragment through the hosting FragmentNavigationActivity.
 */
package it.pelralix.core.oven.ui.activities.tips

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import it.pelralix.core.R
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.FragmentNavigationActivity
import it.pelralix.core.washer.axibianca.adapter.SymbolAdapter

class TipsCategoriesFragment : Fragment() {

    companion object {
        /**
         * Argument key for the JSON tip array, written by TipsActivity.loadCategories.
         */
        val CATEGORIELIST = "11214435"
    }


    lateinit var recycleView: RecyclerView
    /**
     * Distinct category names in first-seen order; the adapter's row count and positions index
     * into this array.
     */
    var list: Array<String> = arrayOf()

    var result: Array<TipItem> = arrayOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        arguments?.let {
            val stResult = it.getString(CATEGORIELIST)

            val gson = GsonBuilder().create()

            // Malformed JSON yields an empty array, and so an empty list with no rows.
            result = try {
                gson.fromJson(stResult, Array<TipItem>::class.java)
            } catch (exc: Exception) {
                System.out.print(exc)
                arrayOf<TipItem>()
            }
            // groupBy keeps first-appearance order: items with categories A, B, A give the list
            // [A, B].
            val groupedCat = result.groupBy {
                it.Category
            }

            list = groupedCat.keys.toTypedArray()

        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.oven_tips_and_trick_fragment_activity, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recycleView = view.findViewById<RecyclerView>(R.id.recycle_view)
        recycleView.layoutManager = LinearLayoutManager(context)
        recycleView.adapter = TipsAndTricksAdapter(requireContext())


    }


    inner class TipsAndTricksAdapter(ctx: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        lateinit var image: ImageView
        lateinit var titolo: TextView
        val ctx: Context
        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int

        ): RecyclerView.ViewHolder {
            val v: View = LayoutInflater.from(ctx).inflate(
                R.layout.oven_tips_and_trick_fragment, parent, false
            )
            titolo = v.findViewById<TextView>(R.id.textViewCellFragment)
            image = v.findViewById<ImageView>(R.id.imageViewCellFragment)

            val signVh: SymbolAdapter.ViewHolder = SymbolAdapter.ViewHolder(v)
            // Marks each holder as not recyclable, so it is never put back in the pool for reuse.
            signVh.setIsRecyclable(false)
            return signVh
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            val view = holder.itemView
            view.setOnClickListener {
                val fragment: Fragment = TipsCategoryFragment()
                val bundle = Bundle()
                // Matching here ignores case while groupBy does not, so separate rows Oven and
                // oven would each open the tips of both.
                val selected = result.filter {
                    it.Category.equals(list[position], ignoreCase = true)
                }.toTypedArray()

                bundle.putString(
                    TipsCategoryFragment.LIST_CATEGORY,
                    Gson().toJson(selected)
                )
                fragment.arguments = bundle
                (activity as? FragmentNavigationActivity)?.pushFragment(fragment, "")
            }
            // The category string itself is passed to localized to produce the row title.
            titolo.text = localized(list[position])



            // Icons follow row order, not category name: rows 0 to 2 each get a fixed drawable,
            // and row 3 onward all share the last one.
            when (position) {
                0 -> image!!.setImageResource(R.drawable.ov_tips_funzioni)
                1 -> image!!.setImageResource(R.drawable.ov_tips_idea_chef)
                2 -> image!!.setImageResource(R.drawable.ov_tips_manutenzione)
                else -> image!!.setImageResource(R.drawable.keepheat_product_info)
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        init {
            this.ctx = ctx
        }
    }
}

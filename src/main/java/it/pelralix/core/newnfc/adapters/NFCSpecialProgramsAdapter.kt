/*
 * Supplies one section of a sectioned RecyclerView: a header with a title resolved by resource
 * name, then one row per CNYNFCWasherProgram with its localized name. The section library inflates
 * the two layouts given to StatelessSection and wraps them through getHeaderViewHolder and
 * getItemViewHolder. The bind methods then fill in the text and attach a listener that starts
 * NFCStartProgramActivity with the program and the uuid. Positions are indexes within this
 * section's list.
 */
package it.pelralix.core.newnfc.adapters

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvaza.tdlibrary.utils.StringUtils

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

import it.pelralix.core.R
import it.pelralix.core.newnfc.activities.NFCStartProgramActivity
import it.pelralix.core.newnfc.models.CNYNFCWasherProgram
import it.pelralix.core.shared.extentions.localized

class NFCSpecialProgramsAdapter(var ctx : Context, var title: String, var list: List<CNYNFCWasherProgram>, val uuid: String)
  : StatelessSection(SectionParameters.builder()
  .itemResourceId(R.layout.nfc_programs_cell)
  .headerResourceId(R.layout.nfc_section_header_programs)
  .build()) {

  override fun getContentItemsTotal(): Int {
    return list.size;
  }

  override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
    val itemHolder = holder as SpecialProgramsViewHolder
    // the click handler keeps the list that was bound, even if it is replaced later
    val array = list
    itemHolder.itemView.findViewById<TextView>(R.id.nfc_text_program).text = array[position].name.localized()
    itemHolder.itemView.setOnClickListener {
      val intent = Intent(ctx, NFCStartProgramActivity::class.java);
      intent.putExtra(NFCStartProgramActivity.NAME_KEY, array[position] )
      intent.putExtra(NFCStartProgramActivity.UUID_KEY, uuid)
      // A failed launch is caught and only logged, so the tap leaves the user on this screen.
      try {
        ctx.startActivity(intent);
      } catch (e : Exception) {
        e.printStackTrace();
      }
    }
  }

  override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
    // The title holds a resource name, not display text; it is looked up on every header bind.
    val headerHolder : SpecialHeaderViewHolder = holder as SpecialHeaderViewHolder
    headerHolder.itemView.findViewById<TextView>(R.id.nfc_text_program_header).text =
      StringUtils.getResourceStringByName(title)
  }

  override fun getHeaderViewHolder(view: View?): SpecialHeaderViewHolder {
    // A null view falls back to a bare View built from ctx, so a holder is always returned.
    if (view != null) {
      return SpecialHeaderViewHolder(view, ctx)
    }
    return SpecialHeaderViewHolder(View(ctx), ctx);
  }

  override fun getItemViewHolder(view: View?): SpecialProgramsViewHolder {
    if (view != null) {
      return SpecialProgramsViewHolder(view, ctx)
    }
    return SpecialProgramsViewHolder(View(ctx), ctx)
  }

  /**
   * These holders add nothing; the bind methods find their views through itemView on each bind.
   */
  class SpecialProgramsViewHolder(private val view: View, ctx: Context)  : RecyclerView.ViewHolder(view)

  class SpecialHeaderViewHolder(private val view: View, ctx: Context)  : RecyclerView.ViewHolder(view)

}

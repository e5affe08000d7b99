/*
 * Hosts the remove-appliance flow: onCreate sets the layout and places a new
 * ZeligRemoveApplianceFragment in the container, which then sets this activity's result.
 */
package it.pelralix.core.washer.zelig.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import it.pelralix.core.R

class ZeligRemoveApplianceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zelig_remove_appliance)
        addFragment()
    }

    private fun addFragment() {
        val fm = supportFragmentManager
        val tx = fm.beginTransaction()
        // Replace, so a recreated activity swaps in a fresh fragment.
        tx.replace(R.id.container, ZeligRemoveApplianceFragment.newInstance())
        tx.commit()
    }
}

/*
 * Fragment activity that does nothing beyond showing the mem_empty layout.
 */
package it.pelralix.core.appliances;

import android.os.Bundle;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;

public class MemEmpty extends CandyFragmentActivity
{
    @Override 
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mem_empty);
    }
}

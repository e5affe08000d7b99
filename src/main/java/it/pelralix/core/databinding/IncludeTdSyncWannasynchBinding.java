/*
 * Binds the include_td_sync_wannasynch layout, whose LinearLayout root holds one required
 * TextView. bind casts the root into tdSynchWannasynch, so that field and rootView are one object.
 * It then looks up the text by ID and throws a NullPointerException naming it if it is absent.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeTdSyncWannasynchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tdSynchWannasynch;

  @NonNull
  public final TextView tdWannasynchText;

  private IncludeTdSyncWannasynchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tdSynchWannasynch, @NonNull TextView tdWannasynchText) {
    this.rootView = rootView;
    this.tdSynchWannasynch = tdSynchWannasynch;
    this.tdWannasynchText = tdWannasynchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTdSyncWannasynchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTdSyncWannasynchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.include_td_sync_wannasynch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTdSyncWannasynchBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of another type fails with a ClassCastException
    // before the text view is checked.
    LinearLayout tdSynchWannasynch = (LinearLayout) rootView;

    int id = R.id.td_wannasynch_text;
    TextView tdWannasynchText = ViewBindings.findChildViewById(rootView, id);
    // With a single required child no labelled block is needed; the error is raised in place.
    if (tdWannasynchText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new IncludeTdSyncWannasynchBinding((LinearLayout) rootView, tdSynchWannasynch,
        tdWannasynchText);
  }
}

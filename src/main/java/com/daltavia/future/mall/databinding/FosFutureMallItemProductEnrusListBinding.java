/*
 * Binds a list row layout whose root ConstraintLayout holds one TextView. inflate creates the view
 * and passes it to bind. bind looks up the text view by id, returns a holder with both references,
 * and throws if the text view is absent.
 */
package com.daltavia.future.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.mall.R;

public final class FosFutureMallItemProductEnrusListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root itself, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout itemSuggestListContent;

  @NonNull
  public final TextView tvText;

  private FosFutureMallItemProductEnrusListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemSuggestListContent, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.itemSuggestListContent = itemSuggestListContent;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallItemProductEnrusListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallItemProductEnrusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. Adding the row to parent happens below,
    // and only on request.
    View root = inflater.inflate(R.layout.fos_future_mall_item_product_enrus_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallItemProductEnrusListBinding bind(@NonNull View rootView) {
    // Exits the block with the id of the first missing view.
    int id;
    missingId: {
      // The only break follows the assignment of R.id.tvText, so id is always set when the
      // exception path runs. A root that is not a ConstraintLayout fails with ClassCastException
      // at this cast.
      ConstraintLayout itemSuggestListContent = (ConstraintLayout) rootView;

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new FosFutureMallItemProductEnrusListBinding((ConstraintLayout) rootView,
          itemSuggestListContent, tvText);
    }
    // Converts the id into its resource name, so the message names tvText rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

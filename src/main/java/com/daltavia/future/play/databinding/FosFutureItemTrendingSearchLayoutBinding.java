/*
 * Binds a trending-search item layout with a single text view to a typed field, following an
 * inflate-then-bind path. inflate builds the view without attaching it and optionally adds it to
 * the parent afterwards. bind looks up tvTrending and returns the binding, or throws when that
 * view is absent.
 */
package com.daltavia.future.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.play.R;

public final class FosFutureItemTrendingSearchLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvTrending;

    private FosFutureItemTrendingSearchLayoutBinding(ConstraintLayout rootView, TextView tvTrending) {
        this.rootView = rootView;
        this.tvTrending = tvTrending;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FosFutureItemTrendingSearchLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FosFutureItemTrendingSearchLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here. When attachToParent is true the root is added afterwards,
        // so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.fos_future_item_trending_search_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FosFutureItemTrendingSearchLayoutBinding bind(View rootView) {
        // id holds the looked-up view ID so the error can name the missing view.
        int id;
        // Breaking out of the labelled block skips the return and reaches the throw, which names
        // the ID through getResourceName.
        missingId: {
            id = R.id.tv_trending;
            TextView tvTrending = ViewBindings.findChildViewById(rootView, id);
            if (tvTrending == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout.
            return new FosFutureItemTrendingSearchLayoutBinding((ConstraintLayout) rootView, tvTrending);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed, non-null access to the views of the fos_future_fragment_follow_list layout: a
 * nested ConstraintLayout, an EditText, an ImageView, a RecyclerView and three Guideline helpers.
 * Both inflate overloads build the tree and pass its root to bind. bind looks up every child by id
 * and constructs the holder only once all seven are found. A missing child ends the lookups and
 * throws, so a caller either gets every field filled or no instance at all.
 */
package com.daltavia.future.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.me.R;

public final class FosFutureFragmentFollowListBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind; private and reached only through getRoot.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout consSearch;

  public final EditText etSearch;

  public final Guideline glH03;

  public final Guideline glV5;

  public final Guideline glV95;

  public final ImageView ivSearch;

  public final RecyclerView rv;

  private FosFutureFragmentFollowListBinding(ConstraintLayout rootView,
      ConstraintLayout consSearch, EditText etSearch, Guideline glH03, Guideline glV5,
      Guideline glV95, ImageView ivSearch, RecyclerView rv) {
    this.rootView = rootView;
    this.consSearch = consSearch;
    this.etSearch = etSearch;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivSearch = ivSearch;
    this.rv = rv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FosFutureFragmentFollowListBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static FosFutureFragmentFollowListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false still yields layout parameters for that
    // parent, while adding is done explicitly below; attachToParent true requires a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.fos_future_fragment_follow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FosFutureFragmentFollowListBinding bind(View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.cons_search;
      ConstraintLayout consSearch = ViewBindings.findChildViewById(rootView, id);
      if (consSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.gl_h_03;
      Guideline glH03 = ViewBindings.findChildViewById(rootView, id);
      if (glH03 == null) {
        break missingId;
      }

      id = R.id.gl_v_5;
      Guideline glV5 = ViewBindings.findChildViewById(rootView, id);
      if (glV5 == null) {
        break missingId;
      }

      id = R.id.gl_v_95;
      Guideline glV95 = ViewBindings.findChildViewById(rootView, id);
      if (glV95 == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FosFutureFragmentFollowListBinding((ConstraintLayout) rootView, consSearch,
          etSearch, glH03, glV5, glV95, ivSearch, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in alphabetical id order, so only the first absent id is reported.
    // getResourceName gives it in package:type/entry form, such as one ending in id/rv when the
    // list alone is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the media-page layout, which holds a button-like text view, an image, two more text views,
 * a ConstraintLayout Group, a guideline, an included no-data layout and a ViewPager2. inflate
 * builds the tree from the layout resource and passes it to bind. bind looks up eight required
 * children in a fixed order and turns the included view into its own binding. It then returns the
 * filled object or throws, naming the first id it could not find. All fields are final and
 * non-null once built, so callers can use any of them right away.
 */
package com.daltavia.future.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltavia.future.home.R;
import com.daltavia.future.resource.databinding.FosResAppNoDataLayoutBinding;

public final class FosFutureFragmentMediaPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnNotLogin;

    /**
     * Holds a binding for the included no-data layout, not a plain View, so its inner views are
     * reached through this field.
     */
    @NonNull
    public final FosResAppNoDataLayoutBinding emptyView;

    @NonNull
    public final Guideline glH03;

    /**
     * A ConstraintLayout Group lists other views by id and holds no children itself; changing its
     * visibility applies to every view it lists.
     */
    @NonNull
    public final Group groupLogin;

    @NonNull
    public final ImageView ivNotLogin;

    @NonNull
    public final TextView tvNotLoginText;

    @NonNull
    public final TextView tvNotLoginTitle;

    @NonNull
    public final ViewPager2 vpShort;

    private FosFutureFragmentMediaPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnNotLogin, @NonNull FosResAppNoDataLayoutBinding emptyView,
            @NonNull Guideline glH03, @NonNull Group groupLogin, @NonNull ImageView ivNotLogin,
            @NonNull TextView tvNotLoginText, @NonNull TextView tvNotLoginTitle,
            @NonNull ViewPager2 vpShort) {
        this.rootView = rootView;
        this.btnNotLogin = btnNotLogin;
        this.emptyView = emptyView;
        this.glH03 = glH03;
        this.groupLogin = groupLogin;
        this.ivNotLogin = ivNotLogin;
        this.tvNotLoginText = tvNotLoginText;
        this.tvNotLoginTitle = tvNotLoginTitle;
        this.vpShort = vpShort;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FosFutureFragmentMediaPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FosFutureFragmentMediaPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false lets parent provide layout params without attaching; attachment happens only
        // below, and only if attachToParent is true with a non-null parent.
        View root = inflater.inflate(R.layout.fos_future_fragment_media_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FosFutureFragmentMediaPageBinding bind(@NonNull View rootView) {
        int id;
        // The checks stop at the first null. If both btnNotLogin and vp_short were missing, the
        // message names btnNotLogin, because it is looked up first.
        missingId:
        {
            id = R.id.btnNotLogin;
            // findChildViewById returns whatever type the variable asks for, so a view under this
            // id that is not a TextView fails at this assignment with a ClassCastException.
            TextView btnNotLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnNotLogin == null) {
                break missingId;
            }
            id = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // Binding the included view here means an error inside the no-data layout appears
            // before the guideline, group and pager lookups.
            FosResAppNoDataLayoutBinding binding_emptyView = FosResAppNoDataLayoutBinding.bind(emptyView);
            id = R.id.gl_h_03;
            Guideline glH03 = ViewBindings.findChildViewById(rootView, id);
            if (glH03 == null) {
                break missingId;
            }
            id = R.id.group_login;
            Group groupLogin = ViewBindings.findChildViewById(rootView, id);
            if (groupLogin == null) {
                break missingId;
            }
            id = R.id.ivNotLogin;
            ImageView ivNotLogin = ViewBindings.findChildViewById(rootView, id);
            if (ivNotLogin == null) {
                break missingId;
            }
            id = R.id.tvNotLoginText;
            TextView tvNotLoginText = ViewBindings.findChildViewById(rootView, id);
            if (tvNotLoginText == null) {
                break missingId;
            }
            id = R.id.tvNotLoginTitle;
            TextView tvNotLoginTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNotLoginTitle == null) {
                break missingId;
            }
            id = R.id.vp_short;
            ViewPager2 vpShort = ViewBindings.findChildViewById(rootView, id);
            if (vpShort == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout; the layout's top element has to be one, or
            // this line throws.
            return new FosFutureFragmentMediaPageBinding((ConstraintLayout) rootView, btnNotLogin, binding_emptyView, glH03, groupLogin, ivNotLogin, tvNotLoginText, tvNotLoginTitle, vpShort);
        }
        // Turns the stored int id into its resource name, so the exception message identifies the
        // missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

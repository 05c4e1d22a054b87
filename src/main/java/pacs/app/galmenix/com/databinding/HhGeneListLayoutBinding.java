/*
 * Holds typed references to the gene list screen layout, whose root is a RelativeLayout. The
 * layout holds a bottom menu, a finish button, a divider view, a price label, two recycler views,
 * a swipe-refresh wrapper and a toolbar. The inflate overloads inflate the layout and pass it to
 * bind. bind looks the eight children up one after another and builds the holder only when every
 * one is present; otherwise it reports the id of the first missing child.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class HhGeneListLayoutBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final RelativeLayout bottomMenu;
    public final Button finish;
    /**
     * Kept as a plain View, so bind does no cast on this child and any view type with that id is
     * accepted.
     */
    public final View line;
    public final TextView price;
    /**
     * Distinct from selectedList; each is bound from its own id, recycler and selected_list.
     */
    public final RecyclerView recycler;
    public final RecyclerView selectedList;
    public final SwipeRefreshLayout swipeLayout;
    public final Toolbar toolbar;
    /**
     * Same object as rootView: bind passes the cast root for both the first and last constructor
     * arguments.
     */
    public final RelativeLayout container;

    public HhGeneListLayoutBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, Button button, View view, TextView textView, RecyclerView recyclerView, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar, RelativeLayout relativeLayout3) {
        this.rootView = relativeLayout;
        this.bottomMenu = relativeLayout2;
        this.finish = button;
        this.line = view;
        this.price = textView;
        this.recycler = recyclerView;
        this.selectedList = recyclerView2;
        this.swipeLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.container = relativeLayout3;
    }

    public static HhGeneListLayoutBinding bind(View view) {
        // i is updated before each lookup so that, whichever of the eight children is absent, the
        // failure message names exactly that one. For example, with the first four found and
        // recycler missing, i equals R.id.recycler at the fail call.
        int i = R.id.bottom_menu;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.bottom_menu);
        if (relativeLayout != null) {
            i = R.id.finish;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.finish);
            if (button != null) {
                i = R.id.line;
                // No cast is applied here, unlike the other lookups, because the field type is
                // View.
                View findChildViewById = ViewBindings.findChildViewById(view, R.id.line);
                if (findChildViewById != null) {
                    i = R.id.price;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.price);
                    if (textView != null) {
                        i = R.id.recycler;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
                        if (recyclerView != null) {
                            i = R.id.selected_list;
                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.selected_list);
                            if (recyclerView2 != null) {
                                i = R.id.swipeLayout;
                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipeLayout);
                                if (swipeRefreshLayout != null) {
                                    i = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                    if (toolbar != null) {
                                        // The root cast happens only after all eight lookups
                                        // succeed, and the same reference fills both rootView and
                                        // container.
                                        RelativeLayout relativeLayout2 = (RelativeLayout) view;
                                        // Argument order must match the constructor parameters:
                                        // root, bottom menu, finish, line, price, recycler,
                                        // selected list, swipe layout, toolbar, then root again as
                                        // container.
                                        return new HhGeneListLayoutBinding(relativeLayout2, relativeLayout, button, findChildViewById, textView, recyclerView, recyclerView2, swipeRefreshLayout, toolbar, relativeLayout2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the null return applies only if
        // BindingErrors.fail returns.
        BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static HhGeneListLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater never attaches the view itself, so viewGroup only provides layout parameters
     * and z alone decides whether the view is added here.
     */
    public static HhGeneListLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.hh_gene_list_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}

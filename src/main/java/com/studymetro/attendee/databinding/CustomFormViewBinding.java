/*
 * Binds the custom form layout's three views. inflate builds the view tree without attaching it
 * and adds it to the parent only when attachToParent is true. bind then looks up the list and the
 * progress bar by id beneath the root and wraps them together with the root.
 */
package com.studymetro.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.studymetro.attendee.R;

/**
 * View binding of layout/custom_form_view.xml: the list of a custom form's fields and the
 * progress shown while it loads.
 */
public final class CustomFormViewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final ProgressBar progress;

    private CustomFormViewBinding(FrameLayout rootView, RecyclerView recyclerView, ProgressBar progress) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progress = progress;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CustomFormViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns the inflated frame itself, which bind needs.
        // With true it would return the parent instead.
        View root = inflater.inflate(R.layout.custom_form_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CustomFormViewBinding bind(View rootView) {
        // The root must be a FrameLayout or the cast throws, and findViewById gives null for an id
        // the layout lacks.
        return new CustomFormViewBinding((FrameLayout) rootView, rootView.findViewById(R.id.recycler_view),
                rootView.findViewById(R.id.progress));
    }
}

/*
 * Spinner adapter over the social platforms still open for picking. It starts from a mutable copy
 * of SocialPlatform.PLATFORMS, and removePlatform and addPlatform shrink and regrow that list in
 * PLATFORMS order, notifying the spinner after each change. Items are exposed as labels through
 * getItem and getPosition, while views come from data-binding layouts, reused when convertView
 * already carries the right binding. Every getCount call reports the current size to the
 * onSelectionChanged callback.
 */
package com.zoho.backstage.accountSettings.edit;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.ActivityUtils;
import kotlin.jvm.functions.Function1;
import unnamed.SocialProfileSpinnerDropDownBinding;
import unnamed.SpinnerItemBinding;
import kotlin.Unit;

public final class PlatformSpinnerAdapter extends ArrayAdapter {
    /**
     * Called with the item count on every getCount call, which the spinner may make many times.
     */
    public final Function1<Integer, Unit> onSelectionChanged;
    public final ArrayList platforms;

    public PlatformSpinnerAdapter(Context context, Function1<? super Integer, Unit> onSelectionChanged) {
        super(context, android.R.layout.simple_spinner_item);
        this.onSelectionChanged = (Function1<Integer, Unit>) onSelectionChanged;
        SocialPlatform.Companion companion = SocialPlatform.COMPANION;
        platforms = (ArrayList) CollectionsKt.toMutableList(SocialPlatform.PLATFORMS);
    }

    /** The platforms that can be picked, in the order of SocialPlatform.PLATFORMS. */
    public final List<SocialPlatform> getItems() {
        return platforms;
    }

    /** Takes a platform out of the choice (its link is set). */
    public final void removePlatform(SocialPlatform platform) {
        if (platforms.remove(platform)) {
            notifyDataSetChanged();
        }
    }

    /** Offers a platform again (its link was removed), at its place in SocialPlatform.PLATFORMS. */
    public final void addPlatform(SocialPlatform platform) {
        // A platform already offered is not added twice.
        if (platforms.contains(platform)) {
            return;
        }
        // For example, with [LinkedIn, Medium] left, adding Facebook (order 2) skips LinkedIn (1),
        // stops at Medium (4) and inserts at index 1. A platform missing from PLATFORMS has order
        // -1 and goes first.
        int order = SocialPlatform.PLATFORMS.indexOf(platform);
        int index = 0;
        while (index < platforms.size()
                && SocialPlatform.PLATFORMS.indexOf((SocialPlatform) platforms.get(index)) < order) {
            index++;
        }
        platforms.add(index, platform);
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        int itemCount = platforms.size();
        onSelectionChanged.invoke(itemCount);
        return itemCount;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        SocialProfileSpinnerDropDownBinding binding;
        if (convertView != null) {
            // The recycled view is reused only if it carries this binding type; otherwise a fresh
            // one is inflated.
            binding = (SocialProfileSpinnerDropDownBinding) DataBindingUtil.getBinding(convertView);
            if (binding == null) {
                binding = SocialProfileSpinnerDropDownBinding.create(ActivityUtils.getInflater(parent.getContext()), parent);
            }
        } else {
            binding = SocialProfileSpinnerDropDownBinding.create(ActivityUtils.getInflater(parent.getContext()), parent);
        }
        binding.textView.setText(((SocialPlatform) platforms.get(position)).getLabel());
        View root = binding.getRoot();
        return root;
    }

    @Override
    public final int getPosition(Object item) {
        // Matches by label, the value that getItem returns; gives -1 when no remaining platform
        // has that label.
        String label = (String) item;
        int index = 0;
        for (SocialPlatform platform : (ArrayList<SocialPlatform>) platforms) {
            if (label == null ? platform.getLabel() == null : label.equals(platform.getLabel())) {
                return index;
            }
            index++;
        }
        index = -1;
        return index;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SpinnerItemBinding spinnerItemBinding;
        if (convertView != null) {
            spinnerItemBinding = (SpinnerItemBinding) DataBindingUtil.getBinding(convertView);
            if (spinnerItemBinding == null) {
                spinnerItemBinding = SpinnerItemBinding.inflate(ActivityUtils.getInflater(parent.getContext()), parent);
            }
        } else {
            spinnerItemBinding = SpinnerItemBinding.inflate(ActivityUtils.getInflater(parent.getContext()), parent);
        }
        spinnerItemBinding.text.setText(((SocialPlatform) platforms.get(position)).getLabel());
        View root = spinnerItemBinding.getRoot();
        return root;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the label, not the platform, so callers map a position back through getItems.
        return ((SocialPlatform) platforms.get(position)).getLabel();
    }
}

/*
 * Assigns a PromiseHolder's text and image fields from its item layout's views, and clears both in
 * unbind.
 */
package com.weltedor.hbprojectnet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;

public class PromiseAdapter$PromiseHolder$$ViewBinder<T extends PromiseAdapter.PromiseHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails on a missing id and names the quoted field; castView gives the
        // field's TextView or ImageView type.
        view = finder.findRequiredView(source, R.id.tv_icon_name_promise, "field 'tvIconNamePromise'");
        target.tvIconNamePromise = finder.castView(view, R.id.tv_icon_name_promise, "field 'tvIconNamePromise'");
        view = finder.findRequiredView(source, R.id.iv_icon_promise, "field 'ivIconPromise'");
        target.ivIconPromise = finder.castView(view, R.id.iv_icon_promise, "field 'ivIconPromise'");
    }

    @Override
    public void unbind(T target) {
        // Drops both view references held by the holder.
        target.tvIconNamePromise = null;
        target.ivIconPromise = null;
    }
}

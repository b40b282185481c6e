/*
 * Assigns and clears the single image field of a PicHolder from its item layout's view.
 */
package com.weltedor.hbprojectnet.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;

public class RewordContentPicAdapter$PicHolder$$ViewBinder<T extends RewordContentPicAdapter.PicHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails on a missing id and names the quoted field; castView turns the
        // view into the ImageView type.
        view = finder.findRequiredView(source, R.id.iv_content_image_communion, "field 'ivContentImageCommunion'");
        target.ivContentImageCommunion = finder.castView(view, R.id.iv_content_image_communion, "field 'ivContentImageCommunion'");
    }

    @Override
    public void unbind(T target) {
        // Drops the holder's only view reference.
        target.ivContentImageCommunion = null;
    }
}

/*
 * Shows a list of picture URLs full screen in a ViewPager. Each page is an ImageView that Glide
 * fills, with a placeholder when loading fails. Tapping a page dismisses the dialog. The
 * subclasses and the public constructor only pick the list out of different beans and pass it on
 * with the start index.
 */
package com.weltedor.hbprojectnet.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.CommunionBean;

import java.util.List;

/**
 * Full-screen viewer of a post's pictures: pages through the picture URLs, starting at the tapped
 * one; a tap on a picture closes it.
 */
public class PicShowDialog extends Dialog {

    public PicShowDialog(Context context, CommunionBean.MsgBean.DisInfoBean disInfoBean, int index) {
        this(context, disInfoBean.getPic(), index);
    }

    /**
     * Package-private, so that the viewer subclasses in this package can hand over their own list
     * of pictures.
     */
    PicShowDialog(Context context, final List<String> pics, int position) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager viewPager = new ViewPager(context);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A null list gives an empty pager instead of an exception.
                return pics == null ? 0 : pics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so identity is the
                // whole test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Glide loads the URL asynchronously into the page, showing the placeholder
                // resource if the load fails.
                Glide.with(container.getContext()).load(pics.get(position)).error(R.mipmap.zanwutupian).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page that ViewPager has dropped from its window of kept pages.
                container.removeView((View) object);
            }
        });
        // Set after the adapter, so the position refers to an existing page, for example 2 opens
        // on the third picture.
        viewPager.setCurrentItem(position);
        setContentView(viewPager);
    }
}

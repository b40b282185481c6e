/*
 * Connects the bargain detail screen's fourteen layout views to the activity's fields and sends
 * clicks on three of them to one handler. bind finds each view by id in source through the finder,
 * casts it to the field's type and stores it on target. For the back arrow, the contact-service
 * text and the sign-up text it also attaches a listener that forwards to target.onViewClicked.
 * unbind sets the same fourteen fields back to null. bind has to run before any of these fields is
 * read.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.utils.LoweImageView;

/**
 * The type bound T must be BargainDetailsActivity or a subclass, because bind writes that
 * activity's package-level view fields directly.
 */
public class BargainDetailsActivity$$ViewBinder<T extends BargainDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener below attaches to the
        // view found just before it.
        View view;
        // findRequiredView fails if R.id.iv_back is not in source. The description string names
        // the field and method for that error.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView turns the found View into the field's declared type. A type mismatch is
        // reported with this description.
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener drops repeat taps that arrive in quick succession, so one tap on
        // back does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing the clicked view on lets onViewClicked choose an action by its id.
                target.onViewClicked(v);
            }
        });
        // From here the views only get a field and no listener, because the activity gives them no
        // click action.
        view = finder.findRequiredView(source, R.id.iv_header_pic_details, "field 'ivHeaderPicDetails'");
        target.ivHeaderPicDetails = finder.castView(view, R.id.iv_header_pic_details, "field 'ivHeaderPicDetails'");
        view = finder.findRequiredView(source, R.id.tv_title_details, "field 'tvTitleDetails'");
        target.tvTitleDetails = finder.castView(view, R.id.tv_title_details, "field 'tvTitleDetails'");
        view = finder.findRequiredView(source, R.id.tv_activity_time_details, "field 'tvActivityTimeDetails'");
        target.tvActivityTimeDetails = finder.castView(view, R.id.tv_activity_time_details, "field 'tvActivityTimeDetails'");
        view = finder.findRequiredView(source, R.id.tv_activity_cost_details, "field 'tvActivityCostDetails'");
        target.tvActivityCostDetails = finder.castView(view, R.id.tv_activity_cost_details, "field 'tvActivityCostDetails'");
        view = finder.findRequiredView(source, R.id.tv_activity_location_details, "field 'tvActivityLocationDetails'");
        target.tvActivityLocationDetails = finder.castView(view, R.id.tv_activity_location_details, "field 'tvActivityLocationDetails'");
        view = finder.findRequiredView(source, R.id.tv_close_date_details, "field 'tvCloseDateDetails'");
        target.tvCloseDateDetails = finder.castView(view, R.id.tv_close_date_details, "field 'tvCloseDateDetails'");
        view = finder.findRequiredView(source, R.id.tv_activity_title_details, "field 'tvActivityTitleDetails'");
        target.tvActivityTitleDetails = finder.castView(view, R.id.tv_activity_title_details, "field 'tvActivityTitleDetails'");
        view = finder.findRequiredView(source, R.id.tv_activity_preface_details, "field 'tvActivityPrefaceDetails'");
        target.tvActivityPrefaceDetails = finder.castView(view, R.id.tv_activity_preface_details, "field 'tvActivityPrefaceDetails'");
        view = finder.findRequiredView(source, R.id.tv_activity_overview_details, "field 'tvActivityOverviewDetails'");
        target.tvActivityOverviewDetails = finder.castView(view, R.id.tv_activity_overview_details, "field 'tvActivityOverviewDetails'");
        // Cast to the field's declared type, LoweImageView, and not a plain ImageView.
        view = finder.findRequiredView(source, R.id.iv_activity_process_details, "field 'ivActivityProcessDetails'");
        target.ivActivityProcessDetails = finder.castView(view, R.id.iv_activity_process_details, "field 'ivActivityProcessDetails'");
        view = finder.findRequiredView(source, R.id.tv_need_attention_details, "field 'tvNeedAttentionDetails'");
        target.tvNeedAttentionDetails = finder.castView(view, R.id.tv_need_attention_details, "field 'tvNeedAttentionDetails'");
        // This is the second listener that uses the same shared handler. The handler's switch
        // sends this id to the contact dialog.
        view = finder.findRequiredView(source, R.id.tv_contacts_service, "field 'tvContactsService' and method 'onViewClicked'");
        target.tvContactsService = finder.castView(view, R.id.tv_contacts_service, "field 'tvContactsService'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Third and last clickable view. Its id leads to the sign-up branch of onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_my_sign_up, "field 'tvMySignUp' and method 'onViewClicked'");
        target.tvMySignUp = finder.castView(view, R.id.tv_my_sign_up, "field 'tvMySignUp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears only the view fields and leaves the listeners on the views. It must not be followed
     * by any code that reads these fields.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.ivHeaderPicDetails = null;
        target.tvTitleDetails = null;
        target.tvActivityTimeDetails = null;
        target.tvActivityCostDetails = null;
        target.tvActivityLocationDetails = null;
        target.tvCloseDateDetails = null;
        target.tvActivityTitleDetails = null;
        target.tvActivityPrefaceDetails = null;
        target.tvActivityOverviewDetails = null;
        target.ivActivityProcessDetails = null;
        target.tvNeedAttentionDetails = null;
        target.tvContactsService = null;
        target.tvMySignUp = null;
    }
}

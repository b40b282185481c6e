/*
 * Connects MineFragment's view fields and its click handler to the views of an inflated layout,
 * and later detaches those fields. bind looks up each id in the source view, casts it to the
 * field's type and stores it on the target. For ids that take clicks, bind also attaches a
 * debouncing listener that forwards to the target's single onViewClicked method, which tells the
 * views apart by id. unbind sets the same fields back to null. Order matters: bind runs after the
 * layout is inflated, unbind runs once the view is gone, and the field names and ids here must
 * match those declared in MineFragment.
 */
package com.weltedor.hbprojectnet.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

/**
 * Typed on MineFragment or a subclass, so every assignment writes straight into the fragment's
 * fields; this works because both classes share a package and the fields carry no private
 * modifier.
 */
public class MineFragment$$ViewBinder<T extends com.weltedor.hbprojectnet.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Called by ButterKnife.bind in MineFragment.onCreateView, with the inflated layout as source.
   * findRequiredView fails with an error that quotes the description string when an id is absent,
   * so a layout missing any of these ids stops binding at that point instead of leaving a null
   * field to be found later. castView fails the same way when the view is not of the field's type.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every id. Each listener below is attached to whatever view this
    // holds at that moment, so a setOnClickListener call must stay right after the lookup it
    // belongs to.
    View view;
    // The banner, typed BGABanner in the fragment, later receives the list of image views built
    // from each profile reply.
    view = finder.findRequiredView(source, R.id.bga_pic_mine_fragment, "field 'bgaPicMineFragment'");
    target.bgaPicMineFragment = finder.castView(view, R.id.bga_pic_mine_fragment, "field 'bgaPicMineFragment'");
    // The description names both a field and a method because this view is stored and also
    // clickable; the listener attached next belongs to this image.
    view = finder.findRequiredView(source, R.id.iv_header_pic_mine_fragment, "field 'ivHeaderPicMineFragment' and method 'onViewClicked'");
    target.ivHeaderPicMineFragment = finder.castView(view, R.id.iv_header_pic_mine_fragment, "field 'ivHeaderPicMineFragment'");

    // The debouncing wrapper suppresses rapid repeated clicks, so a quick double tap does not open
    // the same screen twice. doClick passes the clicked view on, so onViewClicked can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_mine_fragment, "field 'tvTitleMineFragment'");
    target.tvTitleMineFragment = finder.castView(view, R.id.tv_title_mine_fragment, "field 'tvTitleMineFragment'");
    view = finder.findRequiredView(source, R.id.tv_begin_date_mine_fragment, "field 'tvBeginDateMineFragment'");
    target.tvBeginDateMineFragment = finder.castView(view, R.id.tv_begin_date_mine_fragment, "field 'tvBeginDateMineFragment'");
    view = finder.findRequiredView(source, R.id.tv_money_mine_fragment, "field 'tvMoneyMineFragment'");
    target.tvMoneyMineFragment = finder.castView(view, R.id.tv_money_mine_fragment, "field 'tvMoneyMineFragment'");
    view = finder.findRequiredView(source, R.id.tv_end_date_mine_fragment, "field 'tvEndDateMineFragment'");
    target.tvEndDateMineFragment = finder.castView(view, R.id.tv_end_date_mine_fragment, "field 'tvEndDateMineFragment'");
    view = finder.findRequiredView(source, R.id.tv_rest_day_mine_fragment, "field 'tvRestDayMineFragment'");
    target.tvRestDayMineFragment = finder.castView(view, R.id.tv_rest_day_mine_fragment, "field 'tvRestDayMineFragment'");
    view = finder.findRequiredView(source, R.id.tv_coin_mine_fragment, "field 'tvCoinMineFragment'");
    target.tvCoinMineFragment = finder.castView(view, R.id.tv_coin_mine_fragment, "field 'tvCoinMineFragment'");
    // From here up to the recharge view, each lookup repeats the store-then-listen pattern, and
    // every listener forwards to the same onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_subscribe_mine_fragment, "field 'llSubscribeMineFragment' and method 'onViewClicked'");
    target.llSubscribeMineFragment = finder.castView(view, R.id.ll_subscribe_mine_fragment, "field 'llSubscribeMineFragment'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_browse_mine_fragment, "field 'llBrowseMineFragment' and method 'onViewClicked'");
    target.llBrowseMineFragment = finder.castView(view, R.id.ll_browse_mine_fragment, "field 'llBrowseMineFragment'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_collect_mine_fragment, "field 'llCollectMineFragment' and method 'onViewClicked'");
    target.llCollectMineFragment = finder.castView(view, R.id.ll_collect_mine_fragment, "field 'llCollectMineFragment'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_visit_mine_fragment, "field 'llVisitMineFragment' and method 'onViewClicked'");
    target.llVisitMineFragment = finder.castView(view, R.id.ll_visit_mine_fragment, "field 'llVisitMineFragment'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_basics_mine_fragment, "field 'tvBasicsMineFragment' and method 'onViewClicked'");
    target.tvBasicsMineFragment = finder.castView(view, R.id.tv_basics_mine_fragment, "field 'tvBasicsMineFragment'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hub_mine_fragment, "field 'tvHubMineFragment' and method 'onViewClicked'");
    target.tvHubMineFragment = finder.castView(view, R.id.tv_hub_mine_fragment, "field 'tvHubMineFragment'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_task_mine_fragment, "field 'llTaskMineFragment' and method 'onViewClicked'");
    target.llTaskMineFragment = finder.castView(view, R.id.ll_task_mine_fragment, "field 'llTaskMineFragment'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_member_mine_fragment, "field 'tvMemberMineFragment' and method 'onViewClicked'");
    target.tvMemberMineFragment = finder.castView(view, R.id.tv_member_mine_fragment, "field 'tvMemberMineFragment'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_assist_mine_fragment, "field 'tvAssistMineFragment' and method 'onViewClicked'");
    target.tvAssistMineFragment = finder.castView(view, R.id.tv_assist_mine_fragment, "field 'tvAssistMineFragment'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_record_mine_fragment, "field 'tvRecordMineFragment' and method 'onViewClicked'");
    target.tvRecordMineFragment = finder.castView(view, R.id.tv_record_mine_fragment, "field 'tvRecordMineFragment'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recharge_mine_fragment, "field 'tvRechargeMineFragment' and method 'onViewClicked'");
    target.tvRechargeMineFragment = finder.castView(view, R.id.tv_recharge_mine_fragment, "field 'tvRechargeMineFragment'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to tv_version_setup are only stored and get no listener; the fragment
    // writes text into them from its server replies and its version lookup.
    view = finder.findRequiredView(source, R.id.tv_num_task_mine_fragment, "field 'tvNumTaskMineFragment'");
    target.tvNumTaskMineFragment = finder.castView(view, R.id.tv_num_task_mine_fragment, "field 'tvNumTaskMineFragment'");
    view = finder.findRequiredView(source, R.id.tv_member_level_mine_fragment, "field 'tvMemberLevelMineFragment'");
    target.tvMemberLevelMineFragment = finder.castView(view, R.id.tv_member_level_mine_fragment, "field 'tvMemberLevelMineFragment'");
    view = finder.findRequiredView(source, R.id.tv_time_mine_fragment, "field 'tvTimeMineFragment'");
    target.tvTimeMineFragment = finder.castView(view, R.id.tv_time_mine_fragment, "field 'tvTimeMineFragment'");
    // The refresh layout; binding it here lets the fragment register itself as the layout's
    // delegate right after ButterKnife.bind returns.
    view = finder.findRequiredView(source, R.id.bga_mine, "field 'bgaMine'");
    target.bgaMine = finder.castView(view, R.id.bga_mine, "field 'bgaMine'");
    view = finder.findRequiredView(source, R.id.tv_day_coin_mine_fragment, "field 'tvDayCoinMineFragment'");
    target.tvDayCoinMineFragment = finder.castView(view, R.id.tv_day_coin_mine_fragment, "field 'tvDayCoinMineFragment'");
    view = finder.findRequiredView(source, R.id.tv_version_setup, "field 'tvVersionSetup'");
    target.tvVersionSetup = finder.castView(view, R.id.tv_version_setup, "field 'tvVersionSetup'");
    // These five views get a click listener but no field, so unbind has nothing to clear for them,
    // and the fragment reaches them only through onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_alter_setup, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_about_setup, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_version, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_out_login_setup, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup of bind; if any earlier id fails, binding stops there and the listeners after
    // that point are never attached.
    view = finder.findRequiredView(source, R.id.tv_kefu_mine_fragment, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each of the 25 fields that bind assigned, so the fragment keeps no references to views
   * of a destroyed layout. Click listeners are not removed here.
   */
  @Override public void unbind(T target) {
    target.bgaPicMineFragment = null;
    target.ivHeaderPicMineFragment = null;
    target.tvTitleMineFragment = null;
    target.tvBeginDateMineFragment = null;
    target.tvMoneyMineFragment = null;
    target.tvEndDateMineFragment = null;
    target.tvRestDayMineFragment = null;
    target.tvCoinMineFragment = null;
    target.llSubscribeMineFragment = null;
    target.llBrowseMineFragment = null;
    target.llCollectMineFragment = null;
    target.llVisitMineFragment = null;
    target.tvBasicsMineFragment = null;
    target.tvHubMineFragment = null;
    target.llTaskMineFragment = null;
    target.tvMemberMineFragment = null;
    target.tvAssistMineFragment = null;
    target.tvRecordMineFragment = null;
    target.tvRechargeMineFragment = null;
    target.tvNumTaskMineFragment = null;
    target.tvMemberLevelMineFragment = null;
    target.tvTimeMineFragment = null;
    target.bgaMine = null;
    target.tvDayCoinMineFragment = null;
    // Every field assigned in bind must also be listed here; a field added to bind but not here
    // would keep its view after unbind.
    target.tvVersionSetup = null;
  }
}

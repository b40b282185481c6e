/*
 * Binds the three TextView fields of VisitRecordAdapter.RecordHolder to the views of one visit
 * record row and clears them on unbind.
 */
package com.weltedor.hbprojectnet.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;

public class VisitRecordAdapter$RecordHolder$$ViewBinder<T extends VisitRecordAdapter.RecordHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name when an id is missing from the row, and
   * castView types the result as TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time_luru_item, "field 'tvTimeLuruItem'");
    target.tvTimeLuruItem = finder.castView(view, R.id.tv_time_luru_item, "field 'tvTimeLuruItem'");
    view = finder.findRequiredView(source, R.id.tv_content_item, "field 'tvContentItem'");
    target.tvContentItem = finder.castView(view, R.id.tv_content_item, "field 'tvContentItem'");
    view = finder.findRequiredView(source, R.id.tv_time_next_item, "field 'tvTimeNextItem'");
    target.tvTimeNextItem = finder.castView(view, R.id.tv_time_next_item, "field 'tvTimeNextItem'");
  }

  /**
   * Resets the three fields to null.
   */
  @Override public void unbind(T target) {
    target.tvTimeLuruItem = null;
    target.tvContentItem = null;
    target.tvTimeNextItem = null;
  }
}

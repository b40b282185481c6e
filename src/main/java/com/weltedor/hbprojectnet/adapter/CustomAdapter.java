/*
 * Shows a list of strings as a single-choice grid. The adapter keeps the chosen index itself, in
 * selectedPosition. onBindViewHolder colours each cell from that index, and a tap updates it,
 * rebinds every cell and then tells the optional listener which string was picked.
 */
package com.weltedor.hbprojectnet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltedor.hbprojectnet.R;

import java.util.List;

/**
 * Single-select grid of names: tapping an item marks it chosen (drawn blue) and reports it to the
 * listener.
 */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.CustomHolder> {
    private Context context;
    private List<String> list;
    /**
     * -1 means nothing is chosen, so at first no cell matches it.
     */
    private int selectedPosition = -1;
    private OnRecyclerViewItemClickListener onItemClickListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String data, int position);
    }

    public CustomAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_grid, parent, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomHolder holder, int position) {
        holder.tvItemChoose.setText(list.get(position));
        // For example, with selectedPosition 2, cell 2 gets the blue background and white text,
        // and every other cell gets the normal background and text colour.
        boolean selected = position == selectedPosition;
        holder.tvItemChoose.setBackgroundColor(ContextCompat.getColor(context, selected ? R.color.colorWordsBlue : R.color.colorBackground));
        holder.tvItemChoose.setTextColor(selected ? Color.WHITE : ContextCompat.getColor(context, R.color.colorText));
        holder.tvItemChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current adapter position is read at tap time, because the position
                // passed to this bind can be out of date after the list changes.
                int pos = holder.getAdapterPosition();
                selectedPosition = pos;
                // A full refresh is needed so the previously chosen cell, wherever it is, loses
                // its blue colour; tapping the chosen cell again keeps it chosen and reports it
                // again.
                notifyDataSetChanged();
                // With no listener set, taps still change the selection.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, list.get(pos), pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid.
        return list == null ? 0 : list.size();
    }

    static class CustomHolder extends RecyclerView.ViewHolder {
        TextView tvItemChoose;

        CustomHolder(View itemView) {
            super(itemView);
            tvItemChoose = (TextView) itemView.findViewById(R.id.tv_item_choose);
        }
    }
}

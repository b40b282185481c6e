/*
 * Shows a list of Bean items as a multi-choice grid. The chosen state lives in each Bean's flag,
 * not in the adapter: binding reads the flag to pick the colours, and a tap flips the flag and
 * redraws that one cell. The adapter holds the caller's own list and Bean objects, so the caller
 * sees every change.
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
import com.weltedor.hbprojectnet.bean.Bean;

import java.util.List;

/**
 * Multi-select grid of choices: tapping an item toggles its flag, and chosen items are drawn blue.
 * The caller reads the flags from its own list.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ChooseHolder> {
    private Context context;
    private List<Bean> list;

    public MyAdapter(Context context, List<Bean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ChooseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_grid, parent, false);
        return new ChooseHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChooseHolder holder, int position) {
        // Final so the click listener below changes this exact Bean; a new listener is set on each
        // bind, so a recycled holder always toggles the Bean it currently shows.
        final Bean bean = list.get(position);
        holder.tvItemChoose.setText(bean.getName());
        boolean flag = bean.isFlag();
        holder.tvItemChoose.setBackgroundColor(ContextCompat.getColor(context, flag ? R.color.colorWordsBlue : R.color.colorBackground));
        holder.tvItemChoose.setTextColor(flag ? Color.WHITE : ContextCompat.getColor(context, R.color.colorText));
        holder.tvItemChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setFlag(!bean.isFlag());
                // Only the tapped cell changes, so only it is redrawn; for example, a Bean with
                // flag false becomes true and its cell turns blue with white text.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid.
        return list == null ? 0 : list.size();
    }

    static class ChooseHolder extends RecyclerView.ViewHolder {
        TextView tvItemChoose;

        ChooseHolder(View itemView) {
            super(itemView);
            tvItemChoose = (TextView) itemView.findViewById(R.id.tv_item_choose);
        }
    }
}

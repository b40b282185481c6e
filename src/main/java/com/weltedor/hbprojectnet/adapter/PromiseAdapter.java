/*
 * Lists the promise words of a SaleDetailsBean as icon rows, one per word. Each row shows the word
 * as text and picks a drawable by exact match on that word. onCreateViewHolder inflates
 * item_rlv_icon_promise into a PromiseHolder. onBindViewHolder reads the word at the position
 * twice, once for the text and once for the image choice. getItemCount sizes the list from the
 * same promise_words list.
 */
package com.weltedor.hbprojectnet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.SaleDetailsBean;

public class PromiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private SaleDetailsBean bean;

    public PromiseAdapter(Context context, SaleDetailsBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rlv_icon_promise, parent, false);
        PromiseHolder holder = new PromiseHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PromiseHolder promiseHolder = (PromiseHolder) holder;
        promiseHolder.tvIconNamePromise.setText(bean.getMsg().getPromise_words().get(position));
        String promiseWord = bean.getMsg().getPromise_words().get(position);
        // Uses exact String.equals against three fixed words, each mapped to its own drawable that
        // Glide loads into the icon; any other word starts no load.
        if (promiseWord.equals("共享详情")) {
            Glide.with(context).load(R.drawable.sell_detail1).into(promiseHolder.ivIconPromise);
        } else if (promiseWord.equals("约见甲方")) {
            Glide.with(context).load(R.drawable.sell_detail3).into(promiseHolder.ivIconPromise);
        } else if (promiseWord.equals("代理销售")) {
            Glide.with(context).load(R.drawable.sell_detail2).into(promiseHolder.ivIconPromise);
        }
    }

    @Override
    public int getItemCount() {
        // A null bean or null promise_words gives 0 rows; otherwise the count is the number of
        // words, e.g. three words give three icons.
        return (bean != null && bean.getMsg().getPromise_words() != null && bean.getMsg().getPromise_words().size() != 0) ? bean.getMsg().getPromise_words().size() : 0;
    }

    class PromiseHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_icon_name_promise)
        TextView tvIconNamePromise;
        @Bind(R.id.iv_icon_promise)
        ImageView ivIconPromise;

        public PromiseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lets the user type a tender search term, keeps the last ten distinct terms as a JSON list in the
 * cache, and opens the result screen with the trimmed term. onResume reloads that list, rebuilds
 * the adapter and shows the clear-history text only when entries exist. The search tap, the clear
 * tap and each row's delete icon all write the list back under the same key. historyList is shared
 * state that the adapter reads directly, so every change is followed by a redraw.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.HotSearchBean;
import com.weltedor.hbprojectnet.utils.CacheUtils;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 描　　述: 搜索界面
 */

public class SearchTenderActivity extends AppCompatActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_search_activity)
    TextView tvSearchActivity;
    @Bind(R.id.rlv_search_history)
    RecyclerView rlvSearchHistory;
    @Bind(R.id.tv_search_clean_history)
    TextView tvSearchCleanHistory;
    @Bind(R.id.et_search_activity)
    EditText etSearchActivity;
    private Context context;

    private HotSearchBean hotSearchBean;
    /**
     * Newest first, capped at ten. It is null when the cache holds nothing or after clearing, and
     * the adapter counts that as zero rows.
     */
    private List<String> historyList;
    private MyAdapter adapter;

    /**
     * Cache key used by the read in onResume and by every write, so all of them must agree.
     */
    private String historyKey = "home_tender_search_history";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        context = this;

        initHistorySearch();
    }

    /**
     * 初始化历史搜索
     */
    private void initHistorySearch() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rlvSearchHistory.setLayoutManager(manager);
    }

    /**
     * 初始化热门搜索
     */
    private void initHotSearch() {

        HttpUtils httpUtils = new HttpUtils(Contants.HOME_SEARCH_HOT) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "网络连接错误，请检查网络设置(初始化搜索)", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {

                // The parsed hot-search result is only stored in the field; nothing on screen
                // changes here.
                hotSearchBean = new Gson().fromJson(response, HotSearchBean.class);
            }
        };
        httpUtils.clicent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initHotSearch();

        // Gson parses the cached JSON array into a raw list whose items come back as strings. A
        // null or JSON null value yields null rather than an empty list.
        historyList = new Gson().fromJson(CacheUtils.getJson(historyKey), ArrayList.class);

        // A new adapter is set on every resume, so the list reloaded above is what gets shown.
        adapter = new MyAdapter();
        rlvSearchHistory.setAdapter(adapter);

        if (historyList == null || historyList.size() == 0) {

            tvSearchCleanHistory.setVisibility(View.GONE);
        } else {

            tvSearchCleanHistory.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_search_activity, R.id.tv_search_clean_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search_activity:

                // A blank or whitespace-only term does nothing: it is neither stored nor searched.
                if (etSearchActivity.getText() == null || etSearchActivity.getText().toString().trim().equals("")) {

                    break;
                }
                if (historyList == null) {

                    historyList = new ArrayList<>();
                }

                // An existing copy is removed so the term moves to the front instead of appearing
                // twice. For example, a search for b turns [a, b, c] into [b, a, c].
                if (historyList.contains(etSearchActivity.getText().toString())) {

                    historyList.remove(etSearchActivity.getText().toString());
                }

                historyList.add(0, etSearchActivity.getText().toString());

                // Ten stored terms plus the new one make eleven, and removing index 10 drops the
                // oldest.
                if (historyList.size() > 10) {

                    historyList.remove(10);
                }

                CacheUtils.putJson(historyKey, new Gson().toJson(historyList));

                adapter.notifyDataSetChanged();
                tvSearchCleanHistory.setVisibility(View.VISIBLE);

                if (etSearchActivity.getText() == null || etSearchActivity.getText().toString().trim().equals("")) {

                    break;
                }

                // The result screen gets the trimmed term under the "title" extra, while the
                // history keeps it as typed; this screen then closes.
                Intent intent = new Intent(context, SearchTenderResultActivity.class);
                intent.putExtra("title", etSearchActivity.getText().toString().trim());
                startActivity(intent);
                finish();
                break;
            case R.id.tv_search_clean_history:

                // Null is written as JSON null, which reads back as null on the next resume.
                historyList = null;
                CacheUtils.putJson(historyKey, new Gson().toJson(historyList));
                adapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * Holds one history row; its fields are filled by the matching view binder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_search_history)
        TextView tvSearchHistory;
        @Bind(R.id.iv_search_delete)
        ImageView ivSearchDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<ViewHolder>{

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = getLayoutInflater().inflate(R.layout.item_home_search_history, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            holder.tvSearchHistory.setText(historyList.get(position));
            holder.tvSearchHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping an entry only copies it into the search box, and the user still has
                    // to tap search.
                    etSearchActivity.setText(historyList.get(position));
                }
            });
            // The position captured here is the one from the last bind. notifyDataSetChanged
            // rebinds every row, so the other rows pick up their shifted positions.
            holder.ivSearchDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    historyList.remove(position);
                    notifyDataSetChanged();

                    // Saving after each delete keeps the cache in step with the list shown.
                    CacheUtils.putJson(historyKey, new Gson().toJson(historyList));

                    if (historyList.size() == 0) {

                        tvSearchCleanHistory.setVisibility(View.GONE);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return historyList == null ? 0 : historyList.size();
        }
    }
}

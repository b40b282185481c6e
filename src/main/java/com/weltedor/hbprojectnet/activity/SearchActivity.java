/*
 * Runs the search screen: it shows hot search terms fetched from the server as tags, and it shows
 * the user's recent searches, keeping at most ten and storing them as JSON through CacheUtils.
 * Tapping a tag or a history entry only fills the edit box. The search button records the term and
 * opens SearchResultActivity with it. historyList is shared by the click handler and MyAdapter,
 * and onResume reloads it from the cache and fetches the hot terms again each time the screen
 * becomes visible.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fyales.tagcloud.library.TagCloudLayout;
import com.google.gson.Gson;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.HotSearchBean;
import com.weltedor.hbprojectnet.utils.CacheUtils;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchActivity extends AppCompatActivity {
    private Context context;
    private HotSearchBean hotSearchBean;
    private List<String> historyList;
    private MyAdapter adapter;
    /**
     * The cache key under which the history list is stored as a JSON array; onResume reads it, and
     * every change to the list writes it.
     */
    private String historyKey = "home_search_history";

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_search_activity)
    TextView tvSearchActivity;
    @Bind(R.id.tcl_hot_search)
    TagCloudLayout tclHotSearch;
    @Bind(R.id.rlv_search_history)
    RecyclerView rlvSearchHistory;
    @Bind(R.id.tv_search_clean_history)
    TextView tvSearchCleanHistory;
    @Bind(R.id.et_search_activity)
    EditText etSearchActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Views have to be bound before initHistorySearch, because that method uses
        // rlvSearchHistory.
        ButterKnife.bind(this);
        context = SearchActivity.this;
        initHistorySearch();
    }

    /**
     * Sets only the layout manager; the adapter is set later in onResume, once the history has
     * been loaded.
     */
    private void initHistorySearch() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvSearchHistory.setLayoutManager(manager);
    }

    private void initHotSearch() {
        HttpUtils httpUtils = new HttpUtils(Contants.HOME_SEARCH_HOT) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "网络连接错误，请检查网络设置(初始化搜索)", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // The tag adapter is created only after the response has been parsed, so each
                // successful fetch installs a new adapter over the fresh hotSearchBean.
                hotSearchBean = new Gson().fromJson(response, HotSearchBean.class);
                initHotSearchAdapter();
            }
        };
        httpUtils.clicent();
    }

    private void initHotSearchAdapter() {
        tclHotSearch.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // Reports no items while no response has been parsed.
                return hotSearchBean == null ? 0 : hotSearchBean.getMsg().size();
            }

            @Override
            public Object getItem(int position) {
                return hotSearchBean.getMsg().get(position).getKeyname();
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new item view is inflated on every call; convertView is not reused.
                View view = LayoutInflater.from(context).inflate(R.layout.item_hot_search, parent, false);
                TextView textView = (TextView) view.findViewById(R.id.tv_hot_search);
                textView.setText(hotSearchBean.getMsg().get(position).getKeyname());
                return view;
            }
        });
        tclHotSearch.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Tapping a tag fills the edit box and starts no search; the search runs only from
                // the search button.
                etSearchActivity.setText(hotSearchBean.getMsg().get(position).getKeyname());
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        initHotSearch();
        // Gson with the raw ArrayList class gives a list of strings for a stored string array.
        // When the stored text is "null", which is what clean-history writes, historyList becomes
        // null and the adapter counts zero rows.
        historyList = new Gson().fromJson(CacheUtils.getJson(historyKey), ArrayList.class);
        adapter = new MyAdapter();
        rlvSearchHistory.setAdapter(adapter);
        // The clean-history text is shown only when there is at least one entry.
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
                // Input that is blank after trimming neither records history nor opens the result
                // screen.
                if (etSearchActivity.getText() != null && !etSearchActivity.getText().toString().trim().equals("")) {
                    //添加历史记录
                    if (historyList == null) {
                        historyList = new ArrayList<>();
                    }
                    // A repeated search is moved to the top instead of being added twice: with
                    // ["a","b"], searching "b" gives ["b","a"]. The untrimmed text is stored,
                    // while the result screen receives the trimmed text.
                    if (historyList.contains(etSearchActivity.getText().toString())) {
                        historyList.remove(etSearchActivity.getText().toString());
                    }
                    historyList.add(0, etSearchActivity.getText().toString());
                    // Each search adds one entry, so removing index 10 brings an eleven-entry list
                    // back to ten by dropping the oldest entry.
                    if (historyList.size() > 10) {
                        historyList.remove(10);
                    }
                    CacheUtils.putJson(historyKey, new Gson().toJson(historyList));
                    adapter.notifyDataSetChanged();
                    tvSearchCleanHistory.setVisibility(View.VISIBLE);
                }
                // After the search starts, finish() removes this screen, so pressing back on the
                // results skips it.
                if (etSearchActivity.getText() != null && !etSearchActivity.getText().toString().trim().equals("")) {
                    Intent intent = new Intent(context, SearchResultActivity.class);
                    intent.putExtra("title", etSearchActivity.getText().toString().trim());
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.tv_search_clean_history:
                // The list is set to null rather than emptied, so the cache stores "null" and
                // getItemCount returns 0.
                historyList = null;
                CacheUtils.putJson(historyKey, new Gson().toJson(historyList));
                adapter.notifyDataSetChanged();
                tvSearchCleanHistory.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reads the activity's historyList field directly, so a new list assigned in onResume or
     * cleared by the clean-history button is seen on the next notify.
     */
    private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.item_home_search_history, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.tvSearchHistory.setText(historyList.get(position));
            holder.tvSearchHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when the row was bound; because every change
                    // calls notifyDataSetChanged, all rows are bound again and pick up current
                    // positions.
                    etSearchActivity.setText(historyList.get(position));
                }
            });
            holder.ivSearchDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry, redraws the list, saves the shortened list, and hides the
                    // clean-history text once the list is empty.
                    historyList.remove(position);
                    notifyDataSetChanged();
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

    /**
     * Its fields are filled by SearchActivity$ViewHolder$$ViewBinder through
     * ButterKnife.bind(this, view).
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
}

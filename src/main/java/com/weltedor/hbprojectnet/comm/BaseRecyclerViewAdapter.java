/*
 * Provides a generic RecyclerView adapter base that holds a list of items of type T and reports
 * its size as the item count. Creating and binding view holders is passed on to the subclass
 * methods onMyCreateViewHolder and onMyBindViewHolder. Click and long-click callbacks are stored
 * here for subclasses to use. reloadAdapter either appends to the list or replaces its contents,
 * then refreshes every row.
 */
package com.weltedor.hbprojectnet.comm;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * recyclerview适配器基类
 */

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public LayoutInflater inflater;
    /**
     * The constructor replaces this default with the caller's own list object, so changes made by
     * reloadAdapter show up in that list too. A null argument makes getItemCount throw.
     */
    public List<T> totalList = new ArrayList<>();
    public MyListener myListener;
    public MyLongListener myLongListener;

    public BaseRecyclerViewAdapter(Context mContext, List<T> totalList) {
        this.mContext = mContext;
        this.totalList = totalList;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onMyCreateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        onMyBindViewHolder(holder,position);
    }

    @Override
    public int getItemCount() {
        return this.totalList.size();
    }

    public abstract RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType);
    public abstract void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * 只是点击监听
     * @param myListener
     */
    public void setOnMyClickListener(MyListener myListener){
        this.myListener =myListener;

    }
    public interface MyListener{
        void onMyClickListener(View view, int position);
    }

    /**
     * 长按监听
     */
    public  void setOnMyLongClickListener(MyLongListener myLongListener){
        this.myLongListener = myLongListener;
    }

    public interface MyLongListener{
      void onMyLongClickListener(View view,int position);
    }



    /**
     * Example: a list of 3 items reloaded with 2 new items leaves 2 items when isReload is true
     * and 5 when it is false. notifyDataSetChanged redraws every row, not only the changed ones.
     */
    public void reloadAdapter(List<T> total, boolean isReload){
        if (isReload){
            totalList.clear();//添加前清空
        }
        totalList.addAll(total);
        notifyDataSetChanged();
    }

}

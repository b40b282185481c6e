/*
 * Feeds a ListView with visit entries from a VisitListBean, with one item_visit_list_lv row for
 * each entry of bean.getMsg(). getView reuses recycled rows through an ItemHolder stored as the
 * row's tag, so findViewById runs only when a row is first inflated. It then fills in the company,
 * contact, phone and next time for the position.
 */
package com.weltedor.hbprojectnet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.VisitListBean;

public class VisitAdapter extends BaseAdapter{
    private Context context;
    private VisitListBean bean;

    public VisitAdapter(Context context, VisitListBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public int getCount() {
        return bean == null || bean.getMsg().size() == 0 ? 0 : bean.getMsg().size();
    }

    @Override
    public Object getItem(int position) {
        // Has no null check of its own; getCount returns 0 for a null bean, so a ListView using
        // this adapter requests no items in that case.
        return bean.getMsg().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes when the entries before it
        // change.
        return position;
    }
     /**
      * Caches the looked-up views of one row; it is created and set as the tag together with the
      * inflated row.
      */
     class ItemHolder{
        TextView tvTitleVisitList,tvNameVisitList,tvPhoneVisitList,tvTimeVisitList;
        LinearLayout llItemVisitList;

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_visit_list_lv,parent,false);
            holder = new ItemHolder();
            holder.tvTitleVisitList = (TextView) convertView.findViewById(R.id.tv_title_visit_list);
            holder.tvNameVisitList = (TextView) convertView.findViewById(R.id.tv_name_visit_list);
            holder.tvPhoneVisitList = (TextView) convertView.findViewById(R.id.tv_phone_visit_list);
            holder.tvTimeVisitList = (TextView) convertView.findViewById(R.id.tv_time_visit_list);
            convertView.setTag(holder);
        }else{
            // A recycled row already carries, as its tag, the holder set in the first branch.
            holder = (ItemHolder) convertView.getTag();
        }
        holder.tvPhoneVisitList.setText("手机号码: "+bean.getMsg().get(position).getCshouji());
        holder.tvNameVisitList.setText("联系人: "+bean.getMsg().get(position).getClinkman());
        holder.tvTimeVisitList.setText(bean.getMsg().get(position).getCnexttime());
        holder.tvTitleVisitList.setText(bean.getMsg().get(position).getCcompany());
        return convertView;
    }


}

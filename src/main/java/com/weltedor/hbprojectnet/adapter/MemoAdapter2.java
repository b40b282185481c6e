/*
 * Fills ListView rows with memo entries from a MemoBean, keeping each row's views in a holder
 * stored as the row's tag so recycled rows skip the lookups. Besides setting the title, time and
 * name text, every getView posts a sticky EventBus event describing that memo. compare_date parses
 * two yyyy-MM-dd HH:mm strings and sets an immediate broadcast alarm through the AlarmManager
 * fetched in the constructor, but only when both name the same minute.
 */
package com.weltedor.hbprojectnet.adapter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.EventBean;
import com.weltedor.hbprojectnet.bean.MemoBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class MemoAdapter2 extends BaseAdapter {

    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Time of construction, formatted once with df and never refreshed.
     */
    String format = df.format(new Date());//获取系统当前时间并格式化成自己想要的格式
    private Context mContext;
    private MemoBean memoBean;
    private String date;
    private PendingIntent pendingIntent;
    private AlarmManager alarmManager;

    public MemoAdapter2(Context mContext, MemoBean memoBean) {
        this.mContext = mContext;
        this.memoBean = memoBean;
        // Fetched once so compare_date can set alarms without looking up the service on each call.
        alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    public int getCount() {
        if (memoBean!=null && memoBean.getMsg().size()!=0){
            return memoBean.getMsg().size();
        }else{
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        return memoBean.getMsg().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // With no view to recycle, inflate a row, find its four views once and store them as the
        // tag; a recycled view brings its holder back through getTag.
        if (convertView == null) {
            //设置item的布局
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rlv_memo_activity, parent, false);
            holder = new ItemHolder();
            holder.tvNameRlvMemo = (TextView) convertView.findViewById(R.id.tv_name_rlv_memo);
            holder.tvTimeRlvMemo = (TextView) convertView.findViewById(R.id.tv_time_rlv_memo);
            holder.tvTitleRlvMemo = (TextView) convertView.findViewById(R.id.tv_title_rlv_memo);
            holder.llItemRlvMemo= (LinearLayout) convertView.findViewById(R.id.ll_item_rlv_memo);

            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }


        final String record = memoBean.getMsg().get(position).getRecord();
        holder.tvTitleRlvMemo.setText(record);
        final String record_time = memoBean.getMsg().get(position).getRecord_time();
        holder.tvTimeRlvMemo.setText(record_time);
        holder.tvNameRlvMemo.setText(memoBean.getMsg().get(position).getCompany() + " " + memoBean.getMsg().get(position).getFriend());

        // Event text is the record, then ---, then company and friend joined by a space, e.g.
        // record Meet, company A, friend B gives Meet---A B.
        final EventBean eventBean = new EventBean(record + "---" + memoBean.getMsg().get(position).getCompany() + " " + memoBean.getMsg().get(position).getFriend());

        // getView runs whenever the ListView draws a row, so this posts again on scrolls and
        // redraws; being sticky, the newest EventBean replaces the previous one for later
        // subscribers.
        EventBus.getDefault().postSticky(eventBean);

        return convertView;
    }

    class ItemHolder {
        TextView tvTitleRlvMemo;
        TextView tvTimeRlvMemo;
        TextView tvNameRlvMemo;
        LinearLayout llItemRlvMemo;
    }


    //判断备忘录大小时间跟系统当前时间比较看是否过了还是没到
    public void compare_date(String DATE1, String DATE2) {

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        try {
            Date dt1 = df.parse(DATE1);//备忘录time

            Date dt2 = df.parse(DATE2);//系统当前time

            // The pattern has no seconds, so the last branch means both strings fall in the same
            // minute; it sets a wake-up alarm for now, and the fixed action and request code make
            // a later call replace it. A string that fails to parse throws and is caught, so
            // nothing is set.
            if (dt1.getTime() > dt2.getTime()) {
                Log.i("TAG", "compare_date: 时间过了");
            } else if (dt1.getTime() < dt2.getTime()) {
                Log.i("TAG", "compare_date: 时间没到");
            } else {
                Calendar c = Calendar.getInstance();
                Intent intent = new Intent();
                intent.setAction("com.example.zy_alarm_notification.Ring");
                PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 257, intent, 0);
                alarmManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pendingIntent);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}

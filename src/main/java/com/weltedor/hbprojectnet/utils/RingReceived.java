/*
 * Turns one matching broadcast into a status-bar notification that shows a message, name and phone
 * taken from the latest sticky EventBean, and opens RingActivity when tapped. Each onReceive call
 * first registers with EventBus and builds a notification with placeholder text. Only when the
 * action matches does it overwrite the title, text and ticker with the event data and post the
 * notification. It then unregisters. The id is fixed at 100, so a new alarm replaces the earlier
 * notification instead of adding another.
 */
package com.weltedor.hbprojectnet.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.activity.RingActivity;
import com.weltedor.hbprojectnet.bean.EventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RingReceived extends BroadcastReceiver {

    private MediaPlayer mediaPlayer;

    /**
     * 通知ID，用于区分通知是哪条
     */

    int notifyId=100;
    NotificationCompat.Builder mBuilder;
    private String mesage;
    private String name;
    private String phone;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Registering first delivers any sticky EventBean at once, so mesage, name and phone are
        // filled before the notification reads them below; the receiver unregisters at the end.
        EventBus.getDefault().register(this);

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //初始化通知相关对象
        mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setContentTitle("测试标题")//标题
                .setContentText("测试内容")//内容
                .setAutoCancel(true)//点击通知后自动清除
                .setTicker("测试通知来啦")//通知首次出现在通知栏，带上升动画效果的
                .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示
                .setPriority(Notification.PRIORITY_DEFAULT)//设置该通知优先级为默认
                .setOngoing(false)//不是正在进行的通知
                .setDefaults(Notification.DEFAULT_VIBRATE)//使用用户默认的振动效果
                .setSmallIcon(R.drawable.icon);//设置通知小ICON






        // Any other action still registers and unregisters but posts nothing, so the placeholder
        // texts set above are never shown.
        if ("com.example.zy_alarm_notification.Ring".equals(intent.getAction())) {

            Log.i("test1", "收到广播了");


           mBuilder.setAutoCancel(true)
                   .setContentTitle(mesage)
                .setContentText(name+"  "+phone) //信息内容框数据
                .setTicker("");
            // 点击通知打开RingActivity

            Intent resultIntent = new Intent(context,RingActivity.class);

            // SINGLE_TOP reuses RingActivity when it is already on top instead of stacking
            // another copy.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);


            // Request code 0 with FLAG_UPDATE_CURRENT makes every alarm reuse and update one
            // PendingIntent instead of creating a new one each time.
            PendingIntent pendingIntent  = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            mBuilder.setContentIntent(pendingIntent);

            mNotificationManager.notify(notifyId, mBuilder.build());

        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on register with the last posted EventBean. If none has been posted, it does not run
     * and the three fields keep their prior values, which are null on a new receiver.
     */
    @Subscribe(sticky = true)
    public void getInfo(EventBean eventBean){

        mesage = eventBean.getMessage();
        name = eventBean.getName();
        phone=eventBean.getPhone();
    }
}

/*
 * Shows a reminder screen whose message comes from a sticky EventBus event, and at the same time
 * posts a system notification with that message. The message arrives during register() in
 * onCreate, before it is displayed. close() opens MainActivity and finishes this screen.
 */
package com.weltedor.hbprojectnet.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.NotificationCompat;
import android.view.View;
import android.widget.TextView;

import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.EventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RingActivity extends AppCompatActivity {
    private TextView textView;
    private MediaPlayer mediaPlayer;
    private String mesage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ring);
        textView = (TextView) findViewById(R.id.tv_remind);
        // Registering delivers the last sticky EventBean to getInfo right away, which is why
        // registration comes before mesage is read below.
        EventBus.getDefault().register(this);
        textView.setText(mesage);
        //设置提醒消息
        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(this);
        //添加声音，添加震动
        notifyBuilder.setDefaults(Notification.DEFAULT_ALL);
        //设置提醒消息栏显示的标题
        notifyBuilder.setContentTitle("提醒");
        //设置提醒消息栏显示的内容
        notifyBuilder.setContentText(mesage);
        //设置提醒消息栏显示的图标
        notifyBuilder.setSmallIcon(android.R.drawable.ic_lock_idle_alarm);

        // DEFAULT_ALL also enables the default notification lights, not only the sound and
        // vibration.
        Notification notification = notifyBuilder.build();
        //通知用户
        NotificationManager gralNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Using the fixed id 0x0101 makes each new reminder replace the previous notification
        // instead of stacking.
        gralNotifyManager.notify(0x0101,notification);


    }

    /**
     * Being sticky, this also receives an EventBean posted before the activity existed.
     */
    @Subscribe(sticky = true)
    public void getInfo(EventBean eventBean){
        mesage = eventBean.getMessage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregister pairs with the register in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The finish() call removes this reminder screen from the back stack after MainActivity is
     * started.
     */
    public void close(View view) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        Intent intent = new Intent(this,MainActivity.class);
        startActivity(intent);
        finish();
    }
}

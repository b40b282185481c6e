/*
 * Lets the user compose a memo with text, a reminder time and an optional customer and company,
 * then posts it to a server. Tapping the time row opens a time picker and a date picker together.
 * The date callback stores the date in fields that the time callback later reads to fill the time
 * label and to schedule a broadcast alarm and a service-start alarm for that moment. The customer
 * and company rows start picker activities whose results, under request codes 1 and 2, fill
 * fid/name and id/companyName. Confirm checks the time and content, then initData sends them with
 * the login credentials and picked ids, and a status "1" reply opens the memo list and closes this
 * screen.
 */
package com.weltedor.hbprojectnet.activity;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.date.DateTimeDialog;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;
import com.weltedor.hbprojectnet.utils.LongRunningService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AddMemoActivity extends AppCompatActivity implements DateTimeDialog.MyOnDateSetListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_ok_add_memo)
    TextView tvOkAddMemo;
    @Bind(R.id.et_content_add_memo)
    EditText etContentAddMemo;
    @Bind(R.id.tv_time_add_memo)
    TextView tvTimeAddMemo;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.ll_time)
    LinearLayout llTime;
    @Bind(R.id.tv_customer_add_memo)
    TextView tvCustomerAddMemo;
    @Bind(R.id.tv_customer)
    TextView tvCustomer;
    @Bind(R.id.ll_customer)
    LinearLayout llCustomer;
    @Bind(R.id.tv_company_add_memo)
    TextView tvCompanyAddMemo;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.ll_company)
    LinearLayout llCompany;
    private DateTimeDialog dateTimeDialog;
    /**
     * Read once when the activity object is built; initData takes UserId and token from it.
     */
    private Login login = MyApplication.getLogin();
    private String format;
    /**
     * Used only by onDateSet; the pattern zero-pads, so month 3 prints as "03".
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Stays empty until the customer picker returns; an unpicked customer is sent as an empty
     * friend_id.
     */
    private String fid="";
    private String name="";
    private String companyName="";
    /**
     * Company user id from the company picker, sent as company_userid; empty when no company was
     * picked.
     */
    private String id="";
    /**
     * year1, month1 and dayOfMonth1 are shared between the date and time callbacks. month1 keeps
     * Calendar's zero-based month, 0 for January.
     */
    private int year1;
    private int month1;
    private int dayOfMonth1;
    private int hour;
    private int minute;
    private SimpleDateFormat df;
    private AlarmManager alarmManager;
    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_memo);
        // Must follow setContentView so the ids exist in the inflated layout for the generated
        // binder to find.
        ButterKnife.bind(this);
        mContext = this;
        // Used by the time callback to schedule both reminder alarms.
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
    }
    private void initView() {
        //先初始化弹出时间选择器
        dateTimeDialog = new DateTimeDialog(this, null, this);
    }

    /**
     * 显示日期选择器
     */
    private void showAll() {

        dateTimeDialog.hideOrShow();

    }

    /**
     * 获得的设置时间
     *
     * @param milliseconds
     */
    @Override
    public void onDateSet(Date milliseconds) {
        // Writes the chosen moment into the same label the submit check and the record_time
        // parameter read.
        tvTime.setText(""+mFormatter.format(milliseconds));
    }

    private void initData() {
        // The anonymous subclass supplies the reply handlers for the request to
        // Contants.HUB_CLOCK_ADD.
        HttpUtils httpUtils = new HttpUtils(Contants.HUB_CLOCK_ADD) {
            @Override
            public void onResponse(String jsonStr, int id) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(jsonStr);
                    // Status "1" is success and "9" means the login expired, which only shows a
                    // toast and stays here. Any other value is a failure. A reply without "status"
                    // throws JSONException, which is caught and printed, so the user sees no
                    // message.
                    if (jsonObject.getString("status").equals("1")){
                        Toast.makeText(mContext, "添加成功", Toast.LENGTH_SHORT).show();
                        // finish after opening the memo list, so Back from the list does not
                        // return to this filled-in form.
                        startActivity(new Intent(mContext, MemoActivity.class));
                        finish();
                    }else if(jsonObject.getString("status").equals("9")){
                        Toast.makeText(mContext, "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(mContext, "添加失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }
        };
        httpUtils.addParam("userid", login.UserId);
        httpUtils.addParam("token", login.token);
        httpUtils.addParam("record", etContentAddMemo.getText().toString());
        // Sends the label text exactly as shown. After the time picker that is the unpadded
        // "year-month-day hour:minute" form built in showtTime.
        httpUtils.addParam("record_time", tvTime.getText().toString());
        httpUtils.addParam("friend_id", ""+fid);
        httpUtils.addParam("company_userid", ""+id);
        httpUtils.clicent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from Contacts1Activity and carries "fid" and "name". A cancelled
        // pick leaves the earlier values in place.
        if (requestCode==1&&resultCode==RESULT_OK){
            fid  = data.getStringExtra("fid");
            name = data.getStringExtra("name");
            tvCustomer.setText(name);
        }
        // Request code 2 comes from CompanyLibraryActivity and carries "id" and "companyName".
        if (requestCode==2&&resultCode==RESULT_OK){
            id  = data.getStringExtra("id");
            companyName = data.getStringExtra("companyName");
            tvCompany.setText(companyName);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_ok_add_memo, R.id.ll_time, R.id.ll_customer, R.id.ll_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ok_add_memo:
                // Time is validated before content, so with both empty only the time prompt shows.
                // Content equal to the placeholder string is treated as empty too.
                if (tvTime.getText().toString() == null || tvTime.getText().toString().length() == 0||tvTime.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入时间", Toast.LENGTH_SHORT).show();
                }else if (etContentAddMemo.getText().toString() == null || etContentAddMemo.getText().toString().length() == 0||etContentAddMemo.getText().toString().equals("请输入提示内容...")) {
                    Toast.makeText(this, "请输入提示内容", Toast.LENGTH_SHORT).show();
                } else {
                    // Customer and company are optional. An empty label is left empty and does not
                    // block sending.
                    if (tvCustomer.getText().toString() == null || tvCustomer.getText().toString().length() == 0||tvCustomer.getText().toString().equals("")) {
                        tvCustomer.setText("");
                    }
                    if (tvCompany.getText().toString() == null || tvCompany.getText().toString().length() == 0||tvCompany.getText().toString().equals("")) {
                        tvCompany.setText("");
                    }
                    initData();
                }

                break;
            case R.id.ll_time:
                showtTime();
                break;
            case R.id.ll_customer:
                // Request code 1 must match the customer branch in onActivityResult.
                Intent intent1 = new Intent(mContext,Contacts1Activity.class);
                startActivityForResult(intent1,1);
                break;
            case R.id.ll_company:
                Intent intent = new Intent(mContext, CompanyLibraryActivity.class);
                startActivityForResult(intent,2);
                break;
        }
    }
    public void showtTime() {
        /**
         * 设置日历
         */
        Calendar calendar = Calendar.getInstance();
        /**
         * 设置在点击Button后，弹出日期选择对话框，并且对话中的默认日期是：当前手机时间的日期。
         */
        year1 = calendar.get(Calendar.YEAR);
        // Seeds the shared date fields with today, so if only the time is picked the reminder
        // lands on the current day.
        month1 = calendar.get(Calendar.MONTH);
        dayOfMonth1 = calendar.get(Calendar.DAY_OF_MONTH);
        // HOUR_OF_DAY gives 0 to 23, matching the 24-hour mode passed to the time dialog.
        hour = calendar.get(calendar.HOUR_OF_DAY);
        minute = calendar.get(calendar.MINUTE);
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // The time dialog opens at the current hour and minute. The final true argument selects
        // 24-hour display.
        TimePickerDialog mTimePickerDialog = new TimePickerDialog(this,
                new TimePickerDialog.OnTimeSetListener() {

                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        // Starts from now and overwrites date, hour and minute. Seconds and
                        // milliseconds keep the current values, so the alarm falls within that
                        // minute, not exactly on it.
                        Calendar c = Calendar.getInstance();
                        c.set(Calendar.YEAR, year1);
                        c.set(Calendar.MONTH, month1);
                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth1);
                        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        c.set(Calendar.MINUTE, minute);
                        // Adds one for display because month1 is zero-based. The parts are not
                        // padded: month1 2, day 5, hour 9, minute 7 give "-3-5 9:7" after the
                        // year.
                        int auto_month1 = month1 + 1;
                        String time_text = year1 + "-" +
                                auto_month1 + "-" + dayOfMonth1 + " " + hourOfDay + ":" + minute;
                        tvTime.setText(time_text);

                        // 到点时发出提醒广播
                        Intent intent = new Intent();
                        // The reminder is delivered as a broadcast with this action to whatever
                        // receiver registers for it.
                        intent.setAction("com.example.zy_alarm_notification.Ring");
                        // A fixed request code with an equal intent yields the same PendingIntent
                        // each time, so picking a new time replaces the earlier alarm rather than
                        // adding a second one.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext,
                                0x101, intent, 0);

                        // RTC_WAKEUP fires at wall-clock time even if the device sleeps. The alarm
                        // is set as soon as a time is picked, whether or not the memo is later
                        // saved.
                        alarmManager.set(AlarmManager.RTC_WAKEUP,
                                c.getTimeInMillis(), pendingIntent);


                        // A second alarm starts LongRunningService at the same moment. A service
                        // PendingIntent stays separate from the broadcast one despite the shared
                        // request code.
                        Intent startIntent=new Intent(mContext, LongRunningService.class);
                        PendingIntent pi = PendingIntent.getService(mContext, 0x101, startIntent, 0);
                        alarmManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pi);

                    }
                }

                , hour, minute, true);
        // The time dialog is shown first and the date dialog after it. The time callback reads
        // whatever date fields hold at the moment the time is confirmed.
        mTimePickerDialog.show();

        DatePickerDialog mDatePickerDialog = new DatePickerDialog(this,  new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Storing the picked date lets the later time callback build the alarm and label
                // for that day rather than today.
                year1=year;
                month1=monthOfYear;
                dayOfMonth1=dayOfMonth;

            }
        }, year1, month1, dayOfMonth1);
        // Opens at the date seeded above, which is today on every call to showtTime.
        mDatePickerDialog.show();

    }
}

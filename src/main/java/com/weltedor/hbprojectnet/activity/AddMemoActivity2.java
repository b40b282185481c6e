/*
 * Edits an existing memo reminder: the screen is prefilled from intent extras, the user can change
 * the time, customer and company, and confirming posts the record to the clock-edit endpoint.
 * onCreate binds the views and copies the extras into fields. onActivityResult replaces the
 * customer or company id and name when a picker returns. onViewClicked validates the inputs and
 * then calls initData, which prefers picker results over the extras when building the request.
 * Picking a time opens a date dialog and a time dialog that share the year1, month1 and
 * dayOfMonth1 fields, and the time callback both fills the time text and schedules an alarm
 * broadcast.
 */
package com.weltedor.hbprojectnet.activity;

import android.app.Activity;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AddMemoActivity2 extends AppCompatActivity implements DateTimeDialog.MyOnDateSetListener {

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
    /**
     * Only created in initView and only used by showAll. Dates chosen in it arrive in onDateSet
     * below.
     */
    private DateTimeDialog dateTimeDialog;
    /**
     * Zero-pads hours and minutes, so 9:05 becomes 09:05, unlike the text built by hand in
     * showtTime.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");
    /**
     * Read once when the activity instance is created. initData reads UserId and token from it.
     */
    private Login login = MyApplication.getLogin();
    /**
     * Customer id returned by the contacts picker. While it stays empty, initData sends the
     * friend_id extra instead.
     */
    private String fid = "";
    private String name = "";
    private String companyName = "";
    /**
     * Company id returned by the company picker. While it stays empty, initData sends the
     * company_userid extra instead.
     */
    private String id = "";
    /**
     * Date picked in the date dialog, with the month zero-based, and read later by the time
     * dialog's callback. showtTime seeds these fields with today's date.
     */
    private int year1;
    private int month1;
    private int dayOfMonth1;
    /**
     * Current hour and minute, used only as the time dialog's starting values.
     */
    private int hour;
    private int minute;
    private AlarmManager alarmManager;
    private SimpleDateFormat df;
    private String title = "";
    private String time = "";
    private Context mContext;
    private String company = "";
    private String friendName = "";
    private String recid;
    private String friendId;
    private String company_userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_memo);
        // Must run before initData2, which writes into the bound text views.
        ButterKnife.bind(this);
        mContext = this;
        alarmManager = (AlarmManager) this
                .getSystemService(Context.ALARM_SERVICE);
        // These extras describe the memo being edited. recid identifies the record sent back by
        // initData and never changes on this screen.
        title = getIntent().getStringExtra("title");
        time = getIntent().getStringExtra("time");
        friendName = getIntent().getStringExtra("name");
        company = getIntent().getStringExtra("company");
        recid = getIntent().getStringExtra("recid");
        friendId = getIntent().getStringExtra("friend_id");
        company_userid = getIntent().getStringExtra("company_userid");
        initData2();
    }

    private void initData2() {

                // Shows the memo as it was passed in, so any field the user leaves alone is
                // resubmitted unchanged on confirm.
                etContentAddMemo.setText(title);
                tvTime.setText(time);
                tvCompany.setText(company);
                tvCustomer.setText(friendName);


    }

    private void initView() {
        // Passing this as the listener makes chosen dates arrive in onDateSet.
        dateTimeDialog = new DateTimeDialog(this, null, this);
    }

    /**
     * 显示全部的时钟。
     */
    private void showAll() {
        // Depends on initView having run, since dateTimeDialog is only assigned there.
        dateTimeDialog.hideOrShow();
    }

    /**
     * 全部时间设置监听
     */
    public void onDateSet(Date date) {
        // Writes the chosen date in mFormatter's yyyy-MM-dd HH:mm form.
        tvTime.setText(mFormatter.format(date) + "");

    }

    private void initData() {
        // The response is handled inside HttpUtils callbacks. status is compared as a string, and
        // getString converts a numeric 1 in the JSON to "1", so either form matches.
        HttpUtils utils = new HttpUtils(Contants.HUB_CLOCK_EDIT) {
            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject obj = new JSONObject(response);
                    // Status 1 opens the memo list and closes this screen. Status 9 means the
                    // login expired, and the screen stays open. Anything else shows a failure
                    // toast. A body that is not JSON or has no status is only logged.
                    if (obj.getString("status").equals("1")) {
                        Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(mContext,MemoActivity.class));
                        finish();
                    } else if (obj.getString("status").equals("9")) {
                        Toast.makeText(mContext, "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    } else {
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
        // record and record_time take whatever the views show at send time, including time text
        // written by the time dialog.
        utils.addParam("userid", login.UserId);
        utils.addParam("token", login.token);
        utils.addParam("record", etContentAddMemo.getText().toString());
        utils.addParam("record_time", tvTime.getText().toString());
        // A picker result takes priority over the extra, because fid stays empty until the
        // contacts picker returns RESULT_OK.
        if (fid == null || fid.length() == 0 || fid.equals("")) {
            utils.addParam("friend_id", "" + friendId);
        } else {
            utils.addParam("friend_id", "" + fid);

        }
        // recid is the id of the memo being edited, taken unchanged from the launching intent.
        utils.addParam("recid", recid);
        if (id == null || id.length() == 0 || id.equals("")) {
            utils.addParam("company_userid", "" + company_userid);
        } else {
            utils.addParam("company_userid", "" + id);

        }
        // Sends the request. The outcome arrives later in onResponse or onError above.
        utils.clicent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the contacts picker and 2 is the company picker, matching the
        // startActivityForResult calls in onViewClicked. A cancelled picker leaves the fields as
        // they were.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            fid = data.getStringExtra("fid");
            name = data.getStringExtra("name");
            tvCustomer.setText(name);


        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {

            id = data.getStringExtra("id");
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
                // Checks run in order and stop at the first failure: first an empty time, then
                // content that is empty or equal to the prompt text. The request is sent only when
                // both pass.
                if (tvTime.getText().toString() == null
                        || tvTime.getText().toString().length() == 0
                        || tvTime.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入时间", Toast.LENGTH_SHORT).show();
                } else if (etContentAddMemo.getText().toString() == null
                        || etContentAddMemo.getText().toString().length() == 0
                        || etContentAddMemo.getText().toString().equals("请输入提示内容...")) {
                    Toast.makeText(this, "请输入提示内容", Toast.LENGTH_SHORT).show();
                } else {
                    if (tvCustomer.getText().toString() == null
                            || tvCustomer.getText().toString().length() == 0
                            || tvCustomer.getText().toString().equals("")) {
                        tvCustomer.setText("");
                    }
                    if (tvCompany.getText().toString() == null
                            || tvCompany.getText().toString().length() == 0
                            || tvCompany.getText().toString().equals("")) {
                        tvCompany.setText("");
                    }
                    initData();
                }
                break;
            case R.id.ll_time:
                // Opens the date and time dialogs. The alarm is scheduled from the time dialog's
                // callback.
                showtTime();
                break;
            case R.id.ll_customer:
                Intent intent = new Intent(mContext, Contacts1Activity.class);
                // The chosen contact comes back through onActivityResult with request code 1.
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_company:
                Intent intent1 = new Intent(mContext, CompanyLibraryActivity.class);
                startActivityForResult(intent1, 2);
                break;
        }
    }

    public void showtTime() { // 获取当前的日期
        // Seeds the shared date fields and the time dialog's start with the current date and time.
        // The alarm date is therefore today unless the date dialog stores another day before the
        // time is set.
        Calendar calendar = Calendar.getInstance();
        year1 = calendar.get(Calendar.YEAR);
        month1 = calendar.get(Calendar.MONTH);
        dayOfMonth1 = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // 设置日期时间选择器
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                this, new TimePickerDialog.OnTimeSetListener() {
            // Builds the alarm time from the shared date fields plus the picked hour and minute.
            // Seconds and milliseconds keep the current values from getInstance.
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // 获取日历实例
                Calendar c = Calendar.getInstance();
                // 设置年月日信息
                c.set(Calendar.YEAR, year1);
                // 月是从0 开始的
                c.set(Calendar.MONTH, month1);
                c.set(Calendar.DATE, dayOfMonth1);

                // 设置时间点信息
                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                c.set(Calendar.MINUTE, minute);

                // The text is built by hand without padding. With month1 0, hourOfDay 9 and minute
                // 5, it shows month 1 and time 9:5, where mFormatter would give 09:05.
                int mon = month1 + 1;
                String str = year1 + "-" + mon + "-" + dayOfMonth1 + " "
                        + hourOfDay + ":" + minute;
                tvTime.setText(str);
                Intent intent = new Intent();
                intent.setAction("com.example.zy_alarm_notification.Ring");
                // The action and request code 257 never change, so every call produces an equal
                // PendingIntent. AlarmManager.set then replaces the previous alarm instead of
                // adding another.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(
                        mContext, 257, intent, 0);
                alarmManager.set(AlarmManager.RTC_WAKEUP,
                        c.getTimeInMillis(), pendingIntent);
            }
        }, hour, minute, true);
        // Both dialogs are shown at once. The time callback reads year1, month1 and dayOfMonth1
        // when it fires, so a date picked first is used, while one picked after the time reaches
        // neither the alarm nor the text.
        timePickerDialog.show();
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this, new DatePickerDialog.OnDateSetListener() {
            // Only stores the chosen date in the shared fields. By itself it sets no text and no
            // alarm.
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int month, int dayOfMonth) {
                // 获取日历实例
                Calendar c = Calendar.getInstance();
                // 设置年月日信息
                c.set(Calendar.YEAR, year);
                // 月是从0 开始的
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DATE, dayOfMonth);
                year1 = year;
                month1 = month;
                dayOfMonth1 = dayOfMonth;
            }
        }, year1, month1, dayOfMonth1);
        datePickerDialog.show();
    }
}

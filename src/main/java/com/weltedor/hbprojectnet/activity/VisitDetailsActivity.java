/*
 * Shows the details of one visited company, chosen by the "cid" intent extra, and lets the user
 * edit them and add visit records. initData fetches the details and fills the read-only views and
 * the record list. The edit button then copies those values into the edit fields, and a second
 * press sends them through initEdit, whose success reloads the details. initAddVisit sends a
 * record built from the chosen time, the spinner's period text and the content field, and reloads
 * on success. showtTime asks for a date and a time, writes them to the time view and schedules a
 * wake-up alarm broadcast for that moment.
 */
package com.weltedor.hbprojectnet.activity;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.adapter.SimpleArrayAdapter;
import com.weltedor.hbprojectnet.adapter.VisitRecordAdapter;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.VisitDetailsBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;
import com.weltedor.hbprojectnet.utils.MyRecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitDetailsActivity extends AppCompatActivity {

    /**
     * These fields must not be private, because the generated binder assigns them directly from
     * the same package.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_edit_visit_details)
    TextView tvEditVisitDetails;
    @Bind(R.id.tv_name_company_visit_details)
    TextView tvNameCompanyVisitDetails;
    @Bind(R.id.tv_contacts_visit_details)
    TextView tvContactsVisitDetails;
    @Bind(R.id.tv_phone_person_visit_details)
    TextView tvPhonePersonVisitDetails;
    @Bind(R.id.tv_phone_company_visit_details)
    TextView tvPhoneCompanyVisitDetails;
    @Bind(R.id.tv_address_visit_details)
    TextView tvAddressVisitDetails;
    @Bind(R.id.et_name_company_visit_details)
    EditText etNameCompanyVisitDetails;
    @Bind(R.id.et_contacts_visit_details)
    EditText etContactsVisitDetails;
    @Bind(R.id.et_phone_person_visit_details)
    EditText etPhonePersonVisitDetails;
    @Bind(R.id.et_phone_visit_details)
    EditText etPhoneVisitDetails;
    @Bind(R.id.et_address_visit_details)
    EditText etAddressVisitDetails;
    @Bind(R.id.tv_add_visit_details)
    TextView tvAddVisitDetails;
    @Bind(R.id.sp_period_visit_details)
    Spinner spPeriodVisitDetails;
    @Bind(R.id.tv_time_visit_detials)
    TextView tvTimeVisitDetials;
    @Bind(R.id.et_content_visit_details)
    EditText etContentVisitDetails;
    @Bind(R.id.rlv_item_visit)
    MyRecyclerView rlvItemVisit;
    @Bind(R.id.ll_edit)
    LinearLayout llEdit;
    @Bind(R.id.ll_save)
    LinearLayout llSave;
    /**
     * The picked date, shared by the two dialogs in showtTime: onDateSet writes it and onTimeSet
     * reads it to build the full moment.
     */
    private int year1;
    private int month1;
    private int dayOfMonth1;
    /**
     * Current hour and minute, used only as the time picker's starting values.
     */
    private int minute;
    private int hour;
    private Context context;
    /**
     * Identifier of the company whose details are shown; it is sent with every request, so it must
     * be read before initData runs.
     */
    private String cid;
    /**
     * Stays null until the first details response with status 1 arrives; the edit button does
     * nothing before that.
     */
    private VisitDetailsBean bean;
    /**
     * Read once when the activity is constructed; its UserId and token go with each request.
     */
    private Login login = MyApplication.getLogin();
    /**
     * False while the read-only layout is shown and true while the edit layout is shown. The
     * edit button sets it and each load of the details, which shows the read-only layout, clears it.
     */
    private boolean flag = false;
    private String phone;
    private String mesage;
    private String name;
    private SimpleDateFormat df;
    private AlarmManager alarmManager;
    //声明通知管理器
    private NotificationManager mNotificationManager;
    //声明建造者
    NotificationCompat.Builder mBuilder;
    //自定义通知栏id
    int notifyId = 100;
    private String[] array;
    /**
     * Text of the selected period entry; it starts empty and is sent as rtype with a new visit
     * record.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_details);
        // Binding must follow setContentView, since the binder looks the views up in the layout
        // just set.
        ButterKnife.bind(this);
        context = this;

        alarmManager = (AlarmManager) this.getSystemService(Service.ALARM_SERVICE);
        mNotificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        // Keeps the keyboard hidden when the screen opens, even though the layout holds several
        // edit fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        cid = getIntent().getStringExtra("cid");

        LinearLayoutManager manager = new LinearLayoutManager(context);
        // The layout manager is set before initData so the adapter it sets later can lay out its
        // rows.
        rlvItemVisit.setLayoutManager(manager);
        initView();
        initData();
    }

    private void initView() {
        // Loads the period entries and attaches the spinner adapter and listener; it runs again
        // after a record is added, which puts the spinner back on its first entry.
        array = getResources().getStringArray(R.array.arrPeriod);
        SimpleArrayAdapter<String> adapterPeriod = new SimpleArrayAdapter<String>(context, android.R.layout.simple_spinner_item, array);
        adapterPeriod.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spPeriodVisitDetails.setAdapter(adapterPeriod);
        spPeriodVisitDetails.setSelection(0, true);  //设置默认选中项，此处为默认选中第一项
        spPeriodVisitDetails.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the entry's text rather than its position, so the server receives the
                // text from the period array.
                type = array[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Toast.makeText(context, "请选择其中一项", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //添加拜访记录
    private void initAddVisit() {

        // A record without a visit time is refused before any request is made.
        if (tvTimeVisitDetials.getText().toString() == null || tvTimeVisitDetials.getText().toString().length() == 0 || tvTimeVisitDetials.getText().toString().equals("")) {
            Toast.makeText(context, "请选择拜访时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (type == null || type.length() == 0) {
            type = "";
        }
        // When the content field shows the prompt text, it is cleared so the prompt is not sent as
        // the record content.
        if (etContentVisitDetails.getText().toString() == null || etContentVisitDetails.getText().toString().length() == 0 || etContentVisitDetails.getText().toString().equals("请添加拜访记录")) {
            etContentVisitDetails.setText("");
        }

        // A network error says so. A response without an integer status is logged and dropped.
        HttpUtils utils = new HttpUtils(Contants.HUB_ADD_VISIT_LIST) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // Status 1 is success, 9 an expired login, and any other integer a failure.
                    if (obj.getInt("status") == 1) {
                        Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
                        // The time and content fields are cleared, the spinner reset by initView
                        // and the details reloaded; initData then refills the time view with the
                        // next visit time or the current time.
                        tvTimeVisitDetials.setText("");
                        etContentVisitDetails.setText("");
                        initView();
                        initData();
                    } else if (obj.getInt("status") == 9) {
                        Toast.makeText(context, "登录已过期，请重新登陆", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "添加失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        // The request carries the company id, the login values, the time text as shown and the
        // selected period text.
        utils.addParam("cid", cid);
        utils.addParam("userid", login.UserId);
        utils.addParam("token", login.token);
        utils.addParam("rdate", tvTimeVisitDetials.getText().toString());
        utils.addParam("rtype", type);
        utils.addParam("content", etContentVisitDetails.getText().toString());
        utils.clicent();

    }
    //拜访资料编辑

    private void initEdit() {
        // Each of the five fields is cleared when it holds only its prompt text, so a prompt is
        // sent as an empty value instead of as data.
        if (etNameCompanyVisitDetails.getText().toString() == null || etNameCompanyVisitDetails.getText().toString().length() == 0 || etNameCompanyVisitDetails.getText().toString().equals("请输入公司名称")) {
            etNameCompanyVisitDetails.setText("");
        }
        if (etContactsVisitDetails.getText().toString() == null || etContactsVisitDetails.getText().toString().length() == 0 || etContactsVisitDetails.getText().toString().equals("请输入联系人")) {
            etContactsVisitDetails.setText("");
        }
        if (etPhonePersonVisitDetails.getText().toString() == null || etPhonePersonVisitDetails.getText().toString().length() == 0 || etPhonePersonVisitDetails.getText().toString().equals("请输入联系手机")) {
            etPhonePersonVisitDetails.setText("");
        }
        if (etPhoneVisitDetails.getText().toString() == null || etPhoneVisitDetails.getText().toString().length() == 0 || etPhoneVisitDetails.getText().toString().equals("请输入公司电话")) {
            etPhoneVisitDetails.setText("");
        }
        if (etAddressVisitDetails.getText().toString() == null || etAddressVisitDetails.getText().toString().length() == 0 || etAddressVisitDetails.getText().toString().equals("请输入公司地址")) {
            etAddressVisitDetails.setText("");
        }
        HttpUtils utils = new HttpUtils(Contants.HUB_EDIT_VISIT_DETAILS) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getInt("status") == 1) {
                        // Reloading the details switches the screen back to read-only and clears
                        // flag; on any other status the edit layout stays open with the user's
                        // input.
                        initData();
                        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                    } else if (obj.getInt("status") == 9) {
                        Toast.makeText(context, "登陆已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        // The five edited values are sent under the server's field names: company, linkman,
        // mobile, phone and address.
        utils.addParam("cid", cid);
        utils.addParam("userid", login.UserId);
        utils.addParam("token", login.token);
        utils.addParam("company", etNameCompanyVisitDetails.getText().toString());
        utils.addParam("linkman", etContactsVisitDetails.getText().toString());
        utils.addParam("mobile", etPhonePersonVisitDetails.getText().toString());
        utils.addParam("phone", etPhoneVisitDetails.getText().toString());
        utils.addParam("address", etAddressVisitDetails.getText().toString());
        utils.clicent();

    }

    //拜访详情资料
    private void initData() {

        // Fetches the details for cid, fills the read-only views, sets the next visit time and
        // builds the record list from the same response.
        HttpUtils utils = new HttpUtils(Contants.HUB_VISIT_DETAILS) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // Any status other than 1 leaves the views and bean as they were.
                    if (obj.getInt("status") == 1) {
                        Gson gson = new Gson();
                        bean = gson.fromJson(response, VisitDetailsBean.class);
                        // Each successful load resets the screen to read-only mode, whether it
                        // follows opening, saving an edit or adding a record.
                        tvEditVisitDetails.setText("编辑");
                        llEdit.setVisibility(View.VISIBLE);
                        llSave.setVisibility(View.GONE);
                        flag = false;
                        tvNameCompanyVisitDetails.setText(bean.getMsg().getCcompany());
                        tvContactsVisitDetails.setText(bean.getMsg().getClinkman());
                        tvPhonePersonVisitDetails.setText(bean.getMsg().getCshouji());
                        tvPhoneCompanyVisitDetails.setText(bean.getMsg().getCtel());
                        tvAddressVisitDetails.setText(bean.getMsg().getCaddress());
                        String c_nexttime = bean.getMsg().getCnexttime();
                        // The server's next visit time is shown as is when present; otherwise the
                        // current moment is formatted.
                        if (!c_nexttime.equals("")) {
                            tvTimeVisitDetials.setText(c_nexttime);
                        } else {
                            // Fields are joined without zero padding, so month index 2, day 5, 9
                            // hours and 7 minutes give "-3-5 9:7" after the year.
                            Calendar calendar = Calendar.getInstance();
                            int year = calendar.get(Calendar.YEAR);
                            int month = calendar.get(Calendar.MONTH);
                            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                            int hour = calendar.get(Calendar.HOUR_OF_DAY);
                            int minute = calendar.get(Calendar.MINUTE);
                            // Calendar.MONTH is zero-based
                            String time = year + "-" + (month + 1) + "-" + dayOfMonth + " " + hour + ":" + minute;
                            tvTimeVisitDetials.setText(time);
                        }

                        // A new adapter is built from the whole bean on every load, replacing the
                        // previous list.
                        VisitRecordAdapter adapter = new VisitRecordAdapter(context, bean);
                        rlvItemVisit.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        utils.addParam("userid", login.UserId);
        utils.addParam("token", login.token);
        utils.addParam("cid", cid);
        utils.clicent();
    }

    @OnClick({R.id.iv_back, R.id.tv_edit_visit_details, R.id.tv_add_visit_details, R.id.tv_time_visit_detials})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit_visit_details:
                // Ignores the button until the details have loaded, since the edit fields are
                // filled from bean.
                if (bean == null) return;
                // The first press copies the loaded values into the edit fields and switches
                // layouts; the button text then reads as save.
                if (!flag) {
                    Toast.makeText(context, "现在可以编辑了", Toast.LENGTH_SHORT).show();
                    tvEditVisitDetails.setText("保存");
                    llEdit.setVisibility(View.GONE);
                    llSave.setVisibility(View.VISIBLE);
                    etNameCompanyVisitDetails.setText(bean.getMsg().getCcompany());
                    etContactsVisitDetails.setText(bean.getMsg().getClinkman());
                    etPhonePersonVisitDetails.setText(bean.getMsg().getCshouji());
                    etPhoneVisitDetails.setText(bean.getMsg().getCtel());
                    etAddressVisitDetails.setText(bean.getMsg().getCaddress());
                    flag = true;
                } else {
                    // flag is reset, with the layout back to read-only, only when the following
                    // initData succeeds.
                    initEdit();
                }

                break;
            case R.id.tv_add_visit_details:
                initAddVisit();
                break;
            case R.id.tv_time_visit_detials:
                // The method is named showtTime.
                showtTime();
                break;
            default:
                break;
        }
    }

    /**
     * Picks a date and time for the next visit, shows it in the time view and schedules an alarm
     * for that moment.
     */
    public void showtTime() {
        Calendar calendar = Calendar.getInstance();
        year1 = calendar.get(Calendar.YEAR);
        month1 = calendar.get(Calendar.MONTH);
        dayOfMonth1 = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        // The time dialog is shown first and the date dialog second, so the date dialog sits on
        // top and is answered first.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The date comes from the shared fields, so a cancelled date dialog leaves today's
                // date in the result.
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year1);
                c.set(Calendar.MONTH, month1);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth1);
                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                c.set(Calendar.MINUTE, minute);
                int mon = month1 + 1;
                // Built from the date fields and the picked time, in the same unpadded format as
                // initData's current-time text.
                String str = year1 + "-" + mon + "-" + dayOfMonth1 + " " + hourOfDay + ":" + minute;
                tvTimeVisitDetials.setText(str);

                //设置提醒广播
                Intent intent = new Intent();
                intent.setAction("com.example.zy_alarm_notification.Ring");
                // The request code and intent are the same on every call, so the PendingIntent
                // matches the previous one and AlarmManager.set replaces any earlier alarm instead
                // of adding another.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 257, intent, 0);
                // RTC_WAKEUP fires at the wall-clock time in c and wakes the device for the
                // broadcast.
                alarmManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pendingIntent);

            }
        }, hour, minute, true);
        timePickerDialog.show();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH, month);
                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Storing the picked date here is what carries it to onTimeSet; the local
                        // Calendar above is not read.
                        year1 = year;
                        month1 = month;
                        dayOfMonth1 = dayOfMonth;
                    }
                }, year1, month1, dayOfMonth1);
        datePickerDialog.show();
    }
}

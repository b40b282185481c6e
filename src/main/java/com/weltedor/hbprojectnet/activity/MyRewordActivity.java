/*
 * Screen for publishing a listing: the user types a title, contact name, phone and price, picks
 * area, type, stage, commitment and intro on other screens, and may attach photos that arrive as a
 * sticky EventBus event. Each picker is started for a result and fills its row in
 * onActivityResult; the commitment screen also sets the promise field. On submit the photos, if
 * any, are compressed with Luban, and initPublish checks the inputs and posts them with the files
 * to the URL chosen in initView. A status of 1 in the reply opens a dialog, and its buttons close
 * the screen. The login is read again in onResume and is needed before any submit.
 */
package com.weltedor.hbprojectnet.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.adapter.MyPicAdapter;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.PicEventBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;
import com.weltedor.hbprojectnet.utils.MyRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnMultiCompressListener;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are bound by ButterKnife in onCreate and unbound in onDestroy, so the bound fields are
 * only usable between those calls.
 */
public class MyRewordActivity extends AppCompatActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_theme_sale)
    TextView tvThemeSale;
    @Bind(R.id.et_title_sale)
    EditText etTitleSale;
    @Bind(R.id.tv_person_sale)
    EditText tvPersonSale;
    @Bind(R.id.tv_phone_sale)
    EditText tvPhoneSale;
    @Bind(R.id.tv_coin_sale)
    EditText tvCoinSale;
    @Bind(R.id.tv_area_sale)
    TextView tvAreaSale;
    @Bind(R.id.ll_area_sale)
    LinearLayout llAreaSale;
    @Bind(R.id.tv_type_sale)
    TextView tvTypeSale;
    @Bind(R.id.ll_type_sale)
    LinearLayout llTypeSale;
    @Bind(R.id.tv_period_sale)
    TextView tvPeriodSale;
    @Bind(R.id.ll_period_sale)
    LinearLayout llPeriodSale;
    @Bind(R.id.tv_promise_sale)
    TextView tvPromiseSale;
    @Bind(R.id.ll_promise_sale)
    LinearLayout llPromiseSale;
    @Bind(R.id.tv_intro_sale)
    TextView tvIntroSale;
    @Bind(R.id.ll_intro_sale)
    LinearLayout llIntroSale;
    @Bind(R.id.tv_sale_activity)
    TextView tvSaleActivity;
    @Bind(R.id.rlv_pic_details)
    MyRecyclerView rlvPicDetails;
    @Bind(R.id.ll_details_pic)
    LinearLayout llDetailsPic;
    /**
     * Holds the activity itself, so dialogs, toasts and intents use this screen's context.
     */
    private Context mContext;
    /**
     * Read from MyApplication on each resume; null means no one is logged in and submit stops
     * early.
     */
    private Login login;
    private String url;
    /**
     * Replaced whole by the list in each picture event; after a publish with status 1 it is
     * cleared.
     */
    private List<File> fileList = new ArrayList<>();//照片list
    private int status;
    /**
     * Set only by the commitment picker's result and sent as is, so it is null until that picker
     * returns.
     */
    private String promise;

    /**
     * The order matters: views are bound before initView uses them, and EventBus registration
     * comes before initView so a sticky picture event waiting in the bus is delivered to getInfo
     * right at registration.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reword);
        ButterKnife.bind(this);
        mContext = this;
        EventBus.getDefault().register(this);
        initView();

    }

    //页面标题
    private void initView() {

        // Sets the screen title and submit label, then fixes the publish endpoint used by
        // initPublish.
        tvThemeSale.setText("我要共享");
        tvSaleActivity.setText("确认共享");
        url = Contants.HOME_ASSIST_MY_SALE;
        // Shows the attached pictures two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,2);
        rlvPicDetails.setLayoutManager(layoutManager);



    }

    /**
     * Refreshing here picks up a login that finished on another screen while this one was paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        login = MyApplication.getLogin();
    }

    @OnClick({R.id.iv_back, R.id.ll_area_sale, R.id.ll_type_sale, R.id.ll_period_sale, R.id.ll_promise_sale, R.id.ll_intro_sale, R.id.tv_sale_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_area_sale:
                Intent areaIntent = new Intent(mContext, AreaActivity.class);
                startActivityForResult(areaIntent,1);
                break;
            case R.id.ll_type_sale:
                Intent typeIntent = new Intent(mContext, TypeActivity.class);
                startActivityForResult(typeIntent,2);
                break;
            case R.id.ll_period_sale:
                Intent periodIntent = new Intent(mContext, PeriodActivity.class);
                startActivityForResult(periodIntent,3);
                break;
            case R.id.ll_promise_sale:
                Intent promiseIntent = new Intent(mContext, MyPromiseActivity.class);
                startActivityForResult(promiseIntent,4);
                break;
            case R.id.ll_intro_sale:
                Intent introIntent = new Intent(mContext, IntroActivity.class);
                startActivityForResult(introIntent,5);
                break;
            case R.id.tv_sale_activity:
                // The login check happens before compression, so nothing is compressed for a user
                // who is not logged in.
                if(login==null){
                    Toast.makeText(mContext,"请先登录",Toast.LENGTH_SHORT).show();
                    return;
                }
                //压缩图片
                if (fileList != null && fileList.size() > 0) {
                    Luban.compress(this,fileList)
                            .launch(new OnMultiCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(List<File> fileList) {
                                    initPublish(fileList);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Toast.makeText(MyRewordActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                                }
                            });

                } else {
                    // With no photos, null is passed and initPublish adds no file parts.
                    initPublish(null);
                }
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first bad one with a toast. Only when
     * all pass does it build the request, add the form fields and any photos, and send it. A field
     * counts as empty when it has no text or when its trimmed text equals its prompt text.
     */
    private void initPublish(List<File> files) {


        if (etTitleSale.getText().toString()==null||etTitleSale.getText().toString().length()==0||etTitleSale.getText().toString().trim().equals("请输入标题")) {
            Toast.makeText(mContext, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tvPersonSale.getText().toString()==null||tvPersonSale.getText().toString().length()==0||tvPersonSale.getText().toString().trim().equals("请输入联系人姓名")) {
            Toast.makeText(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        // The phone check uses the untrimmed length and accepts only exactly 11 characters. A
        // 10-digit entry fails, and so does 11 digits plus a trailing space, even though the value
        // is trimmed when sent.
        if (tvPhoneSale.getText().toString()==null||tvPhoneSale.getText().toString().length()!=11||tvPhoneSale.getText().toString().trim().equals("请输入联系电话")) {
            Toast.makeText(mContext, "请输入联系人电话", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tvCoinSale.getText().toString()==null||tvCoinSale.getText().toString().length()==0||tvCoinSale.getText().toString().trim().equals("价格")) {
            Toast.makeText(mContext, "请输入价格", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tvPeriodSale.getText().toString()==null||tvPeriodSale.getText().toString().length()==0||tvPeriodSale.getText().toString().trim().equals("请选择项目所属阶段")) {
            Toast.makeText(mContext, "请选择项目所属阶段", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tvAreaSale.getText().toString()==null||tvAreaSale.getText().toString().length()==0||tvAreaSale.getText().toString().trim().equals("请选择项目所属地区")) {
            Toast.makeText(mContext, "请选择项目所属地区", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tvTypeSale.getText().toString()==null||tvTypeSale.getText().toString().length()==0||tvTypeSale.getText().toString().trim().equals("请选择项目所属类型")) {
            Toast.makeText(mContext, "请选择项目所属类型", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tvPromiseSale.getText().toString()==null||tvPromiseSale.getText().toString().length()==0||tvPromiseSale.getText().toString().trim().equals("请描述您对项目了解的深度")) {
            Toast.makeText(mContext, "请描述您对项目了解的深度", Toast.LENGTH_SHORT).show();
            return;
        }

        // The reply is handled in this anonymous subclass: onResponse reads the integer field
        // status from the JSON body, and onError does nothing.
        HttpUtils utils = new HttpUtils(url) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    // Status 1 means the listing was accepted, so the success dialog opens and the
                    // picked photos are dropped. Status 9 is reported as an expired login, and any
                    // other value as a failed publish.
                    if (json.getInt("status") == 1) {
                      showDialog();
                        fileList.clear();
                    } else if (json.getInt("status") == 9) {
                        Toast.makeText(mContext, "登录过期。请重新登录", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "发布失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // Both the user id and the token come from the login refreshed in onResume.
        utils.addParam("userid",login.UserId);
        utils.addParam("token", login.token);
        utils.addParam("title", etTitleSale.getText().toString().trim());
        utils.addParam("realname", tvPersonSale.getText().toString().trim());
        utils.addParam("mobile", tvPhoneSale.getText().toString().trim());
        utils.addParam("price", tvCoinSale.getText().toString().trim());
        utils.addParam("city", tvAreaSale.getText().toString().trim());
        utils.addParam("class_name", tvTypeSale.getText().toString().trim());
        utils.addParam("stage_name", tvPeriodSale.getText().toString().trim());
        // Unlike the fields above, the commitment text and the detail text are sent untrimmed.
        utils.addParam("promise_words", tvPromiseSale.getText().toString());
        utils.addParam("promise", promise);
        utils.addParam("detail", tvIntroSale.getText().toString());

        // Files are named photo1, photo2 and so on in list order; with three compressed files the
        // parts are photo1 to photo3.
        if (files != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                utils.addFile("photo" + (i + 1), files.get(i).getName(), files.get(i));
            }
        }
        // Called only after every param and file has been added to utils.
        utils.clicent();
    }
    //接收图片
    @Subscribe(sticky = true)
    public void getInfo(PicEventBean picEventBean){
        // Sticky subscriber for the picture list. The event is removed first so it is not
        // delivered again later, then fileList is replaced and a new adapter is set on the list.
        EventBus.getDefault().removeStickyEvent(picEventBean);
        fileList = picEventBean.getFileList();
        MyPicAdapter picAdapter = new MyPicAdapter(mContext,fileList);
        rlvPicDetails.setAdapter(picAdapter);
    }

    /**
     * Builds a dialog from a custom layout that cannot be dismissed by touching outside it, so the
     * user has to pick one of its two image buttons. Both buttons dismiss the dialog and finish
     * this screen.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final AlertDialog dialog = builder.create();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_my_sale,null);
        dialog.setView(view);
        ImageView image = (ImageView) view.findViewById(R.id.iv_ok_dialog);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm button also opens SaleActivity with the extra status set to 1.
                dialog.dismiss();
                Intent intent = new Intent(mContext,SaleActivity.class);
                intent.putExtra("status",1);
                startActivity(intent);
                finish();
            }
        });
        ImageView iv_closedialog = (ImageView) view.findViewById(R.id.iv_closedialog);
        iv_closedialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Unbinding and unregistering here match the bind and register in onCreate; once unregistered,
     * no picture events reach this finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only RESULT_OK results change anything, so backing out of a picker keeps the row's current
     * text. Each request code reads the extra its own picker returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            tvAreaSale.setText(data.getStringExtra("city"));
        }else if(requestCode == 2 &&resultCode == Activity.RESULT_OK){
            tvTypeSale.setText(data.getStringExtra("type"));
        }else if(requestCode == 3 &&resultCode == Activity.RESULT_OK){
            tvPeriodSale.setText(data.getStringExtra("period"));
        }else if(requestCode == 4 &&resultCode == Activity.RESULT_OK){
            tvPromiseSale.setText(data.getStringExtra("promise_words"));
            // The commitment picker returns two values: the words shown in the row and the promise
            // value sent as its own parameter.
            promise = data.getStringExtra("promise");
        }else if(requestCode == 5 &&resultCode == Activity.RESULT_OK){
            tvIntroSale.setText(data.getStringExtra("details"));
        }
    }
}

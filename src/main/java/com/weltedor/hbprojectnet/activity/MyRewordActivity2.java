/*
 * Form screen for putting an item up for sale: it collects title, contact name, an 11-character
 * phone, price, area and an intro, plus optional pictures, and posts them to the reward endpoint.
 * Pictures arrive as a sticky PicEventBean through EventBus, which fills fileList and the
 * two-column picture grid. Area and intro come back from AreaActivity and IntroActivity through
 * onActivityResult. The confirm tap needs the login read in onResume, compresses any pictures with
 * Luban, then initPublish validates the fields and sends them. The server's status picks a toast
 * or a success dialog.
 */
package com.weltedor.hbprojectnet.activity;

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
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnMultiCompressListener;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MyRewordActivity2 extends AppCompatActivity {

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
    @Bind(R.id.tvi)
    TextView tvi;
    @Bind(R.id.tv_coin_sale)
    EditText tvCoinSale;
    @Bind(R.id.tv_area_sale)
    TextView tvAreaSale;
    @Bind(R.id.ll_area_sale)
    LinearLayout llAreaSale;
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
     * Set only by getInfo; it stays null until a picture event arrives and is emptied after a
     * successful post.
     */
    private List<File> fileList;
    private Context mContext;
    private int status;
    private String promise;
    private String url;
    /**
     * Reloaded on every onResume, so a login made in another screen is picked up when the user
     * returns here.
     */
    private Login login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reword2);
        // Binding must come before both register and initView, because each of them touches bound
        // views.
        ButterKnife.bind(this);

        mContext = this;
        //注册
        EventBus.getDefault().register(this);

        initView();
    }

    private void initView() {
        tvThemeSale.setText("我要出售");
        tvSaleActivity.setText("确认出售");
        url = Contants.HOME_ASSIST_MY_REWORD;

        // Pictures are laid out two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        rlvPicDetails.setLayoutManager(layoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        login = MyApplication.getLogin();
    }

    @OnClick({R.id.iv_back, R.id.ll_area_sale, R.id.ll_intro_sale, R.id.tv_sale_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_area_sale:
                Intent intent = new Intent(mContext, AreaActivity.class);
                // Request code 1 is matched in onActivityResult to fill the area text.
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_intro_sale:
                Intent introIntent = new Intent(mContext, IntroActivity.class);
                startActivityForResult(introIntent, 5);
                break;
            case R.id.tv_sale_activity:
                // Without a login nothing is compressed or sent, and only the toast is shown.
                if (login == null) {
                    Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Without pictures the form is validated and sent right away. With pictures the
                // send waits for Luban's asynchronous compression to finish.
                if (fileList != null && fileList.size() > 0) {
                    //压缩图片
                    Luban.compress(this, fileList)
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
                                    // On a compression failure nothing is sent.
                                    Toast.makeText(MyRewordActivity2.this, "添加失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                } else {
                    initPublish(null);
                }
                break;
        }
    }

    private void initPublish(List<File> files) {
        // Checks run in order and only the first failing field shows its message. Comparing with
        // the prompt strings also rejects a field whose text is still its prompt.
        if (etTitleSale.getText().toString().trim().isEmpty() || etTitleSale.getText().toString().trim().equals("请输入标题")) {
            Toast.makeText(mContext, "请输入标题", Toast.LENGTH_SHORT).show();
        } else if (tvPersonSale.getText().toString().trim().isEmpty() || tvPersonSale.getText().toString().trim().equals("请输入联系人姓名")) {
            Toast.makeText(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
        } else if (tvPhoneSale.getText().toString().trim() == null || tvPhoneSale.getText().toString().trim().equals("请输入联系电话") || tvPhoneSale.getText().toString().trim().length() != 11) {
            Toast.makeText(mContext, "请输入正确联系电话", Toast.LENGTH_SHORT).show();
        } else if (tvCoinSale.getText().toString().trim().isEmpty() || tvCoinSale.getText().toString().trim().equals("价格")) {
            Toast.makeText(mContext, "请输入价格", Toast.LENGTH_SHORT).show();
        } else if (tvAreaSale.getText().toString().trim().isEmpty() || tvAreaSale.getText().toString().trim().equals("请选择项目所属地区")) {
            Toast.makeText(mContext, "请选择项目所属地区", Toast.LENGTH_SHORT).show();
        } else {

            HttpUtils utils = new HttpUtils(url) {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject json = new JSONObject(response);
                        // Status 1 is success, 9 an expired login and 2 a previous reward still
                        // pending. Any other value gets the generic failure toast.
                        if (json.getInt("status") == 1) {
                            showDialog();
                            // Clears the original list, so the grid's adapter, which was given
                            // this same list, has no entries left.
                            if (fileList != null) {
                                fileList.clear();
                            }
                        } else if (json.getInt("status") == 9) {
                            Toast.makeText(mContext, "登录过期。请重新登录", Toast.LENGTH_SHORT).show();
                        } else if (json.getInt("status") == 2) {
                            Toast.makeText(mContext, "请先处理上一条悬赏信息", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A reply that is not JSON, or has no integer status, is only printed and
                        // the user sees no message.
                        e.printStackTrace();
                    }
                }
            };
            // login is non-null here because onViewClicked returned earlier when it was null.
            utils.addParam("userid", login.UserId);
            utils.addParam("token", login.token);
            utils.addParam("title", etTitleSale.getText().toString().trim());
            utils.addParam("realname", tvPersonSale.getText().toString().trim());
            utils.addParam("mobile", tvPhoneSale.getText().toString().trim());
            utils.addParam("price", tvCoinSale.getText().toString().trim());
            utils.addParam("city", tvAreaSale.getText().toString().trim());
            // The intro is sent untrimmed and is not validated, so it may be empty.
            utils.addParam("detail", tvIntroSale.getText().toString());
            if (files != null && files.size() > 0) {
                for (int i = 0; i < files.size(); i++) {
                    // Files are named by their 1-based position: three pictures become photo1,
                    // photo2 and photo3, each with its own file name.
                    utils.addFile("photo" + (i + 1), files.get(i).getName(), files.get(i));
                }
            }
            // Called only after every param and file has been added to utils.
            utils.clicent();
        }
    }

    @Subscribe(sticky = true)
    public void getInfo(PicEventBean picEventBean) {
        // Removing the sticky event stops it from being delivered again, for example to a later
        // screen that registers for it.
        EventBus.getDefault().removeStickyEvent(picEventBean);
        // Each event replaces the previous list outright and gets a new adapter, so the grid shows
        // only the latest selection.
        fileList = picEventBean.getFileList();
        MyPicAdapter picAdapter = new MyPicAdapter(mContext, fileList);
        rlvPicDetails.setAdapter(picAdapter);
    }

    private void showDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final AlertDialog dialog = builder.create();
        // Inflated with no parent because the dialog itself hosts the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_my_sale, null);
        dialog.setView(view);

        ImageView image = (ImageView) view.findViewById(R.id.iv_ok_dialog);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(mContext, SaleActivity.class);
                // The status extra of 2 is passed to SaleActivity, and this form closes behind it.
                intent.putExtra("status", 2);
                startActivity(intent);
                finish();
            }
        });

        ImageView iv_closedialog = (ImageView) view.findViewById(R.id.iv_closedialog);
        iv_closedialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        // A tap outside does not close the dialog, so the user leaves through one of the two
        // icons, and both of them finish this screen.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the views and unregistering stops event delivery, so a late event cannot
        // reach an unbound view.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 returns the area in the "city" extra, and 5 returns the intro in
        // "details".
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Either result only updates the visible text. initPublish later reads the area from
            // this TextView.
            tvAreaSale.setText(data.getStringExtra("city"));
        } else if (requestCode == 5 && resultCode == RESULT_OK) {
            tvIntroSale.setText(data.getStringExtra("details"));
        }
    }
}

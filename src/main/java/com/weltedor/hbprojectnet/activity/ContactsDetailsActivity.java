/*
 * Shows one contact, identified by the fid extra of the starting intent, and lets the user edit or
 * delete it through the server. onResume calls initData, which fetches the details and fills the
 * read-only text views and the avatar. The edit button then copies those values into the edit
 * fields, and a second tap runs iniEdit, which validates the form and uploads it together with the
 * photo path chosen through takePhoto and onActivityResult. A successful save calls initData
 * again, which returns the screen to read mode. initDelete removes the contact and, on success,
 * opens Contacts1Activity and closes this screen.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.ContactsDetailsBean;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactsDetailsActivity extends AppCompatActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_more_info_details)
    ImageView ivMoreInfoDetails;
    @Bind(R.id.iv_admin_contacts_details)
    CircleImageView ivAdminContactsDetails;
    @Bind(R.id.tv_name_contacts_details)
    TextView tvNameContactsDetails;
    @Bind(R.id.tv_phone_contacts_details)
    TextView tvPhoneContactsDetails;
    @Bind(R.id.tv_company_contacts_details)
    TextView tvCompanyContactsDetails;
    @Bind(R.id.tv_goods_contacts_details)
    TextView tvGoodsContactsDetails;
    @Bind(R.id.tv_job_contacts_details)
    TextView tvJobContactsDetails;
    @Bind(R.id.tv_edit_details)
    TextView tvEditDetails;
    @Bind(R.id.tv_delete_details)
    TextView tvDeleteDetails;
    @Bind(R.id.ll_textview)
    LinearLayout llTextview;
    @Bind(R.id.et_name_contacts_details)
    EditText etNameContactsDetails;
    @Bind(R.id.et_phone_contacts_details)
    EditText etPhoneContactsDetails;
    @Bind(R.id.et_company_contacts_details)
    EditText etCompanyContactsDetails;
    @Bind(R.id.et_goods_contacts_details)
    EditText etGoodsContactsDetails;
    @Bind(R.id.et_job_contacts_details)
    EditText etJobContactsDetails;
    @Bind(R.id.ll_edit)
    LinearLayout llEdit;
    /**
     * Holds the last successful details response; it stays null until the first load succeeds, and
     * the edit button ignores taps until then.
     */
    private ContactsDetailsBean detailsBean;
    /**
     * Read once when the activity is constructed; its UserId and token go with every request this
     * screen sends.
     */
    private Login login = MyApplication.getLogin();
    private Context mContext;
    /**
     * True while the edit form is shown: onViewClicked sets it on the first edit tap and a
     * successful initData clears it. It also decides whether onResume reloads.
     */
    private boolean flag = false;
    /**
     * Static so that setImage can reach it without an activity reference; it holds the view of
     * whichever instance ran onCreate last.
     */
    private static CircleImageView editIvAdminContactsDetails;
    /**
     * Path returned by the photo picker. It is empty until a photo is picked, iniEdit refuses to
     * save while it is empty or null, and it keeps its value across saves.
     */
    private String photo = "";
    /**
     * Contact id sent with the load, save and delete requests; it is null if the intent carried no
     * "fid" extra.
     */
    private String fid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_details);
        // Must follow setContentView, because the binder finds the views in the inflated layout
        // and throws on any that are missing.
        ButterKnife.bind(this);
        editIvAdminContactsDetails = (CircleImageView) findViewById(R.id.edit_iv_admin_contacts_details);
        mContext = this;
        fid = getIntent().getStringExtra("fid");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Details are fetched on every resume in read mode; back from the photo picker in edit
        // mode (flag true) the form stays as it is.
        if (!flag) {
            initData();
        }
    }

    private void initData() {
        // Loads the contact details; the request needs only userid, token and fid.
        HttpUtils utils = new HttpUtils(Contants.HUB_CONTACTS_DETAILS) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject obj = null;
                try {
                    obj = new JSONObject(response);
                    // Status "1" fills the screen and status "9" only shows a session-expired
                    // toast. Any other status, a network error or unparsable JSON leaves the
                    // screen as it was.
                    if (obj.getString("status").equals("1")) {
                        Gson gson = new Gson();
                        detailsBean = gson.fromJson(response, ContactsDetailsBean.class);
                        // The remote avatar is used only if the URL is non-null, non-empty and not
                        // exactly Contants.BASE_URL; otherwise the local drawable mine1 is shown.
                        // For example, a head_pic equal to BASE_URL falls back to mine1.
                        if (detailsBean.getMsg().getHead_pic() != null && detailsBean.getMsg().getHead_pic().length() != 0 && !detailsBean.getMsg().getHead_pic().equals(Contants.BASE_URL)) {
                            Glide.with(mContext).load(detailsBean.getMsg().getHead_pic()).into(ivAdminContactsDetails);
                        } else {
                            Glide.with(mContext).load(R.drawable.mine1).into(ivAdminContactsDetails);
                        }
                        // Concatenating "" turns a null field into the text "null" instead of
                        // throwing.
                        tvNameContactsDetails.setText(detailsBean.getMsg().getFname() + "");
                        tvPhoneContactsDetails.setText(detailsBean.getMsg().getMobile() + "");
                        tvCompanyContactsDetails.setText(detailsBean.getMsg().getCompany() + "");
                        tvGoodsContactsDetails.setText(detailsBean.getMsg().getProduct() + "");
                        tvJobContactsDetails.setText(detailsBean.getMsg().getJob_name() + "");
                        // These steps put the screen back in read mode after a load, including the
                        // reload that follows a save. Clearing flag makes the next edit tap copy
                        // the fresh values into the form.
                        tvEditDetails.setText("编辑联系人");
                        llTextview.setVisibility(View.VISIBLE);
                        llEdit.setVisibility(View.GONE);
                        flag = false;
                    } else if (obj.getString("status").equals("9")) {
                        Toast.makeText(mContext, "登陆已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // All three parameters are set before clicent() is called.
        utils.addParam("userid", login.UserId).addParams("token", login.token).addParams("fid", fid);
        utils.clicent();
    }

    @OnClick({R.id.iv_back, R.id.tv_edit_details, R.id.edit_iv_admin_contacts_details, R.id.tv_delete_details, R.id.iv_more_info_details})
    public void onViewClicked(View view) {
        // The back button closes the screen, the edit-mode avatar opens the photo picker, the edit
        // button toggles or saves, and delete calls the server. An id not listed here, such as
        // iv_more_info_details, matches no case.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.edit_iv_admin_contacts_details:
                takePhoto();
                break;
            case R.id.tv_edit_details:
                // flag false means read mode. The first tap copies the loaded values into the edit
                // fields and relabels the button. The next tap attempts a save; flag goes back to
                // false when the saved details are reloaded in read mode.
                if (detailsBean == null) return;
                // Entering edit mode copies the loaded values so the form starts from the current
                // data. The same `+ ""` null-to-"null" effect applies as in initData.
                if (flag == false) {
                    llTextview.setVisibility(View.GONE);
                    llEdit.setVisibility(View.VISIBLE);
                    tvEditDetails.setText("保存");
                    etNameContactsDetails.setText(detailsBean.getMsg().getFname() + "");
                    etPhoneContactsDetails.setText(detailsBean.getMsg().getMobile() + "");
                    etCompanyContactsDetails.setText(detailsBean.getMsg().getCompany() + "");
                    etGoodsContactsDetails.setText(detailsBean.getMsg().getProduct() + "");
                    etJobContactsDetails.setText(detailsBean.getMsg().getJob_name() + "");
                    flag = true;
                } else {
                    iniEdit();
                }
                break;
            case R.id.tv_delete_details:
                initDelete();
                break;
        }
    }

    /**
     * Validates in a fixed order: phone, job, name, company, product, then photo. The first
     * failing field shows a toast and nothing is sent. Phone and name are tested untrimmed, so
     * spaces alone pass. Job, company and product are trimmed, so a job of "  " becomes "" and
     * fails. A name equal to the text "请输入姓名" counts as empty.
     */
    private void iniEdit() {
        if (etPhoneContactsDetails.getText().toString().equals("") || etPhoneContactsDetails.getText().toString() == null || etPhoneContactsDetails.getText().toString().length() == 0) {
            Toast.makeText(mContext, "请输入电话", Toast.LENGTH_SHORT).show();
        } else if (etJobContactsDetails.getText().toString().trim() == null || etJobContactsDetails.getText().toString().trim().equals("") || etJobContactsDetails.getText().toString().trim().length() == 0) {
            Toast.makeText(mContext, "请输入职位", Toast.LENGTH_SHORT).show();
        } else if (etNameContactsDetails.getText().toString().equals("请输入姓名") || etNameContactsDetails.getText().toString() == null || etNameContactsDetails.getText().toString().length() == 0) {
            Toast.makeText(mContext, "请输入姓名", Toast.LENGTH_SHORT).show();
        } else if (etCompanyContactsDetails.getText().toString().trim() == null || etCompanyContactsDetails.getText().toString().trim().equals("") || etCompanyContactsDetails.getText().toString().trim().length() == 0) {
            Toast.makeText(mContext, "请输入公司名称", Toast.LENGTH_SHORT).show();
        } else if (etGoodsContactsDetails.getText().toString().trim() == null || etGoodsContactsDetails.getText().toString().trim().equals("") || etGoodsContactsDetails.getText().toString().trim().length() == 0) {
            Toast.makeText(mContext, "请输入产品", Toast.LENGTH_SHORT).show();
        } else if (photo == null || photo.length() == 0 || photo.equals("")) {
            Toast.makeText(mContext, "请选择头像", Toast.LENGTH_SHORT).show();
        } else {
            // On status 1 the success toast is followed by initData, which reloads and leaves edit
            // mode. On status 9 or any other status, the form stays open with the typed values so
            // the user can retry.
            HttpUtils utils = new HttpUtils(Contants.HUB_CONTACTS_EDIT) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(response);
                        if (obj.getInt("status") == 1) {
                            Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                            initData();
                        } else if (obj.getInt("status") == 9) {
                            Toast.makeText(mContext, "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            };
            utils.addParam("userid", login.UserId);
            utils.addParam("token", login.token);
            utils.addParam("fid", fid);
            // Field values are sent exactly as typed, without trimming.
            utils.addParam("fname", etNameContactsDetails.getText().toString());
            utils.addParam("mobile", etPhoneContactsDetails.getText().toString());
            utils.addParam("company", etCompanyContactsDetails.getText().toString());
            utils.addParam("product", etGoodsContactsDetails.getText().toString());
            utils.addParam("job_name", etJobContactsDetails.getText().toString());
            // The same path is passed as both the second argument and the File, so it must point
            // to a readable local file.
            utils.addFile("photo", photo, new File(photo));
            utils.clicent();
        }
    }

    /**
     * Deletes the contact by fid. On status 1 it starts Contacts1Activity before finishing, so the
     * list replaces this screen. Other statuses only show a toast, and a network error is silent.
     */
    private void initDelete() {
        HttpUtils utils = new HttpUtils(Contants.HUB_CONTACTS_DELETE) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject obj = null;
                try {
                    obj = new JSONObject(response);
                    if (obj.getInt("status") == 1) {
                        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(mContext, Contacts1Activity.class));
                        finish();
                    } else if (obj.getInt("status") == 9) {
                        Toast.makeText(mContext, "登陆已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        utils.addParam("userid", login.UserId);
        utils.addParam("token", login.token);
        utils.addParam("fid", fid);
        utils.clicent();
    }

    /**
     * Request code 1 is the one onActivityResult matches. The "doCrop" extra is set to false for
     * PhotoTestActicity.
     */
    private void takePhoto() {
        Intent intent = new Intent(mContext, PhotoTestActicity.class);
        intent.putExtra("doCrop", false);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request 1 with RESULT_OK updates photo; a cancelled pick keeps the previous
            // path. A result without a "photo" extra sets photo to null, which iniEdit's null
            // check then rejects.
            case 1:
                if (resultCode == RESULT_OK) {
                    photo = data.getStringExtra("photo");
                }
                break;
        }
    }

    /**
     * Static, so it can be called without an activity instance. It draws on the edit-mode avatar
     * stored by the most recent onCreate, and it needs onCreate to have run at least once.
     */
    public static void setImage(Bitmap bp) {
        editIvAdminContactsDetails.setImageBitmap(bp);
    }

}

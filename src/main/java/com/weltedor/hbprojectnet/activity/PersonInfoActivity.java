/*
 * Shows and edits the logged-in user's profile. Each onResume posts userid and token to the
 * profile endpoint; a status "1" reply is parsed with Gson into bean, fills the read-only text
 * views and puts the screen in view mode. The flag field makes the edit/save text view toggle: the
 * first tap copies bean into the edit fields and shows the edit panel, and the next tap calls
 * initSave. initSave checks six fields and posts them to the edit endpoint. A successful save
 * reloads through initData, which returns the screen to view mode.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
import android.content.Intent;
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

import com.google.gson.Gson;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.PersonInfoBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonInfoActivity extends AppCompatActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_edit_person_info)
    TextView tvEditPersonInfo;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_member_level)
    TextView tvMemberLevel;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_product)
    TextView tvProduct;
    @Bind(R.id.tv_intro)
    TextView tvIntro;
    @Bind(R.id.ll_edit)
    LinearLayout llEdit;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv2_member_level)
    TextView tv2MemberLevel;
    @Bind(R.id.et_phone)
    TextView etPhone;
    @Bind(R.id.et_company)
    EditText etCompany;
    @Bind(R.id.et_product)
    EditText etProduct;
    @Bind(R.id.et_intro)
    EditText etIntro;
    @Bind(R.id.ll_save)
    LinearLayout llSave;
    @Bind(R.id.tv_type_company)
    TextView tvTypeCompany;
    @Bind(R.id.et_type_company)
    EditText etTypeCompany;
    @Bind(R.id.tv_name_person)
    TextView tvNamePerson;
    @Bind(R.id.et_name_person)
    EditText etNamePerson;
    private Context mContext;

    /**
     * True while the edit panel llSave is showing. onViewClicked reads it to choose between
     * entering edit mode and saving.
     */
    private boolean flag = false;
    /**
     * Read once, when the activity instance is created. Both requests take UserId and token from
     * it, so it must be non-null at that point.
     */
    private Login login = MyApplication.getLogin();
    /**
     * Set only by a load that returns status "1". Entering edit mode reads it to prefill the
     * fields, so the edit button does nothing until a load has succeeded.
     */
    private PersonInfoBean bean;
    private String jobYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        // Must follow setContentView so the views exist. It fills every @Bind field before any of
        // them is used.
        ButterKnife.bind(this);
        // Kept for the toasts raised inside the request callbacks, where this refers to the
        // anonymous HttpUtils rather than the activity.
        mContext = this;
    }

    @Override
    protected void onResume() {
        // Because loading runs on every resume, returning to the screen refetches the profile. A
        // successful fetch also leaves edit mode and drops unsaved edits.
        super.onResume();
        //创建网络请求工具类对象，开始网络请求
        initData();
    }

    private void initData() {
        // The callbacks are overridden on an anonymous HttpUtils. onError is empty, so a failed
        // request leaves the screen unchanged.
        HttpUtils httpUtils = new HttpUtils(Contants.MINE_BASICS_INFO) {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // Only status "1" carries usable data. "9" shows the login-expired toast, and
                    // any other status is ignored without feedback.
                    if (status.equals("1")) {
                        //直接使用gson解析数据
                        PersonInfoBean bean = new Gson().fromJson(response, PersonInfoBean.class);
                        // Needs the qualified form because the local bean above shadows the field.
                        PersonInfoActivity.this.bean = bean;
                        // Back to view mode, as the panels below show.
                        flag = false;
                        tvEditPersonInfo.setText("编辑");
                        llEdit.setVisibility(View.VISIBLE);
                        llSave.setVisibility(View.GONE);
                        // username goes to tvNamePerson and realname to tvName. Edit mode keeps
                        // the same pairing with etNamePerson and etName.
                        tvNamePerson.setText(bean.getMsg().getUsername());
                        tvName.setText(bean.getMsg().getRealname());
                        tvMemberLevel.setText(bean.getMsg().getVip());
                        tvPhone.setText(bean.getMsg().getMobile());
                        tvProduct.setText(bean.getMsg().getKs_operation());
                        tvCompany.setText(bean.getMsg().getCompanyname());
                        tvTypeCompany.setText(bean.getMsg().getKs_hangye());
                        tvIntro.setText(bean.getMsg().getKs_about());
                    } else if (status.equals("9")) {
                        Toast.makeText(mContext, "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

        };
        // Both params are set before clicent(), the final call on the request object.
        httpUtils.addParam("userid", login.UserId);
        httpUtils.addParam("token", login.token);
        httpUtils.clicent();
    }


    @OnClick({R.id.iv_back, R.id.tv_edit_person_info})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit_person_info:
                //点击进入编辑个人信息的操作
                if (bean == null) return;
                // Example: the first tap after a successful load shows the toast, relabels the
                // view "保存", swaps the panels, prefills the fields and sets flag. The second tap
                // reaches initSave.
                if (!flag) {
                    Toast.makeText(mContext, "现在可以编辑了", Toast.LENGTH_SHORT).show();
                    tvEditPersonInfo.setText("保存");
                    llEdit.setVisibility(View.GONE);
                    llSave.setVisibility(View.VISIBLE);

                    // Member level goes into a TextView, so it is shown but is not among the saved
                    // params.
                    tv2MemberLevel.setText(bean.getMsg().getVip());
                    etNamePerson.setText(bean.getMsg().getUsername());
                    etPhone.setText(bean.getMsg().getMobile());
                    etName.setText(bean.getMsg().getRealname());
                    etProduct.setText(bean.getMsg().getKs_operation());
                    etCompany.setText(bean.getMsg().getCompanyname());
                    etIntro.setText(bean.getMsg().getKs_about());
                    etTypeCompany.setText(bean.getMsg().getKs_hangye());

                    // Set last, after the fields are filled, so the next tap on the same view
                    // saves instead of re-entering edit mode.
                    flag = true;
                } else {

                    // flag stays true here. initSave also leaves it true when validation fails or
                    // the reply is "9", so another tap retries the save.
                    initSave();

                }
                break;
            default:
                break;

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only forwards to the superclass. This screen starts no activity for a result.
        super.onActivityResult(requestCode, resultCode, data);


    }

    private void initSave() {

        // The fields are checked in order, and only the first empty one is reported.
        // Whitespace-only text counts as empty because of trim(). Example: etNamePerson filled and
        // etName set to "   " gives the "请输入姓名" toast and sends no request.
        if (etNamePerson.getText().toString() == null || etNamePerson.getText().toString().length() == 0 || etNamePerson.getText().toString().trim().equals("")) {

            Toast.makeText(mContext, "请输入用户名", Toast.LENGTH_SHORT).show();
        } else if (etName.getText().toString() == null || etName.getText().toString().length() == 0 || etName.getText().toString().trim().equals("")) {

            Toast.makeText(mContext, "请输入姓名", Toast.LENGTH_SHORT).show();
        } else if (etProduct.getText().toString() == null || etProduct.getText().toString().length() == 0 || etProduct.getText().toString().trim().equals("")) {

            Toast.makeText(mContext, "请输入主营产品", Toast.LENGTH_SHORT).show();
        } else if (etCompany.getText().toString() == null || etCompany.getText().toString().length() == 0 || etCompany.getText().toString().trim().equals("")) {

            Toast.makeText(mContext, "请输入公司名称", Toast.LENGTH_SHORT).show();
        } else if (etIntro.getText().toString() == null || etIntro.getText().toString().length() == 0 || etIntro.getText().toString().trim().equals("")) {

            Toast.makeText(mContext, "请输入公司介绍", Toast.LENGTH_SHORT).show();
        } else if (etTypeCompany.getText().toString() == null || etTypeCompany.getText().toString().length() == 0 || etTypeCompany.getText().toString().trim().equals("")) {

            Toast.makeText(mContext, "请输入主营业务", Toast.LENGTH_SHORT).show();
        } else {

            // Reached only when all six checks pass.
            HttpUtils httpUtils = new HttpUtils(Contants.MINE_BASICS_INFO_EDIT) {


                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("status");
                        if (status.equals("1")) {
                            //代表是保存成功啦

                            Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                            // Clearing flag and calling initData lets the reload restore the
                            // view-mode label and panels. It also refills the read-only views from
                            // the server's stored values.
                            flag = false;
                            initData();
                        } else if (status.equals("9")) {
                            Toast.makeText(mContext, "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();

                        } else {
                            // Any status other than "1" or "9" keeps edit mode, so the user can
                            // correct the input and tap again.
                            flag = true;
                            Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            };


            // Values are sent untrimmed, so leading or trailing spaces that passed the checks
            // reach the server. The phone field and member level are not sent.
            httpUtils.addParam("username", etNamePerson.getText().toString());
            httpUtils.addParam("userid", login.UserId);
            httpUtils.addParam("token", login.token);
            httpUtils.addParam("realname", etName.getText().toString());
            httpUtils.addParam("mainproduct", etProduct.getText().toString());
            httpUtils.addParam("companyname", etCompany.getText().toString());
            httpUtils.addParam("intro", etIntro.getText().toString());
            httpUtils.addParam("company_type", etTypeCompany.getText().toString());
            httpUtils.clicent();
        }


    }

}

/*
 * Shows a form for a new contact. When the confirm button is tapped, it checks that a name and a
 * phone number were entered, then posts the form with the stored login's user id and token to the
 * contact-add endpoint. The reply's status field decides the outcome: 1 shows a success message,
 * opens Contacts1Activity and finishes the current activity; 9 reports that the login has expired;
 * any other value reports failure. Views are bound in onCreateView and released in onDestroyView,
 * and the reply handlers return early once the view is gone.
 */
package com.weltedor.hbprojectnet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.activity.Contacts1Activity;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AddContactsFragment extends Fragment {


    @Bind(R.id.et_name_add_contacts)
    EditText etNameAddContacts;
    @Bind(R.id.et_phone_add_contacts)
    EditText etPhoneAddContacts;
    @Bind(R.id.et_company_add_contacts)
    EditText etCompanyAddContacts;
    @Bind(R.id.et_goods_add_contacts)
    EditText etGoodsAddContacts;
    @Bind(R.id.et_job_add_contacts)
    EditText etJobAddContacts;
    @Bind(R.id.tv_add_ok)
    TextView tvAddOk;

    //登录类
    private Login login = MyApplication.getLogin();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_contacts_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    /**
     * The name is checked before the phone, so when both are blank only the name prompt appears. A
     * value made only of spaces counts as blank because it is trimmed first. Nothing is sent
     * unless both fields are filled.
     */
    private void initData() {
        if (etNameAddContacts.getText().toString().trim() == null || etNameAddContacts.getText().toString().trim().equals("") || etNameAddContacts.getText().toString().trim().length() == 0) {
            Toast.makeText(getContext(), "请输入姓名", Toast.LENGTH_SHORT).show();
        } else if (etPhoneAddContacts.getText().toString().trim() == null || etPhoneAddContacts.getText().toString().trim().equals("") || etPhoneAddContacts.getText().toString().trim().length() == 0) {
            Toast.makeText(getContext(), "请输入电话", Toast.LENGTH_SHORT).show();
        } else {
            HttpUtils utils = new HttpUtils(Contants.HUB_CONTACTS_ADD) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The reply can arrive after the user has left the screen; once onDestroyView
                    // has run, getView() returns null and no toast is shown.
                    if (getView() == null) return;
                    Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    if (getView() == null) return;
                    try {
                        JSONObject json = new JSONObject(response);
                        // Example: a body of {"status":9} shows the expired-login message and
                        // leaves the form open. A body with no status key throws JSONException,
                        // which only prints a stack trace and shows nothing to the user.
                        if (json.getInt("status") == 1) {
                            Toast.makeText(getContext(), "添加成功", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getContext(), Contacts1Activity.class));
                            // The host activity is finished after Contacts1Activity is started, so
                            // the form does not stay behind it.
                            getActivity().finish();
                        }else if (json.getInt("status") == 9) {
                            Toast.makeText(getContext(), "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            };
            utils.addParam("userid", login.UserId);
            utils.addParam("token", login.token);
            utils.addParam("fname", etNameAddContacts.getText().toString().trim());
            utils.addParam("mobile", etPhoneAddContacts.getText().toString().trim());
            // A field holding only spaces is cleared here, so the trimmed value sent below is an
            // empty string. Company, product and job are optional and are sent even when empty.
            if (etCompanyAddContacts.getText().toString().trim() == null || etCompanyAddContacts.getText().toString().trim().equals("") || etCompanyAddContacts.getText().toString().trim().length() == 0) {
                etCompanyAddContacts.setText("");
            }
            utils.addParam("company", etCompanyAddContacts.getText().toString().trim());
            if (etGoodsAddContacts.getText().toString().trim() == null || etGoodsAddContacts.getText().toString().trim().equals("") || etGoodsAddContacts.getText().toString().trim().length() == 0) {
                etGoodsAddContacts.setText("");
            }
            utils.addParam("product", etGoodsAddContacts.getText().toString().trim());
            if (etJobAddContacts.getText().toString().trim() == null || etJobAddContacts.getText().toString().trim().equals("") || etJobAddContacts.getText().toString().trim().length() == 0) {
                etJobAddContacts.setText("");
            }
            utils.addParam("job_name", etJobAddContacts.getText().toString().trim());
            // Called only after every addParam, so all fields, including the optional ones, are in
            // place before it runs.
            utils.clicent();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the layout is torn down. From then on, getView() is
        // null for any reply that is still on its way.
        ButterKnife.unbind(this);
    }


    /**
     * Each tap that gets past debouncing runs validation again and, if it passes, builds and sends
     * a separate request.
     */
    @OnClick(R.id.tv_add_ok)
    public void onViewClicked() {
        initData();
    }
}

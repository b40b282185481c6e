/*
 * Screen where the user ticks any of three labelled check boxes and writes a note of up to 500
 * characters, then saves both back to the screen that opened it. Check box listeners keep a list
 * of the ticked labels in the order they were ticked. A text watcher keeps a remaining-characters
 * counter current and trims input past the limit. On save, the labels are joined with commas and
 * put, together with the note, into the result intent before the activity finishes. The details
 * icon opens another screen, and the back icon closes without setting a result.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltedor.hbprojectnet.R;

import java.util.ArrayList;
import java.util.List;

public class MyPromiseActivity extends AppCompatActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_save_promise_activity)
    TextView tvSavePromiseActivity;
    @Bind(R.id.iv_details_promise_activity)
    ImageView ivDetailsPromiseActivity;
    @Bind(R.id.cb_share_promise_activity)
    CheckBox cbSharePromiseActivity;
    @Bind(R.id.ll_share)
    LinearLayout llShare;
    @Bind(R.id.cb_appoint_promise_activity)
    CheckBox cbAppointPromiseActivity;
    @Bind(R.id.ll_appoint)
    LinearLayout llAppoint;
    @Bind(R.id.cb_sell_promise_activity)
    CheckBox cbSellPromiseActivity;
    @Bind(R.id.ll_sale)
    LinearLayout llSale;
    @Bind(R.id.et_content_promise_activity)
    EditText etContentPromiseActivity;
    @Bind(R.id.tv_num_promise_activity)
    TextView tvNumPromiseActivity;

    private Context mContext;

    /**
     * Holds the latest text seen by onTextChanged. afterTextChanged reads it for the over-limit
     * check, and on each edit it is set before it is read.
     */
    private CharSequence temp;
    private int selectionStart;
    private int selectionEnd;
    /**
     * The character limit drives both the over-limit check and the remaining count, but the
     * counter's "/500" suffix is a fixed literal, so changing one means changing the other.
     */
    private int num = 500;
    String share, appoint, sale;
    /**
     * Labels of the currently ticked boxes, in the order they were ticked. The list starts empty,
     * so saving with nothing ticked yields an empty promise_words string.
     */
    List<String> list = new ArrayList<>();
    private String promise_words;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_promise);
        // Binding has to follow setContentView, because every bound view is required and the
        // lookups fail if the layout is not yet inflated.
        ButterKnife.bind(this);
        mContext = this;

        // On check, the box's visible text is remembered in share and appended to list. Unchecking
        // removes the first equal entry, which keeps the order of the remaining labels.
        cbSharePromiseActivity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    share = buttonView.getText() + "";
                    list.add(share);
                }else {
                    list.remove(share);
                }
            }
        });
        cbAppointPromiseActivity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    appoint = buttonView.getText() + "";
                    list.add(appoint);
                }else {
                    list.remove(appoint);
                }
            }
        });
        cbSellPromiseActivity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    sale = buttonView.getText() + "";
                    list.add(sale);
                }else {
                    list.remove(sale);
                }
            }
        });
        //编辑框
        etContentPromiseActivity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //记录输入框的当前内容
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                temp = s;

            }

            //判断输入框的输入字数和剩余字数是否超过限制
            @Override
            public void afterTextChanged(Editable s) {
                // Remaining characters: with 480 characters typed, the counter reads 20/500. The
                // value is computed before any trimming, so it can briefly be negative.
                int number = num - s.length();
                tvNumPromiseActivity.setText(number + "/500");

                //获取光标位置
                selectionStart = etContentPromiseActivity.getSelectionStart();
                // The cursor position decides what gets cut. When the text is longer than num, the
                // one character just before the cursor, usually the one just typed, is deleted.
                selectionEnd = etContentPromiseActivity.getSelectionEnd();
                //判断输入框内输入字数是否超过限制
                if (temp.length() > num) {
                    //删除多余部分字符串
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    // Writing the trimmed text back runs this watcher again, which refreshes the
                    // counter from the shortened text.
                    etContentPromiseActivity.setText(s);
                    etContentPromiseActivity.setSelection(tempSelection);
                }
            }
        });

    }

    /**
     * One handler serves all three clickable views, and the branch is chosen by the id of the
     * clicked view.
     */
    @OnClick({R.id.iv_back, R.id.tv_save_promise_activity, R.id.iv_details_promise_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
                case R.id.tv_save_promise_activity:
                Intent intent = new Intent(mContext, MyRewordActivity.class);
                // Builds promise_words by joining the labels with commas. For example, ticking the
                // sale box and then the share box gives the sale text, a comma, then the share
                // text.
                if (list.size() != 0 && list != null){
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0){
                            promise_words = list.get(i);
                        }else {
                            promise_words = promise_words + "," + list.get(i);
                        }
                    }
                }else {
                    promise_words = "";
                }

                // The caller receives two string extras: promise_words with the joined labels, and
                // promise with the note text.
                intent.putExtra("promise_words", promise_words);
                intent.putExtra("promise", etContentPromiseActivity.getText().toString());
                // RESULT_OK is set before finish, so the result is delivered when the activity
                // closes.
                setResult(RESULT_OK, intent);
                finish();
                    break;
                // Opens the details screen on top without finishing this one, so the current
                // choices and text remain.
                case R.id.iv_details_promise_activity:
                    //邀约详细
                    startActivity(new Intent(mContext, MyPromiseDetailsActivity.class));
                    break;
        }
    }
}

/*
 * Shows three share icons, for WeChat Moments, Sina Weibo and QZone, and records a share with the
 * server. On every resume, initJudge asks the server which shares are done, stores the flags and
 * picks each icon's drawable. A tap on an icon whose flag is 0 records a cause id and opens a
 * silent OnekeyShare to that platform. The share callbacks post to a Handler, and on completion
 * initShare reports the cause id; on success it clears the id and reruns initJudge. The login, the
 * flags and causeId are shared across these steps, so causeId must be set before the share
 * finishes.
 */
package com.weltedor.hbprojectnet.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.ShareBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DayTaskFragment extends Fragment{

    @Bind(R.id.tv_login_status)
    TextView tvLoginStatus;
    @Bind(R.id.tv_friend_circle_status)
    TextView tvFriendCircleStatus;
    @Bind(R.id.iv_friend_circle)
    ImageView ivFriendCircle;
    @Bind(R.id.tv_sina_weibo_status)
    TextView tvSinaWeiboStatus;
    @Bind(R.id.iv_sina_weibo)
    ImageView ivSinaWeibo;
    @Bind(R.id.tv_tencent_qq_status)
    TextView tvTencentQqStatus;
    @Bind(R.id.iv_tencent_qq)
    ImageView ivTencentQq;
    /**
     * Read once when the fragment object is built, so a login that changes later is not seen here;
     * initShare and initJudge read its UserId and token.
     */
    private Login login=MyApplication.getLogin();
    private int num;
    /**
     * Flags from the judge answer, where 0 means that share is still open. All start at 0, so taps
     * before the first answer still open the share dialog.
     */
    private int isAa, isBb = 0, isCc = 0, isDd = 0, isEe;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_day_task,container,false);
        // Binding must follow the inflate; the fields are null until then and again after
        // onDestroyView.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
      // Rerunning the check on each resume refreshes the icons, for example when the user comes
      // back from another screen.
      initJudge();

    }

    /**
     * Cause id of the share in progress, set by onViewClicked and sent by initShare: "2" for
     * Moments, "3" for Weibo, "4" for QZone. It is emptied after the server accepts a share.
     */
    private String causeId;

    // 0: share completed, 2: share cancelled, 3: share failed
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The no-argument Handler runs these cases on the looper of the thread that built the
            // fragment. The share callbacks, which may come from another thread, therefore reach
            // the toasts and initShare there.
            switch (msg.what) {
                case 0:
                    initShare();
                    break;
                case 2:
                    Toast.makeText(getContext(), "取消分享", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(getContext(), "分享失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    private void initShare() {
        HttpUtils httpUtils = new HttpUtils(Contants.MINE_SHARE_DAY_TASK) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // After onDestroyView getView() is null and the bound views are gone, so a late
                // answer is dropped.
                if (getView() == null) return;
                Toast.makeText(getContext(), "出现异常" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                try {
                    JSONObject obj = new JSONObject(response);
                    // Status 1 means the share was counted, 9 that the login expired, and 2 that
                    // this cause was already shared. Any other status shows a failure toast.
                    if (obj.getInt("status") == 1) {
                        Toast.makeText(getContext(), "分享成功", Toast.LENGTH_SHORT).show();
                        causeId = "";
                        // Reloading the flags turns the icon just shared to its other drawable and
                        // blocks a repeat tap.
                        initJudge();
                    } else if (obj.getInt("status") == 9) {
                        Toast.makeText(getContext(), "登陆已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    } else  if (obj.getInt("status") == 2){
                        Toast.makeText(getContext(), "不能重复分享", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(getContext(), "分享失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        httpUtils.addParam("userid", login.UserId);
        httpUtils.addParam("token", login.token);
        // causeId still holds the value set by the tap that started this share.
        httpUtils.addParam("causeid", causeId);
        httpUtils.clicent();
    }


    private void initJudge() {
        HttpUtils utils = new HttpUtils(Contants.MINE_JUDGE_DAY_TASK) {
            // On a failed request nothing changes: the flags and icons keep their last values.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // The screen may have been left before the answer came.
                if (getView() == null) return;
                try {
                    JSONObject obj = new JSONObject(response);
                    // Only status 1 carries the msg object; the whole response is parsed again
                    // with Gson into ShareBean to read the five flags.
                    if (obj.getInt("status") == 1) {
                        ShareBean shareBean = new Gson().fromJson(response, ShareBean.class);
                        isAa = shareBean.getMsg().getIs_aa();
                        isBb = shareBean.getMsg().getIs_bb();
                        isCc = shareBean.getMsg().getIs_cc();
                        isDd = shareBean.getMsg().getIs_dd();
                        isEe = shareBean.getMsg().getIs_ee();
                        // Each icon gets per_share_button_sel while its flag is 0 and
                        // per_share_button_nor otherwise; for example, isCc = 1 gives the Weibo
                        // icon the nor drawable.
                        if (isBb==0){
                            ivFriendCircle.setImageDrawable(getContext().getResources().getDrawable(R.drawable.per_share_button_sel));
                        }else {
                            ivFriendCircle.setImageDrawable(getContext().getResources().getDrawable(R.drawable.per_share_button_nor));
                        }
                        if (isCc==0){
                            ivSinaWeibo.setImageDrawable(getContext().getResources().getDrawable(R.drawable.per_share_button_sel));
                        }else {
                            ivSinaWeibo.setImageDrawable(getContext().getResources().getDrawable(R.drawable.per_share_button_nor));
                          }
                        if (isDd==0){
                            ivTencentQq.setImageDrawable(getContext().getResources().getDrawable(R.drawable.per_share_button_sel));
                        }else {
                            ivTencentQq.setImageDrawable(getContext().getResources().getDrawable(R.drawable.per_share_button_nor));
                        }
                    } else if (obj.getInt("status") == 9) {
                        Toast.makeText(getContext(), "登陆已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        utils.addParam("userid", login.UserId);
        utils.addParam("token", login.token);
        utils.clicent();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why each server answer checks getView() before
        // touching them.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_friend_circle, R.id.iv_sina_weibo, R.id.iv_tencent_qq})
    public void onViewClicked(View view) {
        // Each case sets causeId first, even when the flag refuses the share, and opens the share
        // only while its flag is 0. A nonzero flag just shows a repeat-share toast.
        switch (view.getId()) {
            case R.id.iv_friend_circle:
                causeId = "2";
                if (isBb == 0) {
                    showShare(WechatMoments.NAME, false);
                } else {
                    Toast.makeText(getContext(), "您已分享过，不能重复分享", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_sina_weibo:
                causeId = "3";
                if (isCc == 0) {
                    showShare(SinaWeibo.NAME, false);
                } else {
                    Toast.makeText(getContext(), "您已分享过，不能重复分享", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_tencent_qq:
                causeId = "4";
                if (isDd == 0) {
                    showShare(QZone.NAME, false);
                } else {
                    Toast.makeText(getContext(), "您已分享过，不能重复分享", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void showShare(String platformToShare, boolean showContentEdit) {
        OnekeyShare oks = new OnekeyShare();
        // Callers pass false, so the share is silent and goes to the platform without the content
        // edit page.
        oks.setSilent(!showContentEdit);
        // A null name leaves the platform unset.
        if (null != platformToShare) {
            oks.setPlatform(platformToShare);//platformToShare指定分享平台
        }
		oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 在自动授权时可以禁用SSO方式
        oks.disableSSOWhenAuthorize();
        oks.setTitle("示例资讯平台优先和独家发布在建项目、招标采购信息。");
        // text是分享文本
        oks.setText("");
		// titleUrl是标题的网络链接
        oks.setTitleUrl("http://www.share-site.example/app/index.html");
        oks.setImageUrl("http://img.share-cdn.example/uploads/11.png");
		oks.setUrl("http://www.share-site.example/app/index.html");
		// site是分享此内容的网站名称
		oks.setSite("示例资讯平台");
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl("http://www.share-site.example/app/index.html");
		oks.setSite("示例资讯平台");
		oks.setVenueName("示例资讯平台");
        oks.setComment("");
        // The callback only posts a code to handler and does no UI work itself; the handler's
        // thread then shows the toasts or calls initShare.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Message msg = new Message();
                msg.what = 3;
                handler.sendMessage(msg);
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message msg = new Message();
                msg.what = 2;
                handler.sendMessage(msg);
            }
        });
       // show opens the share with the fragment's context; the result arrives later through the
       // callback above.
       oks.show(getContext());
    }
}

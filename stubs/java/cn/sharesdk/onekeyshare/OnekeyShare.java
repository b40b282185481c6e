// Stand-in for ShareSDK's OnekeyShare (not served): keeps what is to be shared, and show() completes the share through the callback.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {

    /**
     * Unlike ShareSDK, this stub never reads silent, theme, SSO disabling or the text, image,
     * comment and site fields; they are only stored.
     */
    private boolean silent;
    private String platform;
    private OnekeyShareTheme theme = OnekeyShareTheme.CLASSIC;
    private boolean ssoDisabled;
    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;
    private String comment;
    private String site;
    private String siteUrl;
    private String venueName;
    private PlatformActionListener callback;

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTheme(OnekeyShareTheme theme) {
        this.theme = theme;
    }

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /** Shares to the chosen platform (WechatMoments when none is chosen); the answer comes later on the main thread. */
    public void show(Context context) {
        final Platform target = new Platform(platform != null ? platform : WechatMoments.NAME);
        final PlatformActionListener listener = callback;
        Log.i("ShareSDK", "share to " + target.getName() + ": " + title + " " + url);
        // Unlike ShareSDK, which opens its share page or the chosen platform's client, this stub
        // shows nothing and sends nothing. It always reports onComplete with an empty result map,
        // and never onError or onCancel.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(target, Platform.ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }
}

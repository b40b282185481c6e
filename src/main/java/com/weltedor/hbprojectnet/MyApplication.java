/*
 * Holds process-wide state: the application context, the current login and the last location
 * strings. onCreate restores the login from shared preferences as JSON, and saveLogin writes it
 * back. Because of that, getLogin returns the same Login until the next save, across screens and
 * restarts.
 */
package com.weltedor.hbprojectnet;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.weltedor.hbprojectnet.bean.Login;

/**
 * Keeps the login across restarts and the location of the last map fix.
 */
public class MyApplication extends Application {

    public static Context context;
    public static boolean isFrist = true;
    public static String mLocation;
    public static String mLocationDistrict;
    private static Login login;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before prefs() runs, since prefs() reads this static context.
        context = getApplicationContext();
        // With no stored key the JSON string is null, so Gson gives a null login, which is the
        // logged-out state.
        login = new Gson().fromJson(prefs().getString("login", null), Login.class);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static SharedPreferences prefs() {
        return context.getSharedPreferences("hbprojectnet", MODE_PRIVATE);
    }

    public static Login getLogin() {
        return login;
    }

    //null logs out
    public static void saveLogin(Login newLogin) {
        login = newLogin;
        // A null value removes the key, so the next start also reads no login.
        prefs().edit().putString("login", newLogin == null ? null : new Gson().toJson(newLogin)).apply();
    }
}

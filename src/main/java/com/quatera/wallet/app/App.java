package com.quatera.wallet.app;

import android.app.Application;

import com.quatera.wallet.R;
import com.quatera.wallet.api.Api;
import com.quatera.wallet.api.DataManager;

public class App extends Application {
    public static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DataManager.instance = new DataManager(this);
        Api.instance = new Api(getString(R.string.api_base_url));
    }

    /**
     * The JH (荣E借) variant: a setting (R.bool.is_jh) chosen per build.
     */
    public boolean isJH() {
        return getResources().getBoolean(R.bool.is_jh);
    }
}

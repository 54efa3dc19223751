package com.quatera.wallet.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quatera.wallet.api.data.Config;
import com.quatera.wallet.api.data.User;
import com.quatera.wallet.api.data.UserState;

/**
 * The app's session: config, current user, token, user state and the saved login, kept in
 * SharedPreferences so that they outlive the process. Made by App when the application starts.
 */
public class DataManager {
    public static DataManager instance;

    private static final Gson gson = new Gson();
    private final SharedPreferences prefs;
    private Config config;
    private User curUser;
    private UserState userState;

    public DataManager(Context context) {
        prefs = context.getSharedPreferences("data_manager", Context.MODE_PRIVATE);
        config = read("config", Config.class);
        curUser = read("curUser", User.class);
        userState = read("userState", UserState.class);
    }

    public static DataManager getInstance() {
        return instance;
    }

    private <T> T read(String key, Class<T> type) {
        String json = prefs.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    private void write(String key, Object value) {
        prefs.edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
        write("config", config);
    }

    public User getCurUser() {
        return curUser;
    }

    public void setCurUser(User curUser) {
        this.curUser = curUser;
        write("curUser", curUser);
    }

    /** Never null: before the first answer it is a state with nothing certified. */
    public UserState getUserState() {
        return userState != null ? userState : new UserState();
    }

    public void setUserState(UserState userState) {
        this.userState = userState;
        write("userState", userState);
    }

    public String getToken() {
        return prefs.getString("token", null);
    }

    public void saveToken(String token) {
        prefs.edit().putString("token", token).apply();
    }

    public void saveLoginInfo(String username, String password) {
        prefs.edit().putString("username", username).putString("password", password).apply();
    }

    public String getUsername() {
        return prefs.getString("username", null);
    }

    public boolean isLoginedIn() {
        return !TextUtils.isEmpty(getToken());
    }

    /** Forgets the user, the token and the user state; the saved user name stays for the next login. */
    public void logout() {
        curUser = null;
        userState = null;
        prefs.edit().remove("curUser").remove("userState").remove("token").remove("password").apply();
    }
}

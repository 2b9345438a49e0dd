package com.jx.jzscanner.Fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Login state changed by other screens (log out in the personal settings, cancel account).
 * FragmentPersion observes it and logs the user out when it turns false.
 */
public class MineViewModel extends ViewModel {
    private final MutableLiveData<Boolean> isLogin = new MutableLiveData<>();

    public MutableLiveData<Boolean> getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean login) {
        isLogin.setValue(login);
    }
}

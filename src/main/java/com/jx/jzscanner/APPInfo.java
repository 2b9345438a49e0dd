package com.jx.jzscanner;

/**
 * Fixed facts about this app that several screens share.
 */
public class APPInfo {
    /**
     * The app's own server: user data (GetAppUserData, DeleteAppUser) and the customer service
     * jump (CustomJump) are paths under this base.
     */
    public static class AppID {
        public static final String urlBase = "https://app.scanner-vendor.example";
    }
}

package com.wellano.AliExpress.bean;

import org.json.JSONObject;

public class ResponseUtils {
    /**
     * No purchase here: no user is VIP unless a test makes it so.
     */
    private static boolean vipUser = false;

    /**
     * A non-empty JSON object.
     */
    public static boolean isSuccess(String response) {
        try {
            return new JSONObject(response).length() > 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isVipUser() {
        return vipUser;
    }

    public static void setVipUser(boolean vip) {
        vipUser = vip;
    }
}

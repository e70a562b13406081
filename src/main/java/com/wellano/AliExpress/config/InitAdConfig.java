package com.wellano.AliExpress.config;

public class InitAdConfig {
    /**
     * 支付开关: nothing in this app switches pay off.
     */
    public static boolean isOpenPayFlag() {
        return true;
    }
}

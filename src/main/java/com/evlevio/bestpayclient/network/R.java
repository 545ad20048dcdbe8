package com.evlevio.bestpayclient.network;

public final class R {
    public static final class string {
        public static final int app_name = 2131427330;
        public static final int network_error_net_error;
        public static final int network_error_no_net;

        static {
            network_error_net_error = 2131427349;
            network_error_no_net = 2131427350;
        }
    }

    public static final class drawable {

        public static final int ic_launcher = 2130837624;
    }
}

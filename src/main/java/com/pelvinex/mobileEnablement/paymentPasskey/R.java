package com.pelvinex.mobileEnablement.paymentPasskey;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 0x7f060023;
        public static final int purple_200 = 0x7f0602da;
        public static final int purple_500 = 0x7f0602db;
        public static final int purple_700 = 0x7f0602dc;
        public static final int teal_200 = 0x7f0602ec;
        public static final int teal_700 = 0x7f0602ed;
        public static final int white = 0x7f0602f4;

        private color() {}
    }

    public static final class style {
        public static final int Theme_VPPBaseActivity = 0x7f140309;

        private style() {}
    }

}

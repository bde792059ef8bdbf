package com.pelvinex.mobileEnablement.pushProvisioning;

public final class R {
    private R() {}

    public static final class id {
        public static final int progressContainer = 0x7f0a02c8;
        public static final int progressBar = 0x7f0a02c6;
        private id() {}
    }

    public static final class layout {
        public static final int activity_spinner = 0x7f0d001c;
        private layout() {}
    }

    public static final class color {
        public static final int transparent = 0x7f0602f0;
        public static final int white     = 0x7f0602f4;
        public static final int visa_brand_blue = 0x7f0602f3;
        public static final int background_overlay = 0x7f060021;
        public static final int progress_blue = 0x7f0602d9;
        private color() {}
    }

    public static final class drawable {
        public static final int blue_progress_arc = 0x7f08007d;
        public static final int grey_background_arc = 0x7f0800fd;
        public static final int progress_with_background = 0x7f080239;
        public static final int custom_circular_progress = 0x7f08009a;
        private drawable() {}
    }

    public static final class style {
        public static final int VPAppTheme = 0x7f140376;
        public static final int VPAppTheme_NoActionBar = 0x7f140377;
        private style() {}
    }
}

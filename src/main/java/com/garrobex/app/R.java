package com.garrobex.app;

public final class R {
    private R() {
    }

    public static final class string {
        public static int app_name = 2131755036;
        public static int custom_url_scheme = 2131755074;
        public static int package_name = 2131755321;
        public static int title_activity_main = 2131755455;

        private string() {
        }
    }

    public static final class drawable {
        public static int splash = 2131165549;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131820552;
        public static int AppTheme_NoActionBar = 2131820553;
        public static int AppTheme_NoActionBarLaunch = 2131820554;

        private style() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131492893;

        private layout() {
        }
    }

    public static final class color {
        public static int ic_launcher_background = 2131034234;

        private color() {
        }
    }

    public static final class xml {
        public static int config = 2131951616;
        public static int file_paths = 2131951618;

        private xml() {
        }
    }
}

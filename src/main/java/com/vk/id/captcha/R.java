package com.vk.id.captcha;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int fade_in = 2130771996;
        public static int fade_out = 2130771997;

        private anim() {
        }
    }

    public static final class color {
        public static int vk_background_accent = 2131034861;
        public static int vk_background_modal = 2131034862;
        public static int vk_background_tint = 2131034863;
        public static int vk_text_contrast = 2131034864;
        public static int vk_text_primary = 2131034865;
        public static int vk_text_subhead = 2131034866;

        private color() {
        }
    }

    public static final class drawable {
        public static int antenna = 2131165276;
        public static int logo_vkid = 2131165343;
        public static int vk_button_bg = 2131165554;
        public static int vk_captcha_dialog_bg = 2131165555;
        public static int vk_captcha_dialog_bg_inset = 2131165556;
        public static int vk_captcha_progress_bar = 2131165557;

        private drawable() {
        }
    }

    public static final class id {
        public static int antenna = 2131296338;
        public static int error_description = 2131296432;
        public static int error_title = 2131296433;
        public static int progress_bar = 2131296671;
        public static int retry_btn = 2131296679;
        public static int vkid_logo = 2131296976;
        public static int webview = 2131296977;

        private id() {
        }
    }

    public static final class layout {
        public static int vk_captcha_no_internet_fragment = 2131493089;
        public static int vkcaptcha_activity = 2131493090;

        private layout() {
        }
    }

    public static final class string {
        public static int vk_loading_error = 2131755460;
        public static int vk_loading_error_description = 2131755461;
        public static int vk_retry = 2131755462;

        private string() {
        }
    }

    public static final class style {
        public static int VKCaptchaTheme = 2131821306;

        private style() {
        }
    }
}

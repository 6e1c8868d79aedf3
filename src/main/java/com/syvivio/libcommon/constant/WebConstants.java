/*
 * Fixed web page addresses opened from the app, grouped into the sign-in and personal areas.
 * Several share one address: REPORT, Index.CONTACT_US and Me.HELP are the same page, and so are
 * TERMS_USER and GROUND_RULES.
 */
package com.syvivio.libcommon.constant;

/**
 * 网页地址
 */
public class WebConstants {

    public final static String REPORT = "https://www.app.example/contact-us";

    public static class Index {
        public final static String CONTACT_US = "https://www.app.example/contact-us";
        public final static String REQUEST_ACCESS = "https://www.app.example/register";
    }

    public static class Me {
        public final static String ABOUT = "https://www.app.example/about-app";
        public final static String PRIVACY_NOTICE = "https://www.app.example/privacy-policy";
        public final static String COOKIE_NOTICE = "https://www.app.example/cookie-notice";
        public final static String TERMS_USER = "https://www.app.example/how-to-use";
        public final static String GROUND_RULES = "https://www.app.example/how-to-use";
        public final static String HELP = "https://www.app.example/contact-us";

    }


}

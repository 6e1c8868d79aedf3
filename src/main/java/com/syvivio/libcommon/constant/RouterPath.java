/*
 * Route paths for service objects rather than pages, looked up by path like the page routes. The
 * IM services share the ImService segment, while QR and UPDATE sit directly on the outer class.
 */
package com.syvivio.libcommon.constant;

/**
 * <p>描述:路由器路径
 */
public class RouterPath {

    public static class Im {
        public static final String IM_IMSERVICE = "/ImService/IMService";////项目lib下的功能路由路径

        public static final String IM_CUSTOMCONVERSATIONSERVICE = "/ImService/CustomConversationService";////项目lib下的功能路由路径

        public static final String IM_IMSENDMESSAGESERVICE = "/ImService/IMSendMessageService";////项目lib下的功能路由路径

    }

    public static class Face {
        public static final String FACESERVICE = "/FaceService/FaceServiceImpl"; //项目lib下的功能路由路径
    }

    public static final String QR = "/QRService/createQR"; //项目lib下的功能路由路径

    public static final String UPDATE = "/UpdateProviderService/update"; //项目lib下的功能路由路径


}

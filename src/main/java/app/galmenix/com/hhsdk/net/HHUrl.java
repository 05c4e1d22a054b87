/*
 * Builds request base URLs from a host chosen by test or production mode plus a path per service,
 * and builds the signed query string of common parameters.
 */
package app.galmenix.com.hhsdk.net;

import app.galmenix.com.hhsdk.config.HHConfig;
import app.galmenix.com.hhsdk.utils.HHStringUtils;

import com.google.common.collect.Maps;

import java.util.HashMap;

/**
 * url
 */
public final class HHUrl {

    /**
     * 域名
     */
    public static class HHHost{
        public static String testUrl = "https://test.api.example";
        public static String defaultUrl = testUrl;
        public static String familyUrl = testUrl;//家庭服务

        public static String getUrl(HHRequestType type){
            // In test mode every type resolves to one of the three mutable test host fields
            // instead of the fixed production hosts.
            if(HHConfig.isTest()) return getTestUrl(type);
            else return getProductionUrl(type);
        }

        public static String getProductionUrl(HHRequestType type) {
            switch (type){
                case weixin: return "https://wx.api.example";
                case dicom: return "https://dicom.api.example";
                // pay, order, family and follow all share this host in production.
                default: return "https://sec.api.example";
            }
        }

        public static String getTestUrl(HHRequestType type){
            switch (type){
                case order: return defaultUrl;
                case weixin: return testUrl;
                case pay: return testUrl;
                case dicom: return testUrl;
                case family: return familyUrl;
                default: return defaultUrl;
            }
        }
    }

    /**
     * 路径
     */
    public static class HHUrlPath{
        public static String getPath(HHRequestType type){
            switch (type){
                case pay: return "/hhmedicpay4j";
                case order: return "/orderapp";
                case weixin: return "/weixin/api";
                // In production dicom has its own host and an empty path, so its base URL is that
                // host alone; in test it is testUrl + "/dicom".
                case dicom: return HHConfig.isTest() ? "/dicom": "";
                case family: return "/familyapp";
                case follow: return "/familyfollow2";
                default: return "/orderapp";
            }
        }
    }

    /**
     * 获取有效请求路径
     * @param type 请求路径类型
     */
    public static String getBaseUrl(HHRequestType type){
        return HHHost.getUrl(type) + HHUrlPath.getPath(type);
    }

    /**
     * 公共参数
     * @param params 请求参数
     * @return 公共参数
     */
    public static String commonParams(HashMap<String, Object> params){
        // A null map is replaced by a new one; otherwise the caller's map is filled in place and
        // keeps the added keys.
        HashMap<String, Object> values = params == null ? Maps.<String, Object>newHashMap(): params;

        // pid is added only to a caller's map that lacks it, so a null input never gets pid.
        if (params != null && !params.containsKey("pid")) {
            values.put("pid", HHConfig.productId);
        }

        // Unlike pid, this and the following keys overwrite any value the caller already put.
        values.put("sdkProductId", HHConfig.productId);

        // 来源id
        values.put("actionSource", HHConfig.actionSource);
        //合作商ID
        values.put("coopId", HHConfig.coopId);
        // 随机码
        values.put("random", String.valueOf(System.currentTimeMillis()));
        //应用版本
        values.put("app_version", HHConfig.appVersion);
        //设备信息
        values.put("device_token", "23");
        //签名
        values.put("sign", HHStringUtils.sign(values));
        // The sign is computed after every other value is put, so it covers them all; it must stay
        // the last entry added before the map is joined into the string.
        return HHStringUtils.createLinkString(values, true);
    }
}

/*
 * Holds app-wide constants as static fields, grouped by topic into nested classes: page sizes,
 * storage keys, refresh intervals, server response codes, verification code purposes, image,
 * share, sort, theme, version, game and task types. Most values are literals that the compiler
 * copies into the code that reads them. mSavePath is computed at class load from App.application,
 * so the application object must be set before any code first reads it.
 */
package com.pelbemex.loversGame.config;

import com.pelbemex.loversGame.app.App;

/**
 * 配置项
 */
public class Config {
    // 每页的pageSize
    public final static int PAGE_SIZE = 20;
    /**
     * Larger page sizes for requests that need more than the default 20 rows per page.
     */
    public final static int PAGE_SIZE_100 = 100;
    public final static int PAGE_SIZE_300 = 300;
    //存储位置
    public final static String mSavePath = App.application.getFilesDir().getPath();
    /**
     * The two request codes have different values so that results from the camera and from the
     * photo picker can be told apart.
     */
    public final static int CAMERA_WITH_DATA = 100;
    public final static int PHOTO_PICKED_WITH_DATA = 200;
    /**
     * Each storage key string is identical to its constant name.
     */
    public final static String KEY_LOVE_MEMORIAL_DAY_START = "KEY_LOVE_MEMORIAL_DAY_START";
    public final static String KEY_LOGIN_BEAN = "KEY_LOGIN_BEAN";
    public final static String KEY_AGREE_PRIVACY_POLICY = "KEY_AGREE_PRIVACY_POLICY";
    //应用名称
    public final static String APP_NAME = "CLExclusiveLover";
    //反馈后缀
    public final static String FeedBack_Postfix = "----" + "专属恋人Android端";
    /**
     * Milliseconds, the same unit as the two intervals below: 5000 is 5 seconds.
     */
    public final static int LIST_FRESH_TIME_INTERVAL = 5000;
    /**
     * 60 * 1000 = 60000 ms.
     */
    public final static int ONE_MINUTE_FRESH_TIME_INTERVAL = 60 * 1000;
    /**
     * 5 * 60 * 1000 = 300000 ms.
     */
    public final static int FIVE_MINUTE_FRESH_TIME_INTERVAL = 5 * 60 * 1000;
    public final static String DEVICE_TYPE = "ANDROID";
    /**
     * Built from DEVICE_TYPE, giving "ANDROID-".
     */
    public final static String DEVICE_TYPE_PREFIX = DEVICE_TYPE + "-";
    /**
     * A string of digits rather than a number, so it is compared as text.
     */
    public final static String PERMANENT_END_TIME = "9999999999999";
    //网络响应码集合
    public static class RESPONSE_CODE {
        /**
         * Codes other than WEB_RESP_CODE_SUCCESS; they are not consecutive, so match them exactly
         * rather than by range.
         */
        public final static int TOKEN_INVALID_CODE = 20000; // token无效码
        public final static int ACCOUNT_IS_EXIST = 20010; // 账号已经存在
        public final static int USER_NOT_LAST_DEVICEID = 20012; // 用户校验失败，当前deviceId不为最后一次登录该账户的deviceId
        public final static int PHONE_NUMBER_IS_EXIST = 20014; // 该手机号已经绑定其他账户
        public final static int EMAIL_NUMBER_IS_EXIST = 20018; // 该邮箱已经绑定其他账户
        public final static int DATA_ALREADY_EXISTED = 50003;//数据已经存在
        public final static int TRADE_NO_NEED_TO_CHANGE_MARGIN_TYPE = 80154; // 重复设置全仓逐仓状态
        public final static int TRADE_REQUEST_TOO_FAST = 80003; //交易下单过于频繁
        public final static int INTERFACE_EXCEED_LOAD = 60006; //接口请求频率超出限制
    }
    //成功返回码
    public static final int WEB_RESP_CODE_SUCCESS = 1;

    //验证码类型
    public static class VERIFYCODE_TYPE {
        /**
         * Values mix upper-case, camel-case and lower-case forms, so they must be sent exactly as
         * written.
         */
        public final static String BINDING_EMAIL = "BINDING_EMAIL"; //绑定邮箱
        public final static String USEFOR_REGISTER = "UserRegister"; //注册
        public final static String USEFOR_LOGIN = "UserLogin"; //登录
        public final static String USEFOR_RESETPASSWORD = "ResetPassword"; //重置密码
        public final static String USEFOR_CHANGEINFO = "changeInfo"; //修改信息
    }

    //图片类型
    public static class IMAGE_TYPE {
        /**
         * Image type names use a shared "image-" prefix.
         */
        public final static String IMAGE_LOGO = "image-logo";
        public final static String IMAGE_AVATAR = "image-avatar";
        public final static String IMAGE_ILLUSTRATION = "image-illustration";
    }

    //分享平台类型
    public static class SHARE_PLATFORM {
        public static final String WECHAT = "Wechat";
        public static final String WECHATMOMENTS = "WechatMoments";
    }

    //排序模式
    public static class SORTMODE {
        /**
         * Lower-case sort keywords; DEFAULT sits alongside ASC and DESC as a third mode.
         */
        public final static String ASC = "asc";
        public final static String DESC = "desc";
        public final static String DEFAULT = "default";
    }

    //主题类型
    public static class THEME_TYPE {
        /**
         * Theme names are lower-case strings.
         */
        public final static String DAY = "day";
        public final static String NIGHT = "night";
    }

    //应用版本类型
    public static class APP_VERSION_TYPE {
        /**
         * Version types are strings, not numbers, so compare them with equals.
         */
        public final static String DEVELOP = "0"; //开发版本
        public final static String REVIEWING = "1"; //审核版本
        public final static String RELEASE = "2"; //正式版本
    }

    //多久的时间间隔
    public static class TIME_INTERVAL {
        /**
         * Milliseconds, in rising order from 50 to 1000.
         */
        public final static int INTERVAL_MS_50 = 50;
        public final static int INTERVAL_MS_100 = 100;
        public final static int INTERVAL_MS_200 = 200;
        public final static int INTERVAL_MS_500 = 500;
        public final static int INTERVAL_MS_1000 = 1000;
    }

    // 游戏类型定义
    public static class GAME_TYPE {
        /**
         * Game types are numbered from 1.
         */
        public final static int BASIC = 1; // 基础模式
        public final static int ADVANCED = 2; // 进阶模式
        public final static int CUSTOM = 3; // 自定模式
    }

    // 游戏索引定义
    public static class GAME_INDEX {
        /**
         * Game indices run from 1 to 7 without gaps.
         */
        public final static int BOMB = 1; // 炸弹
        public final static int BIRD = 2; // 莺歌
        public final static int TRUEWORDS = 3; // 实词与虚词
        public final static int BIGDARE = 4; // 大冒险
        public final static int FIERCEFIGHT = 5; // 火拼深情
        public final static int INTERESTCARD = 6; // 趣味温情
        public final static int DAILYCARD = 7; // 生活日常
    }
    // 任务类型定义
    public static class TASK_TYPE {
        /**
         * Task types are numbered from 1.
         */
        public final static int INTEREST = 1; // 趣味任务
        public final static int DAILY = 2; // 日常任务
    }
}

/*
 * Wraps a mediation ad SDK for one Android Activity: it reads ad slot ids from an XML resource,
 * initializes the SDK, and loads and shows splash, interstitial, full-screen video and rewarded
 * video ads. All state is static, so init must run first to set the Activity and main FrameLayout
 * that every load and show uses, while initSDk reads the ids and registers the config callback.
 * Loads asked for before the SDK's config is ready are queued as type codes in gPrepLoadAdType and
 * started by configLoad. Ad callbacks report through SendMsg, which posts an EventItem on EventBus
 * and, for the rewarded video events mapped in gEventIdMap, also sends a log line by HTTP POST.
 */
package com.telmenia.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.BaiduExtraOptions;
import com.bytedance.msdk.api.GDTExtraOption;
import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.UserInfoForSegment;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.bytedance.msdk.api.splash.TTSplashAdListener;
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback;
import com.duoyou.task.openapi.DyAdApi;
import com.ypy.eventbus.EventBus;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Every member is static, so there is one set of ad objects and parameters per process, shared by
 * all callers and SDK callbacks.
 */
public class ATAdUtil {
    public static String TAG = "ATAdUtil";
    private static int gSdkId = 12;         // 穿山甲SDK设置为 12
    private static int gChannel = 0;        // 渠道号
    /**
     * Filled on the first getSDKConfigForKey call and reused after that; it stays null only when
     * the resource parser is null, so the next call tries to parse again.
     */
    private static Map<String, String> gSdkConfigMap = null;
    /**
     * Filled in initSDk with keys 3, 4 and 5 (fVideoId1 to fVideoId3); the insertType arguments of
     * loadFullVideo and showFullVideo are these keys.
     */
    private static Map<Integer, String> fullVideoAdIdMap =new HashMap<>();

    private static String gSplashAdId = "";             // 开屏广告位Id
    private static String gVideoAdId = "";              // 激励视频广告位Id
    private static String gNativeAdId = "";             // 原生广告位（banner）Id
    private static String gIntersAdId = "";             // 插屏广告
    /**
     * Replaced by a new object on every loadVideoAd call; the load and show listeners always read
     * the current one.
     */
    private static TTRewardAd mttRewardAd;
    private static TTSplashAd mTTSplashAd;              // 开屏广告对象
    private static boolean gHasDyouSdk = false;
    /**
     * gActDay is recomputed in buildConfig from the saved RegTime; gRegDay is only changed by
     * setCustParams. Both go into the six-field log line.
     */
    private static int gActDay = 1, gRegDay = 1;        // 用户激活天数、注册天数
    /**
     * Incremented before each log line is built, so the first line sent carries 10001.
     */
    private static int gProId = 10000;                  // 日志id
    /**
     * Filled in init with rewarded video events only, so SendMsg sends log lines for those events
     * and for no others.
     */
    private static Map<String,Integer> gEventIdMap = new HashMap<>();
    /**
     * Holds type codes: 1 from loadAndShowVideo or loadVideo, 3 to 5 from loadFullVideo, 6 from
     * loadInterstitial. Entries are only added here.
     */
    private static List<Integer> gPrepLoadAdType = new ArrayList<>();

    // 配置加载完成后，加载之前排队等待的广告
    private static TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        // Called by the SDK once its settings are loaded; it is registered in initSDk before
        // initialize, so it is in place when the SDK finishes.
        @Override
        public void configLoad() {
            // Types 1 and 2 load the reward video; 3 to 5 are keys of fullVideoAdIdMap and load
            // the full-screen video with that id; 6 loads the interstitial. Other queued values are
            // ignored here.
            for (Integer adType : gPrepLoadAdType) {
                if (adType == 1 || adType == 2) {
                    loadVideoAd(gVideoAdId);
                } else if (adType == 3 || adType == 4 || adType == 5) {
                    loadFullVideoAd(fullVideoAdIdMap.get(adType));
                } else if (adType == 6) {
                    loadInteractionAd(gIntersAdId);
                }
            }
        }
    };

    // 上下文环境
    private static Activity context = null;
    // 主布局
    private static FrameLayout mMainView = null;
    // 开屏父布局
    private static RelativeLayout splashLayout = null;

    // 用于激励视频自动展示参数传递 type##place_id##ad_id
    private static String mVideoParams = "";
    /**
     * When true, the load callbacks report ad.videoLoaded and onRewardVideoCached shows the ad at
     * once; loadVideo(false) after a close turns this off so the next ad is preloaded without
     * being shown or reported.
     */
    private static boolean mAutoShowVideo = false;

    private static void showToast(String msg) {
    }

    /**
     * Must be called before any load or show method, because they all use context for the UI
     * thread and mMainView for the splash layout.
     */
    public static void init(Activity context, FrameLayout mMainView){
        Log.i(TAG, "init");
        ATAdUtil.context = context;
        ATAdUtil.mMainView = mMainView;

        // 初始化Banner广告位宽高
        int win_width = context.getResources().getDisplayMetrics().widthPixels;
        int win_height = context.getResources().getDisplayMetrics().heightPixels;
        // The base banner size 720x372 is scaled by screen width over 720; for a 1080-pixel-wide
        // screen the ratio is 1.5, giving 1080x558.
        double ratio = win_width * 1.0 / 720;
        adViewWidth = (int)(adViewWidth * ratio);
        adViewHeight = (int)(adViewHeight * ratio);
        Log.i("Measured => ", "h=" + win_height + "; w=" + win_width);
        Log.i("adview => ", "h=" + adViewHeight + "; w=" + adViewWidth);

        // 事件id对应
        gEventIdMap.put("ad.videoLoaded",5);
        gEventIdMap.put("ad.videoShowed",6);
        gEventIdMap.put("ad.videoClicked",7);
        gEventIdMap.put("ad.videoPlayEnd",8);
        gEventIdMap.put("ad.videoRewarded",4);
        gEventIdMap.put("ad.videoClosed",3);
        // 首次启动，保存注册时间
        if (Util.getValueForKey(context, "RegTime", "").equals("")){
            long time = new Date().getTime()/1000;
            Util.setValueForKey(context, "RegTime", time + "");
        }
        Log.i(TAG, "init ok");
    }
    /**
     * Reads every slot id from the XML config, stores them for later loads, then starts the SDK
     * and, when its keys are present, the CPL SDK.
     */
    public static void initSDk(Application application){
        Log.i(TAG, "initSDk");

        final String appId = getSDKConfigForKey(application, "appId");
        gVideoAdId = getSDKConfigForKey(application, "videoId");
        gSplashAdId = getSDKConfigForKey(application, "splashId");
        gNativeAdId = getSDKConfigForKey(application, "nativeId");
        gIntersAdId = getSDKConfigForKey(application, "intersId");
        final String fVideoId1 = getSDKConfigForKey(application,"fVideoId1");
        final String fVideoId2 = getSDKConfigForKey(application,"fVideoId2");
        final String fVideoId3 = getSDKConfigForKey(application,"fVideoId3");
        // These keys match the insertType values used by loadFullVideo, showFullVideo and
        // configLoad.
        fullVideoAdIdMap.put(3,fVideoId1);
        fullVideoAdIdMap.put(4,fVideoId2);
        fullVideoAdIdMap.put(5,fVideoId3);

        // 初始化穿山甲广告SDK
        TTAdConfig config = buildConfig(application, appId);
        // 配置等待回调
        TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        // 正式初始化SDK
        TTMediationAdSdk.initialize(application, config);

        int channel = Util.getChannelID(application);

        // dyou
        String cpl_appid = getSDKConfigForKey(application,"cpl_appId");
        String cpl_key = getSDKConfigForKey(application,"cpl_appSecret");
        // getSDKConfigForKey returns an empty string for absent keys, so the CPL SDK is
        // initialized only when both values are present and non-empty; gHasDyouSdk records that
        // for getIsHasSdk.
        if (cpl_appid != null && !cpl_appid.isEmpty()){
            if (cpl_key != null && !cpl_key.isEmpty()){
                gHasDyouSdk = true;
                DyAdApi.getDyAdApi().init(application,cpl_appid,cpl_key, channel + "");
            }
        }
    }
    // 获取SDK状态
    public static boolean getIsHasSdk(String stype){
        // Any type other than "dyou" reports true; a null stype throws NullPointerException.
        if (stype.equals("dyou")){
            return gHasDyouSdk;
        }
        return true;
    }
    // 构建广告配置
    private static TTAdConfig buildConfig(Context context, String appId) {
        // Builds the SDK config and, along the way, sets gActDay from the saved registration time.
        int channel = Util.getChannelID(context);
        long time = new Date().getTime()/1000;
        // Falls back to the current time when RegTime is not saved yet; a stored value that is not
        // an integer throws NumberFormatException.
        int regTime = Integer.valueOf(Util.getValueForKey(context, "RegTime", "" + time));
        // Both times are turned into whole day numbers (seconds / 86400) before subtracting; for
        // example, registration at day 10 plus 5 s and now at day 12 plus 100 s gives 12 - 10 + 1
        // = 3, and the same day gives 1.
        gActDay = (int)(time/86400) - regTime/86400 + 1;
        // Keeps the day count at least 1 when the clock reads earlier than the saved registration
        // time.
        if (gActDay <1){ gActDay = 1; }

        UserInfoForSegment userInfo = new UserInfoForSegment();
        userInfo.setUserId("chess_user"); //设置用户id

        userInfo.setGender("male"); // 性别
        userInfo.setChannel(channel+ ""); // 渠道号
        userInfo.setSubChannel("" + channel);
        userInfo.setAge(999);
        userInfo.setUserValueGroup("msdk demo user value group");
        Map<String,String> customInfos = new HashMap<>();//此字段为自定义字段
        // The regDay custom field carries gActDay, the value computed above, not gRegDay.
        customInfos.put("regDay", "" + gActDay);
        userInfo.setCustomInfos(customInfos); //自定义用户信息

        return new TTAdConfig.Builder()
                .appId(appId)
                .appName("中国象棋竞赛版")
                .openAdnTest(false) //设置开启adn测试模式
                .isPanglePaid(false)
                .setPublisherDid(getAndroidId(context))
                .openDebugLog(false) //设置是否开启debug日志
                .usePangleTextureView(true)
                .setPangleTitleBarTheme(1)
                .allowPangleShowNotify(true)
                .allowPangleShowPageWhenScreenLock(true)
                .setPangleDirectDownloadNetworkType(4, 3)
                .needPangleClearTaskReset()
                .setUserInfoForSegment(userInfo)
                .build();
    }
    private static String getAndroidId(Context context) {
        // Returns null when the lookup throws; the value is passed to setPublisherDid in
        // buildConfig.
        String androidId = null;
        try {
            androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }
    // 获取配置数据
    private static String getSDKConfigForKey(Context context, String key) {
        // Parses the XML only once: every start tag except root becomes a map key whose value is
        // that element's text, so <root><videoId>abc</videoId></root> maps "videoId" to "abc".
        if (gSdkConfigMap == null) {
            try (XmlResourceParser parser = context.getResources().getXml(R.xml.sdk_config_msdk)) {
                // Returning here leaves gSdkConfigMap null, so each later call tries to parse
                // again.
                if (parser == null){ return null; }
                gSdkConfigMap = new HashMap<>();

                int event = parser.getEventType();//产生第一个事件
                while (event != XmlPullParser.END_DOCUMENT) {
                    switch (event) {
                        case XmlPullParser.START_DOCUMENT:// 判断当前事件是否是文档开始事件
                            break;
                        case XmlPullParser.START_TAG:// 判断当前事件是否是标签元素开始事件
                            if (!parser.getName().equals("root")) {
                                // nextText reads a text-only element and leaves the parser on its
                                // end tag; if a tag name appears twice, the later text overwrites
                                // the earlier.
                                gSdkConfigMap.put(parser.getName(), parser.nextText());
                            }
                            break;
                        case XmlPullParser.END_TAG:// 判断当前事件是否是标签元素结束事件
                            break;
                    }
                    event = parser.next();// 进入下一个元素并触发相应事件
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String value = null;
        if (gSdkConfigMap != null) {
            if (gSdkConfigMap.get(key) != null) {
                value = gSdkConfigMap.get(key);
            }
        }
        // Absent keys, or a config that could not be read, give an empty string, never null.
        if (value == null){ value = ""; }
        return value;
    }

    public static void setCustParams(int regDay, int channel){
        // The regDay value is used only in the six-field log line built by sendAdLog.
        gRegDay = regDay; gChannel = channel;
    }
    // 推送信息到java/cpp层
    public static void SendMsg(String event, String params, int code, String msg){
        // EventItem info gets params with "##" and msg appended when the code is not 200 and msg
        // is not null; for example, "1##1##0" with 500 and "x(3)" becomes "1##1##0##x(3)". The log
        // line gets the plain params.
        EventItem item = new EventItem();
        String other = params;
        if (code != 200 && msg != null){ other = params + "##" + msg; }
        item.setInfo(event, code, other);
        EventBus.getDefault().post(item);
        if (gEventIdMap.containsKey(event)){
            int etype = gEventIdMap.get(event);
            if (etype > 0) { sendAdLog(etype, params, code, msg); }
        }
    }
    // 参数：etype 事件类型: 3-关闭视频、4-获得奖励、5-加载视频、6-展示视频、7-点击视频、8-播放完成
    private static void sendAdLog(int etype, String params, int code, String msg){
        String logUrl = JNI.gLogUrl;
        String version = JNI.gVersion;
        int puin = JNI.gUserId;
        int subChannel = JNI.device_getChannelId();
        gProId++;
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern("yyyy-MM-dd HH:mm:ss");
        String timeStr = sdf.format(new Date());

        String[] subArr = params.split("##");
        int pid = Integer.valueOf(subArr[0]);
        int platformId = Integer.valueOf(subArr[1]);
        // %s turns a null msg into the text "null"; for example, etype 5 with pid 2, platformId 1
        // and a null msg gives "2;1;12;5;null".
        String facePart = String.format("%d;%d;%d;%s;%s", pid, platformId, gSdkId, etype, msg);
        // 成功事件且带有广告信息时，拼接广告信息
        if (subArr.length > 5 && code == 200) {
            // Of the logged events, only the reward video show carries six fields
            // ("etype##1##0##ecpm##pId##rId").
            String ecpm = subArr[3];
            String adNetworkPlatformId = subArr[4];
            String adNetworkRitId = subArr[5];
            facePart = String.format("%s;%s;%d;%d;%s;%s;%s",
                    facePart, ecpm, gActDay, gRegDay, adNetworkPlatformId, adNetworkRitId, "");
        }
        // The line is "timestamp;counter;165;fields", and each POST carries exactly one such line
        // in the events array.
        String jmsg = timeStr + ";" + gProId + ";165;" + facePart;
        List<String> msgs = new ArrayList<>();
        msgs.add(jmsg);

        // The body object is sent as a JSON string inside content, next to the tp timestamp in
        // seconds; JSON or network exceptions are only printed.
        JSONObject body = new JSONObject();
        try {
            long time = new Date().getTime()/1000;
            body.putOpt("uid", puin);
            body.putOpt("ver", version);
            body.putOpt("chn", subChannel);
            body.putOpt("uuid", "user_uuid");
            JSONArray msgArray = new JSONArray(msgs);
            body.putOpt("events", msgArray);

            JSONObject content = new JSONObject();
            content.putOpt("tp", time);
            content.putOpt("sign", "");     // 事务校验
            content.putOpt("body", body.toString());
            NetUtil.httpPost(logUrl, content.toString());
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /********************************************
     * 原生2.0广告
     *******************************************/
    // 加载原生2.0广告
    private static int adViewWidth = 720, adViewHeight = 372;
    /**
     * Only logs the native slot id; no request is made here.
     */
    public static void loadNative(){
        Log.i(TAG, "loadNative => " + gNativeAdId);
        return ;
    }
    // 原生广告位id
    private static int nativePosId = 0;
    // 原生广告已经界面中请求?
    private static boolean nativeAdRequire = false;
    private static boolean nativeAdLoaded = false;
    // 显示原生广告
    public static void showNative(int posX, double x, double y, double w, double h){
        Log.i(TAG, "showNative"+posX);
        return ;
    }
    // 清除所有广告元素 (包括原生广告)
    public static void clearAll(){
        return ;
    }
    // 清除所有原生广告元素
    public static void clearNative(int posX){
        return ;
    }
    // 设置原生广告元素视图是否可见
    public static void setNativeVisible(int mainTag, boolean visible){
        return;
    }

    // 视频广告参数
    private static TTVideoOption getTTVideoOption() {
        GDTExtraOption gdtExtraOption = new GDTExtraOption.Builder()
                .setGDTAutoPlayMuted(true)
                .setGDTDetailPageMuted(false)
                .setGDTEnableDetailPage(true)
                .setGDTEnableUserControl(false)
                .setGDTMaxVideoDuration(0)
                .setGDTMinVideoDuration(0)
                .setAutoPlayPolicy(0)
                .setDownAPPConfirmPolicy(0)
                .setBrowserType(0)
                .build();

        BaiduExtraOptions baiduExtraOptions = new BaiduExtraOptions.Builder()
                .setGDTExtraOption(2)
                .setCacheVideoOnlyWifi(true)
                .build();
        return new TTVideoOption.Builder()
                .setMuted(false) // 是否静音
                .setAdmobAppVolume(1.0F) // 范围在[0.0-1.0]之间
                .setGDTExtraOption(gdtExtraOption)  // 设置gdt渠道的对应的功能
                .setBaiduExtraOption(baiduExtraOptions) // 设置baidu渠道下载类型
                .build();
    }

    // 插屏广告对象
    private static TTInterstitialAd gInterstitialAd = null;
    private static String mInterParams = "";
    /**
     * Replaces gInterstitialAd at once, before the load result; a load failure sets it to null so
     * the next showInterstitial starts a new load instead of showing.
     */
    private static void loadInteractionAd(final String adId) {
        gInterstitialAd = new TTInterstitialAd(context, adId);
        TTVideoOption option = getTTVideoOption();

        AdSlot slot= new AdSlot.Builder()
                .setAdStyleType(1) // 广告样式
                .setTTVideoOption(option)//设置插屏视频相关属性
                .setImageAdSize(600, 600)//图片尺寸
                .build();
        gInterstitialAd.loadAd(slot, new TTInterstitialAdLoadCallback() {
            /**
             * 当广告加载失败时回调该方法
             *
             * @param adError 错误码
             */
            @Override
            public void onInterstitialLoadFail(AdError adError) {
                Log.e(TAG, "load interaction ad error : " + adError.code + ", " + adError.message + ", adId = " + adId);
                // ad.interstitialLoaded is not in gEventIdMap, so this failure reaches EventBus
                // but no log line is sent.
                SendMsg("ad.interstitialLoaded", "", 500, adError.message + "(" + adError.code + ")");
                gInterstitialAd = null;
            }

            /**
             * 当广告加载成功时回调
             */
            @Override
            public void onInterstitialLoad() {
                Log.e(TAG, "load interaction ad success ! adId = "+adId);
            }
        });
    }
    // 加载插屏
    public static void loadInterstitial(int etype){
        // Loads now if the SDK config is ready, or else queues code 6 for configLoad.
        if (TTMediationAdSdk.configLoadSuccess()){
            loadInteractionAd(gIntersAdId);
        }else {
            gPrepLoadAdType.add(6);
        }
    }
    // 插屏广告展示监听
    private static TTInterstitialAdListener interstitialListener = new TTInterstitialAdListener() {
        // 广告曝光时回调
        @Override
        public void onInterstitialShow() {
            Log.d(TAG, "onInterstitialShow");
            // The show event params become "etype##retryNum##0##ecpm".
            String ecpm = gInterstitialAd.getPreEcpm();
            SendMsg("ad.interstitialShowed", mInterParams + "##" + ecpm, 200, null);
        }
        // 广告点击时回调
        @Override
        public void onInterstitialAdClick() {
            Log.d(TAG, "onInterstitialAdClick");
            SendMsg("ad.interstitialClicked", mInterParams, 200, null);
        }
        // 广告关闭时回调
        @Override
        public void onInterstitialClosed() {
            Log.d(TAG, "onInterstitialClosed");
            SendMsg("ad.interstitialClosed", mInterParams, 200, null);
            // Starts the next load right after a close so a later showInterstitial finds an ad.
            loadInteractionAd(gIntersAdId);
        }
        // 广告展示失败时回调
        @Override
        public void onInterstitialShowFail(AdError adError) {
            // Dropping the object makes the next showInterstitial call load again.
            gInterstitialAd = null;
        }
        // 用户离开应用时回调
        @Override
        public void onAdLeftApplication() {
        }
        // 广告被打开时回调
        @Override
        public void onAdOpened() {
        }
    };

    // 显示插屏广告
    public static void showInterstitial(int etype, int retryNum){
        Log.d("ad_showInterstitial", "展示 => " + retryNum);
        mInterParams = etype + "##" + retryNum + "##0";
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (gInterstitialAd != null){
                    if (gInterstitialAd.isReady()) {
                        gInterstitialAd.setTTAdInterstitialListener(interstitialListener);
                        gInterstitialAd.showAd(context); //展示广告
                    }
                }else {
                    loadInteractionAd(gIntersAdId);
                }
            }
        });
    }

    // 全屏视频广告
    private static String gCurFVideoAdId = "";
    /**
     * One TTFullVideoAd per slot id, replaced on each load and removed when a load fails.
     */
    private static Map<String, TTFullVideoAd> fullVideoAdMap = new HashMap<>();
    // 请求全屏视频广告
    private static void loadFullVideoAd(final String fId) {
        //设置新的全屏视频广告位id
        TTFullVideoAd fullVideoAd = new TTFullVideoAd(context, fId);
        // Stored before the load finishes, so showFullVideo finds the object and relies on isReady
        // to tell if it can be shown.
        fullVideoAdMap.put(fId,fullVideoAd);
        TTVideoOption option = getTTVideoOption();

        fullVideoAd.loadFullAd(new AdSlot.Builder()
                        .setTTVideoOption(option)
                        .setUserID("user123")
                        .setMediaExtra("media_extra")
                        .setOrientation(1) //期望视频的播放方向
                        .build(),
                new TTFullVideoAdLoadCallback() {
                    //加载成功回调
                    @Override
                    public void onFullVideoAdLoad() {
                    }
                    //视频缓存到本地的回调
                    @Override
                    public void onFullVideoCached() {
                    }
                    //视频加载失败的回调
                    @Override
                    public void onFullVideoLoadFail(AdError adError) {
                        fullVideoAdMap.remove(fId);
                    }
                });
    }
    //全屏视频
    public static void loadFullVideo(int insertType){
        // insertType is used as the key into fullVideoAdIdMap, which holds only 3, 4 and 5; other
        // values give a null id. The key, not the id, is queued so configLoad can look it up
        // again.
        final String fId = fullVideoAdIdMap.get(insertType);
        if (TTMediationAdSdk.configLoadSuccess()){
            // Loads now if the SDK config is ready, or else queues insertType for configLoad.
            loadFullVideoAd(fId);
        }else {
            gPrepLoadAdType.add(insertType);
        }
    }
    // 全屏广告展示监听
    private static TTFullVideoAdListener mTTFullVideoAdListener = new TTFullVideoAdListener() {
        // 全屏广告打开时回调
        @Override
        public void onFullVideoAdShow() {
            TTFullVideoAd fAd = fullVideoAdMap.get(gCurFVideoAdId);
            // "-3" is reported as ecpm when no ad object is stored for the current id.
            String ecpm = "-3";
            if (fAd != null){
                ecpm = fAd.getPreEcpm();
            }
            // Full-screen video reports under the interstitial event names and shares mInterParams
            // with showInterstitial.
            SendMsg("ad.interstitialShowed", mInterParams + "##" + ecpm, 200, null);
        }
        // 全屏广告点击回调
        @Override
        public void onFullVideoAdClick() {
            Log.d(TAG, "onFullVideoAdClick");
            SendMsg("ad.interstitialClicked", mInterParams, 200, null);
        }
        // 全屏广告关闭时回调
        @Override
        public void onFullVideoAdClosed() {
            Log.d(TAG, "onFullVideoAdClosed");
            SendMsg("ad.interstitialClosed", mInterParams, 200, null);
            // Reloads the shown slot after a close, but only after a show has recorded an id.
            if (!gCurFVideoAdId.equals("")){ loadFullVideoAd(gCurFVideoAdId); }
        }
        // 全屏广告播放完成时回调
        @Override
        public void onVideoComplete() {
            Log.d(TAG, "onVideoComplete");
            SendMsg("ad.interstitialPlayEnd", mInterParams, 200,null);
        }
        // 跳过视频时回调
        @Override
        public void onSkippedVideo() {
        }
        // 视频出错时回调
        @Override
        public void onVideoError() {
            Log.d(TAG, "onVideoError");
        }
        // 广告展示失败时回调
        @Override
        public void onFullVideoAdShowFail(AdError adError) {
            Log.d(TAG, "onFullVideoAdShowFail");
            // 重新加载
            loadFullVideoAd(gCurFVideoAdId);
        }
    };

    // 显示全屏视频广告
    public static void showFullVideo(int etype, int insertType){
        Log.d("showFullVideo", "展示 => " + insertType);
        // Params become "etype##insertType##0"; an insertType outside 3 to 5 gives a null id both
        // for the map lookup and for the load.
        mInterParams = etype + "##" + insertType + "##0";
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final String adId = fullVideoAdIdMap.get(insertType);
                TTFullVideoAd fullVideoAd = fullVideoAdMap.get(adId);
                if (fullVideoAd != null){
                    // An existing ad that is not ready is left to finish loading; nothing is shown
                    // or reported.
                    if (fullVideoAd.isReady()) {
                        gCurFVideoAdId = adId;
                        fullVideoAd.showFullAd(context, mTTFullVideoAdListener);
                    }
                } else { loadFullVideoAd(adId); }
            }
        });
    }

    // 开屏广告容器
    private static ViewGroup container = null;
    private static ViewGroup mCurVieGroup = null;
    // 加载并展示开屏广告
    public static void loadAndShowSplash() {
        Log.d(TAG, "开屏广告加载" + gSplashAdId);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                splashLayout = (RelativeLayout) LayoutInflater.from(context.getApplication()).inflate(
                        R.layout.gdt_splash_layout, null);
                // container is looked up but the ad is shown into splashLayout itself.
                container = splashLayout.findViewById(R.id.gdt_app_layout);

                //打入到整体布局
                mMainView.addView(splashLayout);
                // The splash layout is added before the load starts and is removed on timeout,
                // load or show failure, skip or dismiss. The load below times out after 4000 ms.
                mTTSplashAd = new TTSplashAd(context, gSplashAdId);
                mTTSplashAd.setTTAdSplashListener(mSplashAdListener);
                //构建请求参数
                AdSlot adSlot = new AdSlot.Builder()
                        .setImageAdSize(1080, 1920)
                        .build();
                //加载开屏广告
                mTTSplashAd.loadAd(adSlot, null, new TTSplashAdLoadCallback() {
                    @Override
                    public void onAdLoadTimeout() {
                        //开屏广告加载超时的回调
                        removeSplashView();
                    }
                    @Override
                    public void onSplashAdLoadFail(AdError adError) {
                        //开屏广告加载失败的回调
                        SendMsg("ad.splashLoaded", "0##6##0", 500,"广告加载失败");
                        removeSplashView();
                    }
                    @Override
                    public void onSplashAdLoadSuccess() {
                        //开屏广告加载成功的回调
                        if (null != mTTSplashAd) {
                            mTTSplashAd.showAd(splashLayout);
                            // Both this call and onAdShow post ad.splashShowed, this one with ecpm
                            // in its params; neither splash event is in gEventIdMap, so none is
                            // logged.
                            SendMsg("ad.splashShowed", "0##6##0##" +mTTSplashAd.getPreEcpm(), 200,"");
                        }
                    }
                }, 4000);
            }
        });
    }
    // 开屏广告监听
    private static TTSplashAdListener mSplashAdListener = new TTSplashAdListener() {
        @Override
        public void onAdClicked() {
            //开屏广告点击
            Log.d(TAG, "onAdClicked");
            SendMsg("ad.splashClicked", "", 200,null);
        }
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            //开屏广告展示
            SendMsg("ad.splashShowed", "", 200,null);
        }
        @Override
        public void onAdShowFail(AdError adError) {
            //开屏广告展示失败回调
            Log.d(TAG, "onAdShowFail");
            removeSplashView();
        }
        @Override
        public void onAdSkip() {
            //开屏广告跳过
            Log.d(TAG, "onAdSkip");
            removeSplashView();
        }
        @Override
        public void onAdDismiss() {
            //开屏广告倒计时结束时关闭
            Log.d(TAG, "onAdDismiss");
            removeSplashView();
        }
    };
    // 移除开屏容器
    private static void removeSplashView() {
        // The null check lets several callbacks (for example a show failure followed by a dismiss)
        // call this safely; only the first removes the layout.
        if (splashLayout != null) {
            mMainView.removeView(splashLayout);
            splashLayout = null;
        }
    }

    // 显示穿山甲激励视频
    public static void showVideo(){return;}
    public static boolean clearVideo(final String codeId, int carriers){
        return true;
    }
    /**
     * Reset to 0 by loadAndShowVideo and incremented by each loadVideoAd call. After one first
     * load (count 1), three show failures reload at counts 2, 3 and 4, and a fourth failure
     * reports an error because 4 > 3.
     */
    private static int mVideoLoadCount = 0;
    // 加载激励视频
    private static void loadVideoAd(final String adId) {
        // Counts every load, including the silent reload after a close.
        mVideoLoadCount++;
        mttRewardAd = new TTRewardAd(context, adId);
        TTVideoOption option = new TTVideoOption.Builder()
                .setMuted(true) // 静音
                .setAdmobAppVolume(0.0f) // 范围在[0.0-1.0]之间
                .build();

        //给Pangle激励视频传递服务器回调所需的自定义数据，
        Map<String, String> customData = new HashMap<>();
        customData.put("pangle", "pangle media_extra");
        customData.put("gdt", "gdt custom data");
        customData.put("ks", "ks custom data");

        AdSlot.Builder builder = new AdSlot.Builder()
                .setTTVideoOption(option) // 穿山甲激励视频配置项
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id
                .setAdStyleType(1) //激励视频广告的样式
                .setCustomData(customData) //自定义数据
                .setOrientation(1); //期望视频的播放方向

        mttRewardAd.loadRewardAd(builder.build(), mTTRewardedAdLoadListener);
    }
    // 加载并展示激励视频
    public static void loadAndShowVideo(int etype){
        // Fields 0 and 1 become pid and platformId in sendAdLog, so etype must be an integer.
        mVideoParams = etype + "##1##0";
        mVideoLoadCount = 0;
        if (TTMediationAdSdk.configLoadSuccess()){
            // A ready ad is shown directly; otherwise loadVideo(true) loads and
            // onRewardVideoCached shows it.
            if (mttRewardAd != null && mttRewardAd.isReady()){
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mttRewardAd.showRewardAd(context, mTTRewardedAdShowListener);
                    }
                });
            }else {
                loadVideo(true);
            }
        }else {
            // With the flag set, the load that configLoad later starts shows the ad when it is
            // cached.
            mAutoShowVideo = true;
            gPrepLoadAdType.add(1);
        }
    }
    /**
     * 加载激励视频
     * @param autoShow 自动显示
     */
    public static void loadVideo(final boolean autoShow){
        // Sets the flag before posting the load to the UI thread, and checks the config again
        // there, queuing code 1 if it is still not ready.
        Log.i(TAG, "loadVideo autoShow = " + autoShow);
        ATAdUtil.mAutoShowVideo = autoShow;
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TTMediationAdSdk.configLoadSuccess()){
                    loadVideoAd(gVideoAdId);
                }else {
                    gPrepLoadAdType.add(1);
                }
            }
        });
    }

    // 加载激励广告监听
    private static TTRewardedAdLoadCallback mTTRewardedAdLoadListener = new TTRewardedAdLoadCallback(){
        // 加载失败回调
        public void onRewardVideoLoadFail(AdError adError) {
            Log.e(TAG, "load RewardVideo ad error : " + adError.code + ", " + adError.message);
            // Reported only for loads that were meant to be shown; silent preloads fail without an
            // event.
            if (mAutoShowVideo){
                SendMsg("ad.videoLoaded", mVideoParams, 500, adError.message + "(" + adError.code + ")");
            }
        }
        // 加载成功回调
        public void onRewardVideoAdLoad() {
            Log.e(TAG, "load RewardVideo ad success!");
            if (mAutoShowVideo){
                SendMsg("ad.videoLoaded", mVideoParams, 200, "");
            }
        }
        // 视频缓存到本地的回调，本地有视频缓存之后才能播放
        public void onRewardVideoCached() {
            Log.d(TAG, "onRewardVideoCached....缓存成功");
            // The ad is shown only once it is cached; a silent preload keeps the cached ad until
            // loadAndShowVideo finds it ready.
            if (mAutoShowVideo) {
                if (mttRewardAd != null) {
                    mttRewardAd.showRewardAd(context, mTTRewardedAdShowListener);
                }
            }
        }
    };

    public static void loadAndShowInterstitial(int etype, int retryNum) {
        return;
    }


    private static TTRewardedAdListener mTTRewardedAdShowListener = new TTRewardedAdListener(){
        // 广告显示时，监听返回的事件
        public void onRewardedAdShow() {
            Log.d(TAG, "onRewardedAdShow");
            String ecpm = mttRewardAd.getPreEcpm();
            int pId = mttRewardAd.getAdNetworkPlatformId();
            String rId = mttRewardAd.getAdNetworkRitId(); // 广告平台对应id
            // Appending ecpm, platform id and rit id makes the six-field params that sendAdLog
            // expands with day counts.
            SendMsg("ad.videoShowed", mVideoParams + "##" + ecpm + "##" + pId + "##" + rId, 200, null);
        }
        // 激励视频广告关闭时回调
        public void onRewardedAdClosed() {
            Log.d(TAG, "onRewardedAdClosed");
            SendMsg("ad.videoClosed", mVideoParams, 200, null);
            // Preloads the next ad without showing it.
            loadVideo(false);
        }
        // 激励视频广告播放完成时回调
        public void onVideoComplete() {
            Log.d(TAG, "onVideoComplete");
            SendMsg("ad.videoPlayEnd", mVideoParams, 200,null);
        }
        // 激励视频点击回调
        public void onRewardClick(){
            Log.d(TAG, "onRewardClick");
            SendMsg("ad.videoClicked", mVideoParams, 200,null);
        }
        // 激励视频下载的时候或者是播放的时候有错误
        public void onVideoError() {
            Log.d(TAG, "onVideoError");
            // A play error is reported as a failed load (500), and that gets a log line with this
            // message.
            SendMsg("ad.videoLoaded", mVideoParams, 500, "video show error"); // 视频显示错误
        }
        // 激励视频广告播放完成验证的时候回调
        public void onRewardVerify(RewardItem rewardItem) {
            Log.d(TAG, "onRewardVerify");
            SendMsg("ad.videoRewarded", mVideoParams, 200, null); // 视频播放完成，获取到视频奖励
        }
        // 激励视频广告展示失败的时候回调
        public void onRewardedAdShowFail(AdError adError) {
            Log.d(TAG, "onRewardedAdShowFail:" + adError.code + ", msg=" + adError.message);
            // 三次以内自动重新加载
            if (mVideoLoadCount <= 3){
                loadVideoAd(gVideoAdId);
            }else {
                SendMsg("ad.videoLoaded", mVideoParams, 500, "video show error(retry more time)");
            }
        }
        public void onSkippedVideo(){}
    };

    // 弹出CPL广告列表
    public static void showCPLAdList(){
        // Opens the CPL ad list on the Activity stored by init, with a fixed user id.
        String userId = "game_userId";
        DyAdApi.getDyAdApi().jumpAdList(context, userId, 0);
    }
}

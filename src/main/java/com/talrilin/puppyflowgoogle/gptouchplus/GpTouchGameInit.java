/*
 * Holds process-wide settings and state as static fields that any code can read or write through
 * paired getters and setters. A few values are compile-time constants (server address and port,
 * app id, feature switches) exposed only through getters. The rest are mutable flags and values
 * for ads, login, networking, push items and save/load data that one part of the program sets and
 * another reads back. Setters store what they are given without checks, and fields with no
 * initializer start as 0, false or null.
 */
package com.talrilin.puppyflowgoogle.gptouchplus;

public class GpTouchGameInit {

    /**
     * Read together with nBpPort through GetBpIp and GetBpPort.
     */
    private static final String szBpIp = "203.0.113.19";

    private static final String szAppId = "YOUR_APP_ID";

    private static final int nBpPort = 14101;

    /**
     * These switches are final, so IsUseAdMob, IsUseArm and IsFullNetwork always return the same
     * value for a build.
     */
    private static final boolean bUseAdMob = true;

    private static final boolean bUseArm = false;
    private static final boolean bFullNetwork = false;


    /**
     * Size codes for SetPhoneModel, which stores any int, so values outside 1 to 3 pass through
     * unchanged to GetPhoneModel; it returns 1 until set.
     */
    private static final int PHONE_SIZE_NORMAL = 1;
    private static final int PHONE_SIZE_LARGE = 2;
    private static final int PHONE_SIZE_middle = 3;
    private static int bPhoneModel = PHONE_SIZE_NORMAL;

    /**
     * Both ad display flags start true, so isShowAdMob and isShowAdMobHalf report true until a
     * setter turns them off.
     */
    private static boolean bShowAdMob = true;

    private static boolean bShowAdMobHalf = true;

    public static boolean isShowAdMob() {
        return bShowAdMob;
    }

    public static boolean isShowAdMobHalf() {
        return bShowAdMobHalf;
    }

    public static void SetShowAdMob(boolean bShow) {
        bShowAdMob = bShow;
    }

    public static void SetShowAdMobHalf( boolean bShow ) {
        bShowAdMobHalf = bShow;
    }

    public static void SetPhoneModel(int level) {
        bPhoneModel = level;
    }

    public static int GetPhoneModel() {
        return bPhoneModel;
    }

    public static boolean IsFullNetwork(){ return bFullNetwork; }

    public static boolean IsUseAdMob() {
        return bUseAdMob;
    }

    public static boolean IsUseArm() {
        return bUseArm;
    }

    public static String GetAppId() {
        return szAppId;
    }

    public static String GetBpIp(){ return szBpIp; }

    public static int GetBpPort(){ return nBpPort; }


    /**
     * No initializer: GetAdBannerState returns 0 until SetAdBannerState is called.
     */
    private static int adbannerstate;
    public static void SetAdBannerState(int flag) {
        adbannerstate = flag;
    }
    public static int GetAdBannerState() {
        return adbannerstate;
    }

    private static boolean bNicknametextView;
    public static void SetNicknameTextView(boolean flag) {
        bNicknametextView = flag;
    }
    public static boolean GetNicknameTextView() {
        return bNicknametextView;
    }

    /**
     * Starts false and only SetArmPassed changes it, independently of the constant bUseArm.
     */
    private static boolean bArmPassed = false;


    public static boolean IsArmPassed() {

        return bArmPassed;
    }

    public static void SetArmPassed(boolean val) {

        bArmPassed = val;
    }


    private static boolean bShowAlert = false;


    public static boolean IsShowAlert() {

        return bShowAlert;
    }

    public static void SetShowAlert(boolean val) {

        bShowAlert = val;
    }
    private static boolean bWebview;
    public static void SetWebview(boolean flag) {
        bWebview =flag;
    }
    public  static  boolean GetWebview() {
        return bWebview;
    }
    private static int bPushItem;
    public static void SetPushItem(int flag) {
        bPushItem =flag;
    }
    public  static  int GetPushItem() {
        return bPushItem;
    }
    /**
     * Null until SetPushItemCode runs, so GetPushItemCode returns null before that.
     */
    private static String ItemCode;
    public static void SetPushItemCode(String flag) {
        ItemCode =flag;
    }
    public  static String GetPushItemCode() {
        return ItemCode;
    }
    /**
     * Explicitly 0 at start; any other value is whatever the last SetNetworkState call stored.
     */
    private static int bNetworkState=0;
    public static void SetNetworkState(int state) {
        bNetworkState =state;
    }
    public  static  int GetNetworkState() {
        return bNetworkState;
    }
    private static int curNation;
    public static void SetCurNation(int flag) {
        curNation =flag;
    }
    public  static  int GetCurNation() {
        return curNation;
    }
    private static int curBannerAdState;
    public static void SetBannerAdState(int flag) {
        curBannerAdState =flag;
    }
    public  static  int GetBannerAdState() {
        return curBannerAdState;
    }
    /**
     * Two separate full-ad state slots; setting one leaves the other unchanged.
     */
    private static int curFullAdState;
    public static void SetFullAdState(int flag) {
        curFullAdState =flag;
    }
    public  static  int GetFullAdState() {
        return curFullAdState;
    }
    private static int curFullAdState2;
    public static void SetFullAdState2(int flag) {
        curFullAdState2 =flag;
    }
    public  static  int GetFullAdState2() {
        return curFullAdState2;
    }
    private static int curUnityAdState;
    public static void SetUnityAdState(int flag) {
        curUnityAdState =flag;
    }
    public  static  int GetUnityAdState() {
        return curUnityAdState;
    }
    private static int curUnityAdCloseState;
    public static void SetUnityAdCloseState(int flag) {
        curUnityAdCloseState =flag;
    }
    public  static  int GetUnityAdCloseState() {
        return curUnityAdCloseState;
    }
    private static int activityResutCallCheck;
    public static void SetActivityCallCheck(int flag) {
        activityResutCallCheck =flag;
    }
    public  static  int GetActivityCallCheck() { return activityResutCallCheck; }

    private static boolean bGplusLoginState;
    public static void SetGplusLogin(boolean flag) {
        bGplusLoginState =flag;
    }
    public  static  boolean GetGplusLogin() { return bGplusLoginState; }

    /**
     * Save date and play time are kept as strings and are null until set.
     */
    private static String savedate;
    public static void SetSaveDate(String flag) {
        savedate =flag;
    }
    public  static  String GetSaveDate() { return savedate; }

    private static String playtime;
    public static void SetSavePlayTime(String flag) {
        playtime =flag;
    }
    public  static  String GetSavePlayTime() { return playtime; }

    private static int saveDataState;
    public static void SetSaveDataState(int flag) {
        saveDataState =flag;
    }
    public  static  int GetSaveDataState() { return saveDataState; }

    private static int loadDataState;
    public static void SetLoadDataState(int flag) {
        loadDataState =flag;
    }
    public  static  int GetLoadDataState() { return loadDataState; }

    /**
     * The setter stores the array reference itself, so later changes to the caller's array are
     * visible through GetSaveData, which hands out that same array.
     */
    private static byte[] savedata;
    public static void SetSaveData(byte[] flag) {
        savedata =flag;
    }
    public  static  byte[] GetSaveData() { return savedata; }

    /**
     * Load data is a String, unlike the byte array kept for saving; null until SetLoadData.
     */
    private static String loaddata;
    public static void SetLoadData(String flag) {
        loaddata =flag;
    }
    public  static  String GetLoadData() { return loaddata; }

    /**
     * Int play time, separate from the string kept by SetSavePlayTime; 0 until set.
     */
    private static int clientplaytime;
    public static void SetClientPlaytime(int flag) {
        clientplaytime =flag;
    }
    public  static  int GetClientPlaytime() { return clientplaytime; }
}

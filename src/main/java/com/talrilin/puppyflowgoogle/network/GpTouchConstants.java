/*
 * Groups shared constants for a networking and in-app purchase layer: buffer and header sizes,
 * paired request and reply command codes, status and result bytes, callback event ids, completion
 * message ids, and timing and retry limits.
 */
package com.talrilin.puppyflowgoogle.network;

public interface GpTouchConstants {

    public static final int SEND_PACKET_HEADER_SIZE = 0;

    /** 最大送信バッファサイズ */
    public static final int BUFFER_SIZE                  = 1024;

    /**
     * Each reply code is its request code plus one, so 0x0204 is answered by 0x0205.
     */
    public static final int CS_BUY_ITEM_TSTORE_REQUEST   = 0x0204;
    public static final int SC_BUY_ITEM_TSTORE_REQUEST   = 0x0205;

    // Google Play
    public static final int CS_CHECK_PAY_REGISTER_AN     = 0x0304;
    /**
     * Same pairing for the Google Play check: request 0x0304, reply 0x0305.
     */
    public static final int SC_CHECK_PAY_REGISTER_AN     = 0x0305;


    public static final byte    PAY_CODE_LENGTH           = 10;
    public static final byte    SEND_HEADER_SIZE          = 4;
    /**
     * The receive header is 9 bytes, five more than the 4-byte send header above.
     */
    public static final byte    RECV_HEADER_SIZE          = 9;

    /* サブタスクの動作状態 */
    public static final byte    GPTOUCH_NETWORK_NO_RESPONSE           = (byte)-1;
    /**
     * Worker states run from -1 to 3; the byte cast on the no-response value keeps -1 within the
     * byte type.
     */
    public static final byte    GPTOUCH_NETWORK_DOES_NOT_WORK         = 0;
    public static final byte    GPTOUCH_NETWORK_RECV_COMPLETE         = 1;
    public static final byte    GPTOUCH_NETWORK_WORKING               = 2;
    public static final byte    GPTOUCH_NETWORK_ERROR                 = 3;

    /* iap結果 */
    public static final byte    GPTOUCH_IAP_ACK_ERROR         = (byte)-1;
    /**
     * Purchase results use -1 for error, 0 for cancel and 1 for success.
     */
    public static final byte    GPTOUCH_IAP_ACK_CANCLE        = 0;
    public static final byte    GPTOUCH_IAP_ACK_OK            = 1;

        /* サブタスクの実行結果 */
    public static final int     ACK_OK   = 1;                 // 正常終了

    /* iapコールバックイベント */
    public static final int     GPTOUCH_IAP_PURCHASE_EVENT = 0x400;
    /**
     * Callback event ids are consecutive, from 0x400 up to 0x404.
     */
    public static final int     GPTOUCH_IAP_ERROR_EVENT = 0x401;
    public static final int     GPTOUCH_IAP_PURCHASE_CANCEL_EVENT = 0x402;
    public static final int     GPTOUCH_IAP_DLG_ERROR_EVENT = 0x403;
    public static final int     GPTOUCH_IAP_TIMEOUT_EVENT = 0x404;

    // ネットワーク通信完了ﾒｯｾｰｼﾞ
    public static final int     NETWORK_SEND_RANKING = 0x00000000;
    /**
     * Completion message ids run from 0 to 6 and are all distinct.
     */
    public static final int     NETWORK_RECEIVE_RANKING = 0x00000001;
    // ギフトアイテムを受け取る
    public static final int     NETWORK_GIFT_LIST = 0x0002;
    public static final int     NETWORK_GIFT_RECEIVE = 0x0003;
    // デイリーチャレンジ
    public static final int     NETWORK_GET_DAILY = 0x0004;
    /** ガチャ */
    public static final int     NETWORK_GET_GACHA = 0x0005;
    /** 全国ガチャ */
    public static final int     NETWORK_GET_WINNER = 0x0006;

    /** 同期処理のインターバル（ミリ秒） */
    public static final int     SYNC_INTERVAL                     = 5000;
    /** 同期を失敗と見なす時間（ミリ秒） */
    public static final int     TIMEOUT_MILLI                     = 20000;

    /** Facebookのリクエストコード */
    public static final int GPTOUCH_FACEBOOK_REQUEST_CODE = 10597059;

    	/** サービス接続リトライ回数 */
        public static final int RETRY_BIND_SERVICE_COUNT = 5;
}

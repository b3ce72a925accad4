/*
 * Plays app audio from the activity's assets through shared static state: a path list, a looping
 * background player, two one-shot MediaPlayer slots and a SoundPool for short effects keyed by id.
 * makeSoundList must run before any index-based call, because each of them returns early until the
 * list flag is set. Effects need the pool and id map, which initSFXSounds or a non-looping
 * loadSoundEx creates; addSFXSound then loads samples and playSFXSound plays them by id. setVolume
 * and getMaxVolume share nMaxVolume to turn a caller value into the 0 to 1 gain every player uses.
 */
package com.talrilin.puppyflowgoogle.gptouchplus;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;

public class GpTouchSound {

	/** 最大声量*/
    public static final int MAX_VOLUME = 80;
    
    /** 音声の音量 */
    private static float nVolume = 0.0f;
    /** 音声のMAXの音量 */
    private static float nMaxVolume = MAX_VOLUME;
    /** 音声再生のフラグ */
    private static boolean isSoundON = true;
    /** バイブレーション利用フラグ */
    private static boolean isVibrationON = true;

    /** 音声ファイルリスト作成済みのフラグ */
    private static boolean bInitSoundList = false;
    /** 音声ファイルのリスト */
    private static String[] szSoundList;
    /** 音声ファイルの数 */
    private static int nSoundMax;

    /** 効果音SoundPool */
    private static SoundPool mSfxSoundPool;
    /** 効果音のStreamID：動作時のみ */
    private static int nSfxStreamID;
    /** 効果音のIDとファイルのマッピングテーブル */
    private static HashMap<Integer, Integer> mSoundPoolMap;
    /** 音声ファイル再生クラス 他での使用不可*/
    private static MediaPlayer mPlayer;
    /**
     * Used only by playIdxSoundNoLoop, so its one-shot sounds neither cut off nor are cut off by
     * mPlayer.
     */
    private static MediaPlayer mPlayer2;   
    /** BGM再生クラス：ループ再生が必要 他での使用不可*/
    private static MediaPlayer mBgmPlayer;

    /**
    * 音声ファイルリストの作成
    * @param list		ファイル名の配列
    * @param count		文分割数
    */
   	public static void makeSoundList(String[] list, int count) {
   		// Copies the first count entries, so list must hold at least count elements or indexing
   		// throws.
   		szSoundList = new String[count];
   	   	for( int i = 0; i < count; i++) {
   	   		Log.i("#JAVA","#### loadSound path=" + list[i]);
   	   		szSoundList[i] = list[i];
   	   	}
   	   	// Unlocks every index-based method; each of them returns early while this is false.
   	   	bInitSoundList = true;
    }

    /**
     * 音声ファイルのロード
     * @param path		ファイル名
     * @param isLoop	ループ再生フラグ
     * @return 成功時true
     */
    public static boolean loadSound(String path, boolean isLoop) {
    	Log.i("#JAVA","#### loadSound path=" + path);
    	// Only one background track exists at a time: the old BGM player is released before a new
    	// one is built.
    	if( isLoop ) {
    		stopBGMSound();
    		try {
    			mBgmPlayer = new MediaPlayer();
    			AssetFileDescriptor afd = GpTouchActivity.myActivity.getAssets().openFd(path);
    			mBgmPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
    			// The descriptor can be closed once setDataSource returns, since the player has
    			// taken its own reference.
    			afd.close();
    			// Synchronous prepare blocks the calling thread until the asset is decoded enough
    			// to start.
    			mBgmPlayer.prepare();

    		} catch (Exception e) {
    			e.printStackTrace();
    			return false;
    		}
    	} else {
    		// A new one-shot releases the previous mPlayer, cutting off any sound still playing
    		// there.
    		stopSound();
    		try {
    			mPlayer = new MediaPlayer();
    			AssetFileDescriptor afd = GpTouchActivity.myActivity.getAssets().openFd(path);
    			mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
    			afd.close();
    			mPlayer.prepare();

    		} catch (Exception e) {
    			e.printStackTrace();
    			return false;
    		}
    	}
        return true;
    }

    /**
     * 音声ファイルのロード
     * @param idx		リストのインデックス番号
     * @param isLoop	ループ再生フラグ
     * @return 成功時true
     */
    public static boolean loadSoundEx(int idx, boolean isLoop) {
    	if( !bInitSoundList)
    		return false;
    	if( idx < 0 && idx >= nSoundMax)
    		return false;
    	
    	if( isLoop ) {
    		String path = szSoundList[idx];
    		stopBGMSound();
    		try {
    			mBgmPlayer = new MediaPlayer();
    			AssetFileDescriptor afd = GpTouchActivity.myActivity.getAssets().openFd(path);
    			mBgmPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
    			afd.close();
    			mBgmPlayer.prepare();

    		} catch (Exception e) {
    			e.printStackTrace();
    			return false;
    		}
    	} else {
    		// Without an earlier initSFXSounds, the pool is created here with 10 streams on the
    		// music stream.
    		if(mSfxSoundPool == null){
    			mSfxSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
    			System.out.println("loadSoundEx ============= sndID:" + idx + "mSfxSoundPool is null new SoundPool!!!");
    		}
    		if(mSoundPoolMap == null){
    			mSoundPoolMap = new HashMap<Integer, Integer>();
    			System.out.println("loadSoundEx ============= sndID:" + idx + "mSoundPoolMap is null new HashMap!!!");
    		}
    		// The list index doubles as the effect id, which is why playIdxSoundSfx(idx) finds the
    		// sample loaded here.
    		addSFXSound(idx, idx);
    	}
        return true;
    }

    /**
     * 音声再生
     * @param path		ファイル名
     * @param isLoop	ループ再生フラグ
     */
    public static void playPathSound(String path, boolean isLoop) {

        // Checked before loading, so nothing is loaded or released while sound is off.
        if (! isSoundON)
            return;
        if( loadSound(path, isLoop) ) {
	        // Volume is set before start so the first samples already use nVolume.
	        if( isLoop == true ) {
	        	try {
	        		mBgmPlayer.setVolume(nVolume, nVolume);
		        	mBgmPlayer.start();
		        	mBgmPlayer.setLooping(isLoop);
	        	} catch (Exception ex) {
	        		// If mBgmPLayer is error state.
				   	Log.e("SOUND", "playBackgroundMusic: error state");
	        	}
	        } else {
	        	try {
	        		mPlayer.setVolume(nVolume, nVolume);
		        	mPlayer.start();
		        	mPlayer.setLooping(isLoop);
	        	} catch (Exception ex) {
	        		// If mPLayer is error state.
				   	Log.e("SOUND", "playBackgroundMusic: error state");
	        	}
	        }
        }
    }

    /**
     * リストの指定番号の音声再生
     * @param idx		リストの番号
     * @param isLoop	ループ再生フラグ
     */
    public static void playIdxSound(int idx, boolean isLoop) {
    	if( !bInitSoundList)
    		return;
    	if( idx < 0 && idx >= nSoundMax)
    		return;
    	// The path is read before the sound flag is tested, so the list bounds apply even when
    	// sound is off.
    	String path = szSoundList[idx];
    	
        if (! isSoundON)
            return;
        if( loadSound(path, isLoop) ) {
	        if( isLoop == true ) {
	        	try {
	        		mBgmPlayer.setVolume(nVolume, nVolume);
		        	mBgmPlayer.start();
		        	mBgmPlayer.setLooping(isLoop);
	        	} catch (Exception ex) {
	        		// If mBgmPLayer is error state.
				   	Log.e("SOUND", "playBackgroundMusic: error state");
	        	}
	        } else {
	        	try {
	        		mPlayer.setVolume(nVolume, nVolume);
		        	mPlayer.start();
		        	mPlayer.setLooping(isLoop);
	        	} catch (Exception ex) {
	        		// If mPLayer is error state.
				   	Log.e("SOUND", "playBackgroundMusic: error state");
	        	}
	        }
        }
    }

    public static void playIdxSoundNoLoop(int idx) {
    	if( !bInitSoundList)
    		return;
    	if( idx < 0 && idx >= nSoundMax)
    		return;
    	
    	// Builds a fresh player for each call; errors are printed and the method simply returns.
    	String path = szSoundList[idx];
    	System.out.println("===== playIdxSoundNoLoop(0) sndID:" + idx + " path:" + path);
    	if( isSoundON ) {
    		// Releasing the earlier player first keeps at most one playIdxSoundNoLoop sound alive.
    		if (mPlayer2 != null) {
				mPlayer2.release();
				mPlayer2 = null;
		   	}
    		try {
    			mPlayer2 = new MediaPlayer();
    			AssetFileDescriptor afd = GpTouchActivity.myActivity.getAssets().openFd(path);
    			mPlayer2.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
    			afd.close();
    			mPlayer2.prepare();
        		mPlayer2.setLooping(false);
        		mPlayer2.setVolume(nVolume, nVolume);
    			mPlayer2.start();

    		} catch (Exception e) {
    			e.printStackTrace();
    		}
        }

    }

    /**
     * リストの指定番号の音声再生：効果音用
     * @param idx		リストの番号
     */
    public static void playIdxSoundSfx(int idx	) {
    	if( !bInitSoundList)
    		return;
    	if( idx < 0 && idx >= nSoundMax)
    		return;
        if (! isSoundON)
            return;
        // The effect must already have been registered under this index by loadSoundEx or
        // addSFXSound.
        playSFXSound(idx);
    }

    /** 効果音再生初期化 */
    public static void initSFXSounds(int maxStreamNo)
    {
    	// Dropping all players and the old pool first makes this a full reset; sample ids from
    	// before become invalid.
    	releaseAll();
    	// maxStreamNo caps how many effects can sound at once; beyond it the pool stops
    	// lower-priority streams.
    	mSfxSoundPool = new SoundPool(maxStreamNo, AudioManager.STREAM_MUSIC, 0);
    	mSoundPoolMap = new HashMap<Integer, Integer>();
    	// 最大音量
    	nVolume = 1.0f;
    }

    /** 効果音再生ファイルの登録と読み込み */
    public static void addSFXSound(int id, int idx) {

    	// Effects added before the map exists are silently ignored.
    	if( mSoundPoolMap == null )
    		return;
    	if( !bInitSoundList)
    		return;
    	if( idx < 0 && idx >= nSoundMax)
    		return;

    	try {
    		String path = szSoundList[idx];
			AssetFileDescriptor afd = GpTouchActivity.myActivity.getAssets().openFd(path);
			// SoundPool.load is asynchronous, so playing right away may give no sound until
			// loading ends. Reusing an id replaces the map entry, but the old sample stays loaded
			// in the pool.
			mSoundPoolMap.put(id, mSfxSoundPool.load(afd, 1));
			afd.close();

    	} catch (Exception e) {
			e.printStackTrace();
		}

    }

    /** 効果音再生ファイルの登録と読み込み */
    public static void addSFXSound(int id, String path) {

    	if( mSoundPoolMap == null )
    		return;

    	try {
    		AssetFileDescriptor afd = GpTouchActivity.myActivity.getAssets().openFd(path);
			mSoundPoolMap.put(id, mSfxSoundPool.load(afd, 1));
			afd.close();

    	} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /** 効果音再生 */
    public static void playSFXSound(int id) {
        if (! isSoundON)
            return;
    	if( mSfxSoundPool != null ) {
	        // The id must already be in the map, since the value is unboxed straight into an int.
	        int soundID = mSoundPoolMap.get(id);
	        // Priority 1, loop 0 plays once, and rate 1.0 keeps normal pitch.
	        nSfxStreamID = mSfxSoundPool.play(soundID, nVolume, nVolume, 1, 0, 1.0f);
    	}
    }

    /** 効果音再生終了 */
    public static void releaseSFXSound() {
    	if( mSfxSoundPool != null ) {
    		// Release frees every loaded sample, so the map is cleared too and ids must be loaded
    		// again.
    		mSfxSoundPool.release();
    		mSfxSoundPool = null;
    	}
    	if( mSoundPoolMap != null ) {
    		mSoundPoolMap.clear();
    		mSoundPoolMap = null;
    	}
    }
    
    /**
     * mPlayerが動作中か
     * @return 結果
     */
    public static boolean isPlaying() {
    	if( mPlayer == null)
    		return false;
	    return mPlayer.isPlaying();
    }

    /**
     * mBgmPlayerが動作中か
     * @return 結果
     */
    public static boolean isBGMPlaying() {
    	if( mBgmPlayer == null)
    		return false;
	    return mBgmPlayer.isPlaying();
    }
    
    /** 効果音停止 */
    public static void stopSfxSound() {
    	if( mSfxSoundPool != null ) {
	    	mSfxSoundPool.stop(nSfxStreamID);
    	}
    }
    
    /** BGMの音声停止 */
    synchronized static public void stopBGMSound() {
    	// Release instead of stop means the player cannot be restarted; the next play builds a new
    	// one.
    	if( mBgmPlayer != null ) {
			mBgmPlayer.release();
			mBgmPlayer = null;
	   	}
    }

    /** mPlayerの停止：念のため*/
    synchronized static public void stopSound() {
    	if( mPlayer != null ) {
			mPlayer.release();
			mPlayer = null;
		}
    }

    /**
    * 全音声停止：終了時に実行
    */
   	public static void stopAllSound() {
   		// The pool and its samples are kept; only the latest effect stream stops, unlike
   		// releaseAll.
   		stopSfxSound();
   		stopBGMSound();
   		stopSound();
   		if( mPlayer2 != null ) {
			mPlayer2.release();
			mPlayer2 = null;
		}
    }

    /**
     * 音声再生：リソース開放
     */
    public static void releaseAll() {
     	// Frees the pool and all three players; a later effect needs initSFXSounds or loadSoundEx
     	// to rebuild the pool.
     	releaseSFXSound();
    	if( mBgmPlayer != null ) {
			mBgmPlayer.release();
			mBgmPlayer = null;
	   	}
    	if( mPlayer != null ) {
			mPlayer.release();
			mPlayer = null;
	   	}
    	if( mPlayer2 != null ) {
			mPlayer2.release();
			mPlayer2 = null;
	   	}
    }

    /**
    * 音量設定
    * @param vol : 音量値
    */
    public static void setVolume(int vol) {
    	Log.i("#JAVA","#### setVolume vol=" + vol);
    	// The caller's value is in tens: 500 gives dst 50, and any value under 10 turns sound off.
    	int dst = vol / 10;
        isSoundON = dst > 0;
        dst = dst < 0 ? 0 : dst;
        
	    // Clamped to nMaxVolume and divided by it: with the default 80, dst 50 gives 0.625; after
	    // getMaxVolume with a stream maximum of 15, dst 50 clamps to 15 and gives 1.0.
	    nVolume = (dst > nMaxVolume ? (int) nMaxVolume : dst) / nMaxVolume;
    }

    /**
     * ボリューム値取得
     * @return ﾎﾞﾘｭｰﾑ値
     */
    public static float getVolume() {
        return nVolume;
    }

    /**
     * 音声の再生フラグのセット
     * @param w : フラグ
     */
    public static void setSoundON(boolean w)
    {
        isSoundON = w;
    }

    /**
     * 音声フラグの取得
     * @return フラグ
     */
    public static boolean isSoundON()
    {
        return isSoundON;
    }

    /**
     * バイブレーション利用フラグのセット
     * @param w : フラグ
     */
    public static void setIsVibtationON(boolean w)
    {
        isVibrationON = w;
    }

    /**
     * バイブレーション利用フラグの取得
     * @return フラグ
     */
    public static boolean isVibrationON()
    {
        return isVibrationON;
    }

    /**
     * バイブレーション：処理なし
     * @param len : 時間
     */
    public static void Vibrator(int len)
    {
    }
    
    /**
     * 最大ボリューム設定取得
     * @return ﾎﾞﾘｭｰﾑ値
     */
    public static int getMaxVolume() {
    	nMaxVolume = MAX_VOLUME;
    	AudioManager am = (AudioManager) GpTouchActivity.myActivity.getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        // The current level is used only in the normalized value that is logged.
        float curVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);							// 指定音量
        float maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);							// 最大音量
        float normalize = curVolume / maxVolume;	// 0-1 に正規化
        Log.i("#JAVA","#### getMaxVolume vol=" + normalize+", maxVol=" + maxVolume);
        
        nMaxVolume = maxVolume;
        // Scaling by 10 matches setVolume's division: a maximum of 15 returns 150, and
        // setVolume(150) gives gain 15/15 = 1.0.
        return (int) (nMaxVolume * 10.0f);
    }
    
}

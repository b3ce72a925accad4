/*
 * Hosts the game's native engine inside an Android activity. A static initializer loads the native
 * library. onCreate builds the GL surface, the hidden notice web view, two interstitial ads and an
 * optional banner, and then calls initializeJNIGlobalRef. The many static methods are the Java
 * side of a bridge: they read assets and private files, play sounds, toggle ads, report clock and
 * memory values, and forward sign-in, ranking and save requests to the shared myActivity. Ad and
 * network outcomes are stored as small integer states in GpTouchGameInit, and the OnGet... methods
 * return them on request. The lifecycle methods pause and resume the engine, and onDestroy stops
 * it and ends the process.
 */
package com.talrilin.puppyflowgoogle;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.talrilin.puppyflowgoogle.gptouchplus.GpTouchActivity;
import com.talrilin.puppyflowgoogle.gptouchplus.GpTouchGLSurfaceView;
import com.talrilin.puppyflowgoogle.gptouchplus.GpTouchGameInit;
import com.talrilin.puppyflowgoogle.gptouchplus.GpTouchRenderer;
import com.talrilin.puppyflowgoogle.gptouchplus.GpTouchSound;
import com.talrilin.puppyflowgoogle.network.GpTouchNetwork;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * Static members reach the live activity through the inherited myActivity, so most of them assume
 * onCreate has already run.
 */
public class Natives extends GpTouchActivity {

	/**
	 * adview holds the banner found in onCreate, and adLayout is its container; both stay null
	 * unless IsUseAdMob was true at creation.
	 */
	public static AdView adview;
	public static AdView adviewHalf;
	public static LinearLayout adLayout;
	public static LinearLayout adLayoutHalf;
	
    static {

		try {

			// If the library cannot load, the error is only printed and the class still
			// initializes; the first native call will then throw UnsatisfiedLinkError.
			System.loadLibrary("puppyflowgoogleGame");
		}

		catch (UnsatisfiedLinkError ule) {

			System.err.println("Native code library failed to load.\n" + ule);
		}
     }

	/**
	 * Called once, at the end of onCreate, after the views, ads, sound and network objects exist.
	 */
	public static native void     initializeJNIGlobalRef(); 
	
	
	/**
	 * Engine entry points implemented in the loaded library. nativeTouchesMove takes arrays where
	 * the other touch calls take single values.
	 */
	public static native void 	nativeInit(int w, int h);
    public static native void 	nativeResize(int w, int h);
    public static native void 	nativeRender();
    public static native void 	nativeDestroy();
    public static native void 	nativeTouchesBegin(int id, float x, float y);
    public static native void 	nativeTouchesMove(int[] id, float[] x, float[] y);
    public static native void 	nativeTouchesEnd(int id, float x, float y);
    public static native void 	nativeTouchesClear(int id, float x, float y);
    public static native void 	nativeTouchesCancel(float x, float y);
    public static native int  	nativeCheckGameState();
    public static native void 	nativePause();
    public static native void 	nativeResume();
    public static native void   nativeSetPaths(String pPath);
    public static native void   nativeSetTexture(byte[] pBuffer);
    public static native void   nativeSetDataForSize(byte[] pBuffer);
    public static native void   setTextureEx(final byte[] image,final int width,final int height, final int size);
    public static native void   nativeReloadTexture();
    public static native void   nativeTextEnter(int keyCode, int keyType);
    public static native int	nativeGetPushMode();

    public static native void   nativeSetGplusLoginSuccess();
	public static native void	nativePurchaseState(int state, int Uid);
	public static native void	nativeSetAppInit(int initflag);
	public static native void   nativeGetSaveGameDatePlayTime(byte[] strLoadData_1, int nSize_1,byte[] strLoadData_2, int nSize_2,byte[] strLoadData_3, int nSize_3);
	public static native void   nativeGetSaveSucceDate(byte[] strLoadData, int nSize);
	public static native void   nativeSendMyRanking(int level,int cur_stage);
	public static native void   nativeSendMyRankingFriend(int level,int cur_stage);
	public static native void   nativeSendTotalRanking(byte[] strTotalRanking, int namelen,int strlenth);
	public static native void   nativeSendTotalRankingFriend(byte[] strTotalRankingFriend,int namelen,int strlenth);
	public static native void   nativeSendMyRankingWeekly(int level,int cur_stage);
	public static native void   nativeSendMyRankingWeeklyFriend(int level,int cur_stage);
	public static native void   nativeSendTotalRankingWeekly(byte[] strTotalRankingWeekly, int namelen,int strlenth);
	public static native void   nativeSendTotalRankingWeeklyFriend(byte[] strTotalRankingWeeklyFriend,int namelen,int strlenth);
    

	
	public static String gdata;
	public static int gdata1;
	public static int gdata2;
	public static int gdata3;
	public static int gdata4;
	/**
	 * Set in onPause and cleared in onResume, so nativeResume runs only after a recorded pause and
	 * not on the first resume after creation.
	 */
	public static boolean bPaused;
    /**
     * Bytes of the last notice page fetched by DownNotice, with receiveLength as their count. It
     * is null until a download succeeds. It is written on the download thread and read through
     * GpTouchReceiveData.
     */
    private static byte[] receiveData;
    private static int receiveLength;
    private static FrameLayout mVideoLayout;
    public static GpTouchNetwork network;
    /**
     * Lines of the last text asset read by readTextFile, with totalLineCnt as their count; every
     * call resets both before reading.
     */
    public static String[] getString    = null;
    public static int      totalLineCnt = 0;
    public static EditText etext_test;
    public static EditText etext_Nickname;
    public static EditText etext_Email;
    public static String s_Email = "";
    public static String s_NickName = "";
    public static String phonenumber;
    public static String gstelecom = "";
    
	private static int mWidth;                             		 
	private static int mHeight;
	/**
	 * Time per frame in nanoseconds, set by setAnimationInterval.
	 */
	public static long mAnimationInterval;
    
    private static Natives mInstance;
	
    private GLSurfaceView mGLView;
    private FrameLayout mLayout;
    
    float m_scaleDX;
    float m_scaleDY;
    float m_nRealScrWidth;
    float m_nRealScrHeight;
    ProgressBar pBar;
    String NoticeHtml = "";
    int noticeVer = 0;
    int maxVer = 0;
    private String Msg;
    public static Bundle mSaveInstanceState; 
    public static WebView webview;
  
    /**
     * True only for the one device model checked in onCreate, where it makes OnGetUnityAdState
     * report 0.
     */
    public static boolean mUnityadNone;
    
    /**
     * First interstitial, loaded with adRequest1. Its listener reports progress through
     * SetFullAdState.
     */
    private static InterstitialAd interstitialAd;
    public static AdRequest adRequest1;
    
    /**
     * Second interstitial, loaded with adRequest2; its state goes through SetFullAdState2 instead.
     */
    private static InterstitialAd interstitialAd2;
    public static AdRequest adRequest2;
    
    /**
     * Pixel sizes of the standard banner and medium rectangle, filled once by getAdSize.
     */
    public static int mAdWidth;
    public static int mAdHeight;
    public static int mAdHalfWidth;
    public static int mAdHalfHeight;
    static long kill_count = 0;
    static long play_time = 0;
    static long total_score = 0;
    static long cur_stage = 0;
    static long player_level = 0;

    /**
     * Codes accepted by setOrientation.
     */
    public static final int ORIENTATION_ROTATE = 0;
	public static final int ORIENTATION_LANDSCAPE = 1;
	public static final int ORIENTATION_PORTRAIT = 2;
	
	static ConnectivityManager connectivityManager;
   	
	/**
	 * The Handler is created while the activity is constructed, so handleMessage runs on that
	 * thread. Message 0, sent from onCreate, starts the notice download; any other code is
	 * ignored.
	 */
	public Handler handler = new Handler() {
		@Override 
		public void handleMessage(Message msg) { 
			if (0 == msg.what) { 
				DownNotice();
			} 
		}
	};
  /**
   * Base address of the notice request; DownNotice appends its query parameters to this field.
   */
  String addr = "http://notice.example/banner.php?";
  /**
   * Filled line by line by the download thread in DownNotice.
   */
  StringBuilder html = new StringBuilder();  
    @Override 
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    

	    // Kept for later static use; it is null on a fresh start and holds saved state after a
	    // re-creation.
	    mSaveInstanceState = savedInstanceState;
		super.setPackgeName(getApplication().getPackageName());
	    
		
		// The layout must be set before the findViewById calls below, which look up FrameLayout,
		// adMobHalfView and adLayout in it.
		this.setContentView(R.layout.main);
		
		// For this one model, the flag makes OnGetUnityAdState return 0.
		if( Build.MODEL.equals("Nexus 9") )
		{
			mUnityadNone = true;
		}
		// Permits everything in this thread's policy, so StrictMode reports no disk or network
		// violations here.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build(); StrictMode.setThreadPolicy(policy);
		FrameLayout mFrameLayout = (FrameLayout)findViewById(R.id.FrameLayout);
		// The GL surface is added before the notice layout, so the notice is drawn above the game
		// in the frame.
		mGLView = new GpTouchGLSurfaceView(this);
		mFrameLayout.addView(mGLView);
		SetNotice(mFrameLayout);
		// Queues message 0. DownNotice then runs on a later pass of this thread's message loop,
		// after onCreate has returned.
		handler.sendEmptyMessage(0);
		     
        mInstance = this;
         
		// Needs a context in myActivity to convert the standard ad sizes to pixels for this
		// screen.
		getAdSize();
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
		// State 0 is set before the first load. The listener then moves it to 1 when loaded, 2
		// when the load failed or 3 when closed, and OnSetFullAdView sets 5 just before showing.
		GpTouchGameInit.SetFullAdState(0);
		adRequest1 = new AdRequest.Builder()
			.build();
		interstitialAd.loadAd(adRequest1);
		// Each callback maps to one state value that OnGetFullAdState returns. onAdLeftApplication
		// and onAdOpened change nothing.
		interstitialAd.setAdListener(new AdListener() {
			public void onAdLoaded() {
				Log.d("Interstitial","onReceivedAdFullad Open.");
				GpTouchGameInit.SetFullAdState(1);
				
			}
			
			 public void onAdFailedToLoad(int errorCode) {
				 Log.d("Interstitial","onReceivedAdFullad fail.");
				 GpTouchGameInit.SetFullAdState(2);
		     }
			 
			 public void onAdClosed() {
				 Log.d("Interstitial","onReceivedAdFullad close.");
				 GpTouchGameInit.SetFullAdState(3);
			 }   
			    
			public void onAdLeftApplication() {}
			    
			public void onAdOpened() {}
		});	
		
		// Mirrors the first interstitial, with its own ad unit, request and state slot.
		interstitialAd2 = new InterstitialAd(this);
		interstitialAd2.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
		
		GpTouchGameInit.SetFullAdState2(0);
		adRequest2 = new AdRequest.Builder()
			.build();
		interstitialAd2.loadAd(adRequest2);
		interstitialAd2.setAdListener(new AdListener() {
			public void onAdLoaded() {
				Log.d("Interstitial","onReceivedAdFullad Open.");
				GpTouchGameInit.SetFullAdState2(1);
				
			}
			
			 public void onAdFailedToLoad(int errorCode) {
				 Log.d("Interstitial","onReceivedAdFullad fail.");
				 GpTouchGameInit.SetFullAdState2(2);
		     }
			 
			 public void onAdClosed() {
				 Log.d("Interstitial","onReceivedAdFullad close.");
				 GpTouchGameInit.SetFullAdState2(3);
			 }   
			    
			public void onAdLeftApplication() {}
			    
			public void onAdOpened() {}
		});
		
		
		// The banner is set up only when IsUseAdMob is true. Otherwise adview and adLayout stay
		// null, and OnSetAbMob and OnSetAbMobHalf do nothing because they test the same flag.
		if(GpTouchGameInit.IsUseAdMob())
		{
			adview = (AdView) findViewById(R.id.adMobHalfView);
			adLayout = (LinearLayout) findViewById(R.id.adLayout);
			// The banner reuses adRequest2, the same request object given to the second
			// interstitial.
			adview.loadAd(adRequest2);
			adview.setBackgroundColor(0x00000000);
			// The banner starts disabled and gone; only OnSetAbMobHalf makes it visible.
			adview.setEnabled(false);
			adview.setVisibility(View.GONE);

			adview.setAdListener(new AdListener(){
				
				@Override
				public void onAdClosed() {
				}
				@Override
				public void onAdFailedToLoad(int errorCode) {
					Log.d("LOG_Fail","error");
				}
				@Override
				public void onAdLeftApplication() {
					
				}
				@Override
				public void onAdOpened() {
					
				}
				
				@Override
				public void onAdLoaded() {
					Log.d("LOG_OK","onAdLoaded");
					// Only a successful load sets banner state 1. A failure only logs, so the
					// state keeps whatever value it had.
					GpTouchGameInit.SetAdBannerState(1);
				}
			});
			
		}
		
		GpTouchSound.initSFXSounds( 15 );
		
        GpTouchGameInit.SetShowAlert(false);
        
        network = new GpTouchNetwork(GpTouchGameInit.IsFullNetwork());
        
        // Keeps the display awake while this window is shown.
        super.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
		connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);  
		
		
		// Runs after every object above is built.
		initializeJNIGlobalRef();
		hideSystemBar();
		
	}
	

	

	
	/**
	 * Reapplies the immersive flags each time focus returns; losing focus changes nothing.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
        	hideSystemBar();
        }
    }


    /**
     * Hides the status and navigation bars in sticky immersive mode and lays content out behind
     * them, so the GL view covers the whole screen. A null decor view is skipped.
     */
    void hideSystemBar() {
            View decorView = getWindow().getDecorView();
            if (null != decorView) {
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        |View.SYSTEM_UI_FLAG_FULLSCREEN
                        |View.SYSTEM_UI_FLAG_LOW_PROFILE
                        |View.SYSTEM_UI_FLAG_IMMERSIVE
                        |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }

    }

	
	/**
	 * Pauses the banner and the reward ad before the superclass call. It then pauses the engine,
	 * stops all sound and records the pause for onResume.
	 */
	protected void onPause() {
		if(adview!=null)adview.pause();
		GpTouchActivity.myActivity.onPauseADMobReward();
		super.onPause();
		System.out.println("<<//////// onPause ////////>>");
		nativePause();
		
		GpTouchSound.stopAllSound();
		bPaused = true;
	}
	
	/**
	 * Resumes the banner and the reward ad before the superclass call. The engine is resumed only
	 * if bPaused shows that it was paused.
	 */
	protected void onResume() {
		if(adview!=null)adview.resume();
		GpTouchActivity.myActivity.onResumeADMobReward();
		super.onResume();
		System.out.println("<<//////// onResume ////////>>");
		
		if( bPaused ) {
			bPaused = false;
			nativeResume();
		}
		
	}
	
	/**
	 * Tears down the reward ad, the bp helper, sound and the engine, and clears the static
	 * activity and renderer references. It then kills its own process, so all static state is lost
	 * and the next launch runs the static initializer again.
	 */
	protected void onDestroy()
	{
		GpTouchActivity.myActivity.onDestoryADMobReward();
		GpTouchActivity.myActivity.bpDestory();
		super.onDestroy();
		System.out.println("<<//////// onDestroy ////////>>");
		
		GpTouchSound.stopAllSound();
		GpTouchSound.releaseAll();
		nativeDestroy();
		
        myActivity = null;
        GpTouchRenderer.mRenderer = null;
        
        if(network!=null) network = null;
        int pid = android.os.Process.myPid(); 
		android.os.Process.killProcess(pid);     
	}
	
	public static void setOrientation(int state) { 
		// ORIENTATION_ROTATE matches neither branch below, so it gets the sensor orientation here
		// and again in the final else. Any unknown value also gets the sensor orientation.
		if(state == ORIENTATION_ROTATE){
			myActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR); 
		}
		if(state == ORIENTATION_LANDSCAPE){
			myActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} 
		else if(state ==ORIENTATION_PORTRAIT){
			myActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT); 
		}	 
		else {
			myActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		} 
	}
	
	/**
	 * Maps the locale's country to a code: KR gives 0, JP 2, CN 3 and anything else 1. Only codes
	 * 0 and 1 are also stored with SetCurNation; JP and CN leave the stored nation unchanged.
	 */
	public static int OnGetNation() {
		
		Locale systemLocale = myActivity.getResources().getConfiguration().locale;
		
		if( systemLocale.getCountry().compareTo("KR") == 0) {
			GpTouchGameInit.SetCurNation(0);
			return 0;
		}
		else if( systemLocale.getCountry().compareTo("JP") == 0 ) {
			return 2;
		}
		else if( systemLocale.getCountry().compareTo("CN") == 0 ) {
			return 3;
		}
		else {
			GpTouchGameInit.SetCurNation(1);
			return 1;
		}
	}
	
	
	// Shows the exit dialog when a known cheat tool is installed.
	public void cheatAppDetect() {
		
		
		// isHack becomes 1 if any installed package name contains any list entry as a substring.
		// The test is indexOf, not equality, so longer names that include an entry also match.
		int isHack = 0;
		PackageManager pm = getPackageManager();
		List<ApplicationInfo> packages = pm.getInstalledApplications(0); 
		
		int cnt = packages.size();
		
		String[] cheatPackages = new String[23];
		cheatPackages[0] = "com.cih.gamecih" ;
		cheatPackages[1] = "com.cih.gamecih2" ;
		cheatPackages[2] = "com.cih.game_cih" ;
		cheatPackages[3] = "cn.luomao.gamekiller" ;
		cheatPackages[4] = "cn.maocai.gameki11er" ;
		
		cheatPackages[5] = "com.google.android.xyz" ;
		cheatPackages[6] = "com.google.android.kkk" ;
		cheatPackages[7] = "com.android.xxx" ;
		cheatPackages[8] = "org.aqua.gg" ;
		cheatPackages[9] = "cn.mc.sq" ;
		cheatPackages[10] = "cc.cz.madkite.freedom" ;
		cheatPackages[11] = "rmeodu.skdml.djflsdo" ;
		cheatPackages[12] = "idv.aqua.bulldog" ;
		cheatPackages[13] = "com.android.ggjb" ;
		cheatPackages[14] = "appzzang.andl.ver5" ;
		cheatPackages[15] = "OvenBreak2.angbery.gamga" ;
		cheatPackages[16] = "jervr6y.guar.dian" ;
		cheatPackages[17] = "com.android.suzy" ;
		
		cheatPackages[18] = "kakao.cafe.coffee" ;
		cheatPackages[19] = "com.android.appzzang" ;
		cheatPackages[20] = "vulssazo.aqua.gg" ;
		cheatPackages[21] = "org.sbtools.gamehack" ;
		cheatPackages[22] = "cn.mc1.sq" ;

		
		// The break leaves only the inner loop, so every package is still scanned; once isHack is
		// 1, nothing later resets it.
		for( int i=0;i<cnt;i++) {
			
			for(int j = 0;j<23;j++) {
				if( packages.get(i).packageName.indexOf(cheatPackages[j]) != -1 ) {
					isHack=1;
					break;
				}
			}
		}
		
		// At most one exit dialog is shown per call, with an empty message.
		if( isHack == 1) {
			GpTouchActivity.myActivity.showDialogExitForUPlus("Notice","");
		}
				
	}
	
	/**
	 * Reads a whole asset into memory and hands the bytes to nativeSetTexture. available() only
	 * sizes the chunk buffer, and the ByteArrayOutputStream collects every chunk. Returns 1 once
	 * the bytes are handed over, or 0 if opening or reading throws, in which case nothing reaches
	 * the engine.
	 */
	private static int loadTextureFromImage(String fileName){

		InputStream is 	= null;
		ByteArrayOutputStream ous 	= null;
		try { 
			byte[] buffer	= null;
			is = myActivity.getAssets().open(fileName);
			int size = is.available();      
			buffer = new byte[size];

			ous = new ByteArrayOutputStream();
			int read =0;
			while ((read = is.read(buffer)) != -1) {
			     ous.write(buffer,0,read);
			}
			is.close();
			buffer = ous.toByteArray();
			ous.close();
			
	    	nativeSetTexture( buffer );

		} catch (IOException ex) {
			if(is != null){
				try{is.close();}
				catch(IOException ioex){}
			}
			if(ous != null){
				try{ous.close();}
				catch(IOException ioex){}
			}
			return 0;
		}

		return 1;
	}

	/**
	 * Does the same read as loadTextureFromImage but passes the bytes to nativeSetDataForSize. It
	 * returns 1 or 0 as a success flag, not a size.
	 */
	private static int getResFileSize(String fileName){

		InputStream is 	= null;
		ByteArrayOutputStream ous 	= null;
		try { 
			byte[] buffer	= null;
			is = myActivity.getAssets().open(fileName);
			int size = is.available();      
			buffer = new byte[size];

			ous = new ByteArrayOutputStream();
			int read =0;
			while ((read = is.read(buffer)) != -1) {
			     ous.write(buffer,0,read);
			}
			is.close();
			buffer = ous.toByteArray();
			ous.close();
			
	    	nativeSetDataForSize( buffer );

		} catch (IOException ex) {
			if(is != null){
				try{is.close();}
				catch(IOException ioex){}
			}
			if(ous != null){
				try{ous.close();}
				catch(IOException ioex){}
			}
			return 0;
		}

		return 1;
	}

	/**
	 * Returns the asset's available() byte count, or 0 when the asset cannot be opened. An empty
	 * asset also gives 0.
	 */
	private static int isAssetExist(String fileName){

		InputStream is 	= null;
		try { 
			is = myActivity.getAssets().open(fileName);
			int size = is.available();
			is.close();
			return size;
		} catch (IOException ex) {
			if(is != null){
				try{is.close();}
				catch(IOException ioex){
					return 0;
				}
			}
			
			return 0;
		}
	}
	
	/**
	 * Returns the whole asset as one array, or null if it cannot be opened or read.
	 */
	private static byte[] readAssete(String fileName){
		InputStream is = null;
		ByteArrayOutputStream ous = null;
		try{
			is = myActivity.getAssets().open(fileName);
			int size = is.available();
			byte[] buffer = new byte[size];
			
			ous = new ByteArrayOutputStream();
			int read = 0;
			while((read = is.read(buffer)) != -1){
				ous.write(buffer, 0, read);
			}
			is.close();
			buffer = ous.toByteArray();
			ous.close();
			
			return buffer;
		}catch(IOException ex){
			if(is != null){
				try{is.close();}
				catch(IOException ioex){}
			}
			if(ous != null){
				try{ous.close();}
				catch(IOException ioex){}
			}
		}
		
		return null;
	}
	
	/**
	 * Does the same check as isAssetExist, but for a file in the app's private files directory. A
	 * missing file or any read error returns 0.
	 */
	private static int isFileExist(String fileName){

		InputStream is 	= null;
		try { 
			is = myActivity.openFileInput(fileName);
			int size = is.available();
			is.close();
			return size;
		}  catch (java.io.FileNotFoundException e2) {
			if(is != null){
				try{is.close();}
				catch(IOException ioex){
					return 0;
				}
			}
			return 0;
		} catch (IOException ex) {
			return 0;
		}
	}
	
    private static int readTextFile(String inStr) { 
 
    	getString = null;
    	totalLineCnt = 0;
    	
        try { 
            InputStream is = myActivity.getAssets().open(inStr); 
        	Vector<String> str_list = new Vector<String>();
        	if( is.available() > 0 ) {
            	// Lines are decoded as EUC-KR. An empty asset skips reading, leaving getString
            	// null and the count at 0.
            	java.io.InputStreamReader in = new java.io.InputStreamReader(is,"euc-kr"); 
            	java.io.BufferedReader br = new java.io.BufferedReader(in); 
       		 
       		 for(;;) {
      			 
       			 String st = br.readLine();
       			 System.out.println("==== readTextFile: " + st + "  ====");
       			 if( st!= null ) {
       				 str_list.addElement(st);
       			 }
       			 else {
       				 break;
       			 }
       		 }

       		 in.close(); 
       		 br.close();

       		 // After a successful read, totalLineCnt equals getString.length.
       		 totalLineCnt = str_list.size();
       		 getString = new String[totalLineCnt];
       		 for(int i=0;i<totalLineCnt;i++) {
       			 getString[i] = str_list.elementAt(i);
       		 }
       		 str_list.removeAllElements();
       		 
        	}
        	is.close();
        } 
        catch (IOException e) { 
            // On an IOException the method returns totalLineCnt as it stood: 0 if the error came
            // before counting, otherwise the count already set.
            System.out.println("==== readTextFile: " +inStr + " read error ====");
        } 
 
        return totalLineCnt;
    } 
	
	/**
	 * Encodes the text as KSC5601 and passes it to nativeSetString. If encoding throws, including
	 * for a null string, nothing is sent and no error reaches the caller.
	 */
	private static void getJavaString(String str)
	{
		try {
			nativeSetString(str.getBytes("KSC5601"));
		} catch (Exception e) {
		}
	}
	
	/**
	 * Overwrites fname in the private files directory with SaveBuff. Any error is dropped, so the
	 * caller gets no sign that the write failed.
	 */
	private static void saveFile( String fname, byte[] SaveBuff)
	{
		String filePath = myActivity.getFilesDir().getAbsolutePath();
		File file = new File(filePath+"/"+fname);
		try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(SaveBuff);
            fos.close();
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Returns the whole file as bytes, or null when the file is missing or cannot be read.
	 */
	private static byte[] loadFile(String fname)
	{
		byte[] SaveBuff = null;
		
		String filePath = myActivity.getFilesDir().getAbsolutePath();
		
		File file = new File(filePath+"/"+fname);
		
		try {
			FileInputStream fis = new FileInputStream(file);
			ByteArrayOutputStream ous = new ByteArrayOutputStream();	
			byte[] buffer = new byte[fis.available()];
			int read;
			while ((read = fis.read(buffer)) != -1) {
			 ous.write(buffer,0,read);
			}
			fis.close();
			buffer = ous.toByteArray();
			ous.close();
			SaveBuff = buffer;
		} catch (FileNotFoundException e1) {
			System.out.println("FileNotFoundException");
			return null;
	
		} catch (Exception e) {
			return null;
		}
		return SaveBuff;
		
	}
	
	private static String getAbsolueFilePath(){	
		String filePath = myActivity.getFilesDir().getAbsolutePath();
		return filePath;
	}
	
	/**
	 * While external storage is mounted, it returns the storage root joined with optionalPath and
	 * creates that folder if it is missing. Otherwise it returns the four-letter text null, not a
	 * null reference.
	 */
	private static String getAbsoluteFilePathForSDCard(String optionalPath){
		String mountState = Environment.getExternalStorageState();
		String filePath   = "null";
		
		if( mountState.equals(Environment.MEDIA_MOUNTED) ){
			filePath = (Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + optionalPath);
			System.out.println("getAbsoluteFilePathForSDCard : " + filePath );
			
			File fileFolder = new File(filePath);
			if( !fileFolder.isDirectory() ) fileFolder.mkdirs();
		}
		
		return filePath;
	}


	/**
	 * Caps the rate at 60 and converts it to nanoseconds per frame. For example, 30 gives 1/30 ×
	 * 1e9 = 33,333,333 and 120 is capped to 16,666,666. A rate of 0 divides to infinity, which the
	 * long cast turns into Long.MAX_VALUE.
	 */
	private static void setAnimationInterval(int nFrameRate)
	{
		double dFrame = nFrameRate > 60 ? 60 : nFrameRate;
		mAnimationInterval = (long) (1.0 / dFrame * 1000000000.0);
	}
	
	public static void OnSoundMakeList(String[] info, int count)
	{
		Log.d("MY_LOG", "OnSoundMakeList@#@#@#@#@#@#@");
		GpTouchSound.makeSoundList(info, count);
	}
	
	private static void OnSoundLoad(int nSnd, boolean bLoop)
	{	
		System.out.println("===== OnSoundLoad(0) sndID:"+nSnd+",isLoop:"+bLoop);
		GpTouchSound.loadSoundEx( nSnd, bLoop );
	}
	
	/**
	 * Stops playback before releasing the effect sounds.
	 */
	private static void OnSoundRelease()
	{
		GpTouchSound.stopAllSound();
		GpTouchSound.releaseSFXSound();
	}
	
	/**
	 * With the volume at 0, a looping request stops the background music and returns, but a
	 * non-looping request still plays.
	 */
	private static void OnSoundPlay(int nSnd, boolean bLoop)
	{
		if( GpTouchSound.getVolume() == 0f && bLoop == true )
		{
			GpTouchSound.stopBGMSound();
			return;
		}
		
		GpTouchSound.playIdxSound( nSnd, bLoop );
			
	}

	/**
	 * Drops the request whenever the volume is 0, unlike OnSoundPlay, which still plays
	 * non-looping sounds.
	 */
	private  static void OnSoundPlayNoLoop(int nSnd)
	{
		if( GpTouchSound.getVolume() == 0f )
		{
			return;
		}
		
		GpTouchSound.playIdxSoundNoLoop( nSnd );
	}
	
	/**
	 * Follows the same rule as OnSoundPlayNoLoop: nothing plays at volume 0.
	 */
	private  static void OnSoundPlaySfx(int nSnd)
	{
		if( GpTouchSound.getVolume() == 0f )
		{
			return;
		}
		
		GpTouchSound.playIdxSoundSfx( nSnd );
	}
	
	private static void OnSoundPlayBGMforPath(String szSnd, int nBGM, boolean bLoop)
	{
		
		// nBGM 0 with looping returns before setVolume, leaving the volume and music unchanged.
		// nBGM 0 without looping still sets the volume to 0 and plays.
		if( nBGM == 0 && bLoop == true )
		{
			return;
		}
		// nBGM/10 is integer division, so 1 to 9 give 0, 10 gives 1 and 25 gives 2.
		GpTouchSound.setVolume( nBGM/10 );
		GpTouchSound.playPathSound( szSnd, bLoop );
	}

	private static void OnStopSound()
	{
		GpTouchSound.stopAllSound();
	}
	
	private static void OnVibrate(int nVbr)
	{
		System.out.println("===== OnVibrate() time:"+nVbr);
		GpTouchSound.Vibrator(nVbr);
	}
	
	/**
	 * Converts the library's standard banner and medium-rectangle sizes to pixels for this
	 * display. The results are cached for the four OnAD... getters.
	 */
	public static void getAdSize()
	{
	
		mAdWidth = AdSize.BANNER.getWidthInPixels(myActivity);
		mAdHeight = AdSize.BANNER.getHeightInPixels(myActivity);
	
		mAdHalfWidth = AdSize.MEDIUM_RECTANGLE.getWidthInPixels(myActivity);
		mAdHalfHeight = AdSize.MEDIUM_RECTANGLE.getHeightInPixels(myActivity);
	
	}
	
	public static int OnADWidth( )
	{
		return mAdWidth;
	}
	
	public static int OnADHeight()
	{
		return mAdHeight;
	}
	
	
	public static int OnADHalfWidth ( )
	{
		return mAdHalfWidth ;
	}
	
	public static int OnADHalfHeight ( )
	{
		return mAdHalfHeight ;
	}

	
	/**
	 * Works only while AdMob use is enabled. It stores the flag and then shows or hides adLayout
	 * on the UI thread, since views may only be changed there. The runnable rereads isShowAdMob
	 * rather than use, so the latest stored value wins if calls overlap.
	 */
	public static void OnSetAbMob(boolean use)
	{
		if(GpTouchGameInit.IsUseAdMob() )
		{
			GpTouchGameInit.SetShowAdMob(use);
			myActivity.runOnUiThread(new Runnable() {
						            @Override
									public void run() 
						            {
				            			if(GpTouchGameInit.isShowAdMob()) {
				            				adLayout.setEnabled(true);
				            				adLayout.setVisibility(View.VISIBLE);
				            			}
				            			else {
				            				
				            				adLayout.setEnabled(false);
				            				adLayout.setVisibility(View.GONE);
				            			}
						            }
						            });	
		}
	}
	
	public static int OnGetAdBannerState(){
		
		return GpTouchGameInit.GetAdBannerState();
		
	}

	/**
	 * Uses the same pattern as OnSetAbMob, but toggles the banner view adview itself rather than
	 * its layout.
	 */
	public static void OnSetAbMobHalf (boolean use )
	{
		if(GpTouchGameInit.IsUseAdMob() )
		{
			GpTouchGameInit.SetShowAdMobHalf (use) ;
			myActivity.runOnUiThread(new Runnable() {
						            @Override
									public void run() 
						            {
				            			if(GpTouchGameInit.isShowAdMobHalf()) {
				            				adview.setEnabled(true);
				            				adview.setVisibility(View.VISIBLE);
				            			}
				            			else {
				            				adview.setEnabled(false);
				            				adview.setVisibility(View.GONE);
				            				
				            			}
						            }
						            });	
		}
	}
	
	public static int OnGetFullAdState(){
		
		return GpTouchGameInit.GetFullAdState();
		
	}
	
	public static int OnGetFullAdState2(){
		
		return GpTouchGameInit.GetFullAdState2();
		
	}
	
	/**
	 * Returns 0 on the model flagged in onCreate, whatever the stored state is.
	 */
	public static int OnGetUnityAdState(){
		
		if( mUnityadNone ) return 0;
		
		return GpTouchGameInit.GetUnityAdState();
		
	}
	
	public static int OnGetUnityAdCloseState(){
		
		return GpTouchGameInit.GetUnityAdCloseState();
		
	}

	/**
	 * Reloads the first interstitial with adRequest1 on the UI thread, ignoring use. Its listener
	 * then moves the state to 1 or 2.
	 */
	public static void OnSetFullAdMob (boolean use)
	{
		myActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				interstitialAd.loadAd(adRequest1);
		    }
		});
		
	}
	
	/**
	 * Sets state 5 before show() and then applies a slide transition; use is ignored. Later state
	 * changes come only from the listener.
	 */
	public static void OnSetFullAdView (boolean use)
	{
		myActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GpTouchGameInit.SetFullAdState(5);
				interstitialAd.show();
				myActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
						    }
		});
	}
	
	/**
	 * Delegates directly; unlike the other ad calls, it does not switch to the UI thread here.
	 */
	public static void OnSetUnityAdView (boolean use)
	{
		myActivity.SetUnityAdView(use);
	}
	
	/**
	 * Does for the second interstitial what OnSetFullAdMob does for the first, with adRequest2.
	 */
	public static void OnSetFullAdMob2 (boolean use)
	{
		myActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				interstitialAd2.loadAd(adRequest2);
		    }
		});
		
	}
	
	/**
	 * Does for the second interstitial what OnSetFullAdView does for the first, setting state 5
	 * through SetFullAdState2.
	 */
	public static void OnSetFullAdView2 (boolean use)
	{
		myActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GpTouchGameInit.SetFullAdState2(5);
				interstitialAd2.show();
				myActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
						    }
		});
	}
	
	/**
	 * Opens the address with ACTION_VIEW. startActivity throws ActivityNotFoundException if no app
	 * can handle it.
	 */
	public static void jumpToURL (String _str)
	    {
	    System.out.println("===== jumpToURL() " );
	       Uri uriUrl = Uri.parse(_str);
	       Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
	       myActivity.startActivity(launchBrowser); 
	    }

	/**
	 * Uses a custom intent action instead of ACTION_VIEW, so only an app that registered that
	 * action can receive the address.
	 */
	public static void jumpToOzstoreUpdate (String _str)
    {
		System.out.println("===== jumpToOzstoreUpdate() " );
       Uri uriUrl = Uri.parse(_str);
       Intent launchBrowser = new Intent("ozstore.external.linked");
       launchBrowser.setData(uriUrl);
       myActivity.startActivity(launchBrowser); 
	}
	
    public static int GetPhoneModel()
    {
    	return GpTouchGameInit.GetPhoneModel(); 
    }

		private static   void  GpTouchRequestPurchase(int id , String purchaseKey , byte[] key)
	    { 
			myActivity.requestPurchase(id, purchaseKey, key);
	    }

	    /**
	     * Encodes s_NickName as KSC5601. It returns null if encoding throws, including when the
	     * nickname is null.
	     */
	    private static byte [] getNickName()
	    {
			byte [] strName = null;

			try {
				strName = s_NickName.getBytes("KSC5601");
			} catch (Exception e) {
			}

			return strName;
	    }
	    
	    /**
	     * The null assignment is replaced at once; s_NickName ends as _name, and a null _name
	     * makes getNickName return null.
	     */
	    public static void getTextEdit(String _name ) {
	    	
    		s_NickName = null;
    		s_NickName = _name;
	    }  
	    
	    /**
	     * Encodes with the platform's default charset, unlike the KSC5601 used for the nickname.
	     */
	    private static byte[] getPushItem ( ){
	 	   return GpTouchGameInit.GetPushItemCode().getBytes(); 
	    }
	    
	    /**
	     * This and the next two methods report native heap values in bytes: total size, free space
	     * and allocated space.
	     */
	    public static long AppTotalMemory ( ){
		    
	    	return Debug.getNativeHeapSize();
	    	
	    }
	    
	    public static long AppFreeMemory ( ){
		    
	    	return Debug.getNativeHeapFreeSize();
	    	
	    }
	    
	    public static long AppAllocMemory ( ){
		    
	    	return Debug.getNativeHeapAllocatedSize();
	    	
	    }
	    
	    public static void OnDestroyApp( )
	    {
	    	myActivity.destroyApp ( );
	    }
	    
	    public static boolean OnGetAppFlag( ) {
	    	return GpTouchGameInit.IsArmPassed();
	    }
	    
	 	/**
	 	 * Each clock getter builds a fresh calendar in the local time zone. Separate calls for
	 	 * year, month and day can therefore fall on different sides of midnight.
	 	 */
	 	public static int OnGetSystemYear()
	 	{
	 		GregorianCalendar today = new GregorianCalendar();
	 		return today.get(Calendar.YEAR);
	 	}
	 	
	 	public static int OnGetSystemMonth()
	 	{
	 		GregorianCalendar today = new GregorianCalendar();
	 		// Calendar.MONTH counts from 0, so January becomes 1 and December 12.
	 		return today.get(Calendar.MONTH)+1;
	 	}
	 	
	 	public static int OnGetSystemDay()
	 	{
	 		GregorianCalendar today = new GregorianCalendar();
	 		return today.get(Calendar.DAY_OF_MONTH);
	 	}
	 	
	 	public static int OnGetSystemHour()
	 	{
			GregorianCalendar today = new GregorianCalendar ( );
			// HOUR_OF_DAY gives 0 to 23, not a 12-hour value.
			return today.get (Calendar.HOUR_OF_DAY);
	 	}
	 	
	 	public static int OnGetSystemMinute() {
			GregorianCalendar today = new GregorianCalendar ( );
			return today.get (Calendar.MINUTE);
	 	}
	 	
	 	public static int OnGetSystemSecond() {
	 		
			GregorianCalendar today = new GregorianCalendar ( );
			return today.get (Calendar.SECOND);
	 	}
	 	
	 	public static int OnGetSystemDayofWeek()
	 	{
	 		GregorianCalendar today = new GregorianCalendar();
	 		// Calendar numbering runs from 1 for Sunday to 7 for Saturday.
	 		return today.get(Calendar.DAY_OF_WEEK);
	 	}
	 	
	 	public static int OnGetPushItemState() {
	    	
	    	return GpTouchGameInit.GetPushItem();
	    	
	    }
	 	
	 	public static int OnGetBannerAdState() {
	    	
	    	return GpTouchGameInit.GetBannerAdState();
	    	
	    }
	 	
	 	public static boolean checkInstallPackage(String pkgName) {
	     	return myActivity.checkInstallApp( pkgName );
	     }
	 	
	 	public static boolean getInstallApp(int num){
	 		return myActivity.AppInstallCheck(num);
	 	}
	 	
	 	public static boolean getGplusLoginState(){
	 		return GpTouchGameInit.GetGplusLogin();
	 	}
	 	
	 	/**
	 	 * Builds the notice web view with padding scaled from a 480×800 reference layout and adds
	 	 * it hidden. Width and height come from the default display.
	 	 */
	 	public void SetNotice(FrameLayout mtempLayout)
	 	{
	 		
	 		FrameLayout.LayoutParams mParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
	 		
	 		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
	         
	 		m_nRealScrWidth 	= wm.getDefaultDisplay().getWidth ();
			m_nRealScrHeight 	= wm.getDefaultDisplay().getHeight();
					
			m_scaleDX          = m_nRealScrWidth / 480.0f;
			m_scaleDY          = m_nRealScrHeight / 800.0f;
			

	 		// The int cast applies to the screen size before the multiply, so the math is integer.
	 		// For a 1080×1920 screen, 1080×12/480 = 27 and 1920×66/800 = 158.
	 		int mPaddingX = (int)m_nRealScrWidth*12/480;
	 		int mPaddingY = (int)m_nRealScrHeight*66/800;
			
	 		webview = new WebView( this);
	 		
	        WebSettings webSettings = webview.getSettings();
	        webSettings.setJavaScriptEnabled(true);
	        webSettings.setBuiltInZoomControls(false);
	        
	        LinearLayout noti_layout = new LinearLayout(myActivity.getBaseContext()); 
	 		
			webview.setVerticalScrollBarEnabled(true);
			webview.setHorizontalScrollBarEnabled(true);
			webview.setLayoutParams(mParam);
			// The top padding is mPaddingY less 55 scaled rows. For 1920 rows that is 158 −
			// 105600/800 = 158 − 132 = 26.
			noti_layout.setPadding(mPaddingX, mPaddingY - (int)(55.0f*m_nRealScrHeight)/800, mPaddingX, mPaddingY);
	        noti_layout.addView(webview);
	    	mtempLayout.addView(noti_layout);
			// It stays hidden until SetWebView asks the activity to show the notice.
			webview.setVisibility(View.GONE);
	 	}
	 	
	 	private void DownNotice(){
			
			{
				// The gamecode, os and area parameters are appended to the addr field itself.
				addr = addr + "gamecode=3";
				addr = addr + "&os=aos";
				addr = addr + "&area=KR";
			}
			
			// The fetch runs on a new thread, and only an HTTP 200 response is read. Any
			// exception, including a connect timeout after 10 seconds, is swallowed, so the game
			// continues without a notice.
			new Thread(new Runnable(){			
				public void run() {			
					try {
						URL url = new URL(addr);			
						HttpURLConnection conn = (HttpURLConnection)url.openConnection();			
						if (conn != null) {
							conn.setConnectTimeout(10000);
							conn.setUseCaches(false);			
							if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {						
								BufferedReader br = new BufferedReader( new InputStreamReader(conn.getInputStream()) );
								for(;;) {				
									String line = br.readLine();			
									if (line == null) break;			
									html.append(line + '\n');				
								}
								// receiveData is set before CheckNoticeVersion parses the text, so
								// the raw page is kept even if parsing throws.
								receiveData = html.toString().getBytes();
								receiveLength = receiveData.length;
								
								br.close();
								CheckNoticeVersion(html.toString());							
							}
							conn.disconnect();
						}
					} catch(Exception ex) {}
				}
			}).start();
	 	}
	 	/**
	 	 * Reads the saved version text from the private file noticever; a missing or empty file
	 	 * gives 0. The parse is outside the try, so text that is not a whole number throws
	 	 * NumberFormatException to the caller.
	 	 */
	 	private int getNoticeVersion()
		{
			String version = "0";
			try 
			{
				FileInputStream fis = openFileInput("noticever");			
				byte[] data = new byte[fis.available()];			
				if( fis.available() == 0 ) { fis.close(); return 0;	}
				while( fis.read(data) != -1 ) {}
				fis.close();			
				version = new String(data);
			} catch (Exception e) {}
			
			return Integer.parseInt(version);
		}	
	 	
	 	// The first digit gives the length of the version number that follows; the rest is the notice HTML.
	 	private void CheckNoticeVersion(String str)
		{
			int nLen = str.length();
			// For a page starting 3105, the first digit 3 gives nVerEnd 4. Characters 1 to 3 then
			// parse as maxVer 105, and the body starts at index 4.
			int nVerEnd = Integer.parseInt( str.substring(0, 1) ) + 1;
			maxVer = Integer.parseInt( str.substring(1, nVerEnd) );
			String body = str.substring( nVerEnd, nLen );			
			noticeVer = getNoticeVersion();			
			// notice.html is rewritten only when the server version is newer than the saved one.
			// noticever is then always set to the server version, even when that is lower.
			if(noticeVer < maxVer)
			{
				try 
				{
					FileOutputStream fos = openFileOutput("notice.html", Context.MODE_PRIVATE);					
					fos.write(body.getBytes());
					fos.close();
				} catch (Exception e) {}
			}
			try 
			{
				FileOutputStream fos = openFileOutput("noticever", Context.MODE_PRIVATE);					
				fos.write(Integer.toString(maxVer).getBytes());
				fos.close();
			} catch (Exception e) {}
		}
	 	/**
	 	 * Stores the flag first, then on the UI thread rereads it and asks the activity to show or
	 	 * hide the notice.
	 	 */
	 	public static void SetWebView (boolean use) {
	 		
	 		GpTouchGameInit.SetWebview(use);
	 		myActivity.runOnUiThread( new Runnable() {
				
	 			@Override
				public void run() {
					
					if(GpTouchGameInit.GetWebview())
						myActivity.ShowNotice();
					else
						myActivity.HideNotice();
				}
			});
	 	}
	 	
	 	/**
	 	 * Returns id unchanged from its initial value; context is never read.
	 	 */
	 	public static String getDeviceId(Context context) {
	 	   String id = "";
	 	   Log.d("getDeviceId ",id);
	 	    return id;
	 	}
	 	
	    /**
	     * Resets the stored push item state to 0.
	     */
	    public static void OnsetPushItemState( )
	    {
	    	GpTouchGameInit.SetPushItem( 0 );
	    }

	    /**
	     * Returns the page bytes from the last DownNotice download, or null before any has
	     * finished.
	     */
	    private static byte[] GpTouchReceiveData()
	    {
	    	return receiveData;
	    }
	    	    
	    private static int GpTouchReceiveLength()
	    {
	    	return receiveLength;
	    }
	    
	    /**
	     * Returns the network state kept in GpTouchGameInit.
	     */
	    private static int GpTouchResponseHandler()
	    {
	    	return GpTouchGameInit.GetNetworkState();
	    }
	 	
    /**
     * Receives the KSC5601 bytes prepared by getJavaString.
     */
    public native static void nativeSetString(byte[] array);

    public static void OnSetNickname(final boolean use)
    {

    }
    
    public static void OnCallGPlusApi()
    {
    	GpTouchActivity.callGPlusApi();
    }
    
    
    public static boolean getGooglePlusLoginState(){
    	return myActivity.isSignedIn();
    }
    /**
     * Always returns false, like getGooglePlusClientConnected below.
     */
    public static boolean getGooglePlusConnecting(){    	
    	return false;
    }
    public static boolean getGooglePlusClientConnected(){    	
    	return false;
    }

    /**
     * Begins a sign-in started by the user; the result is read later through
     * getGooglePlusLoginState.
     */
    public static void setGooglePlusLogin(){
        myActivity.beginUserInitiatedSignIn();
    }
    public static void setGooglePlusLogout(){
    	myActivity.googleSignOut();
    	
    }
  
    

	/**
	 * This and the ranking calls below only forward to the matching myActivity method.
	 */
	public static void callLeadBoard(){
		myActivity.getLeadBoard();
	}
    
    public static void callTotalRanking(){
    	myActivity.getTotalRanking();
    }
    public static void callMyRanking(){
    	myActivity.getMyRanking();
    }     
    public static void callTotalRankingFriend(){
    	myActivity.getTotalRankingFriend();
    }
    public static void callMyRankingFriend(){
    	myActivity.getMyRankingFriend();
    } 
    
    public static void callTotalRankingWeekly(){
    	myActivity.getTotalRankingWeekly();
    }
    public static void callMyRankingWeekly(){
    	myActivity.getMyRankingWeekly();
    }     
    public static void callTotalRankingWeeklyFriend(){
    	myActivity.getTotalRankingWeeklyFriend();
    }
    public static void callMyRankingWeeklyFriend(){
    	myActivity.getMyRankingWeeklyFriend();
    } 
    
    public static void callAchievement() {
    	myActivity.getAchievement();
    }
    
    public static boolean getClientConnectState(){
    	return myActivity.isClientConnected();
    }

    /**
     * Passes the board id and score to the activity without checking them.
     */
    public static void callSendScore(int ideadBoardID,int itotalSore){
		myActivity.setGameScore(ideadBoardID,itotalSore);
	}
	public static void callUnlockSchievement(int iachievement){
		myActivity.setUnlockAchievement(iachievement);
	}
	/**
	 * Encodes with the platform's default charset; CallSavePlayTime and CallLoadSaveData below do
	 * the same.
	 */
	public static byte[] CallSaveDate(){

		return GpTouchGameInit.GetSaveDate().getBytes();
	}
	public static byte[] CallSavePlayTime(){
		return GpTouchGameInit.GetSavePlayTime().getBytes();
	}
	
	/**
	 * Stores the save bytes and play time in GpTouchGameInit; the progress of the save is read
	 * back through CallSaveDataState.
	 */
	public static void CallSendSaveData(byte [] strsaveData,int nPlayTime){
		
		GpTouchGameInit.SetSaveData(strsaveData);
		GpTouchGameInit.SetClientPlaytime(nPlayTime);
	}
	public static byte[] CallLoadSaveData(){
		return GpTouchGameInit.GetLoadData().getBytes();
	}
	
	public static int CallSaveDataState(){
		
		return GpTouchGameInit.GetSaveDataState();
	}
	public static int CallLoadDataState(){
		return GpTouchGameInit.GetLoadDataState();
	}
	public static void CallLoadRewardAD(){
		myActivity.loadRewardVidowAd();
	}
	/**
	 * This and the next two calls have empty bodies, so calling them has no effect.
	 */
	public static void CallCloudSaveMigrate(){
	}
	public static void CallSavedGamesLoad(){
	}
	public static void CallSavedGamesSelect(){
	}
	
	
    /**
     * Has an empty body, as do OnSetBGMVolume and set_RunGCM below.
     */
    private void OnMoviePlay( String path) { 
    }
    private static void    OnSetBGMVolume(int          volume)
    {
	}
	
    public static void   set_RunGCM(boolean _set)  
    {
    }
}

/*
 * Keeps one TCP socket to a game server and moves byte packets through it on a background daemon
 * thread, with a second group of helpers for in-app purchase bookkeeping and byte-order
 * conversion. Callers queue packets with doSendTCP and poll getResponse, while run takes the head
 * of requestQueue. sendTCPRequest opens the socket if needed, getTCPData writes the packet, and
 * readTCPInput reads a header-prefixed reply into result. Socket, streams, flags and byte order
 * are static and shared by all instances, but the queues belong to each instance. The constructor
 * must run before setRunning(true), because the worker thread runs the most recently constructed
 * instance.
 */
package com.talrilin.puppyflowgoogle.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;

import com.talrilin.puppyflowgoogle.gptouchplus.GpTouchActivity;
import com.talrilin.puppyflowgoogle.gptouchplus.GpTouchGameInit;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Enumeration;
import java.util.Vector;

public class GpTouchNetwork implements GpTouchConstants, Runnable {

	 private static boolean isUseServerPayCode=true;

	private static boolean PURCHASE_DEBUG = true;

	static final int RC_REQUEST = 10001;

	private static final String    TAG = "ShopPurchase";

	private static Handler         mHandler  = new Handler();

	public static String pItemPaycode;
	private static String pItemServerCode;
	private static String pItemName;
	private static int    pItemBuySeq;
	private static ProgressDialog  mProgressDialog;
	private static Button          mButton;

	private static String 		   mAid      = "";
	private static String 		   mBpinfo   = "";
	private static String 		   mTid      = "";
	private static String 		   mRequestId;
	/**
	 * Starts at 99 and is not changed anywhere in this class.
	 */
	private static int    		   nResultCode = 99;
	private static String 		   mPid      = "";
	private static String		   mPname    = "";




	// The underlying socket
	protected static Socket socketConnection;
	protected static DataOutputStream outputStream;
	protected static DataInputStream inputStream;

	/**
	 * Wall-clock time in milliseconds after which the full-network loop may advance its next sync
	 * time; starts at 0, so the first idle check passes.
	 */
	protected static long nextSyncTime;
	/**
	 * Also sets the back-off in run: each pause is 500 << errorCounter ms, so a count of 2 gives
	 * 2000 ms.
	 */
	protected static byte errorCounter; // number of failed requests


	public static byte [] recvPacket;

	public static int recvlength;

	protected static short sendCmd;
	protected static short recvCmd;
	protected static int recvLength;
	private static boolean doSendPacket;
	private static boolean doRecvPacket;
	private static String sendPayCode;
	private static int sendPayCodeOffset=4;
	private static int recvPayCodeOffset=10;
	/**
	 * Defaults to false, so all conversion helpers that consult it use little-endian until
	 * setServerEndian(true) is called.
	 */
	private static boolean isBigEndian;

	private static final String INSERT_PAGE =
			"http://203.0.113.10:5509/itembuy.asp";


	protected static String myAppId;
	protected static String myBPIp;
	protected static int    myBPPort;
	private	static boolean	isFullNetwork;
	protected static volatile boolean isRunning;
	protected static String ServerIP = "203.0.113.20";
	protected static int ServerPort = 14101;
	private static Thread thread;
	private static boolean isRequestPurchase;

	protected static GpTouchActivity   myActivity;
	protected static Context      	   appContext;
	/**
	 * Set by the constructor and handed to each new worker Thread in setRunning, so only the most
	 * recently constructed instance is ever run.
	 */
	private static GpTouchNetwork self = null;


	// result queue
	protected Vector<byte []>          result = new Vector<byte []>();

	// request queue
	protected Vector<byte []>          requestQueue = new Vector<byte []>();

	/**
	 * Command codes treated as purchase commands; filled by initPurchaseSequenceQueue and searched
	 * by isPurchaseSequence.
	 */
	private Vector<Integer>     	   purchaseSequenceQueue = new Vector<Integer>();
	private Vector<cPurchaseItem>	   purchaseItemQueue = new Vector<cPurchaseItem>();


	public static void setAppId(String inAppId){
		myAppId = inAppId;
	}

	public static void setBpIp(String inBPIp){
		myBPIp = inBPIp;
	}

	public static void setBpPort(int inBPPort) {
		myBPPort = inBPPort;
	}

	/**
	 * Setting isRunning before starting or joining matters: the worker loop tests it on each pass,
	 * so false lets run return before the join waits on it.
	 */
	public static void setRunning(boolean isRun){
		isRunning = isRun;

		if(isRunning==true){ // start
			thread = new Thread(self);
			thread.setDaemon(true);
			thread.start();

		}else{ // stop
			try {
				// Skipping the join when the worker itself calls this, as happens through
				// closeTCPConnection after an I/O error, avoids a thread waiting for itself
				// forever.
				if(thread != Thread.currentThread()) thread.join();
				thread = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	public static void setServerEndian(boolean isBigEndian){
		GpTouchNetwork.isBigEndian = isBigEndian;
	}

	public static void setFullNetwork(boolean isFull){
		isFullNetwork = isFull;
	}


	public static void serverInfo(String serverIPStr, int serverPort){
		ServerIP = serverIPStr;
		ServerPort = serverPort;
	}


	public static int getRecvLength(){ return recvLength; }

	/**
	 * GpTouchActivity.myActivity must already be set, since its base context is taken here and
	 * later used by commonNetAvailable.
	 */
	public GpTouchNetwork(boolean isFull)
	{
		self = this;

		myActivity = GpTouchActivity.myActivity;

		appContext = myActivity.getBaseContext();

		isFullNetwork = isFull;

		myAppId = GpTouchGameInit.GetAppId();
		myBPIp  = GpTouchGameInit.GetBpIp();
		myBPPort = GpTouchGameInit.GetBpPort();


		if(isFullNetwork == false) {
		}
	}

	/**
	 * Only enqueues; the packet is sent later by the worker thread, and Vector's synchronized
	 * methods let the caller and worker share the queue.
	 */
	public void doSendTCP(byte [] src)
	{
		requestQueue.addElement(src);
	}

	/**
	 * Returns replies in arrival order and removes each one, or null when none is waiting.
	 */
	public byte [] getResponse()
	{
		if (!result.isEmpty())
		{
			Object tmp = result.firstElement();
			result.removeElementAt(0);
			if (tmp instanceof byte [])
				return (byte [])tmp;
		}

		return null;
	}

	/**
	 * True while a request is still queued or a reply has not been collected by getResponse.
	 */
	public boolean isBusy()
	{
		// if we have some responeses or wait for a new data

		return !requestQueue.isEmpty() ||
				!result.isEmpty();
	}

	/**
	 * True only between a send and its completed read: getTCPData sets doSendPacket and clears
	 * doRecvPacket, and readTCPInput sets doRecvPacket after a full body.
	 */
	public boolean isNotRecvYet(){
		if(doSendPacket)
			return !doRecvPacket;
		else
			return false;
	}
	public void run() {
		try {
			while(isRunning){
				// send/recv

				// 1. fullnetwork
				if(isFullNetwork == true){
					// With nothing queued, this branch only moves nextSyncTime forward and then
					// loops again without sleeping.
					if (requestQueue.size() == 0) {
						if (System.currentTimeMillis() > nextSyncTime) {
							if (!isBusy()) {
								nextSyncTime = System.currentTimeMillis() + SYNC_INTERVAL; //check every 5 sec
							}
						}
					} else {
						byte[ ] packet = requestQueue.elementAt(0);
						// A failed send stores null here, so getResponse can hand back null for a
						// request that had no reply.
						byte [] res = sendTCPRequest(packet);

						result.addElement(res);
						requestQueue.removeElementAt(0);
						try {
							Thread.sleep(500 << errorCounter);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}else{
					// 2. semi network
					if(!requestQueue.isEmpty()){
						byte [] packet = requestQueue.elementAt(0);
						byte [] res = sendTCPRequest(packet);

						checkOutputPurchaseSequence(packet);

						requestQueue.removeElementAt(0);
						////send end

						if(res == null) continue;
						result.addElement(res);

					}
					////recv start
					if(isNotRecvYet()){
						try {


							byte[] recvBuf = readTCPInput(inputStream);
							if(recvBuf == null) continue;

							result.addElement(recvBuf);

						} catch(SocketTimeoutException e) {
							System.out.println("[GPTOUCHSemiNetwork][DEBUG] GPTOUCHNetwork Socket TimeOut!!");
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		} catch (Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Reads the fixed-size header in full and stores its length and command fields in recvLength
	 * and recvCmd; returns -1 if the read fails. byte2short casts to short, so a length field of
	 * 0x8000 or above comes back negative and readTCPInput treats it as no reply.
	 */
	private static int parseHeader(DataInputStream input) throws Exception{

		int headerSize = RECV_HEADER_SIZE; // cmd at offset 3, length at offset 5
		byte [] header = new byte [headerSize];

		recvLength = 0;
		try{
			input.readFully(header, 0, headerSize);
			recvLength =  byte2short(header, 5);
			recvCmd = byte2short(header, 3);

			System.out.println("[GPTOUCHSemiNetwork][DEBUG] parseHeader========= length:"+recvLength+" cmd:"+recvCmd);
		}catch(Exception e){

			e.printStackTrace();
			return -1;
		}
		return recvLength;
	}
	/**
	 * In semi-network mode, reading starts only when bytes are already available, which keeps the
	 * caller from blocking. Full-network mode always blocks for a header, up to the 10-second
	 * socket timeout. Returns null on failure or when nothing is available, and an empty array for
	 * a zero-length body.
	 */
	private static byte[] readTCPInput(DataInputStream input) throws Exception {

		try {
			byte [] receivedData = null;
			int size = input.available();

			System.out.println("[GPTOUCHFullNetwork][DEBUG] readTCPInput available" + size);

			if(size > 0 || isFullNetwork){
				int datalen = parseHeader(input);

				System.out.println("[GPTOUCHFullNetwork][DEBUG] readTCPInput datalen" + datalen);

				if(datalen < 0)	return null;
				if(datalen == 0) return new byte[0];

				receivedData = new byte [datalen];
				int idx = 0, recvLen = 0;
				boolean isEnd = false;
				// bytes read so far, header included
				int recvTotal = RECV_HEADER_SIZE;

				System.out.println("[GPTOUCHFullNetwork][DEBUG] readTCPInput recvLength" + recvTotal);

				// Reads the body in 1024-byte slices. For datalen 2500, the first two passes read
				// 1024 bytes each at offsets 0 and 1024; 3072 is not below 2500, so the third pass
				// reads the last 452 bytes at 2048 and ends.
				do{
					recvLen = idx*1024;
					if(recvLen + 1024 < datalen){
						input.readFully(receivedData, recvLen, 1024);
						idx++;
						recvTotal += 1024;
					}
					else{
						input.readFully(receivedData, recvLen, datalen-recvLen);
						recvTotal += datalen-recvLen;
						isEnd = true;
					}

					System.out.println("[GPTOUCHFullNetwork][DEBUG] readTCPInput recvLength Size" + recvTotal);
					System.out.println("[GPTOUCHFullNetwork][DEBUG] readTCPInput datalen Size" + datalen);
					System.out.println("[GPTOUCHFullNetwork][DEBUG] readTCPInput isEnd!!!!!" + isEnd);

					Thread.yield();

				}while(isEnd==false);

				doRecvPacket = true;

				return receivedData;
			}else{
				// A zero-length read takes no bytes; the 500 ms pause keeps the semi-network loop
				// from polling without rest.
				byte [] nowait = new byte[0];
				input.read(nowait);
				Thread.sleep(500);

				return null;
			}
		} catch(SocketTimeoutException e) {
			System.out.println("[GPTOUCHFullNetwork][DEBUG] readTCPInput Socket Time Out!!!");
			e.printStackTrace();

			return null;
		} catch(Exception e) {
			e.printStackTrace();

			return null;
		}
	}

	/**
	 * Streams are created once per socket and reused until closeTCPConnection nulls them. An
	 * IOException closes the whole connection, which also stops the worker thread.
	 */
	private static byte[ ] getTCPData(byte[ ] postData) {
		try {
			if(outputStream == null){
				outputStream  = new DataOutputStream(socketConnection.getOutputStream());

				System.out.println("[GPTOUCHFullNetwork][DEBUG] outputStream Create!!!");
			}

			outputStream.write(postData);

			outputStream.flush();

			doSendPacket = true;
			doRecvPacket = false;


			if(inputStream == null){
				inputStream  = new DataInputStream(socketConnection.getInputStream());

				System.out.println("[GPTOUCHFullNetwork][DEBUG] inputStream Create!!!");
			}

			return readTCPInput(inputStream);
		} catch(SocketTimeoutException e) {
			System.out.println("[GPTOUCHFullNetwork][DEBUG] getTCPData Socket Time Out!!!");
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			closeTCPConnection();
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns a buffer SEND_PACKET_HEADER_SIZE bytes longer than src, with src copied to offset 0
	 * and the extra bytes left as zero.
	 */
	private static byte [] insertPacketHeader(byte[ ] src) {
		if(src==null) return null;

		byte[] dist = new byte [SEND_PACKET_HEADER_SIZE+src.length];
		System.arraycopy(src, 0, dist, 0, src.length);

		return dist;
	}

	/**
	 * openTCPConnection returns at once when a socket is already open, so each request reuses one
	 * connection until it is closed.
	 */
	private static byte[ ] sendTCPRequest(byte[ ] postData) {
		byte [] packet = insertPacketHeader(postData);

		byte[ ] result = null;

		try{
			openTCPConnection();
			result = getTCPData(packet);
		}catch (Exception e){

			errorCounter++;
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Connected means connected over mobile data or Wi-Fi; other network types are not checked.
	 */
	private static boolean commonNetAvailable() {

		ConnectivityManager cm =
				(ConnectivityManager) appContext
						.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo netWifi   = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		// either network type may be missing on the device
		return ((netMobile != null && netMobile.isConnected()) || (netWifi != null && netWifi.isConnected()));
	}

	public static boolean openTCPConnection() {

		Log.i("openTCPConnection", "@22222222222222222222222 openTCPConnectionopenTCPConnectionopenTCPConnection ="+ServerIP);

		// An existing socket is reused without checking whether it is still connected.
		if (socketConnection!=null) {

			Log.i("openTCPConnection", "@33333333333333333333 openTCPConnectionopenTCPConnectionopenTCPConnection ="+ServerIP);
			return true;
		}
		try {

			InetAddress serverAddr =	InetAddress.getByName(ServerIP);

			socketConnection = new Socket(serverAddr,ServerPort);
			// The 10-second timeout applies to reads, so readFully in parseHeader or readTCPInput
			// throws SocketTimeoutException after that long without data.
			socketConnection.setSoTimeout(10000);

			if(socketConnection!=null) {
				System.out.println("[GPTOUCHNetwork][DEBUG] openTCPConnection IP : " + ServerIP + " PORT : " + ServerPort + " Success!!");
				return true;
			}
			return true;

		} catch(SocketTimeoutException e) {
			System.out.println("[GPTOUCHNetwork][DEBUG] openTCPConnection Socket TimeOut!!");
			e.printStackTrace();
			closeTCPConnection();

			return false;
		} catch(Exception e) {
			e.printStackTrace();
			closeTCPConnection();
		}
		return false;
	}


	/**
	 * Each field is nulled after closing so the next openTCPConnection and getTCPData build fresh
	 * ones. The finally block stops the worker thread even when closing fails, and the method
	 * returns false in that case.
	 */
	public static boolean closeTCPConnection() {
		try{
			if(outputStream!=null) {
				outputStream.close();
				outputStream = null;
			}
			if(inputStream!=null) {
				inputStream.close();
				inputStream = null;
			}
			if(socketConnection!=null) {
				socketConnection.close();
				socketConnection = null;
			}

			System.out.println("[GPTOUCHNetwork][DEBUG] GPTOUCHDisconnection Success!!");

			Thread.sleep(500);
		}catch(Exception e){
			outputStream = null;
			inputStream = null;
			socketConnection = null;

			e.printStackTrace();
			return false;
		} finally {
			setRunning(false);
		}
		return true;
	}

	/**
	 * Resets the error back-off and last length before pointing at the new server and connecting.
	 */
	public static boolean GpTouchServer( String ip , int port) {
		errorCounter = 0;
		recvLength = 0;
		serverInfo( ip , port);
		return GpTouchNetworkConnect();
	}

	/**
	 * Appends to any codes already loaded, without clearing them first.
	 */
	public void initPurchaseSequenceQueue(int[ ] PurchaseSequence){

		int iOfPurchaseSequence = 0;
		int len = PurchaseSequence.length;

		for(iOfPurchaseSequence=0; iOfPurchaseSequence< len ; iOfPurchaseSequence++)
			purchaseSequenceQueue.addElement(PurchaseSequence[iOfPurchaseSequence]);
	}

	private boolean isPurchaseSequence(int cmd){

		if(!purchaseSequenceQueue.isEmpty()){

			Enumeration	e = purchaseSequenceQueue.elements();
			while(e.hasMoreElements()){

				if(cmd == (Integer)e.nextElement()) return true;
			}
		}

		return false;
	}

	public void setPayCodeOffsetInPacket(int sendPayCodeOffset, int recvPayCodeOffset){
		this.sendPayCodeOffset = sendPayCodeOffset;
		this.recvPayCodeOffset = recvPayCodeOffset;
	}

	private void checkOutputPurchaseSequence(byte[ ] packet){
		// Only when the client supplies pay codes: PAY_CODE_LENGTH bytes at sendPayCodeOffset are
		// decoded with the platform default charset and kept for checkInputPurchaseSequence.
		if(isUseServerPayCode==false && isPurchaseSequence(sendCmd)){

			sendPayCode = new String(packet, sendPayCodeOffset , PAY_CODE_LENGTH);
		}
	}

	/**
	 * Returns true only when the received command is a purchase command, byte 9 of the packet is
	 * 1, and the pay code matches a loaded item. That pay code is read from the reply at
	 * recvPayCodeOffset, or is the one saved from the last send when server codes are off.
	 */
	private boolean checkInputPurchaseSequence(byte[ ] packet){

		if(isPurchaseSequence(recvCmd)){

			if(packet[9]==1){

				int iPayCode =  byte2int(packet, 10); //10byte (send_packet 참조)
				String payCode;

				if(isUseServerPayCode){
					payCode = new String(packet, recvPayCodeOffset , PAY_CODE_LENGTH);
				}else{
					payCode = sendPayCode;
				}

				cPurchaseItem purchaseItem = getPurchaseItemQueue(payCode);

				if(purchaseItem !=null){

					System.out.println("[GPTOUCHSemiNetwork][DEBUG] requestPurchase!!");
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The three arrays are read in parallel by index, so PayCode and ItemName must be at least as
	 * long as iOfPurchaseItem. Items are appended, never replaced.
	 */
	public void initPurchaseItemQueue(int[ ] iOfPurchaseItem , String[ ] PayCode, String[ ] ItemName){

		int iOfItem =0;
		int len = iOfPurchaseItem.length;

		for(iOfItem=0; iOfItem<len ; iOfItem++){

			cPurchaseItem purchaseItem = new cPurchaseItem(iOfPurchaseItem[iOfItem] , PayCode[iOfItem], ItemName[iOfItem]);
			purchaseItemQueue.addElement(purchaseItem);
		}

	}

	public void initPurchaseItemQueue(String[ ] PayCode, String[ ] ItemName){
		int iOfItem =0;
		int len = PayCode.length;

		for(iOfItem=0; iOfItem<len ; iOfItem++){

			cPurchaseItem purchaseItem = new cPurchaseItem(PayCode[iOfItem], ItemName[iOfItem]);
			purchaseItemQueue.addElement(purchaseItem);
		}
	}

	/**
	 * Linear search on payCode; if codes repeat, the earliest added item wins.
	 */
	private cPurchaseItem getPurchaseItemQueue(String payCode){

		cPurchaseItem purchaseItem = null;

		if(!purchaseItemQueue.isEmpty()){

			Enumeration	e = purchaseItemQueue.elements();
			while(e.hasMoreElements()){

				purchaseItem = (cPurchaseItem)e.nextElement();

				if(purchaseItem.payCode.equals(payCode)) return purchaseItem;
			}
		}

		return null;
	}

	/**
	 * Inner, non-static class, so each item can only be created through a GpTouchNetwork instance,
	 * as the init methods do.
	 */
	public class cPurchaseItem {

		int itemNameSeq;
		String payCode;
		String itemName;

		cPurchaseItem(){}

		cPurchaseItem(String payCode,String itemName){
			this.payCode = payCode;
			this.itemName = itemName;
		}


		cPurchaseItem(int itemNameSeq, String payCode,String itemName){
			this.itemNameSeq = itemNameSeq;
			this.payCode = payCode;
			this.itemName = itemName;
		}
	}

	public boolean isRequestPurchase() {
		return isRequestPurchase;
	}

	public void setUseServerPayCode(boolean b) {
		isUseServerPayCode = b;
	}


	public static boolean GpTouchNetConnect() {
		return commonNetAvailable();
	}
	/**
	 * The worker thread is started before the socket opens; if opening fails, closeTCPConnection
	 * stops that thread again.
	 */
	public static boolean GpTouchNetworkConnect() {

		if(GpTouchNetConnect() == false){
			return false;
		}



		setRunning(true);
		return openTCPConnection();
	}

	public static boolean GpTouchNetworkDisconnect() {

		return closeTCPConnection();
	}

	public static void GpTouchRequestPurchase(int iPayCode, String iPayLoad,
											  byte[] purchaseItem) {
		String itemName = null;

		try {
			// Item names arrive as KSC5601-encoded bytes; if that charset is unsupported, itemName
			// stays null and is stored as such.
			itemName = new String(purchaseItem, "KSC5601");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		System.out.println("[GPTOUCHNetwork][GPTOUCHRequestPurchase] requestPurchase id:"+iPayCode+" code:"+iPayLoad+" name:"+purchaseItem);
		requestPurchase(iPayCode, iPayLoad, itemName);
	}

	// ==============================================================

	/**
	 * Stores the item requested for purchase.
	 */
	static void requestPurchase(int iPayCode, String iPayLoad, String iPayName) {
		// Only records the request: isRequestPurchase becomes true, and pItemServerCode is the
		// decimal form of the code, so 42 becomes "42".
		isRequestPurchase = true;
		pItemBuySeq = iPayCode;
		pItemServerCode = Integer.toString(iPayCode);
		pItemPaycode = iPayLoad;
		pItemName = iPayName;
		Log.d(TAG, "Starting setup.");
	}
	// ==============================================================

	public static final byte[] int2byte(int res) {
		// Serialises in the byte order chosen by setServerEndian: 0x12345678 gives
		// {0x12,0x34,0x56,0x78} big-endian or {0x78,0x56,0x34,0x12} little-endian.
		byte[] targets = new byte[4];

		if(isBigEndian){
			targets[3] = (byte) (res & 0xff);// 최하위 바이트
			targets[2] = (byte) ((res >>> 8) & 0xff);
			targets[1] = (byte) ((res >>> 16) & 0xff);
			targets[0] = (byte) ((res >>> 24) & 0xff);// 최상위 바이트
		}else{
			targets[0] = (byte) (res & 0xff); // 최하위 바이트
			targets[1] = (byte) ((res >>> 8) & 0xff);
			targets[2] = (byte) ((res >>> 16) & 0xff);
			targets[3] = (byte) ((res >>> 24) & 0xff); // 최상위 바이트
		}

		return targets;
	}

	/**
	 * Inverse of int2byte; reads four bytes from start, so res needs at least start+4 elements.
	 */
	public static final int byte2int(byte[] res, int start) {
		if(isBigEndian){
			return ((res[start] & 0xFF) << 24) | ((res[start+1] & 0xFF) << 16) | ((res[start+2] & 0xFF) << 8) | (res[start+3] & 0xFF);
		}else{
			return ((res[start+3] & 0xFF) << 24) | ((res[start+2] & 0xFF) << 16) | ((res[start+1] & 0xFF) << 8) | (res[start] & 0xFF);
		}
	}
	/**
	 * 0x1234 gives {0x12,0x34} big-endian or {0x34,0x12} little-endian.
	 */
	public static final byte[] short2byte(short res) {
		byte[] targets = new byte[2];

		if(isBigEndian) {
			targets[1] = (byte) (res & 0xff);// 최하위 바이트
			targets[0] = (byte) ((res >>> 8) & 0xff);// 최상위 바이트
		}
		else {
			targets[0] = (byte) (res & 0xff);// 최하위 바이트
			targets[1] = (byte) ((res >>> 8) & 0xff);// 최상위 바이트
		}
		return targets;
	}
	/**
	 * The result is signed: little-endian bytes {0xFF,0xFF} give -1 rather than 65535.
	 */
	public static final short byte2short(byte[] res, int start) {
		if(isBigEndian)
			return (short)(((res[start] & 0xFF) << 8) | (res[start+1] & 0xFF));
		else
			return (short)(((res[start+1] & 0xFF) << 8) | (res[start] & 0xFF));
	}

	/**
	 * Always little-endian, whatever setServerEndian chose; the signed shift copies the sign into
	 * no byte beyond index 7.
	 */
	public static byte[] getLittleInt64(long i) {


		byte[] targets = new byte[8]; // byte 저장용 객체를 할당한다. long 을 byte 로 변환하면 8배수로 변환된다.
		targets[0] = (byte) ((i >> 0) & 0xFF);
		targets[1] = (byte) ((i >> 8) & 0xFF);
		targets[2] = (byte) ((i >> 16) & 0xFF);
		targets[3] = (byte) ((i >> 24) & 0xFF);
		targets[4] = (byte) ((i >> 32) & 0xFF);
		targets[5] = (byte) ((i >> 40) & 0xFF);
		targets[6] = (byte) ((i >> 48) & 0xFF);
		targets[7] = (byte) ((i >> 56) & 0xFF); // 최상위 바이트
		return targets;
	}

	/**
	 * Always little-endian regardless of isBigEndian: 0x12345678 gives {0x78,0x56,0x34,0x12}.
	 */
	public static byte[] getLittleInt32(int res) {
		byte[] targets = new byte[4];
		targets[0] = (byte) (res >> 0 & 0xff); // 최하위 바이트
		targets[1] = (byte) (res >> 8 & 0xff);
		targets[2] = (byte) (res >> 16 & 0xff);
		targets[3] = (byte) (res >> 24 & 0xff); // 최상위 바이트

		return targets;
	}

	/**
	 * Keeps only the low 16 bits: 0x12345 gives {0x45,0x23}.
	 */
	public static byte[] getLittleInt16(int res) {
		byte[] targets = new byte[2];
		targets[0] = (byte) (res >> 0 & 0xff); // 최하위 바이트
		targets[1] = (byte) (res >> 8 & 0xff);
		return targets;
	}

	public static byte[] getLittleInt8(int res) {
		byte[] targets = new byte[1];
		targets[0] = (byte) (res >> 0 & 0xff); // 최하위 바이트
		return targets;
	}

	/**
	 * Returns dft for null or any text Integer.parseInt rejects, such as "12a" or an out-of-range
	 * number.
	 */
	public static int parseInt(String cont, int dft) {
		if (null == cont)
			return dft;
		try {
			return Integer.parseInt(cont);
		} catch (NumberFormatException e) {
			return dft;
		}
	}
}

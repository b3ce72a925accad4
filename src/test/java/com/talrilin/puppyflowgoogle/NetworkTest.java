/*
 * Runs the TCP client against a server thread on the loopback address. It checks that a packet
 * goes out and its reply comes back whole, in plain and full-network mode and after a dropped
 * connection, and that a closed port answers false. It also checks the int and short byte orders.
 */
package com.talrilin.puppyflowgoogle;

import static org.junit.Assert.*;

import com.talrilin.puppyflowgoogle.network.GpTouchNetwork;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import org.junit.Test;

public class NetworkTest extends Engine {

	/** The game's server on this machine: closes the first connections it is given at once, then answers each packet of
	 * the next with the 9-byte header (command 0x0205 at 3, body length at 5) and the packet as its body, in three pieces
	 * as TCP may deliver it, the first of them late. */
	static Thread serve(ServerSocket server, int dropped) {
		Thread t = new Thread(() -> {
			try {
				for (int i = 0; i < dropped; i++) server.accept().close();
				try (Socket s = server.accept()) {
					InputStream in = s.getInputStream();
					OutputStream out = s.getOutputStream();
					byte[] b = new byte[256];
					// Each read is echoed as one reply. For exchange's 6-byte packet, the 15 bytes
					// go out as 4, 6 and 5, each after 300 ms. The loop ends when read returns -1
					// on close.
					for (int n; (n = in.read(b)) > 0; ) {
						byte[] reply = new byte[9 + n];
						reply[3] = 5;
						reply[4] = 2;
						reply[5] = (byte) n;
						System.arraycopy(b, 0, reply, 9, n);
						int[] cut = {0, 4, 10, 9 + n};
						for (int i = 0; i < 3; i++) {
							Thread.sleep(300);
							out.write(reply, cut[i], cut[i + 1] - cut[i]);
						}
					}
				}
			} catch (Exception e) {
			}
		});
		t.start();
		return t;
	}

	static void exchange(int port) throws Exception {
		assertTrue(GpTouchNetwork.GpTouchServer("127.0.0.1", port));
		// The server echoes this packet behind a 9-byte header, so getResponse must give back
		// exactly these 6 bytes, with the header removed and the pieces joined.
		byte[] packet = {4, 2, 0, 0, 'h', 'i'};
		Natives.network.doSendTCP(packet);
		byte[] reply = null;
		for (int i = 0; i < 100 && (reply = Natives.network.getResponse()) == null; i++) Thread.sleep(50);
		assertArrayEquals(packet, reply);
		assertTrue(GpTouchNetwork.GpTouchNetworkDisconnect());
	}

	@Test
	public void packetSentAndReplyReceived() throws Exception {
		launch();
		// Port 0 takes any free port. join waits for the server thread, which ends once disconnect
		// closes the socket.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			Thread t = serve(server, 0);
			exchange(server.getLocalPort());
			t.join(5000);
		}
	}

	@Test
	public void fullNetworkWaitsForTheReply() throws Exception {
		launch();
		GpTouchNetwork.setFullNetwork(true);
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			Thread t = serve(server, 0);
			exchange(server.getLocalPort());
			t.join(5000);
		} finally {
			GpTouchNetwork.setFullNetwork(false);
		}
	}

	@Test
	public void closedConnectionIsResetAndConnectedAgain() throws Exception {
		launch();
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			// The server closes the first connection at once. The client must stop being busy, and
			// exchange then connects to the second accept.
			Thread t = serve(server, 1);
			assertTrue(GpTouchNetwork.GpTouchServer("127.0.0.1", server.getLocalPort()));
			Natives.network.doSendTCP(new byte[] {1});
			Natives.network.doSendTCP(new byte[] {2});
			for (int i = 0; i < 100 && Natives.network.isBusy(); i++) Thread.sleep(50);
			assertFalse(Natives.network.isBusy());
			exchange(server.getLocalPort());
			t.join(5000);
		}
	}

	@Test
	public void unreachableServerAnswersFalse() throws Exception {
		launch();
		int port;
		// The socket is closed before the connect, so nothing listens on that port.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		assertFalse(GpTouchNetwork.GpTouchServer("127.0.0.1", port));
	}

	@Test
	public void byteOrders() {
		byte[] big = {(byte) 0x81, 0x02, 0x03, (byte) 0x84};
		byte[] little = {(byte) 0x84, 0x03, 0x02, (byte) 0x81};
		// With server endian set, 0x81020384 becomes 81 02 03 84 and 0x8102 becomes 81 02. The
		// static flag is reset in finally.
		GpTouchNetwork.setServerEndian(true);
		try {
			assertArrayEquals(big, GpTouchNetwork.int2byte(0x81020384));
			assertEquals(0x81020384, GpTouchNetwork.byte2int(big, 0));
			assertArrayEquals(Arrays.copyOf(big, 2), GpTouchNetwork.short2byte((short) 0x8102));
			assertEquals((short) 0x8102, GpTouchNetwork.byte2short(big, 0));
		} finally {
			GpTouchNetwork.setServerEndian(false);
		}
		// By default the low byte comes first, giving 84 03 02 81 and 02 81. Reading the first two
		// bytes of little gives 0x0384.
		assertArrayEquals(little, GpTouchNetwork.int2byte(0x81020384));
		assertEquals(0x81020384, GpTouchNetwork.byte2int(little, 0));
		assertArrayEquals(new byte[] {0x02, (byte) 0x81}, GpTouchNetwork.short2byte((short) 0x8102));
		assertEquals((short) 0x0384, GpTouchNetwork.byte2short(little, 0));
	}
}

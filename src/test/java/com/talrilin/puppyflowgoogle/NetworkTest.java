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

	/** The game's server on this machine: answers each packet with the 9-byte header (command 0x0205 at 3, body length at 5) and the packet as its body. */
	static Thread serve(ServerSocket server) {
		Thread t = new Thread(() -> {
			try (Socket s = server.accept()) {
				InputStream in = s.getInputStream();
				OutputStream out = s.getOutputStream();
				byte[] b = new byte[256];
				for (int n; (n = in.read(b)) > 0; ) {
					out.write(new byte[] {0, 0, 0, 5, 2, (byte) n, 0, 0, 0});
					out.write(b, 0, n);
				}
			} catch (Exception e) {
			}
		});
		t.start();
		return t;
	}

	@Test
	public void packetSentAndReplyReceived() throws Exception {
		launch();
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			Thread t = serve(server);
			assertTrue(GpTouchNetwork.GpTouchServer("127.0.0.1", server.getLocalPort()));
			byte[] packet = {4, 2, 0, 0, 'h', 'i'};
			Natives.network.doSendTCP(packet);
			byte[] reply = null;
			for (int i = 0; i < 100 && (reply = Natives.network.getResponse()) == null; i++) Thread.sleep(50);
			assertArrayEquals(packet, reply);
			assertTrue(GpTouchNetwork.GpTouchNetworkDisconnect());
			t.join(5000);
		}
	}

	@Test
	public void unreachableServerAnswersFalse() throws Exception {
		launch();
		int port;
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		assertFalse(GpTouchNetwork.GpTouchServer("127.0.0.1", port));
	}

	@Test
	public void byteOrders() {
		byte[] big = {(byte) 0x81, 0x02, 0x03, (byte) 0x84};
		byte[] little = {(byte) 0x84, 0x03, 0x02, (byte) 0x81};
		GpTouchNetwork.setServerEndian(true);
		try {
			assertArrayEquals(big, GpTouchNetwork.int2byte(0x81020384));
			assertEquals(0x81020384, GpTouchNetwork.byte2int(big, 0));
			assertArrayEquals(Arrays.copyOf(big, 2), GpTouchNetwork.short2byte((short) 0x8102));
			assertEquals((short) 0x8102, GpTouchNetwork.byte2short(big, 0));
		} finally {
			GpTouchNetwork.setServerEndian(false);
		}
		assertArrayEquals(little, GpTouchNetwork.int2byte(0x81020384));
		assertEquals(0x81020384, GpTouchNetwork.byte2int(little, 0));
		assertArrayEquals(new byte[] {0x02, (byte) 0x81}, GpTouchNetwork.short2byte((short) 0x8102));
		assertEquals((short) 0x0384, GpTouchNetwork.byte2short(little, 0));
	}
}

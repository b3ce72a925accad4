/*
 * Checks the downloaded notice, the web view that shows it, the exit dialog raised when a listed
 * cheat package is installed, and the installed-package queries. The notice test runs a local HTTP
 * server whose answer is swapped between launches, and waits on the version file the game writes.
 */
package com.talrilin.puppyflowgoogle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.talrilin.puppyflowgoogle.gptouchplus.GpTouchGameInit;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class NoticeTest extends Engine {

	static String read(File f) throws Exception {
		// A missing file reads as an empty string, so polling can start before the game writes it.
		return f.exists() ? new String(Files.readAllBytes(f.toPath())) : "";
	}

	/** Starts the game with its notice address on the local server, and waits for the notice version it saves. */
	static Natives download(HttpServer server, String version) throws Exception {
		Natives a = game(server.getAddress().getPort()).setup().get();
		File ver = new File(a.getFilesDir(), "noticever");
		// Polls for up to about five seconds, 100 times 50 ms, until the saved version matches.
		for (int i = 0; i < 100 && !read(ver).equals(version); i++) Thread.sleep(50);
		assertEquals(version, read(ver));
		return a;
	}

	@Test
	public void noticeSavedWhenNewerShownAndHidden() throws Exception {
		// A one-element array, so the handler lambda sees the answer the test swaps in later.
		String[] answer = {"17<p>new</p>"};
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			byte[] b = answer[0].getBytes();
			x.sendResponseHeaders(200, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		server.start();
		// platforms from N on refuse world-readable files
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		File notice;
		try {
			// The first answer leaves version "7" and notice.html holding its body plus a trailing
			// newline.
			notice = new File(download(server, "7").getFilesDir(), "notice.html");
			assertEquals("<p>new</p>\n", read(notice));
			answer[0] = "15<p>old</p>";
			// The second answer leaves version "5" saved, yet the notice file keeps the first
			// body.
			download(server, "5");
			assertEquals("<p>new</p>\n", read(notice));
		} finally {
			server.stop(0);
		}
		Natives.SetWebView(true);
		assertEquals(View.VISIBLE, Natives.webview.getVisibility());
		assertEquals(Uri.fromFile(notice).toString(), shadowOf(Natives.webview).getLastLoadedUrl());
		Natives.SetWebView(false);
		assertEquals(View.GONE, Natives.webview.getVisibility());
	}

	@Test
	public void cheatToolShowsOneExitDialogThatFinishes() {
		Natives a = launch();
		a.cheatAppDetect();
		// With no matching package installed, the check shows nothing.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		PackageInfo cheat = new PackageInfo();
		cheat.packageName = "org.sbtools.gamehack";
		shadowOf(a.getPackageManager()).installPackage(cheat);
		a.cheatAppDetect();
		// Called twice, yet only one dialog is shown.
		a.cheatAppDetect();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertTrue(GpTouchGameInit.IsShowAlert());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(a.isFinishing());
	}

	@Test
	public void installedPackages() {
		launch();
		assertTrue(Natives.checkInstallPackage("com.talrilin.puppyflowgoogle"));
		assertFalse(Natives.checkInstallPackage("com.example.none"));
		assertTrue(Natives.getInstallApp(0));
	}
}

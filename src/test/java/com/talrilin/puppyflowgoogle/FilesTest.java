/*
 * Checks the asset and save-file calls that the engine makes. Present files answer with data and
 * log lines, missing ones answer 0 or null, and saved bytes come back from the app's files
 * directory.
 */
package com.talrilin.puppyflowgoogle;

import static org.junit.Assert.*;

import org.junit.Test;

public class FilesTest extends Engine {

	@Test
	public void assetsReachTheEngineAndMissingOnesAnswerNothing() throws Exception {
		launch();
		// The mark is set again after launch, so the final comparison sees only the lines these
		// asset calls write, and the missing-asset calls below add none.
		mark();
		assertEquals(1, call("loadTextureFromImage", "tex.png"));
		assertEquals(1, call("getResFileSize", "tex.png"));
		assertEquals(3, call("isAssetExist", "tex.png"));
		assertArrayEquals("PNG".getBytes(), (byte[]) call("readAssete", "tex.png"));
		call("getJavaString", "한글");
		// readTextFile answers 2, the count of strings it leaves in Natives.getString.
		assertEquals(2, call("readTextFile", "text.txt"));
		assertArrayEquals(new String[] {"한", "글"}, Natives.getString);

		assertEquals(0, call("loadTextureFromImage", "none.png"));
		assertEquals(0, call("getResFileSize", "none.png"));
		assertEquals(0, call("isAssetExist", "none.png"));
		assertNull(call("readAssete", "none.png"));
		assertEquals(0, call("readTextFile", "none.txt"));
		assertEquals("nativeSetTexture \"PNG\"\nnativeSetDataForSize \"PNG\"\nnativeSetString \"\\xc7\\xd1\\xb1\\xdb\"\n", engine());
	}

	@Test
	public void filesSavedAndLoaded() throws Exception {
		Natives a = launch();
		assertEquals(a.getFilesDir().getAbsolutePath(), call("getAbsolueFilePath"));
		call("saveFile", "save.dat", new byte[] {1, 2, 3});
		assertEquals(3, call("isFileExist", "save.dat"));
		assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) call("loadFile", "save.dat"));
		assertEquals(0, call("isFileExist", "none.dat"));
		assertNull(call("loadFile", "none.dat"));
	}
}

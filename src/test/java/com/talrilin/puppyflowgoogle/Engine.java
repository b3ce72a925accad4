package com.talrilin.puppyflowgoogle;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Base of the tests: starts the game and reads what reached the engine stand-in (ENGINE_LOG) since the mark. */
@RunWith(RobolectricTestRunner.class)
public abstract class Engine {
	/**
	 * ENGINE_LOG must be set: new File(null) throws NullPointerException while the class loads,
	 * failing every test.
	 */
	static final File LOG = new File(System.getenv("ENGINE_LOG"));
	long mark;

	/** The game's activity, its notice address pointed at a port of this machine. */
	static ActivityController<Natives> game(int noticePort) {
		ActivityController<Natives> c = Robolectric.buildActivity(Natives.class);
		c.get().addr = "http://127.0.0.1:" + noticePort + "/banner.php?";
		return c;
	}

	Natives launch() {
		// The mark comes before setup so that the lines startup sends stay in the slice.
		mark();
		return game(1).setup().get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void mark() {
		// mark is a byte offset into the log; engine() returns only what was appended after it.
		mark = LOG.length();
	}

	String engine() {
		try (RandomAccessFile f = new RandomAccessFile(LOG, "r")) {
			// The size is cast to int, so less than 2 GB may follow the mark. If the log shrank
			// below the mark, the size is negative and the read fails as an AssertionError.
			byte[] b = new byte[(int) (f.length() - mark)];
			f.seek(mark);
			f.readFully(b);
			return new String(b, "UTF-8");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Waits for a line to reach the engine from another thread. */
	String engine(String expected) throws InterruptedException {
		// It waits at most 100 x 50 ms = 5 s, then returns whatever arrived so the caller's
		// assertion shows it.
		for (int i = 0; i < 100 && !engine().contains(expected); i++) Thread.sleep(50);
		return engine();
	}

	/** Calls a static method of Natives as the engine does through JNI, whatever its access. */
	static Object call(String name, Object... args) throws Exception {
		for (Method m : Natives.class.getDeclaredMethods()) {
			// The first method matching the name and argument count wins, so overloads of equal
			// arity are not told apart. invoke unboxes the boxed arguments.
			if (m.getName().equals(name) && m.getParameterCount() == args.length) {
				m.setAccessible(true);
				return m.invoke(null, args);
			}
		}
		fail("no method " + name);
		return null;
	}
}

/*
 * Checks that the default uncaught-exception handler is CrashHandler's instance. Calling it writes
 * the exception into a single file under the app's error_log directory and leaves the process
 * alive.
 */
package com.galtaria.eloan.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import standin.StandInRunner;

@RunWith(StandInRunner.class)
public class CrashHandlerTest {

	@Test
	public void aCrashIsWrittenToTheLogFileBeforeTheProcessEnds() throws Exception {
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		// The handler is taken from Thread rather than built here, so the test also checks that it
		// was installed at startup.
		assertSame("installed by the Application", CrashHandler.getInstance(), handler);

		// Interrupted, the wait before the end of the process stops short of killProcess and System.exit
		Thread.currentThread().interrupt();
		handler.uncaughtException(Thread.currentThread(), new IllegalStateException("crash-12"));
		// listFiles is relative to getFilesDir; exactly one file is expected for this single
		// crash.
		File[] logs = new File(RuntimeEnvironment.getApplication().getFilesDir(), "error_log").listFiles();
		assertEquals(1, logs.length);
		String log = new String(Files.readAllBytes(logs[0].toPath()), "UTF-8");
		assertTrue(log, log.contains("java.lang.IllegalStateException: crash-12"));
		// Confirms the interrupt kept the handler from killing the process.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}
}

/*
 * Runs tasks on one shared cached pool, which reuses idle threads and creates new ones on demand.
 */
package com.evlevio.bestpayclient.network.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程
 */
public class ThreadManager {
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	public static void execute(Runnable runnable) {
		EXECUTOR.execute(runnable);
	}
}

/*
 * Times a ping to the configured host within a five-second limit. run starts the ping process and
 * a PingReader thread, then sleeps. The reader scans ping's output for the summary line and
 * reports 0 when it finds it. If no delay has been seen after five seconds, run marks the task
 * timed out, kills the process and reports 3000. The two volatile flags let each thread see the
 * other's outcome. All results go to the listener under index 0.
 */
package com.pelrora.sercurity.internet.netcut.netsecurity.b;

import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.netsecurity.ArpTableReader;
import com.pelrora.sercurity.internet.netcut.netsecurity.modle.CheckResult;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * ping检测可能会因为网络异常为block，此检测任务避免线程阻塞。 开启一线程，run方法检测同时，也启动线程执行其他任务，延时5秒后，获取run方法的检测结果，判断是否阻塞；如果阻塞，记录结果；如果没阻塞，取消此阻塞判断。
 */
public class PingCheckTask extends CheckTask {
	private volatile boolean gotDelay = false;
	private volatile boolean timedOut = false;
	private CheckResult result = null;

	public PingCheckTask() {
	}

	@Override
	public void run() {
		try {
			result = new CheckResult();
			Process process = Runtime.getRuntime().exec(
					"/system/bin/ping -c 4 " + SettingsStore.getInstance().getCheckPingHost());
			new PingReader(process).start();
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			Logger.logDebugWithTag("ping", "gotDelayValue = " + gotDelay);
			if (!gotDelay) {// ping阻塞
				timedOut = true;
				process.destroy();
				result.setCode(3000);
				result.setMessage("ping time out above 5s ,check your net please!");
				listener.onResult(0, result);
			}
		} catch (IOException e) {
			e.printStackTrace();
			result.setCode(3000);
			result.setMessage("ping net IOException");
			listener.onResult(0, result);
		}
	}

	class PingReader extends Thread {
		private Process process = null;

		PingReader(Process process) {
			this.process = process;
		}

		@Override
		public void run() {
			super.run();
			BufferedReader buf = null;
			try {
				Logger.logDebugWithTag("ping", "RealThread run .. ");
				buf = new BufferedReader(new InputStreamReader(
						process.getInputStream()));
				String line = null;
				// The first output line is read only for logging and is never checked for the
				// summary.
				Logger.logDebugWithTag("ping", "buf.readline = " + buf.readLine());
				// If the timeout has already fired, the reader stops here instead of reporting
				// after run has reported.
				if (timedOut){
					return;
				}
				while ((line = buf.readLine()) != null) {
					if (line.contains("avg") && !timedOut) {
						// Starting the search at index 20 skips the slashes in the
						// "min/avg/max/mdev" label. For "rtt min/avg/max/mdev = 10.1/12.3/15.0/2.0
						// ms", i lands after 10.1 and the logged delay is 12.
						int i = line.indexOf("/", 20);
						int j = line.indexOf(".", i);
						Logger.logDebugWithTag("ping", "延迟:" + line.substring(i + 1, j));
						gotDelay = true;
						result.setCode(0);
						listener.onResult(0, result);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				ArpTableReader.closeQuietly(buf);
			}
		}
	}
}

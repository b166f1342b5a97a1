/*
 * Fetches the configured portal URL over HTTPS and compares the page with a fixed expected body. A
 * 200 reply with exactly that body gives 0. A 200 reply with any other body, or a 3xx or 4xx
 * reply, gives 3000, and any other status gives 0. HostMatcher also records 3000 on a host
 * mismatch, while other failures only add the exception message. The result goes to the listener
 * under index 4.
 */
package com.pelrora.sercurity.internet.netcut.netsecurity.b;

import android.net.Uri;
import android.text.TextUtils;

import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.netsecurity.modle.CheckResult;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class PortalCheckTask extends CheckTask {
	private final String baseUrl;
	private final String host;
	private final String okUrl;
	private final String expectedBody;
	private CheckResult result = new CheckResult();

	/**
	 * Accepts a host only if it equals the portal URL's host, equals the session's peer host, and
	 * passes the platform default verifier. A rejection records 3000 before the connection fails.
	 */
	private class HostMatcher implements HostnameVerifier {
		@Override
		public boolean verify(String hostname, SSLSession session) {
			boolean verified = false;
			if (hostname.equals(host)
					&& hostname.equals(session.getPeerHost())
					&& HttpsURLConnection.getDefaultHostnameVerifier().verify(
							hostname, session)) {
				verified = true;
			} else {
				result.setCode(3000);
			}
			return verified;
		}
	}

	public PortalCheckTask() {
		this.baseUrl = "https://checkhost.example";
		this.okUrl = SettingsStore.getInstance().getCheckPortalUrl();
		this.host = Uri.parse(okUrl).getHost();
		this.expectedBody = "<html><body>it works</body></html>";
	}

	@Override
	public void run() {
		if (!isReady()) {
			try {
				Thread.sleep(800);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		HttpsURLConnection conn = null;
		try {
			URL url = new URL(okUrl);
			// The cast requires okUrl to be https. Otherwise the ClassCastException is caught
			// below and only its message is set.
			conn = (HttpsURLConnection) url.openConnection();
			conn.setHostnameVerifier(new HostMatcher());
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			int respCode = conn.getResponseCode();
			if (respCode == HttpURLConnection.HTTP_OK) {
				InputStream is = conn.getInputStream();
				InputStreamReader reader = new InputStreamReader(is);
				BufferedReader bufReader = new BufferedReader(reader);
				StringBuilder bodyBuilder = new StringBuilder();
				String line;
				while ((line = bufReader.readLine()) != null) {
					// Lines are rejoined with newlines and the body is trimmed, so trailing blank
					// lines do not break the exact match.
					bodyBuilder.append(line + "\n");
				}
				String body = bodyBuilder.toString();
				reader.close();
				checkBody(body.trim());
			} else if (respCode >= HttpURLConnection.HTTP_MULT_CHOICE
					&& respCode < HttpURLConnection.HTTP_INTERNAL_ERROR) {
				result.setCode(3000);
			} else {
				// Any status outside 200 and 300–499, such as 204 or 503, counts as passing.
				result.setCode(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.setMessage(e.getLocalizedMessage());
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		Logger.logDebugWithTag("mytest","run check portal ");
		listener.onResult(4, result);
	}

	private void checkBody(String body) {
		if (TextUtils.isEmpty(body) || !body.equals(expectedBody)) {
			result.setCode(3000);
		} else {
			result.setCode(0);
		}
	}
}

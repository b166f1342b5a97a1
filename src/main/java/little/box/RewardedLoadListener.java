/*
 * Ad callback for load-only requests: it forwards load success and failure to the app's
 * RewardedVideoListener, if one is set, and on close reports either a reward or a close without
 * reward. It never shows the ad itself.
 */
package little.box;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class RewardedLoadListener implements RewardedVideoAdListener {
    private static final String errorPrefix;
	
	static {
		// Builds the error prefix by XOR-ing each character with one of seven masks picked by its
		// position mod 7.
		char[] chars = "".toCharArray();
		int len=chars.length;
		int m = 0;
		do {
			char mask;
			switch (m % 7) {
				case 0:
					mask = (char) 64;
					break;
				case 1:
					mask = (char) 112;
					break;
				case 2:
					mask = (char) 46;
					break;
				case 3:
					mask = (char) 46;
					break;
				case 4:
					mask = (char) 94;
					break;
				case 5:
					mask = (char) 65;
					break;
				default:
					mask = (char) 109;
					break;				
			}				
			chars[m] = (char) (chars[m] ^ mask);
			m++;
		} while (len > 0 && len > m);
		errorPrefix = new String(chars).intern();	
	}
	
	
	final RewardedLoadTask loader;
	/**
	 * Cleared when playback starts and set when a reward arrives; the close callback reads it to
	 * choose which app callback to fire.
	 */
	boolean rewarded;

	RewardedLoadListener(RewardedLoadTask loader) {
		this.loader = loader;
		rewarded = false;
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		if (Rewarded.getRewardedVideoListener() != null) {
			Rewarded.getRewardedVideoListener().onRewardedVideoAdLoaded();
		}
	}


	@Override
	public void onRewardedVideoAdOpened() {
	}


	@Override
	public void onRewardedVideoStarted() {
		rewarded = false;
	}


	@Override
	public void onRewardedVideoAdClosed() {
		if (rewarded) {
			if (Rewarded.getRewardedVideoListener() != null) {
				Rewarded.getRewardedVideoListener().onRewarded();
			}
		} else {
			if (Rewarded.getRewardedVideoListener() != null) {
				Rewarded.getRewardedVideoListener().
					onVideoCloseWithOutRewarded();
			}
		}
	}


	@Override
	public void onRewarded(RewardItem item) {
		rewarded = true;
	}


	@Override
	public void onRewardedVideoAdLeftApplication() {
	}


	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		if (Rewarded.getRewardedVideoListener() != null) {
			// The message is the prefix followed by the decimal error code, so code 3 appends the
			// text 3.
			Rewarded.getRewardedVideoListener().onRewardedVideoAdFailedToLoad(errorPrefix + errorCode);
		}
	}
}

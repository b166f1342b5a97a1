/*
 * Runnable that shows the shared rewarded ad only if it is already loaded; it never starts a load.
 * When nothing is loaded it reports a fixed failure message through the app's load-failure
 * callback instead of a numeric code.
 */
package little.box;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

class RewardedShowOrFailTask implements Runnable {
    private static final String failureMessage;
	
	static {
		// Builds the failure message by XOR-ing each character with one of seven masks picked by
		// its position mod 7.
		char[] chars = "".toCharArray();
		int len=chars.length;
		int m = 0;
		do {
			char mask;
			switch (m % 7) {
				case 0:
					mask = (char) 83;
					break;
				case 1:
					mask = (char) 17;
					break;
				case 2:
					mask = (char) 37;
					break;
				case 3:
					mask = (char) 81;
					break;
				case 4:
					mask = (char) 11;
					break;
				case 5:
					mask = (char) 6;
					break;
				default:
					mask = (char) 106;
					break;				
			}				
			chars[m] = (char) (chars[m] ^ mask);
			m++;
		} while (len > 0 && len > m);
		failureMessage = new String(chars).intern();	
	}
	private final Activity activity;

	RewardedShowOrFailTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (Rewarded.getRewardedVideoAd() == null) {
			Rewarded.setRewardedVideoAd(MobileAds.getRewardedVideoAdInstance(activity));
		}
		if (Rewarded.getRewardedVideoAd().isLoaded()) {
			Rewarded.getRewardedVideoAd().show();
		} else {
			if (Rewarded.getRewardedVideoListener() != null) {
				Rewarded.getRewardedVideoListener().onRewardedVideoAdFailedToLoad(failureMessage);
			}
		}
	}
}

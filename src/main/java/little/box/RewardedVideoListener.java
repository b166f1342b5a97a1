/*
 * App-facing events: load success, load failure as text, reward earned, and close without reward.
 */
package little.box;

public interface RewardedVideoListener {
    public void onRewardedVideoAdLoaded();

    public void onRewardedVideoAdFailedToLoad(String code);

    public void onRewarded();

    public void onVideoCloseWithOutRewarded();
}

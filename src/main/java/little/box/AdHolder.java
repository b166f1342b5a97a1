/*
 * Pairs an AdLoader with the ad type it serves; both are set once in the constructor and only read
 * back afterwards.
 */
package little.box;

class AdHolder {
    private final AdLoader loader;
    private final String adType;

    AdHolder(AdLoader loader, String adType) {
        this.loader = loader;
        this.adType = adType;
    }

    AdLoader getLoader() {
        return loader;
    }

    String getAdType() {
        return adType;
    }
}

package cn.sirius.nga.properties;

/**
 * Stand-in for the NGA ad SDK, an ad service that no registry serves.
 */
public interface NGAWelcomeListener extends NGAdListener {
    void onTimeTickAd(long millis);
}

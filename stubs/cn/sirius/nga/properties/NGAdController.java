package cn.sirius.nga.properties;

/**
 * Stand-in for the NGA ad SDK, an ad service that no registry serves: an ad
 * that has loaded.
 */
public abstract class NGAdController {
    public abstract void showAd();
}

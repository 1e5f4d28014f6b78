package cn.sirius.nga.properties;

/**
 * Stand-in for the NGA ad SDK, an ad service that no registry serves: the
 * callbacks that every ad's listener shares.
 */
public interface NGAdListener {
    void onRequestAd();

    <T extends NGAdController> void onReadyAd(T controller);

    void onErrorAd(int code, String message);

    void onShowAd();

    void onCloseAd();

    void onClickAd();
}

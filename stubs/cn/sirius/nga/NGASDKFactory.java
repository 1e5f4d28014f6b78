package cn.sirius.nga;

/**
 * Stand-in for the NGA ad SDK, an ad service that no registry serves.
 */
public class NGASDKFactory {
    private static final NGASDK SDK = new NGASDK();

    public static NGASDK getNGASDK() {
        return SDK;
    }
}

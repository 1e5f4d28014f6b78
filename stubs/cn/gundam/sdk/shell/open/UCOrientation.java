package cn.gundam.sdk.shell.open;

/**
 * Stand-in for the UC game SDK, a billing and sign-in service that no registry serves.
 */
public enum UCOrientation {
    LANDSCAPE, PORTRAIT
}

package cn.gundam.sdk.shell.even;

/**
 * Stand-in for the UC game SDK, a billing and sign-in service that no registry serves: the base of
 * the game's event receivers, whose {@link Subscribe} methods hear the SDK's events.
 */
public abstract class SDKEventReceiver {
}

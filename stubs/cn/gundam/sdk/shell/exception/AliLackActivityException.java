package cn.gundam.sdk.shell.exception;

/**
 * Stand-in for the UC game SDK, a billing and sign-in service that no registry serves.
 */
public class AliLackActivityException extends Exception {
}

package kd.sdk.annotation;

/**
 * Stands in for the platform's SdkPublic: marks a class as public SDK.
 */
public @interface SdkPublic {
}

// Stand-in for Fabric's Kit, the base of the SDKs that Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit {
}

// Stand-in for the NetEase NIM IM SDK (not served; the IM server can't be had): SDKOptions, own code written from the app's calls.
package com.netease.nimlib.sdk;

/**
 * Stand-in for the NetEase NIM SDK's SDKOptions (SDK not served). The app passes none (null); the
 * stand-in has no options to set.
 */
public class SDKOptions {
}

// Stand-in for ShareSDK's OnekeyShareTheme (not served): the look of the share page.
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC
}

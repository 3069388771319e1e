// Stand-in for the ByteDance ad SDK's CSJAdError: the error of a failed splash load (here always
// "no fill").
package com.bytedance.sdk.openadsdk;

public final class CSJAdError {

    CSJAdError() {
    }
}

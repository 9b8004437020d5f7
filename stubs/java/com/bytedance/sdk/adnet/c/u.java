// Stand-in for an outside library the device-identifier helpers name only as a type.
package com.bytedance.sdk.adnet.c;

public class u {
}

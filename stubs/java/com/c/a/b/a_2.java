// Stand-in for an outside library the device-identifier helpers name only as a type.
package com.c.a.b;

public class a_2 {
}

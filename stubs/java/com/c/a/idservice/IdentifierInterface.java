// Stand-in for the device's identifier service: there is no such service here, so nothing connects.
package com.c.a.idservice;

public interface IdentifierInterface {
}

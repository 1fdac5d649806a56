// Stand-in for the Facebook SDK's logging-behaviour type (com.facebook.c0_2).
package com.facebook;

public enum c0_2 {
}

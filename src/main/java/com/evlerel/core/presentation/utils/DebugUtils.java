/*
 * Holds a constant flag and a method whose body is empty.
 */
package com.evlerel.core.presentation.utils;

public class DebugUtils {
    private static final boolean ERRORS_ENABLED = false;

    public static void showDebugErrorMessage(Throwable throwable) {
    }
}

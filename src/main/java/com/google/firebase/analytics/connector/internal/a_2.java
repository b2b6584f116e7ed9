package com.google.firebase.analytics.connector.internal;

/**
 * The handler kept for one registered origin.
 */
public interface a_2 {
}

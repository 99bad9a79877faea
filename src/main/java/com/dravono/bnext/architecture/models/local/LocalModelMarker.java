/*
 * Empty final class with no members or behavior.
 */
package com.dravono.bnext.architecture.models.local;

public final class LocalModelMarker { }

package com.renrolia.core.image;

import java.io.Serializable;

/**
 * A shape of an object.
 *
 */
public interface Shape extends Serializable {}

/*
 * Empty marker interface that declares no methods for implementors to provide.
 */
package com.renrolia.core;

public interface BaseDAO {	
}

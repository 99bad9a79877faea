/*
 * Builds a DAO implementation for a given DAO type by reflection. It derives a class name in a
 * sibling android package, picks the local or remote variant from API.API_MODE, loads that class
 * and calls its public no-argument constructor. Any failure to load or construct is logged and
 * yields null.
 */
package com.renrolia.core;

import static com.renrolia.core.android.AndroidLog.LOG_TAG;

import com.renrolia.core.api.API;

import java.lang.reflect.InvocationTargetException;

/**
 * Factory to build DAO Objects for entities
 * 
 * 
 */
public class DAOFactory {
	
	private static String Android = "Android";
	private static String AndroidRemote = "AndroidRemote";
	private static String DAO = "DAO";

	public static Object getInstance(Class clazz) {
		Object instance = null;
		Class<?> clzz = null;
		
		try {
			String className = clazz.getName();
			String zClasseName = clazz.getSimpleName();
			// For com.renrolia.core.UserDAO the simple name starts at index 18, so the package
			// becomes com.renrolia.core.android.
			int index = className.indexOf(zClasseName);
			String classPackage = className.substring(0, index);
			classPackage = classPackage + Android.toLowerCase();
			
			// The simple name must contain DAO, or indexOf returns -1 and substring throws an
			// uncaught StringIndexOutOfBoundsException; UserDAO gives UserAndroidDAO.
			String classDaoName = zClasseName.substring(0, zClasseName.indexOf(DAO)) + Android + DAO;
			
			String completeClzz = "";
			// Client-server mode picks UserAndroidRemoteDAO instead.
			if (API.API_MODE == API.API_MODES.CLIENT_SERVER){
				String classDaoPrefixName = zClasseName.substring(0, zClasseName.indexOf(DAO));
				completeClzz = classDaoPrefixName + AndroidRemote + DAO;
			}else{
				completeClzz = classDaoName;
			}
			
			clzz = Class.forName(classPackage + "." + completeClzz);
			
		} catch (ClassNotFoundException e) {
			Logger.getLog().e(LOG_TAG, e.getMessage(), e);
		}

		if (clzz != null) {
			try {
				instance = clzz.getConstructor().newInstance();
			} catch (IllegalArgumentException e) {
				Logger.getLog().e(LOG_TAG, e.getMessage(), e);
			} catch (SecurityException e) {
				Logger.getLog().e(LOG_TAG, e.getMessage(), e);
			} catch (InstantiationException e) {
				Logger.getLog().e(LOG_TAG, e.getMessage(), e);
			} catch (IllegalAccessException e) {
				Logger.getLog().e(LOG_TAG, e.getMessage(), e);
			} catch (InvocationTargetException e) {
				Logger.getLog().e(LOG_TAG, e.getMessage(), e);
			} catch (NoSuchMethodException e) {
				Logger.getLog().e(LOG_TAG, e.getMessage(), e);
			}
		}

		return instance;

	}

}

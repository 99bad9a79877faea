/*
 * Carries the outcome of a REST call: a payload object, a connection-failure flag and a Result
 * whose code is compared with OK to decide success.
 */
package com.renrolia.core.rest;

public class RestResult {

	public static String OK = "OK";
	
	private Object obj;
	private boolean errorConnection = false;
	private Result result;

	public RestResult() {
		this.result = new Result();
	}

	public RestResult(boolean errorConnection) {
		this.result = new Result();
		this.errorConnection = errorConnection;
	}

	public RestResult(Result result) {
		this.result = result;
	}

	public Object getObj() {
		return obj;
	}

	public Result getResult() {
		return this.result;
	}

	public boolean isErrorConnection() {
		return errorConnection;
	}

	/**
	 * A null result counts as an error, so this and isResultOK always return opposite values; the
	 * connection flag is not consulted.
	 */
	public boolean isErrorResult() {
		if (result != null) 
			return !OK.equals(result.getCode());
		
		return true;
	}

	public boolean isResultOK() {
		if (result != null) 
			return OK.equals(result.getCode());
		
		return false;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}

	public void setResult(Result result) {
		this.result = result;
	}
}

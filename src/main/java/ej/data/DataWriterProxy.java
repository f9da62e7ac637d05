/*
 * Implements DataWriter as an ej.kf Proxy over a DataWriter target. Every method calls the
 * inherited no-argument invoke() and replaces any Throwable with a new IOException that carries no
 * message or cause.
 */
package ej.data;

import ej.kf.Proxy;

import java.io.IOException;

class DataWriterProxy extends Proxy<DataWriter> implements DataWriter{

	@Override
	public void writeBooleanValue(boolean value) throws IOException {
		try {
			// The value parameter is not referenced in this body and invoke() receives no
			// arguments, so what reaches the target depends wholly on Proxy; the other value and
			// key writers follow the same pattern.
			invoke();
		} catch (Throwable e) {
			throw new IOException();
		}
	}

	@Override
	public void writeIntValue(int value) throws IOException {
		try {
			invoke();
		} catch (Throwable e) {
			throw new IOException();
		}		
	}

	@Override
	public void writeLongValue(long value) throws IOException {
		try {
			invoke();
		} catch (Throwable e) {
			throw new IOException();
		}
	}

	@Override
	public void writeStringValue(String value) throws IOException {
		try {
			invoke();
		} catch (Throwable e) {
			throw new IOException();
		}
	}

	@Override
	public void writeDoubleValue(double value) throws IOException {
		try {
			invoke();
		} catch (Throwable e) {
			throw new IOException();
		}
	}

	/**
	 * Start and end markers carry no data, and the proxy keeps no state, so pairing
	 * writeArrayValueStart with writeArrayValueEnd, and map start with map end, is left to
	 * callers.
	 */
	@Override
	public void writeArrayValueStart() throws IOException {
		try {
			invoke();
		} catch (Throwable e) {
			throw new IOException();
		}
		
	}

	@Override
	public void writeArrayValueEnd() throws IOException {
		try {
			invoke();
		} catch (Throwable e) {
			throw new IOException();
		}
		
	}

	@Override
	public void writeMapValueStart() throws IOException {
		try {
			invoke();
		} catch (Throwable e) {
			throw new IOException();
		}
		
	}

	@Override
	public void writeMapValueEnd() throws IOException {
		try {
			invoke();
		} catch (Throwable e) {
			throw new IOException();
		}
	}

	@Override
	public void writeIntKey(int value) throws IOException {
		try {
			invoke();
		} catch (Throwable e) {
			throw new IOException();
		}	
	}

	@Override
	public void writeStringKey(String value) throws IOException {
		try {
			invoke();
		} catch (Throwable e) {
			throw new IOException();
		}	
	}

}

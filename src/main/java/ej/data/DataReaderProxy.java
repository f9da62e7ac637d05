/*
 * Implements DataReader as an ej.kf Proxy over a DataReader target. Each method calls the
 * inherited invoke variant that matches its return type: invokeBoolean, invokeInt, invokeLong,
 * invokeDouble, invokeRef, or plain invoke for the void start, end and skip steps. Any Throwable
 * is replaced by a new IOException with no message or cause, so callers only ever see the
 * DataReader exception contract.
 */
package ej.data;

import ej.kf.Proxy;

import java.io.IOException;

class DataReaderProxy extends Proxy<DataReader> implements DataReader{

	@Override
	public boolean hasMoreElements() throws IOException {
		try {
			// Catching Throwable rather than Exception means errors raised during the invocation
			// also surface as IOException.
			return invokeBoolean();
		} catch (Throwable e) {
			throw new IOException();
		}
	}

	@Override
	public boolean readBooleanValue() throws IOException {
		try {
			return invokeBoolean();
		} catch (Throwable e) {
			throw new IOException();
		}
	}

	@Override
	public int readIntValue() throws IOException {
		try {
			return invokeInt();
		} catch (Throwable e) {
			throw new IOException();
		}
	}

	@Override
	public long readLongValue() throws IOException {
		try {
			return invokeLong();
		} catch (Throwable e) {
			throw new IOException();
		}
	}

	@Override
	public String readStringValue() throws IOException {
		try {
			// The cast sits inside the try, so a non-String result ends as IOException rather than
			// ClassCastException; a null result passes the cast unchanged.
			return (String) invokeRef();
		} catch (Throwable e) {
			throw new IOException();
		}
	}

	@Override
	public double readDoubleValue() throws IOException {
		try {
			return invokeDouble();
		} catch (Throwable e) {
			throw new IOException();
		}
	}

	@Override
	public int readIntKey() throws IOException {
		try {
			return invokeInt();
		} catch (Throwable e) {
			throw new IOException();
		}
	}

	@Override
	public String readStringKey() throws IOException {
		try {
			return (String) invokeRef();
		} catch (Throwable e) {
			throw new IOException();
		}
	}

	@Override
	public void readArrayValueStart() throws IOException {
		try {
			invoke();
		} catch (Throwable e) {
			throw new IOException();
		}
	}

	@Override
	public void readArrayValueEnd() throws IOException {
		try {
			invoke();
		} catch (Throwable e) {
			throw new IOException();
		}
	}

	@Override
	public void readMapValueStart() throws IOException {
		try {
			invoke();
		} catch (Throwable e) {
			throw new IOException();
		}
	}

	@Override
	public void readMapValueEnd() throws IOException {
		try {
			invoke();
		} catch (Throwable e) {
			throw new IOException();
		}
	}

	@Override
	public void skipValue() throws IOException {
		try {
			invoke();
		} catch (Throwable e) {
			throw new IOException();
		}
	}

}

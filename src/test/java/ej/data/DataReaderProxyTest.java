/*
 * Checks the DataReader proxy from both sides: results from the bound Reference come back
 * unchanged and in call order through the object Proxy.create returns, and any failure in the
 * reference, checked or not, comes out as a fresh IOException. The failure check is also used by
 * the writer test.
 */
package ej.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;

import ej.kf.Proxy;

public class DataReaderProxyTest {

	@Test
	public void readsWhatTheBoundReaderGives() throws Exception {
		// Answers pair each method name with its result; the void methods are not listed and get
		// null.
		Reference<DataReader> reference = new Reference<DataReader>(DataReader.class, null, "readBooleanValue", true,
				"readIntValue", 7, "readLongValue", 1L << 40, "readDoubleValue", 2.5, "readStringValue", "value",
				"readIntKey", 3, "readStringKey", "key", "hasMoreElements", false);
		DataReader reader = Proxy.create(DataReader.class, reference.object);

		assertTrue(reader.readBooleanValue());
		assertEquals(7, reader.readIntValue());
		assertEquals(1L << 40, reader.readLongValue());
		assertEquals(2.5, reader.readDoubleValue(), 0);
		assertEquals("value", reader.readStringValue());
		assertEquals(3, reader.readIntKey());
		assertEquals("key", reader.readStringKey());
		assertFalse(reader.hasMoreElements());
		reader.readArrayValueStart();
		reader.readArrayValueEnd();
		reader.readMapValueStart();
		reader.readMapValueEnd();
		reader.skipValue();
		// Reader methods take no arguments, so each call is recorded as its bare name.
		assertEquals(Arrays.asList("readBooleanValue", "readIntValue", "readLongValue", "readDoubleValue",
				"readStringValue", "readIntKey", "readStringKey", "hasMoreElements", "readArrayValueStart",
				"readArrayValueEnd", "readMapValueStart", "readMapValueEnd", "skipValue"), reference.calls);
	}

	@Test
	public void failuresComeOutAsNewIOException() throws Exception {
		assertEveryCallFails(DataReader.class, new IOException("reader broken"));
		assertEveryCallFails(DataReader.class, new Error("reader broken"));
	}

	/**
	 * Makes every call of a shared interface bound to a reference that throws, and checks that each
	 * gives a new IOException with no message and no cause.
	 */
	static <T> void assertEveryCallFails(Class<T> type, Throwable failure) throws Exception {
		T shared = Proxy.create(type, new Reference<T>(type, failure).object);
		// On an interface, getMethods lists only its public methods and not those of Object, so
		// every shared call is tried.
		for (Method method : type.getMethods()) {
			Class<?>[] parameters = method.getParameterTypes();
			Object[] arguments = new Object[parameters.length];
			for (int i = 0; i < parameters.length; i++) {
				// Element 0 of a new one-element array is the type's default, for example 0 for
				// int, false for boolean and null for String.
				arguments[i] = Array.get(Array.newInstance(parameters[i], 1), 0);
			}
			try {
				method.invoke(shared, arguments);
				// fail throws an AssertionError, which this catch does not take, so a call that
				// returns normally fails the test.
				fail(method.getName() + " did not fail");
			} catch (InvocationTargetException e) {
				Throwable thrown = e.getCause();
				// The class must match exactly, and even the IOException thrown by the reference
				// must come out as another instance, without its message or cause.
				assertEquals(method.getName(), IOException.class, thrown.getClass());
				assertNull(method.getName(), thrown.getMessage());
				assertNull(method.getName(), thrown.getCause());
			}
		}
	}
}

/*
 * Checks that each write through the DataWriter proxy reaches the bound Reference once, in order
 * and with its argument, and that failures come out as they do in the reader test.
 */
package ej.data;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

import ej.kf.Proxy;

public class DataWriterProxyTest {

	@Test
	public void writesReachTheBoundWriter() throws Exception {
		// No answers are given: every writer method returns nothing, so the null returned by
		// Reference is enough.
		Reference<DataWriter> reference = new Reference<DataWriter>(DataWriter.class, null);
		DataWriter writer = Proxy.create(DataWriter.class, reference.object);

		writer.writeMapValueStart();
		writer.writeStringKey("name");
		writer.writeStringValue("sensor");
		writer.writeIntKey(4);
		writer.writeBooleanValue(true);
		writer.writeIntKey(5);
		writer.writeArrayValueStart();
		writer.writeIntValue(7);
		writer.writeLongValue(1L << 40);
		writer.writeDoubleValue(2.5);
		writer.writeArrayValueEnd();
		writer.writeMapValueEnd();
		// Arguments are recorded through Arrays.toString, so 1L << 40 appears as 1099511627776.
		assertEquals(Arrays.asList("writeMapValueStart", "writeStringKey [name]", "writeStringValue [sensor]",
				"writeIntKey [4]", "writeBooleanValue [true]", "writeIntKey [5]", "writeArrayValueStart",
				"writeIntValue [7]", "writeLongValue [1099511627776]", "writeDoubleValue [2.5]", "writeArrayValueEnd",
				"writeMapValueEnd"), reference.calls);
	}

	@Test
	public void failuresComeOutAsNewIOException() throws Exception {
		// Here each method gets its parameter's default, such as writeStringKey(null) or
		// writeIntValue(0).
		DataReaderProxyTest.assertEveryCallFails(DataWriter.class, new IOException("writer broken"));
		DataReaderProxyTest.assertEveryCallFails(DataWriter.class, new Error("writer broken"));
	}
}

/*
 * Writes a map holding a string entry, a double under an int key and a two-long array through one
 * proxy, then reads it back through another proxy bound to the same Queue and prints it. Both
 * proxies share the Queue's single list, so each read takes whatever the matching write left at
 * its head, and the reads must follow the write order exactly.
 */
import java.io.IOException;
import java.util.LinkedList;

import ej.data.DataReader;
import ej.data.DataWriter;
import ej.kf.Proxy;

/**
 * One application owns a reader and a writer; another receives them as shared interfaces, writes a
 * small map through the writer proxy and reads it back through the reader proxy.
 */
public class SharedDataExample {

	/**
	 * The owner's reader and writer: one in-memory queue of values and markers.
	 */
	static class Queue implements DataReader, DataWriter {

		/**
		 * Markers are compared by identity, so no written value can be taken for one; arrays and
		 * maps share the same two markers.
		 */
		private static final Object START = new Object();
		private static final Object END = new Object();

		/**
		 * First in, first out: writes append at the tail and every read removes the head, casting
		 * it to the type that read expects.
		 */
		private final LinkedList<Object> values = new LinkedList<Object>();

		@Override
		public void writeBooleanValue(boolean value) {
			this.values.add(value);
		}

		@Override
		public void writeIntValue(int value) {
			this.values.add(value);
		}

		@Override
		public void writeLongValue(long value) {
			this.values.add(value);
		}

		@Override
		public void writeDoubleValue(double value) {
			this.values.add(value);
		}

		@Override
		public void writeStringValue(String value) {
			this.values.add(value);
		}

		@Override
		public void writeIntKey(int value) {
			this.values.add(value);
		}

		@Override
		public void writeStringKey(String value) {
			this.values.add(value);
		}

		@Override
		public void writeArrayValueStart() {
			this.values.add(START);
		}

		@Override
		public void writeArrayValueEnd() {
			this.values.add(END);
		}

		@Override
		public void writeMapValueStart() {
			this.values.add(START);
		}

		@Override
		public void writeMapValueEnd() {
			this.values.add(END);
		}

		@Override
		public boolean readBooleanValue() {
			return (Boolean) this.values.remove();
		}

		@Override
		public int readIntValue() {
			return (Integer) this.values.remove();
		}

		@Override
		public long readLongValue() {
			return (Long) this.values.remove();
		}

		@Override
		public double readDoubleValue() {
			return (Double) this.values.remove();
		}

		@Override
		public String readStringValue() {
			return (String) this.values.remove();
		}

		@Override
		public int readIntKey() {
			return (Integer) this.values.remove();
		}

		@Override
		public String readStringKey() {
			return (String) this.values.remove();
		}

		@Override
		public void readArrayValueStart() {
			// Start and end reads drop the head without checking that it is a marker, so they
			// depend on the caller reading in write order.
			this.values.remove();
		}

		@Override
		public void readArrayValueEnd() {
			this.values.remove();
		}

		@Override
		public void readMapValueStart() {
			this.values.remove();
		}

		@Override
		public void readMapValueEnd() {
			this.values.remove();
		}

		@Override
		public boolean hasMoreElements() {
			// Ends the array loop in main once the head is the END added by writeArrayValueEnd.
			return this.values.peek() != END;
		}

		@Override
		public void skipValue() {
			this.values.remove();
		}
	}

	public static void main(String[] args) throws Exception {
		Queue owned = new Queue();
		DataWriter writer = Proxy.create(DataWriter.class, owned);
		DataReader reader = Proxy.create(DataReader.class, owned);

		writer.writeMapValueStart();
		writer.writeStringKey("name");
		writer.writeStringValue("thermometer");
		writer.writeIntKey(1);
		writer.writeDoubleValue(21.5);
		writer.writeStringKey("range");
		writer.writeArrayValueStart();
		// The int literal widens to long and is stored as a Long, which the cast in readLongValue
		// needs.
		writer.writeLongValue(-40);
		writer.writeLongValue(125);
		writer.writeArrayValueEnd();
		writer.writeMapValueEnd();

		reader.readMapValueStart();
		// Java evaluates operands left to right, so the key is read before its value; this prints
		// name = thermometer.
		System.out.println(reader.readStringKey() + " = " + reader.readStringValue());
		System.out.println(reader.readIntKey() + " = " + reader.readDoubleValue());
		System.out.print(reader.readStringKey() + " =");
		reader.readArrayValueStart();
		// Reads -40, then 125, then finds END at the head, so the line reads range = -40 125.
		while (reader.hasMoreElements()) {
			System.out.print(" " + reader.readLongValue());
		}
		reader.readArrayValueEnd();
		System.out.println();
		reader.readMapValueEnd();

		try {
			// Every element has been removed by now, so LinkedList.remove has nothing to take; the
			// catch expects this failure to arrive as an IOException.
			reader.readIntValue();
		} catch (IOException e) {
			System.out.println("past the end: " + e);
		}
	}
}
